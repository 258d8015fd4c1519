/*
 * Checks that attaching the splash screen to a subclass of Unity's player activity makes the
 * listener hear its hide exactly 3 seconds later. The looper is advanced 2999 ms with nothing
 * heard, then 1 ms more, which pins the delay to the millisecond.
 */
package com.game.BallBlast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    // shaped like the game's activity: a subclass of the Unity player's activity
    public static class PlayerActivity extends UnityPlayerActivity {
    }

    @Test
    public void attach_listenerHearsTheHide3sLater() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // The listener is set on the object that attach returns, and by the end it has heard only
        // "hide", no "show".
        SplashScreen.attach(activity).setSplashListener(new SplashScreen.SplashListener() {
            @Override
            public void onSplashShow() {
                heard.add("show");
            }

            @Override
            public void onSplashHide() {
                heard.add("hide");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("hide"), heard);
    }
}
