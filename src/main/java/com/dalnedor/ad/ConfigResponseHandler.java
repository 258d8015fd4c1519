package com.dalnedor.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.android.support.sdk.Gs;
import com.minomex.ads.AdLoader;
import com.minomex.ads.AdTimeoutConfig;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.json.JSONObject;

public class ConfigResponseHandler implements Gs.ConfigCallback {

    public final AdLoader settings;
    public final AdConfigListener callback;
    public final Activity activity;

    public ConfigResponseHandler(AdLoader adLoader, AdConfigListener callback, Activity activity) {
        this.settings = adLoader;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResult(String adConfig) {
        boolean notified = false;
        try {
            if (!TextUtils.isEmpty(adConfig)) {
                JSONObject root = new JSONObject(adConfig);
                int appId = root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}));

                // Most values fall back to the setting currently stored in the loader
                AdLoader.setConfigVersion(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getConfigVersion(this.settings)));
                String mediaId = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                String title = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                String description = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                String iconUrl = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                String imageUrl = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));

                AdLoader.setSplashEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isSplashEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setDebugEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 0) == 1);
                AdLoader.setBannerEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isBannerEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setInterstitialEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isInterstitialEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setRewardVideoEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isRewardVideoEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setNativeEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isNativeEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setFloatAdEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isFloatAdEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setFullScreenEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isFullScreenEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setTemplateEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isTemplateEnabled(this.settings) ? 1 : 0) == 1);

                int timeoutS = root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
                if (timeoutS > 0) {
                    AdTimeoutConfig.timeout = timeoutS;
                }

                AdLoader.setAutoCloseEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isAutoCloseEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setClickGuardEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isClickGuardEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setSplashInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getSplashInterval(this.settings)));
                AdLoader.setBannerInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBannerInterval(this.settings)));
                AdLoader.setInterstitialInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getInterstitialInterval(this.settings)));

                AdLoader.setSplashAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getSplashAdId(this.settings)));
                AdLoader.setBannerAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBannerAdId(this.settings)));
                AdLoader.setBannerAdId(this.settings, this.settings.readString(root, AdLoader.getBannerAdId(this.settings), ByteStrings.decode(new byte[]{}, new byte[]{})));
                AdLoader.setInterstitialAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getInterstitialAdId(this.settings)));
                AdLoader.setRewardVideoAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getRewardVideoAdId(this.settings)));
                AdLoader.setNativeAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getNativeAdId(this.settings)));
                AdLoader.setFloatAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getFloatAdId(this.settings)));

                AdLoader.setNativeInterstitialEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isNativeInterstitialEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setNativeInterstitialInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getNativeInterstitialInterval(this.settings)));

                AdLoader.setNativeInterstitialAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getNativeInterstitialAdId(this.settings)));
                AdLoader.setNativeBannerAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getNativeBannerAdId(this.settings)));
                AdLoader.setNativeSplashAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getNativeSplashAdId(this.settings)));
                AdLoader.setStartDelay(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getStartDelay(this.settings)));
                AdLoader.setDailyLimit(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getDailyLimit(this.settings)));
                AdLoader.setFullScreenAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getFullScreenAdId(this.settings)));
                AdLoader.setTemplateAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getTemplateAdId(this.settings)));

                AdLoader.setRewardInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getRewardInterval(this.settings)));

                AdLoader.setNativeInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getNativeInterval(this.settings)));
                AdLoader.setFloatInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getFloatInterval(this.settings)));
                AdLoader.setIconAdEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isIconAdEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setDrawAdEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isDrawAdEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setFeedAdEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isFeedAdEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setIconAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getIconAdId(this.settings)));
                AdLoader.setIconInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getIconInterval(this.settings)));
                AdLoader.setFeedInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getFeedInterval(this.settings)));
                AdLoader.setMisclickEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isMisclickEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setDrawAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getDrawAdId(this.settings)));
                AdLoader.setFeedAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getFeedAdId(this.settings)));
                AdLoader.setBackupBannerAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBackupBannerAdId(this.settings)));

                AdLoader.setBackupInterstitialAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBackupInterstitialAdId(this.settings)));
                AdLoader.setBackupRewardAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBackupRewardAdId(this.settings)));
                AdLoader.setBackupEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isBackupEnabled(this.settings) ? 1 : 0) == 1);

                AdLoader.setBackupNativeAdId(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBackupNativeAdId(this.settings)));
                AdLoader.setPrivacyDialogEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isPrivacyDialogEnabled(this.settings) ? 1 : 0) == 1);

                AdLoader.setPrivacyUrl(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getPrivacyUrl(this.settings)));
                String mediationIds = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                String personalizedAdId = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), "");
                AdLoader.setAgreementEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isAgreementEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setLoginMode(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), -1));
                AdLoader.setPayMode(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), -1));
                String hkAdId = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), "");
                String g2Result = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), "");
                AdLoader.setExitAdEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isExitAdEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setResumeAdEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isResumeAdEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setBackPressAdEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isBackPressAdEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setCloseButtonDelayEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isCloseButtonDelayEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setCloseButtonDelay(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getCloseButtonDelay(this.settings)));
                AdLoader.setResumeInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getResumeInterval(this.settings)));
                AdLoader.setBackPressInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBackPressInterval(this.settings)));
                AdLoader.setExitInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getExitInterval(this.settings)));
                AdLoader.setClickProbability(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getClickProbability(this.settings)));
                AdLoader.setGameBoxEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isGameBoxEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setGameBoxUrl(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getGameBoxUrl(this.settings)));
                AdLoader.setGameBoxInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getGameBoxInterval(this.settings)));
                AdLoader.setGameBoxInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getGameBoxInterval(this.settings)));
                AdLoader.setMaxRetryCount(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getMaxRetryCount(this.settings)));

                boolean isPersonalizedAd = root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 1) == 1;
                String g2ClientId = root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), "");
                AdLoader.setLoadTimeout(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getLoadTimeout(this.settings)));
                boolean postInitRecall = root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 0) == 1;

                AdLoader.setPreloadEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isPreloadEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setCacheEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isCacheEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setCacheSize(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getCacheSize(this.settings)));
                AdLoader.setRealNameEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isRealNameEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setRealNameTip(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getRealNameTip(this.settings)));
                AdLoader.setServiceContact(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getServiceContact(this.settings)));
                AdLoader.setAntiAddictionLimit(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getAntiAddictionLimit(this.settings)));
                AdLoader.setAntiAddictionEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isAntiAddictionEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setVibrateEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isVibrateEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setSoundEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isSoundEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setShowDelay(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getShowDelay(this.settings)));
                AdLoader.setCountdownEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isCountdownEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setCountdownText(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getCountdownText(this.settings)));
                AdLoader.setShakeEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isShakeEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setSlideEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isSlideEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setSlideText(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getSlideText(this.settings)));
                AdLoader.setMarketEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isMarketEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setMarketPackage(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getMarketPackage(this.settings)));
                AdLoader.setShareText(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getShareText(this.settings)));

                AdLoader.setShareUrl(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getShareUrl(this.settings)));
                AdLoader.setUpdateUrl(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getUpdateUrl(this.settings)));
                AdLoader.setUpdateMessage(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getUpdateMessage(this.settings)));
                AdLoader.setUpdateVersion(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getUpdateVersion(this.settings)));

                AdLoader.setRewardDailyLimit(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getRewardDailyLimit(this.settings)));
                AdLoader.setInterstitialDailyLimit(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getInterstitialDailyLimit(this.settings)));

                AdLoader.setNativeDailyLimit(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getNativeDailyLimit(this.settings)));
                AdLoader.setChannel(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getChannel(this.settings)));

                AdLoader.setReportEnabled(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.isReportEnabled(this.settings) ? 1 : 0) == 1);
                AdLoader.setReportInterval(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getReportInterval(this.settings)));
                AdLoader.setSplashTimeout(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getSplashTimeout(this.settings)));
                AdLoader.setBannerHeight(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBannerHeight(this.settings)));
                AdLoader.setBannerPosition(this.settings, root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), AdLoader.getBannerPosition(this.settings)));
                AdLoader.setExtraConfig(this.settings, root.optString(ByteStrings.decode(new byte[]{}, new byte[]{})));
                AdLoader.setAppId(this.settings, appId);
                MiMoNewSdk.setPersonalizedAdEnabled(isPersonalizedAd);
                PrefsManager.getInstance().update(personalizedAdId);
                if (this.settings.isInitialized()) {
                    AdLoader.getMediationIdsHolder(this.settings).update(mediationIds);
                    AdLoader.getClientIdHolder(this.settings).update(g2ClientId);
                }

                int responseValue = root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 1);
                int loadResult = root.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 1) == 1 ? 1 : 0;

                if (callback != null) {
                    if (loadResult != 0) {
                        callback.callback(true, false, "", "", "", "");
                    } else {
                        callback.callback(true, true, title, description, iconUrl,
                                imageUrl);
                    }
                    notified = true;
                }

                if (1 == responseValue || AdLoader.isLoginMode(this.settings,
                        responseValue)) {
                    if (callback != null) {
                        callback.loginMi();
                    }
                }

                if (!TextUtils.isEmpty(mediaId)) {
                    MiMoNewSdk.init(this.activity, mediaId, PackageHelper.getAppName(this.activity),
                            new MIMOAdSdkConfig.Builder().setDebug(false).build(),
                            new ConfigInitListener());
                }

                AdLoader.getHkAdIdHolder(this.settings).update(hkAdId);
                AdLoader.getResultHolder(this.settings).update(g2Result);
                if (this.settings.isInitialized() && postInitRecall) {
                    this.settings.requestAds(this.activity, null);
                }
            } else {
                throw new Exception(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable ignored) {
            if (callback != null && !notified) {
                callback.callback(false, false, "", "", "", "");
                callback.loginMi();
            }
        }
    }
}
