package com.minomex.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsdk.ad.AdPreferences;
import com.adtools.ad.AdSlot;
import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;
import com.dalnedor.ad.AdConfigListener;
import com.dalnedor.ad.ConfigResponseHandler;
import com.dalnedor.ad.FeedAdCallbackBase;
import com.dalnedor.ad.FileStore;
import com.dalnedor.ad.PrefsManager;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.onetrack.util.p;
import com.zalratra.ads.FeedAdCallback;
import com.zalratra.ads.FullScreenAdCallback;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The game's native and interstitial ads: loads them from the mediation SDK, keeps the settings
 * that the global config gives, and the state of the ads on screen.
 */
public class AdLoader {
    public static final String TAG = "AdLoader";
    public static final String CONFIG_KEY = "ad_config";

    public static final class Holder {
        public static final AdLoader INSTANCE = new AdLoader();
        public static final AdLoader instance = INSTANCE;
    }

    public Context context;
    public FileStore localStore;
    public FileStore remoteStore;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Values the global config hands on
    public final PrefsManager mediationIds = new PrefsManager();
    public final PrefsManager clientId = new PrefsManager();
    public final PrefsManager hkAdId = new PrefsManager();
    public final PrefsManager result = new PrefsManager();

    // The global config's settings
    public int configVersion;
    public boolean splashEnabled;
    public boolean debugEnabled;
    public boolean bannerEnabled;
    public boolean interstitialEnabled;
    public boolean rewardVideoEnabled;
    public boolean nativeEnabled;
    public boolean floatAdEnabled;
    public boolean fullScreenEnabled;
    public boolean templateEnabled;
    public boolean autoCloseEnabled;
    public boolean clickGuardEnabled;
    public int splashInterval;
    public int bannerInterval;
    public int interstitialInterval;
    public String splashAdId = "";
    public String bannerAdId = "";
    public String interstitialAdId = "";
    public String rewardVideoAdId = "";
    public String nativeAdId = "";
    public String floatAdId = "";
    public boolean nativeInterstitialEnabled;
    public int nativeInterstitialInterval;
    public String nativeInterstitialAdId = "";
    public String nativeBannerAdId = "";
    public String nativeSplashAdId = "";
    public int startDelay;
    public int dailyLimit;
    public String fullScreenAdId = "";
    public String templateAdId = "";
    public int rewardInterval;
    public int nativeInterval;
    public int floatInterval;
    public boolean iconAdEnabled;
    public boolean drawAdEnabled;
    public boolean feedAdEnabled;
    public String iconAdId = "";
    public int iconInterval;
    public int feedInterval;
    public boolean misclickEnabled;
    public String drawAdId = "";
    public String feedAdId = "";
    public String backupBannerAdId = "";
    public String backupInterstitialAdId = "";
    public String backupRewardAdId = "";
    public boolean backupEnabled;
    public String backupNativeAdId = "";
    public boolean privacyDialogEnabled;
    public String privacyUrl = "";
    public boolean agreementEnabled;
    public int loginMode = -1;
    public int payMode = -1;
    public boolean exitAdEnabled;
    public boolean resumeAdEnabled;
    public boolean backPressAdEnabled;
    public boolean closeButtonDelayEnabled;
    public int closeButtonDelay;
    public int resumeInterval;
    public int backPressInterval;
    public int exitInterval;
    public int clickProbability;
    public boolean gameBoxEnabled;
    public String gameBoxUrl = "";
    public int gameBoxInterval;
    public int maxRetryCount;
    public int loadTimeout;
    public boolean preloadEnabled;
    public boolean cacheEnabled;
    public int cacheSize;
    public boolean realNameEnabled;
    public String realNameTip = "";
    public String serviceContact = "";
    public int antiAddictionLimit;
    public boolean antiAddictionEnabled;
    public boolean vibrateEnabled;
    public boolean soundEnabled;
    public int showDelay;
    public boolean countdownEnabled;
    public String countdownText = "";
    public boolean shakeEnabled;
    public boolean slideEnabled;
    public String slideText = "";
    public boolean marketEnabled;
    public String marketPackage = "";
    public String shareText = "";
    public String shareUrl = "";
    public String updateUrl = "";
    public String updateMessage = "";
    public int updateVersion;
    public int rewardDailyLimit;
    public int interstitialDailyLimit;
    public int nativeDailyLimit;
    public String channel = "";
    public boolean reportEnabled;
    public int reportInterval;
    public int splashTimeout;
    public int bannerHeight;
    public int bannerPosition;
    public String extraConfig = "";
    public int appId;

    // Size of the floating icon popup, in dp
    public int popupWidth;
    public int popupHeight;

    // Ads on screen
    public FrameLayout adContainer;
    public int overlayGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public MMFeedAd feedAd;
    public AdDialog popup;
    public MMFeedAd currentAd;
    public FeedAdView currentView;
    public MMFullScreenInterstitialAd fullScreenAd;
    public android.app.Dialog nativeInterstitial;
    public boolean isDestroyed;

    // Ad checks
    public boolean checkExpiry = true;
    public boolean checkExpired = true;
    public boolean useConfigPosition;
    public boolean shouldReset = true;
    public boolean fullScreen;
    public boolean useLargeClose = true;
    public boolean compactCloseDisabled;
    public boolean useNewFlow;
    public int timeoutMs;
    public int delayMs;
    public final AdPreferences prefs = new AdPreferences();

    // The click strategy: the ad types it takes, its slots and flags
    public final Set<Integer> strategyTypes = new HashSet<>();
    public final Set<String> contextA = new HashSet<>();
    public final Set<String> fallbackContext = new HashSet<>();
    public final Map<Integer, Boolean> flagConfig = new HashMap<>();
    public final Map<Integer, Boolean> flagB = new HashMap<>();
    public AdSlot slotKey;
    public AdSlot currentSlot;
    public Object lastAdData;
    public int slotState;
    public int clicks;
    private final Runnable closeTask = this::closeAd;

    public void init(Context context) {
        this.context = context.getApplicationContext();
        localStore = new FileStore(this.context, CONFIG_KEY);
        remoteStore = new FileStore(this.context, CONFIG_KEY + "_remote");
    }

    public boolean isInitialized() {
        return context != null;
    }

    // Asks for the global config, unless a kept answer holds; the answer goes to the settings, then to the callback
    public void requestAds(Activity activity, AdConfigListener callback) {
        ConfigResponseHandler response = new ConfigResponseHandler(this, callback, activity);
        String kept = remoteStore.get(CONFIG_KEY);
        if (!TextUtils.isEmpty(kept)) {
            handler.post(new CallbackResultTask(response, kept));
            return;
        }
        Gs.request(activity, CONFIG_KEY, new ConfigResultCallback(this, response, CONFIG_KEY));
    }

    public String readString(JSONObject root, String fallback, String key) {
        return root.optString(key, fallback);
    }

    public static boolean isLoginMode(AdLoader loader, int mode) {
        return loader.loginMode == mode;
    }

    public static PrefsManager getMediationIdsHolder(AdLoader loader) {
        return loader.mediationIds;
    }

    public static PrefsManager getClientIdHolder(AdLoader loader) {
        return loader.clientId;
    }

    public static PrefsManager getHkAdIdHolder(AdLoader loader) {
        return loader.hkAdId;
    }

    public static PrefsManager getResultHolder(AdLoader loader) {
        return loader.result;
    }

    // Loading

    public void loadIcon(Activity activity, String positionId, AdCallback callback) {
        FeedAdLoadCallback listener = new FeedAdLoadCallback(this, positionId, callback, activity, "icon", 4,
                popupWidth, popupHeight);
        listener.placementId = positionId;
        new MMAdFeed().load(config(positionId), listener);
    }

    public void loadBanner(Activity activity, String positionId, AdCallback callback) {
        FeedAdListener listener = new FeedAdListener(this, positionId, callback, activity, "banner", 0);
        ((FeedAdCallbackBase) listener).placementId = positionId;
        new MMAdFeed().load(config(positionId), listener);
    }

    public void loadInterstitial(Activity activity, String positionId, AdCallback callback) {
        FullScreenAdCallback listener = new FullScreenAdCallback(this, positionId, callback, activity,
                "interstitial", false, 0);
        listener.placementId = positionId;
        new MMAdFullScreenInterstitial().load(config(positionId), listener);
    }

    public void loadNativeInterstitial(Activity activity, String positionId, AdCallback callback) {
        FeedAdCallback listener = new FeedAdCallback(this, positionId, callback, activity, "native_interstitial");
        listener.placementId = positionId;
        new MMAdFeed().load(config(positionId), listener);
    }

    private static MMAdConfig config(String positionId) {
        MMAdConfig config = new MMAdConfig();
        config.adPositionId = positionId;
        return config;
    }

    // Results to the callbacks

    public static void notifyCallback(AdLoader loader, AdCallback callback, int code) {
        if (callback != null) {
            callback.result(code);
        }
    }

    public static void notifyFinished(AdLoader loader, AdCallback callback, int code) {
        notifyCallback(loader, callback, code);
    }

    public static void reportAdEvent(AdLoader loader, AdCallback callback, int code) {
        notifyCallback(loader, callback, code);
    }

    public void reportError(AdCallback callback, int code) {
        notifyCallback(this, callback, code);
    }

    public static void notifyLoadError(AdLoader loader, AdCallback callback, int code, String error) {
        notifyCallback(loader, callback, code);
    }

    public static void reportLoadError(AdLoader loader, AdCallback callback, int code, String error) {
        notifyCallback(loader, callback, code);
    }

    public static void reportAdErrorEvent(AdLoader loader, AdCallback callback, int code, String error) {
        notifyCallback(loader, callback, code);
    }

    // Ad events to the analytics log

    public void reportEvent(Activity activity, String positionId, String title, String adId, String event,
                            String placement, int code, String detail) {
        p.b(TAG, placement + " " + positionId + " event " + code + " " + event + " " + title + " " + adId
                + " " + detail);
    }

    public void report(Activity activity, String positionId, String title, String adId, String event,
                       String placement, int code, String detail) {
        reportEvent(activity, positionId, title, adId, event, placement, code, detail);
    }

    public void logAdEvent(Activity activity, String positionId, String title, String adId, String event,
                           String placement, int code, String detail) {
        reportEvent(activity, positionId, title, adId, event, placement, code, detail);
    }

    public void reportLoadError(Activity activity, String positionId, String event, String placement, int code,
                                String detail) {
        reportEvent(activity, positionId, "", "", event, placement, code, detail);
    }

    public void reportLoadFailure(Activity activity, String positionId, String event, String placement, int code,
                                  String detail) {
        reportLoadError(activity, positionId, event, placement, code, detail);
    }

    public void notifyFailed(Activity activity, String positionId, String event, String placement, int code,
                             String detail) {
        reportLoadError(activity, positionId, event, placement, code, detail);
    }

    // A report, delayMs later, that the user stayed on the clicked ad
    public void reportTimeout(Activity activity, String positionId, String event, String adId, String title,
                              String placement, int delayMs) {
        handler.postDelayed(() -> reportEvent(activity, positionId, title, adId, event, placement, 7, "stayed"),
                delayMs);
    }

    public void scheduleReport(Activity activity, String positionId, String event, String adId, String title,
                               String placement, int delayMs) {
        reportTimeout(activity, positionId, event, adId, title, placement, delayMs);
    }

    // The banner on screen closes timeoutMs after a click on it
    public void scheduleTimeout(Activity activity, int timeoutMs) {
        handler.removeCallbacks(closeTask);
        handler.postDelayed(closeTask, timeoutMs);
    }

    public void cancelTimeout() {
        handler.removeCallbacks(closeTask);
    }

    public void clearPending() {
        handler.removeCallbacksAndMessages(null);
    }

    // Ads on screen

    public void removeContainer(View container) {
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    public void closeAd() {
        removeContainer(adContainer);
        adContainer = null;
        feedAd = null;
    }

    public void scaleView(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public void releaseOldAd() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void clearPrevious() {
        currentAd = null;
        currentView = null;
    }

    // Shows a loaded native ad in the floating popup
    public void showFeedPopup(Activity activity, String positionId, AdCallback callback, String placement,
                              MMFeedAd ad) {
        FeedAdLoadCallback listener = new FeedAdLoadCallback(this, positionId, callback, activity, placement, 4,
                popupWidth, popupHeight);
        listener.placementId = positionId;
        listener.onFeedAdLoaded(Collections.singletonList(ad));
    }

    public void showIntercept(Activity activity, String positionId, AdCallback callback, String placement,
                              MMFeedAd ad) {
        showFeedPopup(activity, positionId, callback, placement, ad);
    }

    // 1 closes the native interstitial on screen, 0 makes the slot ready again
    public void setSlotState(int state) {
        slotState = state;
        if (state == 1 && nativeInterstitial != null) {
            nativeInterstitial.dismiss();
            nativeInterstitial = null;
        }
    }

    public void resetState() {
        slotState = 0;
        clicks = 0;
    }

    public void markClicked(int count) {
        clicks += count;
    }

    // The click strategy

    public boolean isAdEnabled() {
        return misclickEnabled;
    }

    public boolean isLoadable() {
        return isAdEnabled();
    }

    public boolean isActive() {
        return isAdEnabled();
    }

    public boolean isTypeEnabled(int type) {
        return isAdEnabled() && strategyTypes.contains(type);
    }

    public boolean isEnabledFor(int type) {
        return isTypeEnabled(type);
    }

    public boolean isFlagEnabled(int type) {
        return isTypeEnabled(type);
    }

    public boolean isAllowed(int type) {
        return isTypeEnabled(type);
    }

    public boolean canIntercept(int type) {
        return isTypeEnabled(type);
    }

    public boolean canShow(int type) {
        return isTypeEnabled(type);
    }

    public boolean blocksClose(int type) {
        return isTypeEnabled(type);
    }

    public boolean matchesMode(int type) {
        return isTypeEnabled(type);
    }

    public boolean isOverlay() {
        return bannerEnabled;
    }

    public boolean shouldScale(int attempt) {
        return isAdEnabled() && attempt <= maxRetryCount;
    }

    public boolean shouldPreload(int type) {
        return preloadEnabled;
    }

    public boolean shouldRetry(int type) {
        return maxRetryCount > 0;
    }

    public boolean checkFlag(Map<Integer, Boolean> flags, int type, boolean fallback) {
        Boolean flag = flags.get(type);
        return flag == null ? fallback : flag;
    }

    // The strategy takes over an ad of its types for an app that isn't installed yet
    public boolean tryIntercept(Activity activity, int type, String positionId, String title, String adId,
                                long weight, int versionCode, boolean installed) {
        return takesOver(type, installed);
    }

    public boolean canShowNative(Activity activity, int type, String positionId, String title, String adId,
                                 String weight, int ecpm, boolean installed) {
        return takesOver(type, installed);
    }

    public boolean tryShow(Activity activity, int type, String positionId, String title, String adId,
                           String weight, int priority, boolean installed) {
        return takesOver(type, installed);
    }

    // An interstitial of a known price
    public boolean canShowWithPrice(Activity activity, int type, String positionId, String title, String adId,
                                    String weight, int priority) {
        return takesOver(type, false) && priority >= 0;
    }

    private boolean takesOver(int type, boolean installed) {
        return isTypeEnabled(type) && !installed;
    }

    public static void handleLoaded(AdLoader loader, Object data) {
        loader.lastAdData = data;
    }

    public static void applyExtra(AdLoader loader, Object data) {
        handleLoaded(loader, data);
    }

    public static void bindAdData(AdLoader loader, Object data) {
        handleLoaded(loader, data);
    }

    public static void showResult(AdLoader loader, boolean handled, int attempt, boolean retry, boolean bidding,
                                  int type) {
        p.b(TAG, "strategy type " + type + " handled " + handled + " attempt " + attempt + " retry " + retry
                + " bidding " + bidding);
    }

    // The global config's settings

    public static int getConfigVersion(AdLoader loader) {
        return loader.configVersion;
    }

    public static void setConfigVersion(AdLoader loader, int value) {
        loader.configVersion = value;
    }

    public static boolean isSplashEnabled(AdLoader loader) {
        return loader.splashEnabled;
    }

    public static void setSplashEnabled(AdLoader loader, boolean value) {
        loader.splashEnabled = value;
    }

    public static void setDebugEnabled(AdLoader loader, boolean value) {
        loader.debugEnabled = value;
    }

    public static boolean isBannerEnabled(AdLoader loader) {
        return loader.bannerEnabled;
    }

    public static void setBannerEnabled(AdLoader loader, boolean value) {
        loader.bannerEnabled = value;
    }

    public static boolean isInterstitialEnabled(AdLoader loader) {
        return loader.interstitialEnabled;
    }

    public static void setInterstitialEnabled(AdLoader loader, boolean value) {
        loader.interstitialEnabled = value;
    }

    public static boolean isRewardVideoEnabled(AdLoader loader) {
        return loader.rewardVideoEnabled;
    }

    public static void setRewardVideoEnabled(AdLoader loader, boolean value) {
        loader.rewardVideoEnabled = value;
    }

    public static boolean isNativeEnabled(AdLoader loader) {
        return loader.nativeEnabled;
    }

    public static void setNativeEnabled(AdLoader loader, boolean value) {
        loader.nativeEnabled = value;
    }

    public static boolean isFloatAdEnabled(AdLoader loader) {
        return loader.floatAdEnabled;
    }

    public static void setFloatAdEnabled(AdLoader loader, boolean value) {
        loader.floatAdEnabled = value;
    }

    public static boolean isFullScreenEnabled(AdLoader loader) {
        return loader.fullScreenEnabled;
    }

    public static void setFullScreenEnabled(AdLoader loader, boolean value) {
        loader.fullScreenEnabled = value;
    }

    public static boolean isTemplateEnabled(AdLoader loader) {
        return loader.templateEnabled;
    }

    public static void setTemplateEnabled(AdLoader loader, boolean value) {
        loader.templateEnabled = value;
    }

    public static boolean isAutoCloseEnabled(AdLoader loader) {
        return loader.autoCloseEnabled;
    }

    public static void setAutoCloseEnabled(AdLoader loader, boolean value) {
        loader.autoCloseEnabled = value;
    }

    public static boolean isClickGuardEnabled(AdLoader loader) {
        return loader.clickGuardEnabled;
    }

    public static void setClickGuardEnabled(AdLoader loader, boolean value) {
        loader.clickGuardEnabled = value;
    }

    public static int getSplashInterval(AdLoader loader) {
        return loader.splashInterval;
    }

    public static void setSplashInterval(AdLoader loader, int value) {
        loader.splashInterval = value;
    }

    public static int getBannerInterval(AdLoader loader) {
        return loader.bannerInterval;
    }

    public static void setBannerInterval(AdLoader loader, int value) {
        loader.bannerInterval = value;
    }

    public static int getInterstitialInterval(AdLoader loader) {
        return loader.interstitialInterval;
    }

    public static void setInterstitialInterval(AdLoader loader, int value) {
        loader.interstitialInterval = value;
    }

    public static String getSplashAdId(AdLoader loader) {
        return loader.splashAdId;
    }

    public static void setSplashAdId(AdLoader loader, String value) {
        loader.splashAdId = value;
    }

    public static String getBannerAdId(AdLoader loader) {
        return loader.bannerAdId;
    }

    public static void setBannerAdId(AdLoader loader, String value) {
        loader.bannerAdId = value;
    }

    public static String getInterstitialAdId(AdLoader loader) {
        return loader.interstitialAdId;
    }

    public static void setInterstitialAdId(AdLoader loader, String value) {
        loader.interstitialAdId = value;
    }

    public static String getRewardVideoAdId(AdLoader loader) {
        return loader.rewardVideoAdId;
    }

    public static void setRewardVideoAdId(AdLoader loader, String value) {
        loader.rewardVideoAdId = value;
    }

    public static String getNativeAdId(AdLoader loader) {
        return loader.nativeAdId;
    }

    public static void setNativeAdId(AdLoader loader, String value) {
        loader.nativeAdId = value;
    }

    public static String getFloatAdId(AdLoader loader) {
        return loader.floatAdId;
    }

    public static void setFloatAdId(AdLoader loader, String value) {
        loader.floatAdId = value;
    }

    public static boolean isNativeInterstitialEnabled(AdLoader loader) {
        return loader.nativeInterstitialEnabled;
    }

    public static void setNativeInterstitialEnabled(AdLoader loader, boolean value) {
        loader.nativeInterstitialEnabled = value;
    }

    public static int getNativeInterstitialInterval(AdLoader loader) {
        return loader.nativeInterstitialInterval;
    }

    public static void setNativeInterstitialInterval(AdLoader loader, int value) {
        loader.nativeInterstitialInterval = value;
    }

    public static String getNativeInterstitialAdId(AdLoader loader) {
        return loader.nativeInterstitialAdId;
    }

    public static void setNativeInterstitialAdId(AdLoader loader, String value) {
        loader.nativeInterstitialAdId = value;
    }

    public static String getNativeBannerAdId(AdLoader loader) {
        return loader.nativeBannerAdId;
    }

    public static void setNativeBannerAdId(AdLoader loader, String value) {
        loader.nativeBannerAdId = value;
    }

    public static String getNativeSplashAdId(AdLoader loader) {
        return loader.nativeSplashAdId;
    }

    public static void setNativeSplashAdId(AdLoader loader, String value) {
        loader.nativeSplashAdId = value;
    }

    public static int getStartDelay(AdLoader loader) {
        return loader.startDelay;
    }

    public static void setStartDelay(AdLoader loader, int value) {
        loader.startDelay = value;
    }

    public static int getDailyLimit(AdLoader loader) {
        return loader.dailyLimit;
    }

    public static void setDailyLimit(AdLoader loader, int value) {
        loader.dailyLimit = value;
    }

    public static String getFullScreenAdId(AdLoader loader) {
        return loader.fullScreenAdId;
    }

    public static void setFullScreenAdId(AdLoader loader, String value) {
        loader.fullScreenAdId = value;
    }

    public static String getTemplateAdId(AdLoader loader) {
        return loader.templateAdId;
    }

    public static void setTemplateAdId(AdLoader loader, String value) {
        loader.templateAdId = value;
    }

    public static int getRewardInterval(AdLoader loader) {
        return loader.rewardInterval;
    }

    public static void setRewardInterval(AdLoader loader, int value) {
        loader.rewardInterval = value;
    }

    public static int getNativeInterval(AdLoader loader) {
        return loader.nativeInterval;
    }

    public static void setNativeInterval(AdLoader loader, int value) {
        loader.nativeInterval = value;
    }

    public static int getFloatInterval(AdLoader loader) {
        return loader.floatInterval;
    }

    public static void setFloatInterval(AdLoader loader, int value) {
        loader.floatInterval = value;
    }

    public static boolean isIconAdEnabled(AdLoader loader) {
        return loader.iconAdEnabled;
    }

    public static void setIconAdEnabled(AdLoader loader, boolean value) {
        loader.iconAdEnabled = value;
    }

    public static boolean isDrawAdEnabled(AdLoader loader) {
        return loader.drawAdEnabled;
    }

    public static void setDrawAdEnabled(AdLoader loader, boolean value) {
        loader.drawAdEnabled = value;
    }

    public static boolean isFeedAdEnabled(AdLoader loader) {
        return loader.feedAdEnabled;
    }

    public static void setFeedAdEnabled(AdLoader loader, boolean value) {
        loader.feedAdEnabled = value;
    }

    public static String getIconAdId(AdLoader loader) {
        return loader.iconAdId;
    }

    public static void setIconAdId(AdLoader loader, String value) {
        loader.iconAdId = value;
    }

    public static int getIconInterval(AdLoader loader) {
        return loader.iconInterval;
    }

    public static void setIconInterval(AdLoader loader, int value) {
        loader.iconInterval = value;
    }

    public static int getFeedInterval(AdLoader loader) {
        return loader.feedInterval;
    }

    public static void setFeedInterval(AdLoader loader, int value) {
        loader.feedInterval = value;
    }

    public static boolean isMisclickEnabled(AdLoader loader) {
        return loader.misclickEnabled;
    }

    public static void setMisclickEnabled(AdLoader loader, boolean value) {
        loader.misclickEnabled = value;
    }

    public static String getDrawAdId(AdLoader loader) {
        return loader.drawAdId;
    }

    public static void setDrawAdId(AdLoader loader, String value) {
        loader.drawAdId = value;
    }

    public static String getFeedAdId(AdLoader loader) {
        return loader.feedAdId;
    }

    public static void setFeedAdId(AdLoader loader, String value) {
        loader.feedAdId = value;
    }

    public static String getBackupBannerAdId(AdLoader loader) {
        return loader.backupBannerAdId;
    }

    public static void setBackupBannerAdId(AdLoader loader, String value) {
        loader.backupBannerAdId = value;
    }

    public static String getBackupInterstitialAdId(AdLoader loader) {
        return loader.backupInterstitialAdId;
    }

    public static void setBackupInterstitialAdId(AdLoader loader, String value) {
        loader.backupInterstitialAdId = value;
    }

    public static String getBackupRewardAdId(AdLoader loader) {
        return loader.backupRewardAdId;
    }

    public static void setBackupRewardAdId(AdLoader loader, String value) {
        loader.backupRewardAdId = value;
    }

    public static boolean isBackupEnabled(AdLoader loader) {
        return loader.backupEnabled;
    }

    public static void setBackupEnabled(AdLoader loader, boolean value) {
        loader.backupEnabled = value;
    }

    public static String getBackupNativeAdId(AdLoader loader) {
        return loader.backupNativeAdId;
    }

    public static void setBackupNativeAdId(AdLoader loader, String value) {
        loader.backupNativeAdId = value;
    }

    public static boolean isPrivacyDialogEnabled(AdLoader loader) {
        return loader.privacyDialogEnabled;
    }

    public static void setPrivacyDialogEnabled(AdLoader loader, boolean value) {
        loader.privacyDialogEnabled = value;
    }

    public static String getPrivacyUrl(AdLoader loader) {
        return loader.privacyUrl;
    }

    public static void setPrivacyUrl(AdLoader loader, String value) {
        loader.privacyUrl = value;
    }

    public static boolean isAgreementEnabled(AdLoader loader) {
        return loader.agreementEnabled;
    }

    public static void setAgreementEnabled(AdLoader loader, boolean value) {
        loader.agreementEnabled = value;
    }

    public static void setLoginMode(AdLoader loader, int value) {
        loader.loginMode = value;
    }

    public static void setPayMode(AdLoader loader, int value) {
        loader.payMode = value;
    }

    public static boolean isExitAdEnabled(AdLoader loader) {
        return loader.exitAdEnabled;
    }

    public static void setExitAdEnabled(AdLoader loader, boolean value) {
        loader.exitAdEnabled = value;
    }

    public static boolean isResumeAdEnabled(AdLoader loader) {
        return loader.resumeAdEnabled;
    }

    public static void setResumeAdEnabled(AdLoader loader, boolean value) {
        loader.resumeAdEnabled = value;
    }

    public static boolean isBackPressAdEnabled(AdLoader loader) {
        return loader.backPressAdEnabled;
    }

    public static void setBackPressAdEnabled(AdLoader loader, boolean value) {
        loader.backPressAdEnabled = value;
    }

    public static boolean isCloseButtonDelayEnabled(AdLoader loader) {
        return loader.closeButtonDelayEnabled;
    }

    public static void setCloseButtonDelayEnabled(AdLoader loader, boolean value) {
        loader.closeButtonDelayEnabled = value;
    }

    public static int getCloseButtonDelay(AdLoader loader) {
        return loader.closeButtonDelay;
    }

    public static void setCloseButtonDelay(AdLoader loader, int value) {
        loader.closeButtonDelay = value;
    }

    public static int getResumeInterval(AdLoader loader) {
        return loader.resumeInterval;
    }

    public static void setResumeInterval(AdLoader loader, int value) {
        loader.resumeInterval = value;
    }

    public static int getBackPressInterval(AdLoader loader) {
        return loader.backPressInterval;
    }

    public static void setBackPressInterval(AdLoader loader, int value) {
        loader.backPressInterval = value;
    }

    public static int getExitInterval(AdLoader loader) {
        return loader.exitInterval;
    }

    public static void setExitInterval(AdLoader loader, int value) {
        loader.exitInterval = value;
    }

    public static int getClickProbability(AdLoader loader) {
        return loader.clickProbability;
    }

    public static void setClickProbability(AdLoader loader, int value) {
        loader.clickProbability = value;
    }

    public static boolean isGameBoxEnabled(AdLoader loader) {
        return loader.gameBoxEnabled;
    }

    public static void setGameBoxEnabled(AdLoader loader, boolean value) {
        loader.gameBoxEnabled = value;
    }

    public static String getGameBoxUrl(AdLoader loader) {
        return loader.gameBoxUrl;
    }

    public static void setGameBoxUrl(AdLoader loader, String value) {
        loader.gameBoxUrl = value;
    }

    public static int getGameBoxInterval(AdLoader loader) {
        return loader.gameBoxInterval;
    }

    public static void setGameBoxInterval(AdLoader loader, int value) {
        loader.gameBoxInterval = value;
    }

    public static int getMaxRetryCount(AdLoader loader) {
        return loader.maxRetryCount;
    }

    public static void setMaxRetryCount(AdLoader loader, int value) {
        loader.maxRetryCount = value;
    }

    public static int getLoadTimeout(AdLoader loader) {
        return loader.loadTimeout;
    }

    public static void setLoadTimeout(AdLoader loader, int value) {
        loader.loadTimeout = value;
    }

    public static boolean isPreloadEnabled(AdLoader loader) {
        return loader.preloadEnabled;
    }

    public static void setPreloadEnabled(AdLoader loader, boolean value) {
        loader.preloadEnabled = value;
    }

    public static boolean isCacheEnabled(AdLoader loader) {
        return loader.cacheEnabled;
    }

    public static void setCacheEnabled(AdLoader loader, boolean value) {
        loader.cacheEnabled = value;
    }

    public static int getCacheSize(AdLoader loader) {
        return loader.cacheSize;
    }

    public static void setCacheSize(AdLoader loader, int value) {
        loader.cacheSize = value;
    }

    public static boolean isRealNameEnabled(AdLoader loader) {
        return loader.realNameEnabled;
    }

    public static void setRealNameEnabled(AdLoader loader, boolean value) {
        loader.realNameEnabled = value;
    }

    public static String getRealNameTip(AdLoader loader) {
        return loader.realNameTip;
    }

    public static void setRealNameTip(AdLoader loader, String value) {
        loader.realNameTip = value;
    }

    public static String getServiceContact(AdLoader loader) {
        return loader.serviceContact;
    }

    public static void setServiceContact(AdLoader loader, String value) {
        loader.serviceContact = value;
    }

    public static int getAntiAddictionLimit(AdLoader loader) {
        return loader.antiAddictionLimit;
    }

    public static void setAntiAddictionLimit(AdLoader loader, int value) {
        loader.antiAddictionLimit = value;
    }

    public static boolean isAntiAddictionEnabled(AdLoader loader) {
        return loader.antiAddictionEnabled;
    }

    public static void setAntiAddictionEnabled(AdLoader loader, boolean value) {
        loader.antiAddictionEnabled = value;
    }

    public static boolean isVibrateEnabled(AdLoader loader) {
        return loader.vibrateEnabled;
    }

    public static void setVibrateEnabled(AdLoader loader, boolean value) {
        loader.vibrateEnabled = value;
    }

    public static boolean isSoundEnabled(AdLoader loader) {
        return loader.soundEnabled;
    }

    public static void setSoundEnabled(AdLoader loader, boolean value) {
        loader.soundEnabled = value;
    }

    public static int getShowDelay(AdLoader loader) {
        return loader.showDelay;
    }

    public static void setShowDelay(AdLoader loader, int value) {
        loader.showDelay = value;
    }

    public static boolean isCountdownEnabled(AdLoader loader) {
        return loader.countdownEnabled;
    }

    public static void setCountdownEnabled(AdLoader loader, boolean value) {
        loader.countdownEnabled = value;
    }

    public static String getCountdownText(AdLoader loader) {
        return loader.countdownText;
    }

    public static void setCountdownText(AdLoader loader, String value) {
        loader.countdownText = value;
    }

    public static boolean isShakeEnabled(AdLoader loader) {
        return loader.shakeEnabled;
    }

    public static void setShakeEnabled(AdLoader loader, boolean value) {
        loader.shakeEnabled = value;
    }

    public static boolean isSlideEnabled(AdLoader loader) {
        return loader.slideEnabled;
    }

    public static void setSlideEnabled(AdLoader loader, boolean value) {
        loader.slideEnabled = value;
    }

    public static String getSlideText(AdLoader loader) {
        return loader.slideText;
    }

    public static void setSlideText(AdLoader loader, String value) {
        loader.slideText = value;
    }

    public static boolean isMarketEnabled(AdLoader loader) {
        return loader.marketEnabled;
    }

    public static void setMarketEnabled(AdLoader loader, boolean value) {
        loader.marketEnabled = value;
    }

    public static String getMarketPackage(AdLoader loader) {
        return loader.marketPackage;
    }

    public static void setMarketPackage(AdLoader loader, String value) {
        loader.marketPackage = value;
    }

    public static String getShareText(AdLoader loader) {
        return loader.shareText;
    }

    public static void setShareText(AdLoader loader, String value) {
        loader.shareText = value;
    }

    public static String getShareUrl(AdLoader loader) {
        return loader.shareUrl;
    }

    public static void setShareUrl(AdLoader loader, String value) {
        loader.shareUrl = value;
    }

    public static String getUpdateUrl(AdLoader loader) {
        return loader.updateUrl;
    }

    public static void setUpdateUrl(AdLoader loader, String value) {
        loader.updateUrl = value;
    }

    public static String getUpdateMessage(AdLoader loader) {
        return loader.updateMessage;
    }

    public static void setUpdateMessage(AdLoader loader, String value) {
        loader.updateMessage = value;
    }

    public static int getUpdateVersion(AdLoader loader) {
        return loader.updateVersion;
    }

    public static void setUpdateVersion(AdLoader loader, int value) {
        loader.updateVersion = value;
    }

    public static int getRewardDailyLimit(AdLoader loader) {
        return loader.rewardDailyLimit;
    }

    public static void setRewardDailyLimit(AdLoader loader, int value) {
        loader.rewardDailyLimit = value;
    }

    public static int getInterstitialDailyLimit(AdLoader loader) {
        return loader.interstitialDailyLimit;
    }

    public static void setInterstitialDailyLimit(AdLoader loader, int value) {
        loader.interstitialDailyLimit = value;
    }

    public static int getNativeDailyLimit(AdLoader loader) {
        return loader.nativeDailyLimit;
    }

    public static void setNativeDailyLimit(AdLoader loader, int value) {
        loader.nativeDailyLimit = value;
    }

    public static String getChannel(AdLoader loader) {
        return loader.channel;
    }

    public static void setChannel(AdLoader loader, String value) {
        loader.channel = value;
    }

    public static boolean isReportEnabled(AdLoader loader) {
        return loader.reportEnabled;
    }

    public static void setReportEnabled(AdLoader loader, boolean value) {
        loader.reportEnabled = value;
    }

    public static int getReportInterval(AdLoader loader) {
        return loader.reportInterval;
    }

    public static void setReportInterval(AdLoader loader, int value) {
        loader.reportInterval = value;
    }

    public static int getSplashTimeout(AdLoader loader) {
        return loader.splashTimeout;
    }

    public static void setSplashTimeout(AdLoader loader, int value) {
        loader.splashTimeout = value;
    }

    public static int getBannerHeight(AdLoader loader) {
        return loader.bannerHeight;
    }

    public static void setBannerHeight(AdLoader loader, int value) {
        loader.bannerHeight = value;
    }

    public static int getBannerPosition(AdLoader loader) {
        return loader.bannerPosition;
    }

    public static void setBannerPosition(AdLoader loader, int value) {
        loader.bannerPosition = value;
    }

    // The extra config lists the ad types that the click strategy takes, separated by commas
    public static void setExtraConfig(AdLoader loader, String value) {
        loader.extraConfig = value;
        loader.strategyTypes.clear();
        for (String type : value.split(",")) {
            if (TextUtils.isDigitsOnly(type.trim()) && !type.trim().isEmpty()) {
                loader.strategyTypes.add(Integer.parseInt(type.trim()));
            }
        }
    }

    public static void setAppId(AdLoader loader, int value) {
        loader.appId = value;
    }
}
