package com.dalnedor.ad;

import android.app.Activity;

import com.adsdk.ag.AdController;
import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏广告加载器
 */
public class FullScreenAdLoader extends BaseFullScreenVideoListener {

    public final AdManager owner;

    public String tokenValue = "";

    public String rawData = "";

    public String adKey = "";

    public final Activity activity;

    public final AdCallback callback;

    public boolean needsCheck = false;

    public boolean barClicked = false;

    public boolean installPrompted = false;

    public boolean jumpAttempted = false;

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        owner.fullScreenAd = ad;
        if (null == owner.fullScreenAd) {
            if (null != callback) {
                owner.handler.post(new ResultRunnable(callback, 3, 0));
            }
            return;
        }

        rawData = ByteStrings.readInfo(owner.fullScreenAd);
        tokenValue = ByteStrings.parseToken(rawData);
        adKey = ByteStrings.parseKey(rawData);
        needsCheck = ByteStrings.requiresCheck(tokenValue);

        if (owner.interceptEnabled) {
            if (AdController.Holder.INSTANCE.shouldIntercept(owner.adConfig, 2, true)) {
                if (!needsCheck || PackageHelper.isInstalled(activity, tokenValue)) {
                    AdManager.dispatchResult(owner, callback, 3);
                    return;
                }
            }
        }

        owner.fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
        owner.fullScreenAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void onError(int code, String message) {
        owner.reportEvent(activity, adTag, "", ByteStrings.decode(new byte[]{}, new byte[]{}), 3, code != 0 ? ErrorMessages.format(code, "") : message);
        if (null != callback) {
            callback.result(3);
        }
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }

    public FullScreenAdLoader(AdManager owner, Activity activity, AdCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

}
