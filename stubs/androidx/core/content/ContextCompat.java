/*
 * Stand-in for androidx.core's ContextCompat (not served by the reachable registries):
 * the one call the activities make, handed on to the Android framework.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
