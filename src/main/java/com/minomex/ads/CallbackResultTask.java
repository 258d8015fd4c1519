package com.minomex.ads;

import com.android.support.sdk.Gs;

public class CallbackResultTask implements Runnable {
    public final Gs.ConfigCallback callback;
    public final String result;

    public CallbackResultTask(Gs.ConfigCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
