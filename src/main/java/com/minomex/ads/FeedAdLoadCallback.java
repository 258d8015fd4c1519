package com.minomex.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.gs.mi.AdCallback;
import com.dalnedor.ad.ActionWrapper;
import com.dalnedor.ad.AdDataExtractor;
import com.dalnedor.ad.AdErrorParser;
import com.adsdk.ad.AdPreferences;
import com.dalnedor.ad.ByteStrings;
import com.adsdk.ad.CloseButtonListener;
import com.dalnedor.ad.ContextHelper;
import com.adsdk.ad.DefaultCloseButtonListener;
import com.adsdk.ad.DisplayUtils;
import com.dalnedor.ad.FeedAdCallbackBase;
import com.adsdk.ad.FeedVideoListener;
import com.dalnedor.ad.ImageLoader;
import com.dalnedor.ad.PackageHelper;
import com.dalnedor.ad.SdkSettings;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoadCallback extends FeedAdCallbackBase {
    public final AdLoader adLoader;
    public final AdCallback callback;
    public final Activity activity;
    public final String placement;
    public final int adSlot;
    public final int width;
    public final int height;
    public String positionId;
    public int ecpm = -1;
    public boolean installed = false;
    public String title;
    public String adId;

    public FeedAdLoadCallback(AdLoader adLoader, String positionId, AdCallback callback, Activity activity, String placement, int adSlot, int width, int height) {
        this.adLoader = adLoader;
        this.callback = callback;
        this.activity = activity;
        this.placement = placement;
        this.adSlot = adSlot;
        this.width = width;
        this.height = height;
        this.positionId = positionId;
    }
    @Override
    public void onFeedAdLoadError(MMAdError error) {
        this.adLoader.reportError(this.callback, 3); this.adLoader.reportLoadFailure(this.activity, this.placementId, ByteStrings.decode(new byte[]{}, new byte[]{}), this.placement, 3, AdErrorParser.describe(error, ""));
    }
    @Override
    public void onFeedAdLoaded(List<MMFeedAd> ads) {
        MMFeedAd ad = null;
        if (ads != null && ads.size() > 0) {
            ad = ads.get(0);
        }

        if (ad != null && (!this.adLoader.checkExpired || !ad.isExpired())) {
            this.positionId = this.placementId;
            if (this.adLoader.useConfigPosition && ad.getConfig() != null) {
                this.positionId = ad.getConfig().adPositionId;
            }

            Object additionalData = AdDataExtractor.getAdData(ad);
            if (additionalData != null) {
                this.title = AdDataExtractor.getTitle(additionalData);
                this.adId = AdDataExtractor.getAdId(additionalData);
                this.ecpm = AdDataExtractor.getEcpm(additionalData);
                this.installed = PackageHelper.isInstalled(this.activity, this.adId);
                if (this.adLoader.isAdEnabled() && this.adLoader.isEnabledFor(9)) {
                    AdLoader.bindAdData(this.adLoader, additionalData);
                }
            }

            String adInfo = ad.getDspName() + ByteStrings.decode(new byte[]{}, new byte[]{}) + ad.getWeight();
            int interactionType = ad.getInteractionType();
            if (TextUtils.isEmpty(this.title)) {
                this.title = ad.getTitle();
            }

            if (this.adLoader.isFlagEnabled(9)) {
                if (SdkSettings.get().enabled && this.adLoader.canShowNative(this.activity, 9, this.positionId, this.title,
                        this.adId, ByteStrings.intToString(ad.getWeight()), this.ecpm, this.installed) && this.adLoader.popup != null) {
                    this.adLoader.showFeedPopup(this.activity, this.placementId, this.callback, this.placement, ad);
                    this.adLoader.reportEvent(this.activity, this.positionId, this.title, this.adId, ByteStrings.decode(new byte[]{}, new byte[]{}),
                            this.placement, 3, ByteStrings.decode(new byte[]{}, new byte[]{}) + this.installed);
                    return;
                }
            }

            if (this.adLoader.isAdEnabled() && this.adLoader.useNewFlow) {
                AdPreferences prefs = AdLoader.Holder.instance.prefs;
                boolean batchOk;
                if (!TextUtils.isEmpty(prefs.activeName) && prefs.valueMap.containsKey(prefs.currentKey)) {
                    int maxCount = prefs.valueMap.get(prefs.currentKey);
                    batchOk = maxCount == 100 || prefs.accepts(maxCount);
                } else {
                    batchOk = false;
                }
                if (!batchOk && this.adLoader.popup != null && this.adLoader.currentAd != null) {
                    this.adLoader.showFeedPopup(this.activity, this.placementId, this.callback, this.placement, ad);
                    return;
                }
            }

            this.adLoader.releaseOldAd();
            this.adLoader.clearPrevious();
            FeedAdView feedAdView = new FeedAdView(this.activity, 5);
            ActionWrapper actionListener = new ActionWrapper(
                    new PopupAdInteractionListener(this, adInfo, interactionType));
            PopupAdCloseClickListener closeClickListener = new PopupAdCloseClickListener(this);
            feedAdView.feedAd = ad;
            feedAdView.clickListener = closeClickListener;
            feedAdView.adInteractionListener = actionListener;
            FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewParams.gravity = Gravity.CENTER;
            feedAdView.setLayoutParams(viewParams);
            Context context = feedAdView.getContext();
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.CENTER);
            container.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerParams.gravity = Gravity.CENTER;
            feedAdView.addView(container, containerParams);
            // image size in dp, kept within 60..150
            int sizeDp = ByteStrings.imageSizeDp;
            if (sizeDp <= 60) {
                sizeDp = 60;
            } else if (sizeDp >= 150) {
                sizeDp = 150;
            }
            int sizePx = feedAdView.dpToPx(sizeDp);
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(sizePx, sizePx);
            imageParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageParams);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            container.addView(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (feedAdView.feedAd.getImageList() != null && feedAdView.feedAd.getImageList().size() > 0) {
                MMAdImage image = feedAdView.feedAd.getImageList().get(0);
                ImageLoader.get(context).load(imageView, image.getUrl());
                // keep the image's aspect ratio, 1.5 when unknown
                imageParams.width = (int) (sizePx * (image.getWidth() > 0 && image.getHeight() > 0
                        ? image.getWidth() * 1.0F / image.getHeight() : 1.5F));
                imageParams.height = sizePx;
            } else {
                MMAdImage icon = feedAdView.feedAd.getIcon();
                if (icon != null && !TextUtils.isEmpty(icon.getUrl())) {
                    ImageLoader.get(context).load(imageView, icon.getUrl());
                }
            }
            feedAdView.feedAd.getBrand();
            TextView labelView = new TextView(context);
            labelView.setTextSize(8.0F);
            labelView.setTextColor(Color.WHITE);
            labelView.setSingleLine(true);
            labelView.setText(ByteStrings.decode(new byte[]{}, new byte[]{}));
            labelView.setBackgroundColor(Color.argb(80, 0, 0, 0));
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            labelParams.rightMargin = feedAdView.dpToPx(3.0F);
            labelParams.bottomMargin = feedAdView.dpToPx(1.0F);
            labelView.setLayoutParams(labelParams);
            feedAdView.addView(labelView);
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(feedAdView);
            ArrayList<View> creativeViews = new ArrayList<>();
            creativeViews.add(feedAdView);
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(0, 0);
            feedAdView.feedAd.registerView(context, feedAdView, container, clickViews, creativeViews, adParams, feedAdView.adInteractionListener, new FeedVideoListener());
            AdLoader sharedLoader;
            if (ContextHelper.useCompactLayout() && !(sharedLoader = AdLoader.Holder.instance).compactCloseDisabled) {
                int padding = feedAdView.dpToPx(3.0F);
                int closeSize = feedAdView.dpToPx(11.0F);
                View closeView = new CrossIconView(feedAdView.getContext());
                closeView.setPadding(padding, padding, padding, padding);
                FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
                closeParams.topMargin = closeParams.rightMargin = feedAdView.dpToPx(5.0F);
                closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
                if (feedAdView.clickListener == null) {
                    feedAdView.clickListener = new CloseButtonListener(feedAdView);
                }
                if (!sharedLoader.isAdEnabled() || !sharedLoader.blocksClose(9)) {
                    closeView.setOnClickListener(feedAdView.clickListener);
                }
                feedAdView.addView(closeView, closeParams);
            } else {
                int padding = feedAdView.dpToPx(4.0F);
                int closeSize = feedAdView.dpToPx(16.0F);
                View closeView = new CrossIconView(feedAdView.getContext());
                closeView.setPadding(padding, padding, padding, padding);
                FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
                closeParams.topMargin = closeParams.rightMargin = feedAdView.dpToPx(5.0F);
                closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
                if (feedAdView.clickListener == null) {
                    feedAdView.clickListener = new DefaultCloseButtonListener(feedAdView);
                }
                closeView.setOnClickListener(feedAdView.clickListener);
                feedAdView.addView(closeView, closeParams);
            }
            this.adLoader.currentAd = ad;
            this.adLoader.popup = new AdDialog(this.activity, this.width, this.height);
            AdDialog popup = this.adLoader.popup;
            popup.adView = feedAdView;
            feedAdView.setOnTouchListener(popup.dragListener);
            popup.setContentView(popup.adView);
            // no position yet: place near the right edge, a quarter down the visible frame
            if (popup.posX < 0 || popup.posY < 0) {
                Rect rect = new Rect();
                popup.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int visibleWidth = rect.width();
                int visibleHeight = rect.height();
                DisplayMetrics metrics = new DisplayMetrics();
                popup.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int screenWidth = visibleWidth <= 0 ? metrics.widthPixels : visibleWidth;
                popup.posY = (visibleHeight <= 0 ? metrics.heightPixels : visibleHeight) / 4;
                popup.posX = screenWidth - DisplayUtils.dpToPx(popup.activity, 14.0F)
                        - DisplayUtils.dpToPx(popup.activity, 65.0F);
            }
            popup.showAtLocation(popup.activity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, popup.posX,
                    popup.posY);
            this.adLoader.currentView = feedAdView;
        } else {
            this.adLoader.reportError(this.callback, 3); this.adLoader.reportEvent(this.activity, this.placementId, this.title, this.adId, ByteStrings.decode(new byte[]{}, new byte[]{}), this.placement, 3, "");
        }
    }
}
