package com.game.BallBlast;

import static org.junit.Assert.*;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitCountTest {

    @Test
    public void gameCalls_countLimitAndPass() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        LimitCount limits = new LimitCount(30_000, 3, 1);
        assertFalse(limits.count("insert"));
        assertFalse(limits.limit("insert"));
        // the build's day limit sits behind a hidden class name: not found, so never passed
        assertFalse(limits.pass());
    }

    @Test
    public void count_firstCallCountsOne_thenTrueEveryLimitCountthAndResets() {
        LimitCount limits = new LimitCount(0, 3, 0);
        boolean[] answers = new boolean[7];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = limits.count("reward");
        }
        // calls 3 and 6 (the first counts as one, a reset starts from zero)
        assertArrayEquals(new boolean[]{false, false, true, false, false, true, false}, answers);
        assertFalse(limits.count("other"));
    }

    @Test
    public void limit_trueOncePerWindowAfterTheFirstCall() throws InterruptedException {
        // the window runs on the wall clock (System.currentTimeMillis), not the looper's
        LimitCount limits = new LimitCount(500, 1, 0);
        assertFalse(limits.limit("splash"));
        assertFalse(limits.limit("splash"));
        Thread.sleep(600);
        assertTrue(limits.limit("splash"));
        assertFalse(limits.limit("splash"));
        Thread.sleep(600);
        assertTrue(limits.limit("splash"));
    }
}
