/*
 * Drives GameActivity and GameSdk under Robolectric with config answers written as files, then
 * checks what reaches the screen: the privacy notice, the icon popup, interstitial and video
 * dialogs, and the reward callback's outcomes. The ad and dsp answers are written before the
 * activity is built, while reward_config is written only before showRewardAd. Helpers advance the
 * main looper and read the text of a view tree, of the latest showing dialog or of the latest
 * popup.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.mi.Constans;
import com.android.mi.StartActivity;
import com.dalnedor.ad.ConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    /**
     * Records each outcome in order, so a test can check which came and how often.
     */
    private final MyAdCallback rewardCallback = new MyAdCallback() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailed() {
            results.add("failed");
        }
    };

    // The stand-in config server's answer for a key; the hidden keys all read as ""
    public static void answer(String key, String json) throws Exception {
        // The key names a file in the app's files directory holding the JSON as UTF-8; writing
        // again replaces the earlier answer.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), key).toPath(),
                json.getBytes(StandardCharsets.UTF_8));
    }

    public static void idle(long millis) {
        // Runs tasks due within that time and moves the looper clock on; idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String texts(View view) {
        // Each TextView's text followed by '|', a parent before its children: a layout holding
        // texts "Ad" and "1" gives "Ad|1|".
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static String shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty when no dialog was shown or the latest one is hidden.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    public static PopupWindow popup() {
        // null when no popup was shown, which the tests check for.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private GameActivity startGame(String adConfig, String dspConfig) throws Exception {
        answer("ad_config", adConfig);
        answer("dsp_config", dspConfig);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Runs the work posted during setup before the test looks at the screen.
        idle(0);
        return game;
    }

    @Test
    public void initializationOpensTheGameAfterConsentWhileTheGateIsOpen() {
        // The time gate is open by default; running the consent callback directly starts
        // GameActivity.
        assertTrue(StartActivity.onlineStartTimeCallback.getAsBoolean());
        StartActivity.sUserAgreedPrivacyCallback.run();
        assertEquals(GameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activityOnCreateShowsNoticeIconPopupAndSplash() throws Exception {
        GameActivity game = startGame("{\"\":1}", "{\"\":4}");
        assertTrue(texts(game.getWindow().getDecorView()).contains(game.getString(R.string.privacy_notice)));
        assertTrue(popup().isShowing());
        assertTrue(texts(popup().getContentView()).contains("Ad 1"));
        assertTrue(shownDialog().contains("Video ad 1"));
    }

    @Test
    public void anEmptyConfigAnswerShowsNoIconOrBanner() throws Exception {
        startGame("", "");
        // With empty answers the first log under this tag reports the failed config, and no popup
        // exists.
        assertTrue(ShadowLog.getLogsForTag("MiAdManager").get(0).msg.contains("config failed"));
        assertNull(popup());
    }

    @Test
    public void showInterstitialShowsTheFullScreenAd() throws Exception {
        startGame("{\"\":1}", "");
        GameSdk.showInterstitial();
        idle(0);
        assertTrue(shownDialog().contains("Interstitial ad 1"));
    }

    @Test
    public void aFailedInterstitialFallsBackToTheNativeOneAtTheSupplyId() throws Exception {
        // The SDK is started for the native fallback; the test expects the full-screen
        // interstitial to fail with this answer, so the native one is shown for the supply id set
        // below, its text naming that id.
        MiMoNewSdk.init(app, "app", "game", new MIMOAdSdkConfig.Builder().build(), new ConfigInitListener());
        startGame("{\"\":\"\"}", "");
        Constans.SUPPLY_INTERSTIAL_POSITION_ID = "supply";
        GameSdk.showInterstitial();
        idle(0);
        assertTrue(shownDialog().contains("Ad supply"));
    }

    @Test
    public void aRewardThatCompletesSucceedsOnce() throws Exception {
        GameActivity game = startGame("{\"\":1}", "");
        answer("reward_config", "{\"\":1}");
        GameSdk.showRewardAd(game, rewardCallback);
        idle(0);
        assertTrue(shownDialog().contains("Video ad 1"));
        // Five seconds with the video showing, then closing it, yields one success.
        idle(5000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals(List.of("success"), results);
    }

    @Test
    public void aRewardClosedEarlyOrWithoutConfigFails() throws Exception {
        GameActivity game = startGame("{\"\":1}", "");
        // Without reward_config the reward fails at once.
        GameSdk.showRewardAd(game, rewardCallback);
        idle(0);
        assertEquals(List.of("failed"), results);

        answer("reward_config", "{\"\":1}");
        GameSdk.showRewardAd(game, rewardCallback);
        // Closing after one second counts as early and fails; the five seconds after the close add
        // nothing more.
        idle(1000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(5000);
        assertEquals(List.of("failed", "failed"), results);
    }

    @Test
    public void aClosedTimeGateShowsNoAds() throws Exception {
        // A gate that answers false blocks the popup, every dialog and the reward, which reports
        // failed.
        StartActivity.onlineStartTimeCallback = () -> false;
        GameActivity game = startGame("{\"\":1}", "{\"\":4}");
        answer("reward_config", "{\"\":1}");
        GameSdk.showInterstitial();
        GameSdk.showRewardAd(game, rewardCallback);
        idle(0);
        assertNull(popup());
        assertEquals("", shownDialog());
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void exitFinishesEveryActivityAndRunTaskRuns() throws Exception {
        GameActivity game = startGame("", "");
        // The assert right after, with no idle, needs runTask to have run the task already.
        GameSdk.runTask(() -> GameSdk.exit(game));
        assertTrue(game.isFinishing());
        assertFalse(results.contains("success"));
    }
}
