package com.dalnedor.ad;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads what an ad advertises (app name, package, version, eCPM) from the ad's own material, a
 * JSON object that the ad holds; null when it holds none.
 */
public final class AdDataExtractor {
    public static final String EXTRACT_METHOD = "getMaterial";

    public static Object getExtra(Object ad) {
        for (Class<?> cls = ad.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (field.getType() == JSONObject.class) {
                    try {
                        field.setAccessible(true);
                        return field.get(ad);
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }
        return null;
    }

    public static Object getAdData(MMFeedAd ad) {
        return getExtra(ad);
    }

    public static Object extractAdObject(MMFullScreenInterstitialAd ad) {
        return getExtra(ad);
    }

    public static String getAppName(Object data) {
        return ((JSONObject) data).optString("app_name");
    }

    public static String getTitle(Object data) {
        return getAppName(data);
    }

    public static String extractTitle(Object data) {
        return getAppName(data);
    }

    public static String getPackageName(Object data) {
        return ((JSONObject) data).optString("package_name");
    }

    public static String getAdId(Object data) {
        return getPackageName(data);
    }

    public static String extractSourceId(Object data) {
        return getPackageName(data);
    }

    public static int getVersionCode(Object data) {
        return ((JSONObject) data).optInt("version_code", -1);
    }

    public static int getEcpm(Object data) {
        return ((JSONObject) data).optInt("ecpm", -1);
    }

    public static int extractPriority(Object data) {
        return getEcpm(data);
    }

    // Tells the ad that it won the bidding, where the ad takes such a notice
    public static void setBidWin(MMFullScreenInterstitialAd ad, boolean win) {
        try {
            Method method = ad.getClass().getMethod("setBidWin", boolean.class);
            method.invoke(ad, win);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
