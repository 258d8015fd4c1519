package com.zalratra.ads;

import android.view.View;

import com.dalnedor.ad.ByteStrings;
import com.minomex.ads.AdLoader;

// ═══════════════════════════════════════════════════════════
// Feed Inner Click Listener
// ═══════════════════════════════════════════════════════════

public class FeedClickListener implements View.OnClickListener {
    public final FeedAdCallback owner;

    public FeedClickListener(FeedAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loader.setSlotState(1);
        owner.loader.markClicked(1);
        owner.loader.logAdEvent(owner.activity, owner.positionId, owner.adTitle, owner.adSourceId, ByteStrings.decode(new byte[]{}, new byte[]{}), owner.showFlag, 2, "");
        AdLoader.notifyCallback(owner.loader, owner.callback, 2);
    }
}
