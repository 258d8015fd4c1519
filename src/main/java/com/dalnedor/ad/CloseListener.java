package com.dalnedor.ad;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.minomex.ads.FeedAdView;

/**
 * Closes the native ad card that holds the tapped close control.
 */
public class CloseListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ViewParent card = view.getParent();
        while (card != null && !(card instanceof FeedAdView)) {
            card = card.getParent();
        }
        if (card != null && card.getParent() instanceof ViewGroup) {
            ((ViewGroup) card.getParent()).removeView((View) card);
        }
    }
}
