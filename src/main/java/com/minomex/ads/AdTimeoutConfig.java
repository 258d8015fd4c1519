package com.minomex.ads;

public final class AdTimeoutConfig {
    // Ad load timeout from the global config, in seconds
    public static int timeout;
}
