package com.dalnedor.ad;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class ConfigInitListener implements IMediationConfigInitListener {

    @Override
    public void onFailed(int code) {
        System.out.println(ByteStrings.decode(new byte[]{}, new byte[]{}) + code);
    }

    @Override
    public void onSuccess() {
        System.out.println(ByteStrings.decode(new byte[]{}, new byte[]{}));
    }
}
