/*
 * Handles the outcome of a native feed ad load for one placement. A load error, or an empty or
 * expired result, is reported to the caller's callback with code 3, and a load error is also
 * logged. A loaded ad becomes a white card showing its description with a close cross, shown in a
 * non-cancelable dialog kept on the loader. The card is then registered with the ad together with
 * interaction and video listeners, and the click and interaction listeners receive this object.
 */
package com.zalratra.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adsdk.ad.FeedVideoListener;
import com.android.gs.mi.AdCallback;
import com.dalnedor.ad.ActionWrapper;
import com.dalnedor.ad.AdErrorParser;
import com.dalnedor.ad.ContextHelper;
import com.dalnedor.ad.FeedAdCallbackBase;
import com.minomex.ads.AdLoader;
import com.minomex.ads.CrossIconView;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.Collections;
import java.util.List;

// ═══════════════════════════════════════════════════════════
// Native Interstitial Ad Callback
// ═══════════════════════════════════════════════════════════

public class FeedAdCallback extends FeedAdCallbackBase {
    public final AdLoader loader;
    public final AdCallback callback;
    public final Activity activity;
    public final String showFlag;
    public String positionId;
    public String adTitle;
    public String adSourceId;
    public boolean isInstalled = false;

    public FeedAdCallback(AdLoader loader, String positionId, AdCallback callback, Activity activity, String showFlag) {
        this.loader = loader;
        this.positionId = positionId;
        this.callback = callback;
        this.activity = activity;
        this.showFlag = showFlag;
    }

    @Override
    public void onFeedAdLoadError(MMAdError error) {
        // A null error is reported with an empty code string.
        AdLoader.reportLoadError(loader, callback, 3, error != null ? error.externalErrorCode : "");
        loader.logAdEvent(activity, positionId, adTitle, adSourceId, "", showFlag, 3, AdErrorParser.parse(error, ""));
    }

    // Shows the ad as a card in a dialog over the game, with a close control
    @Override
    public void onFeedAdLoaded(List<MMFeedAd> ads) {
        // Only the first ad is used; a null or empty list counts as no ad.
        MMFeedAd ad = ads == null || ads.isEmpty() ? null : ads.get(0);
        // Expiry is checked only when the loader's checkExpiry flag is set.
        if (ad == null || (loader.checkExpiry && ad.isExpired())) {
            AdLoader.notifyCallback(loader, callback, 3);
            return;
        }
        // placementId comes from the base class and replaces the id passed to the constructor.
        positionId = placementId;
        adTitle = ad.getTitle();
        FrameLayout card = new FrameLayout(activity);
        card.setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = ContextHelper.dp2px(activity, 24);
        content.setPadding(padding, padding, padding, padding);
        TextView description = new TextView(activity);
        description.setTextColor(Color.DKGRAY);
        description.setText(ad.getDescription());
        content.addView(description);
        card.addView(content);
        int size = ContextHelper.dp2px(activity, 16);
        // The cross is 16 dp square in the card's top end corner.
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        CrossIconView close = new CrossIconView(activity);
        close.setOnClickListener(new FeedClickListener(this));
        card.addView(close, closeParams);

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(card);
        // Back presses and outside taps don't dismiss it.
        dialog.setCancelable(false);
        // Kept on the loader, so code holding the loader can reach the shown dialog.
        loader.nativeInterstitial = dialog;
        dialog.show();
        // Only the description column goes in the view list, and the same list is passed for both
        // list parameters; the card is passed as the container.
        List<View> clickViews = Collections.singletonList(content);
        ad.registerView(activity, card, content, clickViews, clickViews, new FrameLayout.LayoutParams(0, 0),
                new ActionWrapper(new FeedInteractionListener(this, ad.getDspName(), ad.getWeight())),
                new FeedVideoListener());
    }
}
