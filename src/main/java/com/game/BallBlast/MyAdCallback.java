package com.game.BallBlast;

/**
 * What the game hears of a reward video: onSuccess once it has earned the reward, onFailed when
 * the video could not be had or was closed before it completed.
 */
public interface MyAdCallback {
    void onSuccess();

    void onFailed();
}
