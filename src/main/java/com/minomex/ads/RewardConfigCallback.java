/*
 * Turns a reward config response into a shown ad: reads the switch and config fields from the
 * JSON, resolves a placement list from them or the fallback url, stores it in one of the manager's
 * two stores picked by ad type, and shows that store's highest-priority placement. An empty
 * result, a missing placement, a switch of 0 and any thrown error all end with code 3 to the
 * callback.
 */
package com.minomex.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;
import com.adkit.ad.AdConstants;
import com.dalnedor.ad.AdManager;
import com.dalnedor.ad.ByteStrings;

import org.json.JSONObject;

public class RewardConfigCallback implements Gs.ConfigCallback {

    public final AdManager adManager;
    public final AdCallback callback;
    public final String fallbackUrl;
    public final String adType;
    public final Activity activity;

    public RewardConfigCallback(AdManager adManager, AdCallback callback, String fallbackUrl, String adType, Activity activity) {
        this.adManager = adManager;
        this.callback = callback;
        this.fallbackUrl = fallbackUrl;
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                // Checks callback for null itself here, while later failures go through
                // AdManager.notifyCallback.
                if (callback != null) callback.result(3);
                return;
            }

            JSONObject json = new JSONObject(result);
            // optInt yields 0 for a missing or non-numeric field, so an absent switch counts as
            // off.
            int switchOn = json.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}));
            json.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}));
            json.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String configCode = json.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String config = json.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));

            // Without a config value, fall back to the given url when it matches the expected marker.
            if (TextUtils.isEmpty(config) && !TextUtils.isEmpty(fallbackUrl) && fallbackUrl.contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                config = fallbackUrl;
            }

            String decoded = AdManager.resolveConfig(adManager, AdConstants.CONFIG_KEY, config);
            if (!TextUtils.isEmpty(decoded)) {
                // The fallbacks run in order: the resolved config, then the raw configCode field,
                // then fallbackUrl.
                configCode = decoded;
            }

            if (TextUtils.isEmpty(configCode)) {
                configCode = fallbackUrl;
            }
            if (!TextUtils.isEmpty(configCode) && !configCode.contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                // A non-empty list lacking the marker gets the marker and "10" appended.
                configCode = configCode + ByteStrings.decode(new byte[]{}, new byte[]{}) + "10";
            }

            AdStore store = adManager.primaryStore;
            if (ByteStrings.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                store = adManager.secondaryStore;
            }

            // setUrl replaces the store's entries; with an empty default, entries without a
            // placement are dropped.
            store.setUrl(configCode, "");
            AdStore.Entry entry = store.getEntry();

            // Showing needs both the switch on and an entry; only the switched-on but empty case
            // logs an event before code 3.
            if (switchOn != 0 && entry != null) {
                adManager.showAd(activity, entry.placementId, configCode, callback, entry.priority);
            } else {
                if (switchOn != 0) {
                    adManager.logEvent(activity, "", "", adType, 3, ByteStrings.decode(new byte[]{}, new byte[]{}));
                }
                AdManager.notifyCallback(adManager, callback, 3);
            }

        } catch (Throwable t) {
            // Never crash
            AdManager.notifyCallback(adManager, callback, 3);
        }
    }
}
