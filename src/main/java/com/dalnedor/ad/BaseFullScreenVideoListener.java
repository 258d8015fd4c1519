package com.dalnedor.ad;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * A full-screen video load's listener, with the position it was loaded for.
 */
public abstract class BaseFullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
    public String adTag;
}
