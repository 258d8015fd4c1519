package com.dalnedor.ad;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    // Whether the loaded ads may be shown in another form than they were loaded for
    public boolean enabled;
    public boolean valid;

    public static SdkSettings get() {
        return INSTANCE;
    }

    public static SdkSettings getInstance() {
        return get();
    }
}
