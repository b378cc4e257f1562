/*
 * Tests the file-clearing screen against real files in a clearFileTest folder under
 * Common.external_path, recreated before each test. page selects a tab and waits until its adapter
 * holds as many items as SystemClearPagingViewModel.scan reports for that tab's FileType, so each
 * check is measured against the scanner's own result. mine keeps only this test's files from that
 * list. row scrolls to a file and lays the RecyclerView out at a fixed size so its view holder
 * exists. The tests cover the storage permission route from MainActivity, per-type filtering,
 * deleting ticked files together with their MediaStore rows, and opening a file of unknown type.
 */
package com.welriren.base.clearfile

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.hs.jingling.main.MainActivity
import com.welriren.base.R
import com.welriren.base.bean.FileType.*
import com.welriren.base.common.Common
import com.welriren.base.ext.openFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class ClearFileActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var dir: File

    @Before
    fun files() {
        // The device's storage is the one Common's paths were built on.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Common.external_path))
        // Deleting and recreating the folder leaves each test with only the files it writes.
        dir = File(Common.external_path, "clearFileTest").apply { deleteRecursively(); mkdirs() }
    }

    /**
     * Parent folders are created, so names with a folder part, such as .hid/in.jpg, can be
     * written.
     */
    private fun file(name: String) = File(dir, name).apply { parentFile!!.mkdirs(); writeText(name) }

    /**
     * Unlike the shared waitFor, this one stops at the deadline and then asserts, so a timeout
     * fails as an assertion error.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun page(activity: ClearFileActivity, tab: Int): ClearListFragment {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$tab") as ClearListFragment
        // The tab index picks the FileType from the same order as the tab titles; waiting for the
        // scan's full count includes files elsewhere on the storage as well as this test's own.
        waitFor { fragment.binding.rv.adapter!!.itemCount == SystemClearPagingViewModel.scan(listOf(IMAGES, VIDEO, AUDIO, APK, DOC, ZIP)[tab]).size }
        return fragment
    }

    private fun mine(fragment: ClearListFragment) =
        (fragment.binding.rv.adapter as SystemClearPagingAdapter).snapshot().items.filter { it.path.startsWith(dir.path) }

    private fun row(fragment: ClearListFragment, file: File): View {
        val rv = fragment.binding.rv
        val position = (rv.adapter as SystemClearPagingAdapter).snapshot().items.indexOfFirst { it.path == file.path }
        // The target row may be off screen, so the list is scrolled to it and a measure and layout
        // pass at 1080 by 1800 is forced, because no drawn window does one here.
        rv.scrollToPosition(position)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1800)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun open() = Robolectric.buildActivity(ClearFileActivity::class.java).setup().get()

    @Test
    fun sdTextAsksStorageThenListsTheImagesAndOpensOne() {
        val png = file("a/shot.png")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(com.hs.jingling.R.id.sdText).performClick()
        val request = shadowOf(main).lastRequestedPermission
        // The sd entry asks for storage permission only; granting it is what starts
        // ClearFileActivity.
        assertEquals(Common.permissionStorage.toList(), request.requestedPermissions.toList())
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ClearFileActivity::class.java.name, next.component!!.className)

        val activity = Robolectric.buildActivity(ClearFileActivity::class.java, next).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("图片", "视频", "音频", "apk", "文档", "zip"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val images = page(activity, 0)
        // Images use a three-column grid; the audio page is checked below not to use a grid.
        assertEquals(3, (images.binding.rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("shot.png"), mine(images).map { it.name })
        row(images, png).performClick()
        val view = shadowOf(app).nextStartedActivity
        // Opening an image sends ACTION_VIEW with the type taken from its extension and a content
        // uri from the app's FileProvider.
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/png", view.type)
        assertTrue(view.data.toString().startsWith("content://com.hs.jingling.fileprovider/"))
    }

    @Test
    fun eachPageListsOnlyItsOwnExtensionsAndShowsEmptyWhenNone() {
        // The names include an upper-case extension, a hidden file, a file in a hidden folder and
        // unknown extensions: V.MP4, .h.png, .hid/in.jpg, m.mkv and u.xyz are expected on no page.
        val names = listOf("p.jpg", "g.gif", "v.mp4", "V.MP4", "m.mkv", "s.mp3", "i.apk", "d.pdf", "t.txt", "u.xyz", ".h.png", ".hid/in.jpg")
        names.forEach { file(it) }
        val activity = open()
        // One sorted list per tab from 0 to 4; tab 5, zip, is checked as empty below.
        val expected = listOf(listOf("g.gif", "p.jpg"), listOf("v.mp4"), listOf("s.mp3"), listOf("i.apk"), listOf("d.pdf", "t.txt"))
        expected.forEachIndexed { tab, files ->
            val fragment = page(activity, tab)
            assertEquals(files, mine(fragment).map { it.name }.sorted())
            assertEquals(View.GONE, fragment.binding.emptyView.visibility)
        }
        val image = row(page(activity, 0), File(dir, "p.jpg"))
        assertEquals(View.GONE, image.findViewById<View>(R.id.playBtn).visibility)
        val video = row(page(activity, 1), File(dir, "v.mp4"))
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.playBtn).visibility)
        // The file holds text rather than video, and the row shows 00:00 for it.
        assertEquals("00:00", video.findViewById<TextView>(R.id.time).text.toString())
        val audio = page(activity, 2)
        assertFalse(audio.binding.rv.layoutManager is GridLayoutManager)
        val song = row(audio, File(dir, "s.mp3"))
        // The 5B size is the byte count of the text "s.mp3" that file() wrote into it.
        assertEquals(listOf("s.mp3", "5B"), listOf(R.id.name, R.id.size).map { song.findViewById<TextView>(it).text.toString() })
        val zip = page(activity, 5)
        assertEquals(0, zip.binding.rv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, zip.binding.emptyView.visibility)
    }

    @Test
    fun clearDeletesOnlyTheTickedFilesRowsFirstAndReloads() {
        val (a, b, c) = listOf("a.txt", "b.txt", "c.txt").map { file(it) }
        val docs = page(open(), 4)
        row(docs, a).findViewById<View>(R.id.select).performClick()
        row(docs, b).findViewById<View>(R.id.select).performClick()
        // The third click unticks b, so only a stays checked, as the check flags in name order
        // show.
        row(docs, b).findViewById<View>(R.id.select).performClick()
        assertEquals(listOf(true, false, false), mine(docs).sortedBy { it.name }.map { it.check })
        val rows = mutableListOf<String>()
        // Records each MediaStore delete whose first argument is a path still on disk; expecting
        // only a shows that a's row is deleted before its file.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
            override fun delete(uri: Uri, where: String?, args: Array<String>?): Int {
                // A path counts only while its file still exists, so deleting the file before its
                // row would leave the list empty.
                if (File(args!![0]).exists()) rows += args[0]
                return 1
            }
        })
        docs.binding.clear.performClick()
        assertFalse(a.exists())
        assertTrue(b.exists() && c.exists())
        assertEquals(listOf(a.path), rows)
        // The list reloads in the background after clearing, so the check waits for it to show
        // only b and c.
        waitFor { mine(docs).map { it.name } == listOf("b.txt", "c.txt") }
    }

    @Test
    fun unknownTypeAsksForOne() {
        val odd = file("notes")
        val activity = open()
        // A name with no extension makes openFile show a list dialog for picking a type; item 0 is
        // expected to open the file as text/plain.
        odd.path.openFile(activity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list: ListView = dialog.listView
        shadowOf(list).performItemClick(0)
        assertEquals("text/plain", shadowOf(app).nextStartedActivity.type)
    }
}
