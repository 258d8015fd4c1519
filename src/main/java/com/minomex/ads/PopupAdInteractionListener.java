/*
 * Forwards each floating icon feed ad event to the owner's callback and to the event log under one
 * numeric code: 1 shown, 4 clicked, 3 error, 2 closed. Every event goes through report, so the
 * callback and the log always receive the same code.
 */
package com.minomex.ads;

import com.dalnedor.ad.AdErrorParser;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * The floating icon ad's events, to its callback and the analytics log.
 */
public class PopupAdInteractionListener implements MMFeedAd.FeedAdInteractionListener {
    public final FeedAdLoadCallback owner;
    public final String adInfo;
    public final int interactionType;

    public PopupAdInteractionListener(FeedAdLoadCallback owner, String adInfo, int interactionType) {
        this.owner = owner;
        this.adInfo = adInfo;
        this.interactionType = interactionType;
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        // The detail joins the ad info and interaction type with a space, e.g. info "abc" and type
        // 1 give "abc 1".
        report(1, adInfo + " " + interactionType);
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        report(4, owner.adId);
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        report(3, AdErrorParser.describe(error, ""));
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        report(2, "");
    }

    /**
     * Owner fields are read at event time, not captured at construction, so later changes on the
     * owner show up in the log.
     */
    private void report(int code, String detail) {
        AdLoader.notifyCallback(owner.adLoader, owner.callback, code);
        owner.adLoader.reportEvent(owner.activity, owner.positionId, owner.title, owner.adId, "", owner.placement,
                code, detail);
    }
}
