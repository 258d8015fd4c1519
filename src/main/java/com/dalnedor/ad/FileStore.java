package com.dalnedor.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A cache of config answers by key, kept in the app's private storage. With an expiry set, an
 * answer older than the expiry is gone.
 */
public class FileStore {
    public interface Writer {
        void write(byte[] buffer, int count);
    }

    public final SharedPreferences prefs;
    public long expiryMs;

    public FileStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setExpiry(long expiryMs) {
        this.expiryMs = expiryMs;
    }

    public void setExpireTime(long expiryMs) {
        setExpiry(expiryMs);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).putLong(key + ".time", System.currentTimeMillis()).apply();
    }

    public String get(String key) {
        long age = System.currentTimeMillis() - prefs.getLong(key + ".time", 0);
        if (expiryMs > 0 && age > expiryMs) {
            return "";
        }
        return prefs.getString(key, "");
    }
}
