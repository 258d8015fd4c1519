/*
 * Exercises the BackgroundMusic object against Robolectric's media player: playing a shipped
 * asset, volume, pause, resume, stop and rewind, and the state left after asking for a name the
 * assets don't have.
 */
package com.game.BallBlast;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicTest {
    private BackgroundMusic music;

    @Before
    public void setUp() {
        // the host's part: Robolectric's media player needs media info for a data source
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        music = BackgroundMusic.getInstance(RuntimeEnvironment.getApplication());
        // Ends any playback first, so each test starts with nothing playing.
        music.end();
    }

    @Test
    public void playsTheShippedAsset_pauseResumeStopRewindAndVolume() {
        // bgm.wav must be among the app's assets for this test.
        music.playBackgroundMusic("bgm.wav", true);
        assertTrue(music.isBackgroundMusicPlaying());
        assertFalse(music.isPaused());
        // 0.5 is the volume a new track starts at.
        assertEquals(0.5f, music.getBackgroundVolume(), 0f);
        music.setBackgroundVolume(0.2f);
        assertEquals(0.2f, music.getBackgroundVolume(), 0f);

        music.pauseBackgroundMusic();
        assertTrue(music.isPaused());
        assertFalse(music.isBackgroundMusicPlaying());
        music.resumeBackgroundMusic();
        assertFalse(music.isPaused());
        assertTrue(music.isBackgroundMusicPlaying());

        music.stopBackgroundMusic();
        // Stop reports paused as well, and rewind starts playback again from there.
        assertTrue(music.isPaused());
        assertFalse(music.isBackgroundMusicPlaying());
        music.rewindBackgroundMusic();
        assertTrue(music.isBackgroundMusicPlaying());
    }

    @Test
    public void aNameTheAssetsDoNotHold_playsNothingAndDropsTheLastTrack() {
        music.playBackgroundMusic("bgm.wav", true);
        // A missing name after a working one leaves nothing playing and volume 0, so the earlier
        // track is dropped, not kept.
        music.playBackgroundMusic("missing.ogg", true);
        assertFalse(music.isBackgroundMusicPlaying());
        assertEquals(0f, music.getBackgroundVolume(), 0f);
        // resume has no player to start
        music.pauseBackgroundMusic();
        music.resumeBackgroundMusic();
        assertFalse(music.isBackgroundMusicPlaying());
    }
}
