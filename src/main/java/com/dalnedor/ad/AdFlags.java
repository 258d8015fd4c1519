package com.dalnedor.ad;

public final class AdFlags {
    // A click on a video ad's bar also goes to the click strategy
    public static boolean clickActionEnabled;

    public static boolean isClickActionEnabled() {
        return clickActionEnabled;
    }
}
