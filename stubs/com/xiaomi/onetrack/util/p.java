/*
 * Stand-in for the analytics SDK's log helper (outside code): writes to the Android log.
 */
package com.xiaomi.onetrack.util;

import android.util.Log;

public class p {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
