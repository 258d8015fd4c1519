package com.android.gs.mi;

/**
 * Hears an ad's events as codes: 1 shown, 2 closed, 3 failed, 4 clicked, 5 video complete,
 * 6 rewarded, 8 done.
 */
public abstract class AdCallback {
    public abstract void result(int code);
}
