package com.zalratra.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.dalnedor.ad.AdDataExtractor;
import com.dalnedor.ad.AdErrorParser;
import com.adlib.ad.AdManager;
import com.adlib.ad.AdReflection;
import com.adlib.ad.BaseAdListener;
import com.adlib.ad.InteractionWrapper;
import com.dalnedor.ad.PackageHelper;
import com.dalnedor.ad.SdkSettings;
import com.dalnedor.ad.ByteStrings;
import com.minomex.ads.AdLoader;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.Objects;

import org.json.JSONObject;

// ═══════════════════════════════════════════════════════════
// Interstitial Ad Callback
// ═══════════════════════════════════════════════════════════

public class FullScreenAdCallback extends BaseAdListener {
    public final AdCallback callback;
    public final Activity activity;
    public final String adSlot;
    public String slotId;
    public String adTitle;
    public String adSourceId;
    public int priority = -1;
    public boolean isInstalled = false;
    public Object adData;
    public final boolean flagValue;
    public final int retryCount;
    public boolean handled;
    public final AdLoader loader;
    public boolean positionId = false;
    public boolean bidFlag = false;

    public FullScreenAdCallback(AdLoader loader, String slotId, AdCallback callback,
                         Activity activity, String adSlot, boolean flagValue, int retryCount) {
        this.loader = loader;
        this.slotId = slotId;
        this.callback = callback;
        this.activity = activity;
        this.adSlot = adSlot;
        this.flagValue = flagValue;
        this.retryCount = retryCount;
        this.handled = false;
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
        if (interstitialAd == null || (loader.checkExpiry && interstitialAd.isExpired())) {
            AdLoader.notifyCallback(loader, callback, 3);
            loader.notifyFailed(activity, this.placementId, ByteStrings.decode(new byte[]{}, new byte[]{}), adSlot, 3, ByteStrings.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loader.slotKey != null) loader.slotKey.reset();
        loader.resetState();
        slotId = placementId;
        if (loader.useConfigPosition && interstitialAd.getConfig() != null) {
            slotId = interstitialAd.getConfig().adPositionId;
        }
        adData = AdDataExtractor.extractAdObject(interstitialAd);
        if (adData != null) {
            adTitle = AdDataExtractor.extractTitle(adData);
            adSourceId = AdDataExtractor.extractSourceId(adData);
            priority = AdDataExtractor.extractPriority(adData);
            bidFlag = PackageHelper.isPackageInstalled(activity, adSourceId);
            if (loader.isLoadable() && loader.isAllowed(2)) {
                AdLoader.handleLoaded(loader, adData);
            }
        } else if (AdReflection.getInstance().isEnabled()) {
            // Fall back to reading the ad data reflectively
            Object invoked = AdReflection.invoke(
                AdReflection.getInstance().target, AdDataExtractor.EXTRACT_METHOD,
                ByteStrings.decode(new byte[]{}, new byte[]{}),
                new Class[]{MMFullScreenInterstitialAd.class},
                new Object[]{interstitialAd});
            if (invoked instanceof JSONObject) {
                JSONObject extracted = (JSONObject) invoked;
                adTitle = AdDataExtractor.extractTitle(extracted);
                adSourceId = AdDataExtractor.extractSourceId(extracted);
            }
        }
        if (loader.isEnabledFor(2)) {
            if (SdkSettings.getInstance().valid && loader.tryShow(activity, 2, slotId, adTitle, adSourceId,
                    ByteStrings.weightKey(interstitialAd.getWeight()), priority, bidFlag)) {
                handled = true;
            }
        }
        if (!handled && loader.isLoadable() && loader.checkFlag(loader.flagConfig, 2, true)) {
            handled = true;
        }
        if (!handled && loader.isLoadable()) {
            AdManager manager = AdManager.Holder.INSTANCE;
            if (manager.isAllowed(loader.contextA, slotId, 2) || manager.checkFallback(loader.fallbackContext, slotId, 2)) {
                handled = true;
            }
        }
        if (loader.fullScreenAd != null) {
            loader.fullScreenAd.onDestroy();
        }
        loader.fullScreenAd = interstitialAd;
        if (loader.slotKey != null) {
            loader.slotKey.onLoaded(slotId, adTitle, adSourceId, priority, bidFlag);
        }
        if (loader.shouldReset) {
            if (loader.isLoadable()) {
                if (Objects.equals(loader.currentSlot, loader.slotKey)) {
                    loader.setSlotState(0);
                }
            } else {
                loader.setSlotState(0);
            }
        }
        String result = interstitialAd.getDspName() + ByteStrings.decode(new byte[]{}, new byte[]{}) + interstitialAd.getWeight();
        boolean canShowBidding = loader.canShow(2) &&
                loader.canShowWithPrice(activity, 2, slotId, adTitle, adSourceId,
                ByteStrings.weightKey(interstitialAd.getWeight()), priority);
        boolean biddingMode = loader.isFlagEnabled(2);
        boolean preloadFlag = !canShowBidding && loader.shouldPreload(2);
        boolean retryFlag = !canShowBidding && loader.shouldRetry(2);
        FullScreenAdListener listener = new FullScreenAdListener(this, result, biddingMode, preloadFlag, retryFlag);
        interstitialAd.setInteractionListener(new InteractionWrapper(listener));
        AdLoader.showResult(loader, handled, retryCount, retryFlag, biddingMode, 2);
        if (loader.checkFlag(loader.flagB, 2, true)) {
            AdDataExtractor.setBidWin(interstitialAd, true);
        }
        interstitialAd.showAd(activity);
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
        String errorCode = error != null ? error.externalErrorCode : "";
        AdLoader.reportLoadError(loader, callback, 3, errorCode);
        loader.notifyFailed(activity, this.placementId, ByteStrings.decode(new byte[]{}, new byte[]{}), adSlot, 3, AdErrorParser.parse(error, ""));
    }
}
