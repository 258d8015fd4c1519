package com.dalnedor.ad;

import com.xiaomi.ad.mediation.MMAdError;

public final class AdErrorParser {
    public static String describe(MMAdError error, String fallback) {
        return error == null ? fallback : error.errorCode + ":" + error.errorMessage;
    }

    public static String format(MMAdError error, String fallback) {
        return describe(error, fallback);
    }

    public static String parse(MMAdError error, String fallback) {
        return describe(error, fallback);
    }
}
