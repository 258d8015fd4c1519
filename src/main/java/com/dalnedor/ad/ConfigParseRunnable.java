package com.dalnedor.ad;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 在后台线程解析配置数据
 */
public class ConfigParseRunnable implements Runnable {
    public final String data;
    public final ConfigCallbackWrapper wrapper;

    public ConfigParseRunnable(ConfigCallbackWrapper wrapper, String data) {
        this.wrapper = wrapper;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                boolean useBid = json.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 0) == 1;
                boolean isBid = json.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), useBid ? 1 : 0) == 1;
                if (isBid) {
                    long expires = json.optLong(ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
                    if (expires > 0) {
                        wrapper.owner.bidConfigStore.setExpireTime(expires);
                    }
                    json.remove(ByteStrings.decode(new byte[]{}, new byte[]{}));
                    json.remove(ByteStrings.decode(new byte[]{}, new byte[]{}));
                    wrapper.owner.bidConfigStore.put(wrapper.key, json.toString());
                } else {
                    wrapper.owner.configStore.put(wrapper.key, data);
                }
            }
        } catch (Throwable t) {
        }
    }
}
