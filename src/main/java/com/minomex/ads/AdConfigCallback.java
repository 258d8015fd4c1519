package com.minomex.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;
import com.dalnedor.ad.ByteStrings;
import com.adtools.ad.ConfigKeys;

import org.json.JSONObject;

public class AdConfigCallback implements Gs.ConfigCallback {
    public final Activity activity;
    public final String adType;
    public final AdController loader;

    public AdConfigCallback(AdController loader, AdCallback callback, String adType, Activity activity) {
        this.loader = loader;
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public void onResult(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                AdController.notifyFailure(loader, null, 3);
                return;
            }
            JSONObject obj = new JSONObject(json);
            int switchOn = obj.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}));
            obj.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String dsp = obj.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String ext = obj.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String keyExt = AdController.resolveDsp(loader, ConfigKeys.dspKey, ext);
            if (!TextUtils.isEmpty(keyExt)) {
                dsp = keyExt;
            }
            if (TextUtils.isEmpty(dsp)) {
                AdController.notifyFailure(loader, null, 3);
                return;
            }
            if (ByteStrings.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                if (!dsp.contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                    dsp += ByteStrings.decode(new byte[]{}, new byte[]{}) + "10";
                }
            }

            DspConfig dspConfig = new DspConfig();
            dspConfig.parse(dsp, "");
            if (switchOn == 0 || dspConfig.getAll().size() <= 0) {
                AdController.notifyFailure(loader, null, 3);
            } else {
                // Preload every ad type that has at least one configured source
                if (dspConfig.getByType(0).size() > 0) {
                    AdPreloader.getInstance().preloadSplash(activity, dsp, null);
                }
                if (dspConfig.getByType(10).size() > 0) {
                    AdPreloader.getInstance().preloadReward(activity, dsp, null);
                }
                if (dspConfig.getByType(4).size() > 0) {
                    AdPreloader.getInstance().preloadIcon(activity, dsp, null);
                }
                if (dspConfig.getByType(5).size() > 0) {
                    AdPreloader.getInstance().preloadFeed(activity, dsp, null);
                }
                if (dspConfig.getByType(2).size() > 0) {
                    AdPreloader.getInstance().preloadFeed(activity, dsp, null);
                }
                if (dspConfig.getByType(8).size() > 0) {
                    AdPreloader.getInstance().preloadInterstitial(activity, dsp, null);
                }
            }
        } catch (Throwable e) {
        }
    }
}
