/*
 * Stand-in for the Xiaomi mediation SDK's full-screen interstitial ad (the ad service is not
 * rebuilt here): showAd shows the stand-in full-screen ad and reports its events.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;

import com.xiaomi.ad.mediation.MMAdConfig;

import standin.AdScreen;

/**
 * Relays the shown, click, completion and close events of an AdScreen dialog to the listener, so
 * setInteractionListener must come before showAd; onDestroy dismisses that dialog, and the ad
 * counts as expired thirty minutes after construction.
 */
public class MMFullScreenInterstitialAd {
    public static final long EXPIRY_MS = 30 * 60 * 1000;

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);
    }

    private final MMAdConfig config;
    private final long loadedAt = SystemClock.elapsedRealtime();
    private FullScreenInterstitialAdInteractionListener listener;
    private Dialog screen;

    public MMFullScreenInterstitialAd(MMAdConfig config) {
        this.config = config;
    }

    public MMAdConfig getConfig() {
        return config;
    }

    public String getDspName() {
        return "standin";
    }

    public int getWeight() {
        return 100;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MS;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        screen = AdScreen.show(activity, "Interstitial ad " + config.adPositionId, new AdScreen.Events() {
            @Override
            public void onShown() {
                listener.onAdShown(MMFullScreenInterstitialAd.this);
            }

            @Override
            public void onClicked() {
                listener.onAdClicked(MMFullScreenInterstitialAd.this);
            }

            @Override
            public void onCompleted() {
                listener.onAdVideoComplete(MMFullScreenInterstitialAd.this);
            }

            @Override
            public void onClosed() {
                listener.onAdClosed(MMFullScreenInterstitialAd.this);
            }
        });
    }

    public void onDestroy() {
        if (screen != null && screen.isShowing()) {
            screen.dismiss();
        }
    }
}
