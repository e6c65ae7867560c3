/*
 * Checks that the live engine forwards playback and camera calls to the player and pusher that its
 * static loaders return, and that it reports not playing when no player is set. The player field
 * on the engine is static, so a test that clears it changes what the engine sees in any later
 * test. The player's and pusher's private fields are read by reflection, because they expose no
 * getters for what they were told.
 */
package com.zenbefen.android.factory.tencentlive6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenbefen.android.factory.comptencentplayer.Interface.TencentLivePlayer;
import com.zenbefen.android.factory.comptencentplayer.Interface.TencentLivePusher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SpotTencentLiveEngineTest {

    /** What the stand-in was told (it has no getters for these). */
    private static Object state(Object impl, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so a
        // field inherited from a parent throws NoSuchFieldException.
        Field field = impl.getClass().getDeclaredField(name);
        // Without this, reading a private field throws IllegalAccessException.
        field.setAccessible(true);
        return field.get(impl);
    }

    @Test
    public void playForHostWaitsForAPlayer() {
        // With no player loaded, playUrlForHost has nothing to start, so isPlaying must stay
        // false.
        SpotTencentLiveEngine.mTencentLivePlayer = null;
        SpotTencentLiveEngine engine = SpotTencentLiveEngine.get(RuntimeEnvironment.getApplication());
        engine.playUrlForHost("http://localhost/live.flv", null);
        assertFalse(engine.isPlaying());
    }

    @Test
    public void drivesThePlayerAndThePusherItLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpotTencentLiveEngine engine = SpotTencentLiveEngine.get(app);
        TencentLivePlayer player = SpotTencentLiveEngine.getTencentLivePlayer(app, false);
        TencentLivePusher pusher = SpotTencentLiveEngine.getTencentLivePusher(app, true);
        assertNotNull(player);
        assertNotNull(pusher);
        // assertSame requires the engine to hand out the very view objects of the loaded player
        // and pusher, not equal copies.
        assertSame(player.getPlayerView(), engine.getPlayerView());
        assertSame(pusher.getPreviewView(), engine.getPreviewView());

        engine.play("http://localhost/vod.m3u8", null);
        assertTrue(engine.isPlaying());
        assertEquals("http://localhost/vod.m3u8", state(player, "url"));
        engine.vodPause();
        assertFalse(engine.isPlaying());
        engine.resume();
        assertTrue(engine.isPlaying());
        engine.seekTo(42);
        // state returns a boxed value, and 42 boxes to Integer; a long field would box to Long and
        // not be equal.
        assertEquals(42, state(player, "position"));
        engine.vodStop();
        assertFalse(engine.isPlaying());
        // After a stop, resume must not restart playback, unlike resume after a pause.
        engine.resume();
        assertFalse(engine.isPlaying());

        assertTrue(engine.isFrontCamera());
        engine.switchCamera();
        assertFalse(engine.isFrontCamera());
        engine.setMute(true);
        engine.setMirror(true);
        assertEquals(true, state(pusher, "mute"));
        assertEquals(true, state(pusher, "mirror"));
    }
}
