package com.minomex.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.dalnedor.ad.AdDataExtractor;
import com.dalnedor.ad.SdkSettings;
import com.dalnedor.ad.ViewGroupFactory;
import com.dalnedor.ad.ContextHelper;
import com.dalnedor.ad.AdErrorParser;
import com.dalnedor.ad.PackageHelper;
import com.dalnedor.ad.ByteStrings;
import com.dalnedor.ad.ActionWrapper;
import com.dalnedor.ad.FeedAdCallbackBase;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

public class FeedAdListener extends FeedAdCallbackBase {
    public final AdLoader adLoader;
    public final AdCallback callback;
    public final Activity activity;
    public final String placementId;
    public String positionId;
    public final int retryCount;
    public String adTitle;
    public String appName;
    public int versionCode = -1;
    public boolean installed = false;

    @Override
    public void onFeedAdLoadError(MMAdError error) {
        String errorCode = "";
        if (error != null) {
            errorCode = error.externalErrorCode;
        }
        AdLoader.notifyLoadError(adLoader, callback, 3, errorCode);
        adLoader.reportLoadError(activity, super.placementId, ByteStrings.decode(new byte[]{}, new byte[]{}), placementId, 3, AdErrorParser.format(error, ""));
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        MMFeedAd adObj = null;
        if (list != null && list.size() > 0) {
            adObj = list.get(0);
        }
        if (adObj == null || (adLoader.checkExpiry && adObj.isExpired())) {
            AdLoader.notifyFinished(adLoader, callback, 3);
            adLoader.report(activity, super.placementId, appName, adTitle, ByteStrings.decode(new byte[]{}, new byte[]{}), placementId, 3, "");
            return;
        }
        adLoader.cancelTimeout();
        adLoader.clearPending();
        positionId = super.placementId;
        if (adLoader.useConfigPosition && adObj.getConfig() != null) {
            positionId = adObj.getConfig().adPositionId;
        }
        adLoader.feedAd = adObj;
        String paramStr = adObj.getDspName() + ByteStrings.decode(new byte[]{}, new byte[]{}) + adObj.getWeight();
        Object extraData = AdDataExtractor.getExtra(adObj);
        if (extraData != null) {
            appName = AdDataExtractor.getAppName(extraData);
            adTitle = AdDataExtractor.getPackageName(extraData);
            versionCode = AdDataExtractor.getVersionCode(extraData);
            installed = PackageHelper.isInstalled(activity, adTitle);
            if (adLoader.isOverlay()) {
                if (adLoader.isTypeEnabled(6)) {
                    AdLoader.applyExtra(adLoader, extraData);
                }
            }
        }
        int interactionType = adObj.getInteractionType();
        if (TextUtils.isEmpty(appName)) {
            appName = adObj.getTitle();
        }
        if (adLoader.canIntercept(6)) {
            if (SdkSettings.getInstance().enabled && adLoader.tryIntercept(activity, 6, positionId, appName, adTitle, ByteStrings.toLong(adObj.getWeight()), versionCode, installed)) {
                AdLoader.notifyFinished(adLoader, callback, 3);
                adLoader.showIntercept(activity, super.placementId, callback, placementId, adObj);
                adLoader.report(activity, positionId, appName, adTitle, ByteStrings.decode(new byte[]{}, new byte[]{}), placementId, 3, ByteStrings.decode(new byte[]{}, new byte[]{}) + installed);
                return;
            }
        }
        FeedAdView customAdView = new FeedAdView(activity, 5);
        customAdView.bindAd(adObj, new ActionWrapper(new FeedAdInteractionListener(this, paramStr, interactionType)), new FeedAdCloseClickListener(this));

        FrameLayout newLayout = new AdContainerLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        newLayout.setLayoutParams(layoutParams);

        FrameLayout innerLayout = new AdContainerLayout(activity);
        FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        innerParams.gravity = Gravity.CENTER;
        innerLayout.setLayoutParams(innerParams);
        newLayout.addView(innerLayout);

        adLoader.removeContainer(adLoader.adContainer);
        adLoader.adContainer = newLayout;

        if (adLoader.isOverlay() && this.retryCount > 0) {
            if (adLoader.shouldScale(this.retryCount)) {
                adLoader.scaleView(newLayout, 0.1f);
                adLoader.scaleView(innerLayout, 0.1f);
            }
        }

        innerLayout.addView(customAdView);

        FrameLayout.LayoutParams targetParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        targetParams.gravity = Gravity.CENTER;
        if (adLoader.isOverlay()) {
            targetParams.gravity = adLoader.overlayGravity;
        } else {
            targetParams.gravity = Gravity.CENTER;
        }
        targetParams.leftMargin = ContextHelper.dpToPx(activity, 10.0f);
        targetParams.rightMargin = ContextHelper.dpToPx(activity, 10.0f);

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        boolean needsAutoClean = SdkSettings.getInstance().enabled;
        // In overlay mode the ad is placed in a bottom-anchored wrapper instead of the decor view itself
        if (adLoader.isOverlay() && !needsAutoClean) {
            decorView = ViewGroupFactory.getInstance().wrap(activity, Gravity.BOTTOM, decorView);
        }
        decorView.addView(adLoader.adContainer, targetParams);
    }

    public FeedAdListener(AdLoader adLoader, String positionId, AdCallback callback, Activity activity, String placementId, int retryCount) {
        this.adLoader = adLoader;
        this.callback = callback;
        this.activity = activity;
        this.placementId = placementId;
        this.retryCount = retryCount;
        this.positionId = positionId;
    }
}
