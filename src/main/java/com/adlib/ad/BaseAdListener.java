package com.adlib.ad;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

/**
 * An interstitial load's listener, with the position it was loaded for.
 */
public abstract class BaseAdListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
    public String placementId;
}
