/*
 * Robolectric tests of the permission flow of ForceBaseActivity and BaseActivity, driven by the
 * main looper's clock. On setup an activity asks for its permissions with request code 100. After
 * a denial, ForceBaseActivity shows a dialog 15 s later; its sure button opens the app's settings
 * page for a result with code 100. The dialog comes back 15 s after the user returns still denied
 * or cancels it. Nothing is shown if everything is granted or the activity is destroyed first. The
 * helpers must run in the order the tests use, because each one asserts on the dialog and activity
 * state the previous one left.
 */
package com.zenberix.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.dalnedor.ad.ViewIds;
import com.game.BallBlast.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivitiesTest {
    /**
     * The order matters: the requested-permission lists are compared against this array element by
     * element.
     */
    private static final String[] ALL = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the paused main looper's clock, running every posted or delayed task that falls due
     * in that span; delayed dialogs appear only through these calls.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // created with everything denied, the user denies again; returns the activity 15 s on
    private ForceBaseActivity deniedWithDialog() {
        shadowOf(app).denyPermissions(ALL);
        ForceBaseActivity activity = Robolectric.buildActivity(ForceBaseActivity.class).setup().get();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertEquals(Arrays.asList(ALL), Arrays.asList(asked.requestedPermissions));
        // -1 is PackageManager.PERMISSION_DENIED for each of the three permissions, as 0 is
        // PERMISSION_GRANTED further down.
        activity.onRequestPermissionsResult(100, ALL, new int[]{-1, -1, -1});
        idle(14);
        // Checking for no dialog at 14 s and for one after a further second pins the delay to more
        // than 14 s and at most 15 s.
        assertNull(ShadowDialog.getLatestDialog());
        idle(1);
        return activity;
    }

    @Test
    public void forceBaseActivity_deniedShowsTheDialog15sLater() {
        deniedWithDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(ViewIds.tv_msg));
        assertEquals(app.getString(R.string.permission_sure),
                ((TextView) dialog.findViewById(ViewIds.btn_sure)).getText().toString());
    }

    @Test
    public void forceBaseActivity_closedWithin15sOfADenial_showsNoDialog() {
        shadowOf(app).denyPermissions(ALL);
        ActivityController<ForceBaseActivity> controller = Robolectric.buildActivity(ForceBaseActivity.class).setup();
        controller.get().onRequestPermissionsResult(100, ALL, new int[]{-1, -1, -1});
        idle(5);
        // The activity is destroyed 5 s into the 15 s wait, so the 60 s idle that follows proves
        // the pending show is dropped with the activity.
        controller.pause().stop().destroy();
        idle(60);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forceBaseActivity_allGrantedAsksNothingAndShowsNoDialog() {
        shadowOf(app).grantPermissions(ALL);
        ForceBaseActivity activity = Robolectric.buildActivity(ForceBaseActivity.class).setup().get();
        idle(60);
        // Null means requestPermissions was never called, not just that nothing was denied.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // taps sure, lets the tap and the dismiss through, stays 10 s on the settings page
    private Intent tapSure(ForceBaseActivity activity, Dialog dialog) {
        dialog.findViewById(ViewIds.btn_sure).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
        // The same dialog is still the latest, so neither the tap nor its dismiss created another
        // one within those 10 s.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        return started.intent;
    }

    @Test
    public void sureOpensSettingsForResult_stillDeniedOnReturnAsksAgain15sLater() {
        ForceBaseActivity activity = deniedWithDialog();
        Dialog first = ShadowDialog.getLatestDialog();
        Intent settings = tapSure(activity, first);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // The user comes back from settings with every permission still denied, which must start a
        // new 15 s wait.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertShownAgain15sLater(first);
    }

    @Test
    public void sureThenGrantedOnReturn_noNewDialog() {
        ForceBaseActivity activity = deniedWithDialog();
        Dialog first = ShadowDialog.getLatestDialog();
        Intent settings = tapSure(activity, first);
        shadowOf(app).grantPermissions(ALL);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        idle(60);
        // The first dialog is still the latest after 60 s, so granting everything before returning
        // stops any further dialog.
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void dismissedWhileDenied_comesBack15sLater() {
        deniedWithDialog();
        Dialog first = ShadowDialog.getLatestDialog();
        first.cancel();
        // Runs only the tasks due now, so the cancel is handled before the 15 s count starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertShownAgain15sLater(first);
    }

    private void assertShownAgain15sLater(Dialog first) {
        idle(14);
        assertSame(first, ShadowDialog.getLatestDialog());
        idle(1);
        // A different object is required: the flow builds a new Dialog rather than reshowing the
        // old one.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void baseActivity_asksOnceForItsList_andChecksBoth() {
        shadowOf(app).denyPermissions(ALL);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        // sdk 35 is above Q: no READ_PHONE_STATE
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION),
                Arrays.asList(asked.requestedPermissions));
        // With all three denied the check fails; granting just READ_PHONE_STATE and
        // WRITE_EXTERNAL_STORAGE makes it pass while ACCESS_FINE_LOCATION stays denied.
        assertFalse(activity.checkRequiredPermissions());
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        assertTrue(activity.checkRequiredPermissions());
        // All granted (0), so no dialog may follow even after 60 s.
        activity.onRequestPermissionsResult(100, ALL, new int[]{0, 0, 0});
        idle(60);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
