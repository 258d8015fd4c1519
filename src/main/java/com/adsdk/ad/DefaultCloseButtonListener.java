package com.adsdk.ad;

import android.view.View;

public class DefaultCloseButtonListener extends CloseButtonListener {
    public DefaultCloseButtonListener(View adView) {
        super(adView);
    }
}
