package com.dalnedor.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.minomex.ads.RewardConfigCallback;
import com.minomex.ads.AdController;
import com.minomex.ads.AdStore;
import com.xiaomi.onetrack.util.p;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The game's full-screen video ads: the splash video and the reward video, whose placement comes
 * from the reward config.
 */
public class AdManager {
    public static final String TAG = "AdManager";
    public static final String CONFIG_KEY = "reward_config";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final FileStore configStore;
    public final FileStore bidConfigStore;
    public final AdStore primaryStore = new AdStore();
    public final AdStore secondaryStore = new AdStore();
    // Tokens and keys of ads that were clicked and not shown again since
    public final Set<String> tokenCache = new HashSet<>();
    public JSONObject adConfig;
    public boolean interceptEnabled;
    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd rewardAd;

    public AdManager(Context context) {
        configStore = new FileStore(context, CONFIG_KEY);
        bidConfigStore = new FileStore(context, CONFIG_KEY + "_bid");
    }

    // Asks for the reward config, unless a kept answer holds, then shows the reward video at the placement it gives
    public void requestReward(Activity activity, AdCallback callback, String fallbackUrl, String adType) {
        RewardConfigCallback response = new RewardConfigCallback(this, callback, fallbackUrl, adType, activity);
        String kept = bidConfigStore.get(CONFIG_KEY);
        if (!TextUtils.isEmpty(kept)) {
            handler.post(new ConfigResultRunnable(response, kept));
            return;
        }
        Gs.request(activity, CONFIG_KEY, new ConfigCallbackWrapper(this, response, CONFIG_KEY));
    }

    public void showAd(Activity activity, String placementId, String config, AdCallback callback, int priority) {
        RewardAdLoader loader = new RewardAdLoader(this, activity, callback);
        loader.adTag = placementId;
        new TTAdNative().loadFullScreenVideoAd(placementId, loader);
    }

    public void showFullScreen(Activity activity, String codeId, AdCallback callback) {
        FullScreenAdLoader loader = new FullScreenAdLoader(this, activity, callback);
        loader.adTag = codeId;
        new TTAdNative().loadFullScreenVideoAd(codeId, loader);
    }

    public void reportEvent(Activity activity, String tag, String key, String event, int code, String detail) {
        p.b(TAG, tag + " event " + code + " " + event + " " + key + " " + detail);
    }

    public void logEvent(Activity activity, String tag, String key, String event, int code, String detail) {
        reportEvent(activity, tag, key, event, code, detail);
    }

    public static String resolveConfig(AdManager manager, String key, String config) {
        return AdController.resolveDsp(null, key, config);
    }

    public static void notifyCallback(AdManager manager, AdCallback callback, int code) {
        if (callback != null) {
            manager.handler.post(new ResultRunnable(callback, code, 0));
        }
    }

    public static void dispatchResult(AdManager manager, AdCallback callback, int code) {
        notifyCallback(manager, callback, code);
    }
}
