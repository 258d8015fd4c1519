package com.adsdk.ad;

import android.content.Context;

import com.xiaomi.onetrack.util.p;

/**
 * Counts the ad events of each ad type and writes them to the analytics log.
 */
public final class EventTracker {
    public static final String reportKey = "ad_events";

    public static final class Reporter {
        public static final Reporter instance = new Reporter();

        public void report(Context context, int adType, int event) {
            String key = adType + "_" + event;
            int count = context.getSharedPreferences(reportKey, Context.MODE_PRIVATE).getInt(key, 0) + 1;
            context.getSharedPreferences(reportKey, Context.MODE_PRIVATE).edit().putInt(key, count).apply();
            p.b(reportKey, "type " + adType + " event " + event + " count " + count);
        }
    }
}
