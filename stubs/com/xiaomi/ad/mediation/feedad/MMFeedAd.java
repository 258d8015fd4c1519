/*
 * Stand-in for the Xiaomi mediation SDK's native (feed) ad (the ad service is not rebuilt here).
 * The app draws the ad itself; registerView adds the stand-in creative (the ad's title) to the
 * container, reports the ad shown once the view is on screen and a tap on a click view as a click.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.ArrayList;
import java.util.List;

public class MMFeedAd {
    public static final long EXPIRY_MS = 30 * 60 * 1000;

    public interface FeedAdInteractionListener {
        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdShown(MMFeedAd ad);

        void onAdClosed(MMFeedAd ad);
    }

    // The stand-in ads carry no video, so there is nothing to tell of one
    public interface FeedAdVideoListener {
    }

    private final MMAdConfig config;
    private final long loadedAt = SystemClock.elapsedRealtime();

    public MMFeedAd(MMAdConfig config) {
        this.config = config;
    }

    public MMAdConfig getConfig() {
        return config;
    }

    public String getTitle() {
        return "Ad " + config.adPositionId;
    }

    public String getDescription() {
        return "A stand-in native ad";
    }

    public String getBrand() {
        return "Stand-in";
    }

    public String getCTAText() {
        return "Open";
    }

    public String getDspName() {
        return "standin";
    }

    public int getWeight() {
        return 100;
    }

    public int getInteractionType() {
        return 1;
    }

    public int getPatternType() {
        return 2;
    }

    public MMAdImage getIcon() {
        return null;
    }

    public List<MMAdImage> getImageList() {
        return new ArrayList<>();
    }

    public View getVideoView(Context context) {
        return new FrameLayout(context);
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MS;
    }

    public void registerView(Context context, ViewGroup root, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams params,
                             FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        TextView creative = new TextView(context);
        creative.setText(getTitle());
        container.addView(creative);
        List<View> all = new ArrayList<>(clickViews);
        all.addAll(creativeViews);
        for (View view : all) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        root.post(() -> listener.onAdShown(this));
    }
}
