package com.minomex.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.adtools.ad.AdSlot;
import com.android.gs.mi.AdCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the ad types that the DSP config lists: the floating icon and the banner load and show
 * at once; for the full-screen types it keeps the position to show them at.
 */
public class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();

    // Full-screen ad type (0 splash, 8 interstitial, 10 reward) to its position
    public final Map<Integer, String> positions = new HashMap<>();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void preloadSplash(Activity activity, String dsp, AdCallback callback) {
        keepPosition(0, dsp);
    }

    public void preloadReward(Activity activity, String dsp, AdCallback callback) {
        keepPosition(10, dsp);
    }

    public void preloadInterstitial(Activity activity, String dsp, AdCallback callback) {
        keepPosition(8, dsp);
    }

    public void preloadIcon(Activity activity, String dsp, AdCallback callback) {
        AdLoader loader = AdLoader.Holder.INSTANCE;
        loader.loadIcon(activity, topPosition(dsp, AdLoader.getIconAdId(loader), 4), callback);
    }

    public void preloadFeed(Activity activity, String dsp, AdCallback callback) {
        AdLoader loader = AdLoader.Holder.INSTANCE;
        loader.loadBanner(activity, topPosition(dsp, AdLoader.getBannerAdId(loader), 5, 2), callback);
    }

    // The position to show a full-screen type at: the DSP config's, else the given one
    public String positionFor(int type, String fallback) {
        String positionId = positions.get(type);
        return TextUtils.isEmpty(positionId) ? fallback : positionId;
    }

    private void keepPosition(int type, String dsp) {
        positions.put(type, topPosition(dsp, "", type));
    }

    private static String topPosition(String dsp, String defaultPositionId, int... types) {
        DspConfig config = new DspConfig();
        config.parse(dsp, defaultPositionId);
        List<AdSlot> slots = new ArrayList<>();
        for (int type : types) {
            slots.addAll(config.getByType(type));
        }
        slots.sort((a, b) -> Integer.compare(b.getWeight(), a.getWeight()));
        return slots.isEmpty() ? defaultPositionId : slots.get(0).positionId;
    }
}
