package com.dalnedor.ad;

import com.xiaomi.ad.mediation.feedad.MMAdFeed;

/**
 * A native ad load's listener, with the position it was loaded for.
 */
public abstract class FeedAdCallbackBase implements MMAdFeed.FeedAdListener {
    public String placementId;
}
