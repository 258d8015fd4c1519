package com.zalratra.ads;

import com.dalnedor.ad.AdErrorParser;
import com.adlib.ad.AdStats;
import com.dalnedor.ad.ByteStrings;
import com.minomex.ads.AdLoader;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

// ═══════════════════════════════════════════════════════════
// Feed Ad Interaction Listener
// ═══════════════════════════════════════════════════════════

public class FeedInteractionListener implements MMFeedAd.FeedAdInteractionListener {
    public final FeedAdCallback owner;
    public final String dspName;
    public final int weight;
    public boolean clicked;
    public boolean shown;
    public boolean closeHandled;
    public boolean timeoutScheduled;

    public FeedInteractionListener(FeedAdCallback owner, String dspName, int weight) {
        this.owner = owner;
        this.dspName = dspName;
        this.weight = weight;
        this.clicked = false;
        this.shown = false;
        this.closeHandled = false;
        this.timeoutScheduled = false;
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        if (!shown) {
            shown = true;
            AdLoader.notifyCallback(owner.loader, owner.callback, 1);
            if (owner.callback != null) {
                owner.callback.result(12);
            }
            owner.loader.logAdEvent(owner.activity, owner.positionId, owner.adTitle, owner.adSourceId, ByteStrings.decode(new byte[]{}, new byte[]{}), owner.showFlag, 1, dspName + ByteStrings.decode(new byte[]{}, new byte[]{}) + weight + ByteStrings.decode(new byte[]{}, new byte[]{}) + owner.isInstalled);
        }
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        String errorCode = error != null ? error.externalErrorCode : "";
        AdLoader.reportLoadError(owner.loader, owner.callback, 3, errorCode);
        owner.loader.logAdEvent(owner.activity, owner.positionId, owner.adTitle, owner.adSourceId, ByteStrings.decode(new byte[]{}, new byte[]{}), owner.showFlag, 3, AdErrorParser.parse(error, ""));
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        AdLoader.notifyCallback(owner.loader, owner.callback, 2);
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        AdLoader.notifyCallback(owner.loader, owner.callback, 4);
        if (!clicked) {
            clicked = true;
            owner.loader.logAdEvent(owner.activity, owner.positionId, owner.adTitle, owner.adSourceId, ByteStrings.decode(new byte[]{}, new byte[]{}), owner.showFlag, 4, owner.adSourceId);
            if (!timeoutScheduled && owner.loader.isLoadable() && owner.loader.delayMs > 2000) {
                timeoutScheduled = true;
                owner.loader.scheduleTimeout(owner.activity, owner.loader.delayMs);
            }
            if (!closeHandled && !owner.isInstalled && owner.loader.isLoadable()) {
                closeHandled = true;
                owner.loader.scheduleReport(owner.activity, owner.positionId,
                    ByteStrings.decode(new byte[]{}, new byte[]{}), owner.adSourceId,
                    owner.adTitle, owner.showFlag, 10000);
            }
            // Records the click through the stats holder
            AdStats.Holder.INSTANCE.track(owner.activity, 1, 4);
        }
        if (!owner.loader.isDestroyed) {
            owner.loader.setSlotState(1);
        }
    }
}
