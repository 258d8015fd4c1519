package com.dalnedor.ad;

import android.text.TextUtils;

import com.adsdk.ag.AdController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class RewardInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final RewardAdLoader loader;

    @Override
    public void onAdShow() {
        loader.owner.reportEvent(loader.activity, loader.adTag, loader.adKey, ByteStrings.decode(new byte[]{}, new byte[]{}), 1, loader.tokenValue);
        if (null != loader.callback) {
            loader.callback.result(1);
        }
        loader.owner.tokenCache.remove(loader.adKey);
        loader.owner.tokenCache.remove(loader.tokenValue);
    }

    @Override
    public void onAdVideoBarClick() {
        if (!loader.barClicked) {
            loader.barClicked = true;
            loader.owner.reportEvent(loader.activity, loader.adTag, loader.adKey, ByteStrings.decode(new byte[]{}, new byte[]{}), 4, loader.rawData);
            if (null != loader.callback) {
                loader.callback.result(4);
            }
            if (AdFlags.isClickActionEnabled()) {
                if (!loader.installPrompted) {
                    loader.installPrompted = true;
                    AdController.Holder.INSTANCE.onClick(loader.activity);
                }
                if (!loader.jumpAttempted && !TextUtils.isEmpty(loader.tokenValue)) {
                    loader.jumpAttempted = true;
                    AdController.Holder.INSTANCE.trackClick(loader.activity, loader.adTag, ByteStrings.decode(new byte[]{}, new byte[]{}), loader.tokenValue, loader.adKey, ByteStrings.decode(new byte[]{}, new byte[]{}), 10000);
                }
            }
        }
    }

    @Override
    public void onAdClose() {
        if (null != loader.callback) {
            loader.callback.result(2);
        }

        loader.owner.rewardAd = null;
    }

    @Override
    public void onVideoComplete() {
        loader.owner.reportEvent(loader.activity, loader.adTag, loader.adKey, ByteStrings.decode(new byte[]{}, new byte[]{}), 5, "");
        if (null != loader.callback) {
            loader.callback.result(5);
        }
    }

    @Override
    public void onSkippedVideo() {
    }

    public RewardInteractionListener(RewardAdLoader loader) {
        this.loader = loader;
    }

}
