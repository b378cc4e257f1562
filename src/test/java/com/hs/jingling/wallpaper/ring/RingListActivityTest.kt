/*
 * Tests the ring list screen opened from the wallpaper tab, which loads two rings from TestServer.
 * One ring is played through the activity's MediaPlayer, then downloaded into
 * DownloadUtil.audioPath and recorded under the MMKV "ring" key, after which its button reads 应用
 * and applies it through a popup. Applying depends on the write-settings app op, set through the
 * shadow AppOpsManager, and on the MediaStore provider, which MediaStoreProvider answers for. The
 * second test covers a failed list load, pull to refresh, a failed download, and playback across
 * the activity pausing, stopping and resuming.
 */
package com.hs.jingling.wallpaper.ring

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.hs.jingling.R
import com.hs.jingling.TestServer
import com.hs.jingling.data.Wallpaper
import com.hs.jingling.net.ClientService
import com.hs.jingling.wallpaper.startFromWallpaperTab
import com.hs.jingling.wallpaper.waitFor
import com.tencent.mmkv.MMKV
import com.welriren.base.net.DownloadUtil
import com.welriren.base.util.RingtoneUtil
import com.welriren.base.widget.DownloadCircleProgressBar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RingListActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The phone's media store, holding one row. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        // Every insert returns row 1 under the given uri, so the output stream for the ring's
        // media row can be registered before applying.
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 1)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(uri.path)) }
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    private fun open() = startFromWallpaperTab(R.id.ringText, RingListActivity::class.java)

    private fun RingListActivity.adapter() = binding.rv.adapter as RingAdapter
    private fun RingListActivity.row(position: Int, id: Int) = adapter().getViewByPosition(position, id)!!
    private fun RingListActivity.play(position: Int) {
        // Registers media info with a 1000 ms duration and no preparation delay for the row's url,
        // so the shadow player can prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(adapter().data[position].path), ShadowMediaPlayer.MediaInfo(1000, 0))
        row(position, R.id.play).performClick()
        // Runs callbacks the player posts to the main looper before isPlaying is read.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Sets the write-settings app op for this app's uid and package.
     */
    private fun setWriteSettings(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)

    @Test
    fun listPlayDownloadApplyAndReturnTop() {
        val activity = open().get()
        // The list arrives from the server in the background, so both rings are waited for.
        waitFor { activity.adapter().data.size == 2 }
        assertEquals(listOf("铃声1", "铃声2"), activity.adapter().data.map { it.title })
        val ring = activity.adapter().data[0]

        activity.play(0)
        assertTrue(activity.mediaPlayer.isPlaying)

        val progress = activity.row(0, R.id.circlePB) as DownloadCircleProgressBar
        activity.row(0, R.id.download).performClick()
        // The button text changing to 应用 marks a finished download; from then on the same button
        // applies the ring instead of downloading it.
        waitFor { (activity.row(0, R.id.download) as TextView).text == "应用" }
        val file = File(DownloadUtil.audioPath + "/ring1.wav")
        // The downloaded file must match the server stub byte for byte.
        assertArrayEquals(File("stubs/server/ring/files/ring1.wav").readBytes(), file.readBytes())
        assertEquals(100, progress.progress)
        assertEquals(View.GONE, progress.visibility)
        // The stored record keeps the remote path, sets isDownload, holds the local absolute path
        // and a fifth field of 2, and must serialize to exactly this JSON.
        assertEquals(Gson().toJson(listOf(Wallpaper("铃声1", ring.path, true, file.absolutePath, 2))), MMKV.defaultMMKV().decodeString("ring"))

        // Without the write-settings grant, 应用 opens its page instead of the popup.
        setWriteSettings(AppOpsManager.MODE_ERRORED)
        activity.row(0, R.id.download).performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).nextStartedActivity.action)

        setWriteSettings(AppOpsManager.MODE_ALLOWED)
        // Applying a ring inserts into MediaStore, so a provider must answer for its authority;
        // insert yields row 1, and the stream registered for that row collects what is copied into
        // it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val copied = ByteArrayOutputStream()
        val row = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(app.contentResolver).registerOutputStream(row, copied)
        activity.row(0, R.id.download).performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.notification).performClick()
        assertEquals("设置通知铃声成功！", ShadowToast.getTextOfLatestToast())
        // The notification sound setting holds the inserted row's uri, and that row received the
        // downloaded file's bytes.
        assertEquals(row.toString(), Settings.System.getString(app.contentResolver, Settings.System.NOTIFICATION_SOUND))
        assertArrayEquals(file.readBytes(), copied.toByteArray())
        // A ring file that is gone sets no alarm sound and shows no success.
        val toasts = ShadowToast.shownToastCount()
        RingtoneUtil.setRing(app, "/missing.wav", RingtoneManager.TYPE_ALARM, "x")
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.ALARM_ALERT))
        assertEquals(toasts, ShadowToast.shownToastCount())

        // Twenty more rows, 22 in all, make the list long enough to scroll far enough for
        // returnTop to appear.
        activity.adapter().addData(List(20) { Wallpaper("铃声${it + 3}", "http://127.0.0.1:8765/ring/files/r$it.wav") })
        activity.binding.rv.smoothScrollToPosition(21)
        // smoothScrollToPosition animates over frames, so the looper's clock is advanced five
        // seconds to let the scroll finish.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, activity.binding.returnTop.visibility)
        activity.binding.returnTop.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, activity.binding.returnTop.visibility)
        assertEquals(0, (activity.binding.rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun failedLoadToastsAndPullRefreshesAndFailedDownloadLeavesNothing() {
        val screen = open()
        val activity = screen.get()
        val swipe = activity.binding.swipeRefreshLayout
        waitFor { activity.adapter().data.size == 2 }
        // Retrofit reports a failed connection to the view model.
        ViewModelProvider(activity)[RingListViewModel::class.java].onFailure(ClientService.wallpaperClient.ringList(), IOException("offline"))
        ShadowLooper.idleMainLooper()
        assertEquals("加载失败，下拉刷新", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.adapter().data.isEmpty())

        // A pull shows the spinner, then (a view animation only a drawn screen ends) calls the refresh listener.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Both conditions are waited for, since the refresh reloads the two rings and also clears
        // isRefreshing.
        waitFor { activity.adapter().data.size == 2 && !swipe.isRefreshing }

        // Only ring2.wav fails, so row 1's download is the one that errors.
        TestServer.failing += "ring/files/ring2.wav"
        activity.row(1, R.id.download).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下载错误" }
        assertFalse(File(DownloadUtil.audioPath + "/ring2.wav").exists())
        assertNull(MMKV.defaultMMKV().decodeString("ring"))

        // Leaving the screen stops a playing ring; back on it, play works again, and so does leaving again.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT)
        activity.play(0)
        // Takes the activity through pause, stop, restart and resume; the replay below must still
        // work on the same mediaPlayer.
        screen.pause().stop().restart().resume()
        activity.play(0)
        assertTrue(activity.mediaPlayer.isPlaying)
        screen.pause().stop()
    }
}
