package com.dalnedor.ad;

import android.app.Activity;

import com.adsdk.ag.AdController;
import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 视频广告加载器
 */
public class RewardAdLoader extends BaseFullScreenVideoListener {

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
        owner.rewardAd = ad;
        if (null == owner.rewardAd) {
            if (null != callback) {
                owner.handler.post(new ResultRunnable(callback, 3, 0));
            }
            return;
        }

        rawData = ByteStrings.readInfo(owner.rewardAd);
        tokenValue = ByteStrings.parseToken(rawData);
        adKey = ByteStrings.parseKey(rawData);
        needsCheck = ByteStrings.requiresCheck(tokenValue);

        if (owner.interceptEnabled) {
            if (AdController.Holder.INSTANCE.shouldIntercept(owner.adConfig, 5, true)) {
                if (!needsCheck || PackageHelper.isInstalled(activity, tokenValue)) {
                    AdManager.dispatchResult(owner, callback, 3);
                    return;
                }
            }
        }

        owner.rewardAd.setFullScreenVideoAdInteractionListener(new RewardInteractionListener(this));
        owner.rewardAd.showFullScreenVideoAd(activity);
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

    public RewardAdLoader(AdManager owner, Activity activity, AdCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

}
