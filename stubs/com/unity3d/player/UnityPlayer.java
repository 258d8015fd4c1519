/*
 * Stand-in for the Unity engine's player view (the host program, not rebuilt here).
 * It holds the game's place in the window, pauses and resumes, and prints what the game's scripts
 * would receive through UnitySendMessage to the Android log (tag "Unity").
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }

    public void pause() {
        Log.i("Unity", "player paused");
    }

    public void resume() {
        Log.i("Unity", "player resumed");
    }
}
