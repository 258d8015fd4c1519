package com.minomex.ads;

import android.text.TextUtils;

import com.android.support.sdk.Gs;

public class ConfigResultCallback implements Gs.ConfigCallback {
    public final AdLoader adLoader;
    public final Gs.ConfigCallback callback;
    public final String key;
    public ConfigResultCallback(AdLoader adLoader, Gs.ConfigCallback callback, String key) {
        this.adLoader = adLoader;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResult(String originalJson) {
        String finalJson = originalJson;
        if (callback != null) {
            if (TextUtils.isEmpty(originalJson)) {
                finalJson = adLoader.localStore.get(key);
            }
            callback.onResult(finalJson);
        }
        adLoader.executor.execute(new ConfigParseTask(this, originalJson));
    }
}
