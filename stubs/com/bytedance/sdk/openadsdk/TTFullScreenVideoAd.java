/*
 * Stand-in for Pangle's full-screen video ad (the ad service is not rebuilt here):
 * showFullScreenVideoAd shows the stand-in full-screen ad and reports its events.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdScreen;

import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private static int requests;

    private final String codeId;
    private final String requestId;
    private FullScreenVideoAdInteractionListener listener;

    public TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
        this.requestId = codeId + "-" + (++requests);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("req_id", requestId);
        return info;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never calls onSkippedVideo, whereas Pangle's ad reports a skip through it.
     */
    public void showFullScreenVideoAd(Activity activity) {
        AdScreen.show(activity, "Video ad " + codeId, new AdScreen.Events() {
            @Override
            public void onShown() {
                listener.onAdShow();
            }

            @Override
            public void onClicked() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onCompleted() {
                listener.onVideoComplete();
            }

            @Override
            public void onClosed() {
                listener.onAdClose();
            }
        });
    }
}
