package com.adsdk.ad;

import com.dalnedor.ad.FeedAdCallback;

/**
 * Hears the video of a native ad shown outside a card.
 */
public class FeedVideoListener extends FeedAdCallback {
}
