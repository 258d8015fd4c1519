package com.minomex.ads;

import android.text.TextUtils;

import com.dalnedor.ad.ByteStrings;

import org.json.JSONObject;

public class ConfigParseTask implements Runnable {
    public final ConfigResultCallback resultCallback;
    public final String json;

    public ConfigParseTask(ConfigResultCallback callback, String json) {
        this.resultCallback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            if (TextUtils.isEmpty(json)) return;
            JSONObject obj = new JSONObject(json);
            boolean serverAvailable = obj.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 0) == 1;
            if (obj.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), serverAvailable ? 1 : 0) == 1) {
                long expiry = obj.optLong(ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
                if (expiry > 0) {
                    resultCallback.adLoader.remoteStore.setExpiry(expiry);
                }
                obj.remove(ByteStrings.decode(new byte[]{}, new byte[]{}));
                obj.remove(ByteStrings.decode(new byte[]{}, new byte[]{}));
                resultCallback.adLoader.remoteStore.put(resultCallback.key, obj.toString());
            } else {
                resultCallback.adLoader.localStore.put(resultCallback.key, json);
            }
        } catch (Throwable ignored) {
        }
    }
}
