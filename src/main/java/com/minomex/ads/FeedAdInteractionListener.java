package com.minomex.ads;

import com.dalnedor.ad.AdErrorParser;
import com.dalnedor.ad.ByteStrings;
import com.adsdk.ad.EventTracker;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class FeedAdInteractionListener implements MMFeedAd.FeedAdInteractionListener {
    public final FeedAdListener listener;
    public final String dspInfo;
    public final int interactionType;
    public boolean clicked;
    public boolean clickHandled;
    public boolean shownReported;
    public boolean timeoutReported;

    public FeedAdInteractionListener(FeedAdListener listener, String dspInfo, int interactionType) {
        this.listener = listener;
        this.dspInfo = dspInfo;
        this.interactionType = interactionType;
        this.clicked = false;
        this.clickHandled = false;
        this.shownReported = false;
        this.timeoutReported = false;
    }
    @Override
    public void onAdClicked(MMFeedAd ad) {
        AdLoader.reportAdEvent(this.listener.adLoader, this.listener.callback, 4);
        if (!this.clickHandled) {
            this.clickHandled = true;
            this.listener.adLoader.reportEvent(this.listener.activity, this.listener.positionId, this.listener.appName, this.listener.adTitle, ByteStrings.decode(new byte[]{}, new byte[]{}), this.listener.placementId, 4, this.listener.adTitle);
            if (!this.timeoutReported && this.listener.adLoader.isAdEnabled() && this.listener.adLoader.timeoutMs > 2000) {
                this.timeoutReported = true;
                this.listener.adLoader.scheduleTimeout(this.listener.activity, this.listener.adLoader.timeoutMs);
            }

            if (!this.clicked && !this.listener.installed && this.listener.adLoader.isAdEnabled()) {
                this.clicked = true;
                this.listener.adLoader.reportTimeout(this.listener.activity, this.listener.positionId, ByteStrings.decode(new byte[]{}, new byte[]{}), this.listener.adTitle, this.listener.appName, this.listener.placementId, 10000);
            }

            EventTracker.Reporter.instance.report(this.listener.activity, 3, 4);
        }

        this.listener.adLoader.closeAd();
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        String errorCode = error != null ? error.externalErrorCode : "";
        AdLoader.reportAdErrorEvent(this.listener.adLoader, this.listener.callback, 3, errorCode);
        this.listener.adLoader.reportEvent(this.listener.activity, this.listener.positionId, this.listener.appName, this.listener.adTitle, ByteStrings.decode(new byte[]{}, new byte[]{}), this.listener.placementId, 3, AdErrorParser.describe(error, ""));
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        if (!this.shownReported) {
            this.shownReported = true;
            AdLoader.reportAdEvent(this.listener.adLoader, this.listener.callback, 1);
            this.listener.adLoader.reportEvent(this.listener.activity, this.listener.positionId, this.listener.appName, this.listener.adTitle, ByteStrings.decode(new byte[]{}, new byte[]{}), this.listener.placementId, 1, this.dspInfo + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.interactionType + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.listener.installed);
        }
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        AdLoader.reportAdEvent(this.listener.adLoader, this.listener.callback, 2);
    }
}
