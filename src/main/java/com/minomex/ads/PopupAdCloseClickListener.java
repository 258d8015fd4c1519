/*
 * Handles a tap on the floating icon's close control by releasing the loaded ad, notifying the
 * owner's callback with code 2 and logging a close event, all through the owning load callback's
 * shared state.
 */
package com.minomex.ads;

import android.view.View;

/**
 * The floating icon's close control: closes the popup.
 */
public class PopupAdCloseClickListener implements View.OnClickListener {
    public final FeedAdLoadCallback owner;

    public PopupAdCloseClickListener(FeedAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.adLoader.releaseOldAd();
        owner.adLoader.clearPrevious();
        AdLoader.notifyCallback(owner.adLoader, owner.callback, 2);
        owner.adLoader.reportEvent(owner.activity, owner.positionId, owner.title, owner.adId, "", owner.placement, 2,
                "");
    }
}
