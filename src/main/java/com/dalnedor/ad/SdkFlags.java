package com.dalnedor.ad;

public final class SdkFlags {
    // Native ad cards fill the screen and take the strategy's close control
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
