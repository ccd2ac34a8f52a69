/*
 * Drives MosquitoKillerService through its lifecycle with a ServiceController and advances the
 * main looper's clock to check two things: the MediaPlayer starts looping playback only once 1500
 * ms have passed, and the player reaches END on destroy, even when the service is destroyed before
 * that delay. registerSound must run before create so that the raw sound is known to
 * ShadowMediaPlayer when the service sets it up.
 */
package com.Belbenor.jlKiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MosquitoKillerServiceTest {

    private final ServiceController<MosquitoKillerService> service =
            Robolectric.buildService(MosquitoKillerService.class, new Intent());

    @Before
    public void registerSound() {
        // Registers the raw sound as 1000 ms long with no preparation delay, so the player can be
        // prepared for that data source.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.Belbenor.jlKiller/" + R.raw.killmosall15),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        service.create().startCommand(0, 1);
    }

    private void waitMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsLoopingAfterDelayUntilStopped() {
        MediaPlayer player = service.get().mp;
        // 1499 ms and then 1 more bracket the start: not playing one millisecond early, playing at
        // exactly 1500 ms.
        waitMillis(1499);
        assertFalse(player.isPlaying());
        waitMillis(1);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void stoppedBeforeDelayNeverPlays() {
        MediaPlayer player = service.get().mp;
        service.destroy();
        // Idling 2000 ms passes the 1500 ms mark, showing that the pending start does not fire
        // after destroy.
        waitMillis(2000);
        assertFalse(player.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
