/*
 * Stand-in for the Xiaomi mediation SDK's native (feed) ad loader (the ad service is not rebuilt
 * here). It answers on the main looper: an error before the SDK is initialized or for an empty
 * position id, else one ad.
 */
package com.xiaomi.ad.mediation.feedad;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

public class MMAdFeed {
    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        MMAdError error = MiMoNewSdk.checkLoad(config);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onFeedAdLoadError(error);
            } else {
                listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(config)));
            }
        });
    }
}
