/*
 * Checks the consent step of StartActivity under Robolectric: a launch shows a dialog titled
 * "Privacy policy" and starts nothing until it is answered. Agreeing finishes the activity and
 * starts GameActivity, and a later launch goes straight to the game; disagreeing finishes it and
 * starts nothing.
 */
package com.android.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.game.BallBlast.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantPermissions() {
        // Granted before each test, so permission checks in the activity find these three held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private StartActivity launch() {
        // Uses the package's launcher intent and runs the activity through create, start and
        // resume.
        return Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private AlertDialog consent() {
        // The latest dialog must be showing and carry the consent title, or the test fails here.
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals("Privacy policy", shadowOf(consent).getTitle().toString());
        return consent;
    }

    @Test
    public void agreeingOpensTheGameAndIsRemembered() {
        StartActivity start = launch();
        assertFalse(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        consent().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the click queued before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertEquals(GameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second launch finishes at once and starts the game, which shows the agreement was
        // stored.
        assertTrue(launch().isFinishing());
        assertEquals(GameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesWithoutTheGame() {
        StartActivity start = launch();
        consent().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
