package com.adsdk.ad;

import android.view.View;
import android.view.ViewGroup;

/**
 * Closes an ad view: takes it off the screen.
 */
public class CloseButtonListener implements View.OnClickListener {
    public final View adView;

    public CloseButtonListener(View adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
