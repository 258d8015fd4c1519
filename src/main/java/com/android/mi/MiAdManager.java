package com.android.mi;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.gs.mi.AdCallback;
import com.dalnedor.ad.ActivityFinisher;
import com.dalnedor.ad.AdConfigListener;
import com.dalnedor.ad.AdCallbackWrapper;
import com.dalnedor.ad.AdManager;
import com.dalnedor.ad.ConfigInitListener;
import com.minomex.ads.AdController;
import com.minomex.ads.AdLoader;
import com.minomex.ads.AdPreloader;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.onetrack.util.p;

/**
 * What the game asks of its ads. Ads show only while StartActivity's time gate is open.
 */
public class MiAdManager {
    public static final String TAG = "MiAdManager";

    private static final MiAdManager INSTANCE = new MiAdManager();

    public final AdLoader loader = AdLoader.Holder.INSTANCE;
    public AdManager adManager;
    public Activity activity;

    public static MiAdManager getInstance() {
        return INSTANCE;
    }

    public void initApp(Application application, String appId, String appKey, String appName, String channel) {
        loader.init(application);
        AdLoader.setChannel(loader, channel);
        adManager = new AdManager(application);
        MiMoNewSdk.init(application, appId, appName, new MIMOAdSdkConfig.Builder().setDebug(false).build(),
                new ConfigInitListener());
    }

    // Keeps the game's activity, asks for the global config, then for the DSP config that starts
    // the floating icon (of the given size, in dp) and the banner
    public void init(Activity activity, int iconWidth, int iconHeight) {
        this.activity = activity;
        loader.popupWidth = iconWidth;
        loader.popupHeight = iconHeight;
        loader.requestAds(activity, new AdConfigListener() {
            @Override
            public void callback(boolean success, boolean hasNotice, String title, String description,
                                 String iconUrl, String imageUrl) {
                p.b(TAG, "config " + (success ? "applied" : "failed") + (hasNotice ? ", notice: " + title : ""));
            }

            @Override
            public void loginMi() {
                p.b(TAG, "login is the account service's part");
            }
        });
        if (isOpen()) {
            AdController.getInstance().requestDsp(activity, null, "init");
        }
    }

    public void showAdSplash(Activity activity) {
        if (isOpen()) {
            adManager.showFullScreen(activity,
                    position(0, AdLoader.getSplashAdId(loader), Constans.SPLASH_POSITION_ID), null);
        }
    }

    // The full-screen interstitial; when it can't be had, the native one at the supply position
    public void showInsert() {
        if (!isOpen() || activity == null) {
            return;
        }
        Activity activity = this.activity;
        String supplyId = pick(AdLoader.getBackupInterstitialAdId(loader), Constans.SUPPLY_INTERSTIAL_POSITION_ID);
        loader.loadInterstitial(activity,
                position(8, AdLoader.getInterstitialAdId(loader), Constans.DEFAULT_INTERSTIAL_POSITION_ID),
                new AdCallback() {
                    private boolean fellBack;

                    @Override
                    public void result(int code) {
                        if (code == 3 && !fellBack) {
                            fellBack = true;
                            loader.loadNativeInterstitial(activity, supplyId, null);
                        }
                    }
                });
    }

    public void displayRewardVideoAd(Activity activity, AdCallback callback) {
        AdCallback wrapper = new AdCallbackWrapper(callback, 2);
        if (!isOpen()) {
            wrapper.result(3);
            return;
        }
        adManager.requestReward(activity, wrapper,
                position(10, AdLoader.getRewardVideoAdId(loader), Constans.DEFAULT_RewardVideo_POSITION_ID), "reward");
    }

    public void exit(Activity activity) {
        ActivityFinisher.finishLeakedActivities();
    }

    private static boolean isOpen() {
        return StartActivity.onlineStartTimeCallback != null && StartActivity.onlineStartTimeCallback.getAsBoolean();
    }

    private static String pick(String configured, String fallback) {
        return TextUtils.isEmpty(configured) ? fallback : configured;
    }

    private static String position(int type, String configured, String fallback) {
        return AdPreloader.getInstance().positionFor(type, pick(configured, fallback));
    }
}
