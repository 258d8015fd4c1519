package com.adsdk.ad;

import android.content.Context;

import com.dalnedor.ad.ContextHelper;

public final class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return ContextHelper.dp2px(context, dp);
    }
}
