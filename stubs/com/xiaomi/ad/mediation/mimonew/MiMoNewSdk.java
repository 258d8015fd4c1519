/*
 * Stand-in for the Xiaomi mediation SDK's entry point (the ad service is not rebuilt here).
 * init succeeds for a non-empty app id and fails otherwise, answering on the main looper; the
 * stand-in loaders refuse to load until it has succeeded.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static boolean initialized;
    private static boolean personalizedAdEnabled = true;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(appId)) {
            handler.post(() -> listener.onFailed(MMAdError.NOT_INITIALIZED));
            return;
        }
        initialized = true;
        handler.post(listener::onSuccess);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        personalizedAdEnabled = enabled;
    }

    /** What a stand-in loader answers for a request: null when it can fill it. */
    public static MMAdError checkLoad(MMAdConfig config) {
        if (!initialized) {
            return new MMAdError(MMAdError.NOT_INITIALIZED, "sdk not initialized");
        }
        if (config == null || TextUtils.isEmpty(config.adPositionId)) {
            return new MMAdError(MMAdError.EMPTY_POSITION_ID, "empty position id");
        }
        return null;
    }
}
