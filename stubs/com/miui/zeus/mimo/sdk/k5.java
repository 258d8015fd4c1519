/*
 * Stand-in for an internal view helper of the Xiaomi ad SDK (outside code): inflates a layout for
 * a parent without attaching it.
 */
package com.miui.zeus.mimo.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class k5 {
    public static View a(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
