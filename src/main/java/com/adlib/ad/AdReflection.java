package com.adlib.ad;

import android.text.TextUtils;

/**
 * Calls a method by name on a target, or a static one on a class by name, where the ad data can
 * only be had that way; there is no target until one is given.
 */
public class AdReflection {
    private static final AdReflection INSTANCE = new AdReflection();

    public Object target;

    public static AdReflection getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return target != null;
    }

    public static Object invoke(Object target, String method, String className, Class<?>[] types, Object[] args) {
        try {
            Class<?> cls = target != null || TextUtils.isEmpty(className) ? target.getClass() : Class.forName(className);
            return cls.getMethod(method, types).invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
