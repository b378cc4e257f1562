/*
 * Runs the wallpaper flows end to end against TestServer, which is started before every test: a
 * list screen opened from MainActivity's second tab, a tap on a grid item, and the download
 * screen's next button. Results are read back from the MMKV "wallpaper" key, which downloads()
 * parses as a JSON array of Wallpaper. They are also read from files on disk, the shadow
 * WallpaperManager, toasts and broadcasts. Loads and downloads finish in the background and post
 * to the main looper, so every step that depends on them goes through waitFor. Two tests add a
 * path to TestServer.failing to drive the error branches.
 */
package com.hs.jingling.wallpaper

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.hs.jingling.R
import com.hs.jingling.TestServer
import com.hs.jingling.data.Wallpaper
import com.hs.jingling.main.MainActivity
import com.hs.jingling.wallpaper.download.WallpaperDownloadActivity
import com.hs.jingling.wallpaper.dynamic.DynamicService
import com.hs.jingling.wallpaper.list.WallpaperActivity
import com.tencent.mmkv.MMKV
import com.welriren.base.common.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestServer.start()

    /** MainActivity, the 壁纸铃声 tab, a tap on [id]: the list screen it opens, once its spinner stops. */
    private fun openList(id: Int): WallpaperActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(id).performClick()
        // The click only records an intent with Robolectric; building the list activity from that
        // intent gives it whatever the tab put there, which is what makes the title differ between
        // staticText and dynamicText.
        val list = Robolectric.buildActivity(WallpaperActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The spinner is cleared when the load ends, on success and on failure alike, so its
        // stopping marks the point where the adapter holds its final items.
        waitFor { !list.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
        return list
    }

    /** Taps item [position] of the list's grid: the download screen it opens. */
    private fun tap(list: WallpaperActivity, position: Int): WallpaperDownloadActivity {
        // The non-null assertion requires the row at this position to be laid out already.
        list.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Robolectric.buildActivity(WallpaperDownloadActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun downloads(): List<Wallpaper> =
        Gson().fromJson(MMKV.defaultMMKV().decodeString("wallpaper") ?: "[]", Array<Wallpaper>::class.java).toList()

    @Test
    fun staticWallpaperIsListedDownloadedAndSet() {
        val list = openList(R.id.staticText)
        assertEquals("静态壁纸", list.findViewById<TextView>(R.id.tv_title_title).text)
        assertEquals(3, list.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        val download = tap(list, 1)
        // The tapped position becomes the download screen's current index into the same list.
        assertEquals(1, download.current)
        download.findViewById<View>(R.id.right).performClick()
        download.findViewById<View>(R.id.right).performClick()
        // Two taps on right move from 1 to 2, the last of three items; the saved title 静态壁纸3
        // confirms that index 2 is the third item.
        assertEquals(2, download.current)
        download.findViewById<View>(R.id.next).performClick()
        waitFor { downloads().isNotEmpty() }
        val saved = downloads().single()
        assertEquals("静态壁纸3", saved.title)
        assertTrue(saved.isDownload && File(saved.savePath).isFile)
        // A non-null system bitmap shows a static image is applied directly through
        // WallpaperManager, unlike the live wallpaper path below.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun liveWallpaperIsStoredBroadcastAndOfferedToTheSystem() {
        val list = openList(R.id.dynamicText)
        assertEquals("动态壁纸", list.findViewById<TextView>(R.id.tv_title_title).text)
        assertEquals(2, list.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        val download = tap(list, 0)
        // Left from index 0 keeps current at 0, as the saved title 动态壁纸1 confirms, so left does
        // not wrap to the last item.
        download.findViewById<View>(R.id.left).performClick()
        download.findViewById<View>(R.id.next).performClick()
        waitFor { downloads().isNotEmpty() }
        val path = downloads().single().also { assertEquals("动态壁纸1", it.title) }.savePath
        // For a live wallpaper the saved path is stored under Common.curWallpaperPath and also
        // sent in a Common.dynamicAction broadcast; DynamicServiceTest shows the running engine
        // switching to a path received that way.
        assertEquals(path, MMKV.defaultMMKV().decodeString(Common.curWallpaperPath))
        assertEquals(path, shadowOf(app).broadcastIntents.single { it.action == Common.dynamicAction }.getStringExtra(Common.dynamicPath))
        // Instead of setting a bitmap, the screen starts the system live wallpaper chooser with
        // DynamicService as the preselected component.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(ComponentName(app, DynamicService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
    }

    @Test
    fun failedListStopsTheSpinnerAndPullToRefreshLoadsItAgain() {
        // While the path is in the set, every request for it fails; the list opens in that state,
        // so it must come up empty with the spinner stopped.
        TestServer.failing += "static/statics.json"
        val list = openList(R.id.staticText)
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        assertEquals(0, rv.adapter!!.itemCount)
        TestServer.failing.clear()
        val refresh = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Setting isRefreshing does not call the listener, so the listener is read from the
        // private mListener field by reflection and called, doing what a pull does.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !refresh.isRefreshing }
        assertEquals(3, rv.adapter!!.itemCount)
    }

    @Test
    fun failedDownloadLeavesNothingAndShowsTheControlsAgain() {
        // Only the first image file fails, so the list loads normally and item 0's download is the
        // one that errors.
        TestServer.failing += "static/files/static1.png"
        val download = tap(openList(R.id.staticText), 0)
        download.findViewById<View>(R.id.next).performClick()
        // The error toast is the only sign that the failed download has finished.
        waitFor { ShadowToast.getTextOfLatestToast() == "下载错误" }
        assertEquals(View.VISIBLE, download.findViewById<View>(R.id.next).visibility)
        assertEquals(View.GONE, download.findViewById<View>(R.id.circlePB).visibility)
        // All three outputs of a download are checked after the failure: no MMKV record, no file
        // under the app's external files dir, and no system bitmap.
        assertNull(MMKV.defaultMMKV().decodeString("wallpaper"))
        assertFalse(File(download.getExternalFilesDir(null), "wallpaper/static1.png").exists())
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
