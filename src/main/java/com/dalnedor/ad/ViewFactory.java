package com.dalnedor.ad;

import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.k5;
import com.miui.zeus.mimo.sdk.z4;

import mimo_1011.s.s.s;

public final class ViewFactory {
    public static View inflateView(byte[] layoutIdBytes, String layoutName, ViewGroup parent) {
        return k5.a(
                parent,
                z4.b(s.d(layoutIdBytes, layoutName))
        );
    }
}
