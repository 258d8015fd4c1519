package com.game.BallBlast;

import com.android.gs.mi.AdCallback;

/**
 * Turns the ad layer's result codes into the reward's outcome: 6 (rewarded) is a success,
 * 8 (done) without a reward before it a failure.
 */
public abstract class MiAdCallback extends AdCallback {
    private boolean rewarded;

    public abstract void onSuccess();

    public abstract void onFailed();

    @Override
    public void result(int code) {
        if (code == 6) {
            rewarded = true;
            onSuccess();
        } else if (code == 8 && !rewarded) {
            onFailed();
        }
    }
}
