package com.minomex.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;
import com.dalnedor.ad.ByteStrings;
import com.xiaomi.onetrack.util.p;

/**
 * Asks for the DSP config: which ad types run, at which positions.
 */
public class AdController {
    public static final String CONFIG_KEY = "dsp_config";

    private static final AdController INSTANCE = new AdController();

    public static AdController getInstance() {
        return INSTANCE;
    }

    public void requestDsp(Activity activity, AdCallback callback, String adType) {
        Gs.request(activity, CONFIG_KEY, new AdConfigCallback(this, callback, adType, activity));
    }

    public static void notifyFailure(AdController controller, AdCallback callback, int code) {
        p.b(AdLoader.TAG, "dsp config failed " + code);
        if (callback != null) {
            callback.result(code);
        }
    }

    // The DSP list that the config's extra data gives under the key, "" when none
    public static String resolveDsp(AdController controller, String key, String extra) {
        return ByteStrings.readField(extra, key);
    }
}
