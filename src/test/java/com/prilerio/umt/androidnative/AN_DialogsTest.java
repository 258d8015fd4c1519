/*
 * Drives AN_Dialogs with Robolectric and reads what reaches Unity from the log under the tag
 * "Unity", expecting exactly one "UMT_AndroidNative.DialogCallback(n)" line per user action.
 * Buttons are found by their label among the dialog's three buttons and clicked, back is sent with
 * onBackPressed, and text is searched in the dialog's decor view. The values pinned are 0, 1 and 2
 * for the first, second and third button, the back value of each dialog, a loader dialog updated
 * in place, and 10, 11 or 12 from the rate flow.
 */
package com.prilerio.umt.androidnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AN_DialogsTest {
    private static final String CALLBACK = "UMT_AndroidNative.DialogCallback(";

    private Activity activity;
    private AN_Dialogs dialogs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init gets the activity before AN_Dialogs is built, and 7 is passed as given.
        UMT_AndroidNative.Init(activity);
        dialogs = new AN_Dialogs(7);
    }

    // The one message that reached Unity while the user acted.
    private static String sent(Runnable user) {
        // Logs are cleared first so that exactly one Unity entry can be counted, and the looper is
        // idled so work posted by the action is logged before the count.
        ShadowLog.clear();
        user.run();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        assertEquals(1, logs.size());
        return logs.get(0).msg;
    }

    private static String tap(String button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return sent(() -> {
            // BUTTON_NEUTRAL to BUTTON_POSITIVE is -3 to -1, so all three buttons are tried and
            // the one whose label matches is clicked.
            for (int which = AlertDialog.BUTTON_NEUTRAL; which <= AlertDialog.BUTTON_POSITIVE; which++) {
                if (button.contentEquals(dialog.getButton(which).getText())) { dialog.getButton(which).performClick(); }
            }
        });
    }

    private static String back() {
        return sent(() -> ShadowDialog.getLatestDialog().onBackPressed());
    }

    private static boolean shows(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private void show(int buttons) {
        if (buttons == 1) { dialogs.DisplayOneButtonDialog("Saved", "Progress saved", "Ok"); }
        if (buttons == 2) { dialogs.DisplayTwoButtonDialog("Quit", "Leave the game?", "Yes", "No"); }
        if (buttons == 3) { dialogs.DisplayThreeButtonDialog("Rate us", "Enjoying the game?", "Yes", "No", "Later"); }
    }

    @Test
    public void dialogShowsItsTextsAndSendsTheTappedButton() {
        show(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog, "Rate us"));
        assertTrue(shows(dialog, "Enjoying the game?"));

        // "Later", the third button, sends 2 and closes the dialog.
        assertEquals(CALLBACK + "2)", tap("Later"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachButtonSendsItsValue() {
        show(1);
        assertEquals(CALLBACK + "0)", tap("Ok"));
        show(2);
        assertEquals(CALLBACK + "0)", tap("Yes"));
        show(2);
        assertEquals(CALLBACK + "1)", tap("No"));
        show(3);
        assertEquals(CALLBACK + "0)", tap("Yes"));
        show(3);
        assertEquals(CALLBACK + "1)", tap("No"));
    }

    @Test
    public void cancelSendsEachDialogsValue() {
        show(1);
        // Back sends 0 on the one-button dialog but 1 on the two- and three-button ones, the same
        // value as their second button.
        assertEquals(CALLBACK + "0)", back());
        show(2);
        assertEquals(CALLBACK + "1)", back());
        show(3);
        assertEquals(CALLBACK + "1)", back());
    }

    @Test
    public void loaderUpdatesItsTextsAndHides() {
        dialogs.DisplayLoaderDialog("Loading", "Fetching levels");
        Dialog loader = ShadowDialog.getLatestDialog();
        // The second call reuses the same dialog and replaces both of its texts.
        dialogs.DisplayLoaderDialog("Saving", "Writing progress");

        assertSame(loader, ShadowDialog.getLatestDialog());
        assertTrue(shows(loader, "Saving"));
        assertTrue(shows(loader, "Writing progress"));
        assertFalse(shows(loader, "Fetching levels"));

        dialogs.HideLoaderDialog();
        assertFalse(loader.isShowing());
    }

    @Test
    public void rateSendsElevenWithoutStoreTenWhenTheFlowIsDoneAndTwelveWhenItFails() {
        // Without a com.android.vending package installed the result is 11, and once it is
        // installed the result is 10. With checkActivities(true), starting an activity that
        // nothing resolves throws, and the result becomes 12.
        assertEquals(CALLBACK + "11)", sent(dialogs::DisplayRateDialog));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        assertEquals(CALLBACK + "10)", sent(dialogs::DisplayRateDialog));

        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(CALLBACK + "12)", sent(dialogs::DisplayRateDialog));
    }
}
