package com.minomex.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame that holds a native ad card on screen.
 */
public class AdContainerLayout extends FrameLayout {
    public AdContainerLayout(Context context) {
        super(context);
    }
}
