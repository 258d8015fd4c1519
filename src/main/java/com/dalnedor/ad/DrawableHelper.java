package com.dalnedor.ad;

import android.graphics.drawable.GradientDrawable;

public final class DrawableHelper {
    public static GradientDrawable create(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }
}
