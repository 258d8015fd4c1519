package com.adsdk.ag;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adsdk.ad.EventTracker;

import org.json.JSONObject;

/**
 * The video ads' click strategy: which ad types it intercepts, and the clicks it follows up.
 */
public class AdController {
    public static final class Holder {
        public static final AdController INSTANCE = new AdController();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    // The config names the ad types to intercept; without a word for the type the fallback holds
    public boolean shouldIntercept(JSONObject config, int adType, boolean fallback) {
        return config != null && config.optBoolean(String.valueOf(adType), fallback);
    }

    public void onClick(Activity activity) {
        EventTracker.Reporter.instance.report(activity, 0, 4);
    }

    // A report, delayMs after the click, that the user stayed on the ad's app
    public void trackClick(Activity activity, String tag, String event, String token, String key, String detail,
                           int delayMs) {
        handler.postDelayed(() -> EventTracker.Reporter.instance.report(activity, 0, 7), delayMs);
    }
}
