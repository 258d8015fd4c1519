package com.dalnedor.ad;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * Hears a native ad's video.
 */
public class FeedAdCallback implements MMFeedAd.FeedAdVideoListener {
}
