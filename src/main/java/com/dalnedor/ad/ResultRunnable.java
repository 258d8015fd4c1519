package com.dalnedor.ad;

import com.android.gs.mi.AdCallback;

/**
 * Delivers an ad result code to a callback.
 */
public class ResultRunnable implements Runnable {
    public final AdCallback callback;
    public final int code;
    public final int attempt;

    public ResultRunnable(AdCallback callback, int code, int attempt) {
        this.callback = callback;
        this.code = code;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        callback.result(code);
    }
}
