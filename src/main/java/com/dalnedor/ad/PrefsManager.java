package com.dalnedor.ad;

import android.text.TextUtils;

/**
 * A value that the global config hands on; an empty answer keeps the last one.
 */
public class PrefsManager {
    private static final PrefsManager INSTANCE = new PrefsManager();

    public String value = "";

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    public void update(String value) {
        if (!TextUtils.isEmpty(value)) {
            this.value = value;
        }
    }
}
