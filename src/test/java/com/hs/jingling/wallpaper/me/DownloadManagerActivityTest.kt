/*
 * Tests the downloads screen reached from the wallpaper tab's meText entry, whose two tabs each
 * list the items stored under one MMKV key. store writes real files together with the JSON list
 * held under a key, and page opens the screen and returns the fragment for one tab. Rows are then
 * ticked and del is pressed to check that only ticked items lose both their file and their entry
 * in the stored list.
 */
package com.hs.jingling.wallpaper.me

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.hs.jingling.R
import com.hs.jingling.data.Wallpaper
import com.hs.jingling.wallpaper.startFromWallpaperTab
import com.tencent.mmkv.MMKV
import com.welriren.base.common.Common
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadManagerActivityTest {
    private val gson = Gson()

    /** Stores the list [key] as the download screens do, each item with a real file. */
    private fun store(key: String, vararg names: String) = names.map {
        // Each item gets a real file whose text is its own name, so deletion can be checked on
        // disk.
        val file = File(Common.external_path, "test-downloads/$key/$it").apply { parentFile!!.mkdirs(); writeText(it) }
        Wallpaper(it, "http://127.0.0.1:8765/static/files/$it", true, file.path)
    }.also { MMKV.defaultMMKV().encode(key, gson.toJson(it)) }

    private fun page(position: Int): DownloadManagerFragment {
        val activity = startFromWallpaperTab(R.id.meText, DownloadManagerActivity::class.java).get()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        ShadowLooper.idleMainLooper()
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // which by default is the position.
        return activity.supportFragmentManager.findFragmentByTag("f$position") as DownloadManagerFragment
    }

    private val DownloadManagerFragment.adapter get() = binding.rv.adapter as BaseQuickAdapter<*, *>
    private fun DownloadManagerFragment.tick(position: Int) = adapter.getViewByPosition(position, R.id.select)!!.performClick()

    @Test
    fun tabsListTheDownloadsAndDelDeletesOnlyTheTickedOnes() {
        val wallpapers = store("wallpaper", "static1.png", "static2.png")
        val rings = store("ring", "ring1.wav", "ring2.wav", "ring3.wav")
        val wallpaperPage = page(0)
        val tabs = wallpaperPage.requireActivity().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("下载的壁纸", "下载的铃声"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(wallpapers, wallpaperPage.adapter.data)

        val ringPage = page(1)
        assertEquals("ring2.wav", (ringPage.adapter.getViewByPosition(1, R.id.name) as TextView).text)
        ringPage.tick(1)
        // Ticking row 2 a second time unticks it, so only ring2.wav in row 1 remains ticked when
        // del is pressed.
        ringPage.tick(2)
        ringPage.tick(2)
        ringPage.binding.del.performClick()
        val kept = listOf(rings[0], rings[2])
        assertFalse(File(rings[1].savePath).exists())
        assertTrue(File(rings[0].savePath).exists() && File(rings[2].savePath).exists())
        assertEquals(gson.toJson(kept), MMKV.defaultMMKV().decodeString("ring"))
        // page(1) opens a fresh screen, so the kept items must come back from what was stored
        // rather than from the old adapter.
        assertEquals(kept, page(1).adapter.data)
    }
}
