package com.minomex.ads;

import android.view.View;

import com.dalnedor.ad.ByteStrings;

public class FeedAdCloseClickListener implements View.OnClickListener {
    public final FeedAdListener listener;

    public FeedAdCloseClickListener(FeedAdListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View view) {
        this.listener.adLoader.closeAd();
        AdLoader.reportAdEvent(this.listener.adLoader, this.listener.callback, 2);
        this.listener.adLoader.reportEvent(this.listener.activity, this.listener.positionId, this.listener.appName, this.listener.adTitle, ByteStrings.decode(new byte[]{}, new byte[]{}), this.listener.placementId, 2, this.listener.adTitle);
    }
}
