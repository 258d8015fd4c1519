package com.adlib.ad;

import android.content.Context;

import com.adsdk.ad.EventTracker;

public final class AdStats {
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        public void track(Context context, int adType, int event) {
            EventTracker.Reporter.instance.report(context, adType, event);
        }
    }
}
