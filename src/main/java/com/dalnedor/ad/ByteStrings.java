package com.dalnedor.ad;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The ad layer's string and number helpers. decode gives back the hidden strings: it decodes
 * nothing, the text is the data's bytes as they stand.
 */
public final class ByteStrings {
    // Size of the floating icon's image, in dp
    public static int imageSizeDp = 60;

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static long toLong(Object value) {
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static String weightKey(int weight) {
        return intToString(weight);
    }

    // A pulse of the call-to-action button
    public static ObjectAnimator createAnimator(TextView view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 1f));
        animator.setDuration(1000);
        return animator;
    }

    // The video ad's extra info as JSON text
    public static String readInfo(TTFullScreenVideoAd ad) {
        return ad.getMediaExtraInfo() == null ? "" : new JSONObject(ad.getMediaExtraInfo()).toString();
    }

    // The package of the app that the ad advertises
    public static String parseToken(String info) {
        return readField(info, "package_name");
    }

    // The ad's request id
    public static String parseKey(String info) {
        return readField(info, "req_id");
    }

    // An ad for an app needs a check of whether the app is installed
    public static boolean requiresCheck(String token) {
        return !TextUtils.isEmpty(token);
    }

    // A field of a JSON text, "" when there is none
    public static String readField(String info, String name) {
        try {
            return new JSONObject(info).optString(name);
        } catch (Exception e) {
            return "";
        }
    }
}
