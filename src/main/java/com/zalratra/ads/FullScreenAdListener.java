/*
 * Turns full-screen interstitial interaction events into numbered reports: shown 1, closed 2,
 * clicked 4, video complete 5. Each report goes to the owner's callback through the loader and to
 * the loader's event log with the owner's slot, title, source id and slot flag.
 */
package com.zalratra.ads;

import com.minomex.ads.AdLoader;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

// ═══════════════════════════════════════════════════════════
// Interstitial Ad Interaction Listener
// ═══════════════════════════════════════════════════════════

public class FullScreenAdListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    public final FullScreenAdCallback owner;
    public final String dspInfo;
    public final boolean biddingMode;
    public final boolean preloadFlag;
    public final boolean retryFlag;

    public FullScreenAdListener(FullScreenAdCallback owner, String dspInfo, boolean biddingMode, boolean preloadFlag,
                                boolean retryFlag) {
        this.owner = owner;
        this.dspInfo = dspInfo;
        this.biddingMode = biddingMode;
        this.preloadFlag = preloadFlag;
        this.retryFlag = retryFlag;
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        // The detail joins dspInfo and the bidding flag with a space, e.g. "x true".
        report(1, dspInfo + " " + biddingMode);
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        report(4, owner.adSourceId);
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        report(5, "");
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        report(2, "");
        // After close the loader no longer holds this ad.
        owner.loader.fullScreenAd = null;
    }

    /**
     * The same code is both the callback's event number and the one written to the log.
     */
    private void report(int code, String detail) {
        AdLoader.notifyCallback(owner.loader, owner.callback, code);
        owner.loader.logAdEvent(owner.activity, owner.slotId, owner.adTitle, owner.adSourceId, "", owner.adSlot, code,
                detail);
    }
}
