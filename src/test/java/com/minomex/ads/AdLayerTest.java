/*
 * Exercises the ad layer's pieces with Robolectric. Config answers are applied to the shared
 * AdLoader or an AdManager, a cache with expiry keeps those answers, DSP slots are parsed and
 * shown in an icon popup, and placement stores, banner listeners, a star view, a callback wrapper
 * and two weight comparators are each checked. Every test uses the single AdLoader.Holder.INSTANCE
 * through the loader field. The results list collects callback codes and config strings in arrival
 * order, so each assert checks both the values and their sequence.
 */
package com.minomex.ads;

import static com.game.BallBlast.GameSdkTest.answer;
import static com.game.BallBlast.GameSdkTest.idle;
import static com.game.BallBlast.GameSdkTest.popup;
import static com.game.BallBlast.GameSdkTest.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adtools.ad.AdSlot;
import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;
import com.dalnedor.ad.AdConfigListener;
import com.dalnedor.ad.AdCallbackWrapper;
import com.dalnedor.ad.AdManager;
import com.dalnedor.ad.ConfigCallbackWrapper;
import com.dalnedor.ad.ConfigResponseHandler;
import com.dalnedor.ad.ContextHelper;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The same singleton in every test, so fields one test sets can still be set when another test
     * reads them.
     */
    private final AdLoader loader = AdLoader.Holder.INSTANCE;
    private final List<Object> results = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void result(int code) {
            results.add(code);
        }
    };

    @Test
    public void configResponseAppliesEveryValueOrFails() {
        AdConfigListener config = new AdConfigListener() {
            @Override
            public void callback(boolean success, boolean notice, String title, String text, String icon, String image) {
                results.add(success + " " + notice + " " + title);
            }

            @Override
            public void loginMi() {
                results.add("login");
            }
        };
        // A one-value answer of 7 sets splash interval 7, reward id "7", banner off and strategy
        // types {7}, and the listener hears "true true 7". Unparseable and empty answers give
        // "false false " with an empty title, and each of the three answers is followed by a
        // loginMi call.
        new ConfigResponseHandler(loader, config, activity).onResult("{\"\":7}");
        assertEquals(7, AdLoader.getSplashInterval(loader));
        assertEquals("7", AdLoader.getRewardVideoAdId(loader));
        assertFalse(AdLoader.isBannerEnabled(loader));
        assertEquals(Collections.singleton(7), loader.strategyTypes);
        new ConfigResponseHandler(loader, config, activity).onResult("no json");
        new ConfigResponseHandler(loader, config, activity).onResult("");
        assertEquals(Arrays.asList("true true 7", "login", "false false ", "login", "false false ", "login"), results);
    }

    @Test
    public void configAnswersAreHandedOnCachedAndTheCacheServesAnEmptyOne() throws Exception {
        loader.init(activity);
        Gs.ConfigCallback record = results::add;
        ConfigResultCallback global = new ConfigResultCallback(loader, record, "k");
        global.onResult("{\"\":2}");
        global.onResult("{\"\":1}");
        // The test waits until the executor has run this empty task before reading the store the
        // answers write to.
        loader.executor.submit(() -> { }).get();
        // Non-empty answers are passed on unchanged. An empty answer gets "{\"\":2}" on the loader
        // side and "{\"\":3}" on the manager side, as the last two entries of results show.
        global.onResult("");
        assertEquals("{}", loader.remoteStore.prefs.getString("k", null));
        assertEquals(1, loader.remoteStore.expiryMs);

        AdManager manager = new AdManager(activity);
        ConfigCallbackWrapper reward = new ConfigCallbackWrapper(manager, record, "k");
        reward.onResult("{\"\":3}");
        manager.executor.submit(() -> { }).get();
        reward.onResult("");
        assertEquals(Arrays.asList("{\"\":2}", "{\"\":1}", "{\"\":2}", "{\"\":3}", "{\"\":3}"), results);
    }

    @Test
    public void keptConfigAnswersAreAppliedUntilTheyExpireThenTheServiceIsAsked() throws Exception {
        loader.init(activity);
        AdManager manager = new AdManager(activity);
        // The service would answer 3 and "b:1", but kept answers of 7 and "a:1" are applied while
        // they are fresh.
        answer(AdLoader.CONFIG_KEY, "{\"\":3}");
        answer(AdManager.CONFIG_KEY, "{\"\":\"b:1\"}");
        loader.remoteStore.put(AdLoader.CONFIG_KEY, "{\"\":7}");
        manager.bidConfigStore.put(AdManager.CONFIG_KEY, "{\"\":\"a:1\"}");
        loader.requestAds(activity, null);
        manager.requestReward(activity, callback, "", "reward");
        idle(0);
        assertEquals(7, AdLoader.getSplashInterval(loader));
        assertEquals("a:1", manager.primaryStore.url);

        // An expiry of 1 ms followed by a 5 ms sleep makes both kept answers stale, so the next
        // requests apply the service's 3 and "b:1".
        loader.remoteStore.setExpiry(1);
        manager.bidConfigStore.setExpireTime(1);
        Thread.sleep(5);
        loader.requestAds(activity, null);
        manager.requestReward(activity, callback, "", "reward");
        idle(0);
        assertEquals(3, AdLoader.getSplashInterval(loader));
        assertEquals("b:1", manager.primaryStore.url);
    }

    @Test
    public void dspConfigFailsWhenEmptyOffOrWithoutSourceElseShowsTheIconPopup() throws Exception {
        loader.popupWidth = 80;
        loader.popupHeight = 75;
        // An empty answer, a value of 0 and a value of 1.5 each log "failed 3", and none of them
        // shows a popup.
        for (String dsp : new String[]{"", "{\"\":0}", "{\"\":1.5}"}) {
            answer(AdController.CONFIG_KEY, dsp);
            AdController.getInstance().requestDsp(activity, null, "init");
        }
        assertEquals(3, ShadowLog.getLogsForTag(AdLoader.TAG).stream().filter(l -> l.msg.contains("failed 3")).count());
        assertNull(popup());

        // After a config answer of 1 is applied, a DSP answer of 4 shows the popup at 80 dp wide,
        // placed 79 dp from the decor's right edge, within one pixel to allow for rounding.
        new ConfigResponseHandler(loader, null, activity).onResult("{\"\":1}");
        answer(AdController.CONFIG_KEY, "{\"\":4}");
        AdController.getInstance().requestDsp(activity, null, "init");
        idle(0);
        AdDialog popup = loader.popup;
        assertTrue(popup.isShowing());
        assertEquals(ContextHelper.dp2px(activity, 80), popup.getWidth());
        int right = activity.getWindow().getDecorView().getWidth() - ContextHelper.dp2px(activity, 79);
        assertTrue(popup.posX >= right - 1 && popup.posX <= right + 1);
        // A click on the card and then a click on its last child close the popup. The digit at
        // index 13 of each "icon 1 event" log line then reads 1, 4, 2, in that order.
        popup.adView.performClick();
        ViewGroup card = (ViewGroup) popup.adView;
        card.getChildAt(card.getChildCount() - 1).performClick();
        assertFalse(popup.isShowing());
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(AdLoader.TAG)) {
            if (log.msg.startsWith("icon 1 event")) {
                events.add(log.msg.substring(13, 14));
            }
        }
        assertEquals(Arrays.asList("1", "4", "2"), events);
    }

    @Test
    public void dspSlotsAreGroupedByTypeHeaviestFirst() {
        DspConfig dsp = new DspConfig();
        // Entries read as type:position:weight. Type 5 comes out as one group, c (70) before a
        // (10), then b of type 4 (50), then the bare "8" as type 8 with the fallback position "d";
        // "x" is dropped.
        dsp.parse("5:a:10,4:b:50,x,5:c:70,8", "d");
        List<String> order = new ArrayList<>();
        for (AdSlot slot : dsp.getAll()) {
            order.add(slot.type + slot.positionId);
        }
        assertEquals(Arrays.asList("5c", "5a", "4b", "8d"), order);
        // A type with no slots gives an empty list, not null.
        assertTrue(dsp.getByType(2).isEmpty());
    }

    @Test
    public void storeConfigShowsTheTopPlacementOrReportsThree() {
        AdManager manager = new AdManager(activity);
        // "a:1,b:5" becomes the primary store's url with b, the larger number, as its top entry,
        // and once the looper runs the callback gets 3.
        new RewardConfigCallback(manager, callback, "", "reward", activity).onResult("{\"\":\"a:1,b:5\"}");
        assertEquals("a:1,b:5", manager.primaryStore.url);
        assertEquals("b", manager.primaryStore.getEntry().placementId);
        idle(0);
        assertEquals(Collections.singletonList(3), results);

        // A plain 1 goes to the secondary store as placement "1", and the dialog shown afterwards
        // contains "Video ad 1".
        new RewardConfigCallback(manager, callback, "p", "", activity).onResult("{\"\":1}");
        assertEquals("1", manager.secondaryStore.getEntry().placementId);
        idle(0);
        assertTrue(shownDialog().contains("Video ad 1"));
    }

    @Test
    public void bannerEventsReachTheCallbackOnceAndItsCloseRemovesIt() {
        FeedAdListener banner = new FeedAdListener(loader, "p", callback, activity, "banner", 0);
        loader.adContainer = new FrameLayout(activity);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(loader.adContainer);
        FeedAdInteractionListener events = new FeedAdInteractionListener(banner, "dsp", 1);
        // Two shown events give only one code 1, the close click removes the container from its
        // parent and sends 2, and a later load error sends 3.
        events.onAdShown(null);
        events.onAdShown(null);
        new FeedAdCloseClickListener(banner).onClick(null);
        assertEquals(0, parent.getChildCount());
        banner.onFeedAdLoadError(null);
        assertEquals(Arrays.asList(1, 2, 3), results);
    }

    @Test
    public void starRatingDrawsUnselectedStarsInTheirOwnStyle() {
        StarRatingView star = new StarRatingView(activity);
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        // Each draw sets the paint style: STROKE while unfilled, FILL when filled, and back to
        // STROKE, so a filled draw does not carry its style into the next unfilled one.
        star.onDraw(canvas);
        assertEquals(Paint.Style.STROKE, star.paint.getStyle());
        star.filled = true;
        star.onDraw(canvas);
        assertEquals(Paint.Style.FILL, star.paint.getStyle());
        star.filled = false;
        star.onDraw(canvas);
        assertEquals(Paint.Style.STROKE, star.paint.getStyle());
    }

    @Test
    public void callbackWrapperModesRewardAndFinishOnce() {
        // Traces per mode: mode 0 drops the repeated 6, giving [6, 3, 2]; mode 1 adds a 6 after
        // the first 1; mode 2 adds a 6 after a 5 and an 8 after a 2.
        int[][] codes = {{6, 6, 3, 2}, {1, 1, 3}, {5, 4, 2, 2}, {1, 2, 3}};
        int[] modes = {0, 1, 2, 2};
        String[] expected = {"[6, 3, 2]", "[1, 6, 1, 3]", "[5, 6, 4, 2, 2]", "[1, 2, 8, 3]"};
        for (int i = 0; i < modes.length; i++) {
            results.clear();
            AdCallbackWrapper wrapper = new AdCallbackWrapper(callback, modes[i]);
            for (int code : codes[i]) {
                wrapper.result(code);
            }
            assertEquals(expected[i], results.toString());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comparatorsOrderHeaviestFirstAndKeepTiesAndEmptyGroups() {
        List<MMRewardVideoAd> ads = Arrays.asList(new MMRewardVideoAd(1), new MMRewardVideoAd(9), new MMRewardVideoAd(1));
        MMRewardVideoAd tie = ads.get(0);
        // List.sort is stable, so the two weight-1 ads keep their order behind the 9 and the first
        // of them stays second.
        ads.sort(new WeightComparator());
        assertEquals(9, ads.get(0).getWeight());
        assertEquals(tie, ads.get(1));

        List<Map.Entry<String, List<MMRewardVideoAd>>> groups = new ArrayList<>(Arrays.asList(
                new AbstractMap.SimpleEntry<>("empty", new ArrayList<>()),
                new AbstractMap.SimpleEntry<>("light", ads.subList(1, 3)),
                new AbstractMap.SimpleEntry<>("heavy", ads)));
        // The empty group sorts first and "heavy" (9, 1, 1) comes ahead of "light" (1, 1).
        groups.sort(new EntryWeightComparator());
        assertEquals("empty", groups.get(0).getKey());
        assertEquals("heavy", groups.get(1).getKey());
    }
}
