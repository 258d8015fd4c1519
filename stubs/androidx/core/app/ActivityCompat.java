/*
 * Stand-in for androidx.core's ActivityCompat (not served by the reachable registries):
 * the one call the activities make, handed on to the Android framework.
 */
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
