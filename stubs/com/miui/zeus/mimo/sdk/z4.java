/*
 * Stand-in for an internal resource helper of the Xiaomi ad SDK (outside code): the id of a
 * layout of the app by its name.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Application;

public class z4 {
    public static int b(String layoutName) {
        Application app = android.app.ActivityThread.currentApplication();
        return app.getResources().getIdentifier(layoutName, "layout", app.getPackageName());
    }
}
