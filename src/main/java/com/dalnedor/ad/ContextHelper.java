package com.dalnedor.ad;

import android.content.Context;
import android.content.res.Resources;

public final class ContextHelper {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // Small screens get the small close control
    public static boolean useCompactLayout() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp < 360;
    }
}
