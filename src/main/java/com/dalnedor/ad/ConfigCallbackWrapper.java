package com.dalnedor.ad;

import android.text.TextUtils;

import com.android.support.sdk.Gs;

/**
 * 配置回调包装器
 */
public class ConfigCallbackWrapper implements Gs.ConfigCallback {
    public final AdManager owner;
    public final Gs.ConfigCallback callback;
    public final String key;

    public ConfigCallbackWrapper(AdManager owner, Gs.ConfigCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResult(String data) {
        if (callback != null) {
            String result = data;
            if (TextUtils.isEmpty(data)) {
                result = owner.configStore.get(key);
            }
            callback.onResult(result);
        }
        // Parse and store the config on the background executor
        owner.executor.execute(new ConfigParseRunnable(this, data));
    }
}
