package com.dalnedor.ad;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PackageHelper {
    public static String getAppName(Activity activity) {
        return String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
    }

    public static boolean isInstalled(Activity activity, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Activity activity, String packageName) {
        return isInstalled(activity, packageName);
    }
}
