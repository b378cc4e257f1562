/*
 * Checks the live wallpaper engine of DynamicService with Robolectric's shadow MediaPlayer. The
 * path stored under Common.curWallpaperPath is played in a loop once the engine has a surface and
 * becomes visible. A Common.dynamicAction broadcast carrying a new path then switches that same
 * player to it.
 */
package com.hs.jingling.wallpaper.dynamic

import android.content.Intent
import android.media.MediaPlayer
import com.tencent.mmkv.MMKV
import com.welriren.base.common.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class DynamicServiceTest {
    @Test
    fun engineLoopsTheStoredVideoAndTheBroadcastSwitchesIt() {
        val players = mutableListOf<MediaPlayer>()
        // The create listener records every MediaPlayer made, so single() checks that exactly one
        // exists, and the switch is checked on that same instance.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // Supplies an empty MediaInfo for any source so the shadow player can prepare a path
        // without a real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        MMKV.defaultMMKV().encode(Common.curWallpaperPath, "/stored.mp4")
        val controller = Robolectric.buildService(DynamicService::class.java).create()
        val engine = controller.get().onCreateEngine()
        // The engine callbacks are called by hand in the order the system uses: create, surface
        // created, then visible.
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        val player = players.single()
        assertEquals(DataSource.toDataSource("/stored.mp4"), shadowOf(player).dataSource)
        assertTrue(player.isLooping)
        assertEquals(State.STARTED, shadowOf(player).state)

        controller.get().sendBroadcast(Intent(Common.dynamicAction).putExtra(Common.dynamicPath, "/new.mp4"))
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // new source is read.
        ShadowLooper.idleMainLooper()
        assertEquals(DataSource.toDataSource("/new.mp4"), shadowOf(player).dataSource)
        assertTrue(player.isLooping)
        engine.onDestroy()
        controller.destroy()
    }
}
