/*
 * Checks that ScanSDViewModel sizes the WeChat and QQ categories and the screenshot folders from
 * files laid out under Common.external_path. It also checks that clearing the ViewModel ends its
 * executor. The scan helper runs the given loads, shuts the pool and waits for its tasks. It then
 * idles the main looper so posted LiveData values arrive before the asserts.
 */
package com.welriren.base.viewmodel

import com.hs.jingling.clear.file
import com.hs.jingling.clear.qqFiles
import com.hs.jingling.clear.wxFiles
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.welriren.base.common.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScanSDViewModelTest {
    private fun scan(run: ScanSDViewModel.() -> Unit) = ScanSDViewModel().apply {
        run()
        executorService.shutdown()
        // awaitTermination returns false if work still runs after 10 seconds, which fails the
        // test.
        assertTrue(executorService.awaitTermination(10, TimeUnit.SECONDS))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun loadWxListFillsSixCategoriesAndLoadScreenshotsSumsBothFolders() {
        // Empties the shared external folder so earlier tests leave no files behind.
        File(Common.external_path).listFiles()?.forEach { it.deleteRecursively() }
        wxFiles()
        qqFiles()
        file("${Common.dcim_screenshots}a.png", 10)
        file("${Common.pictures_screenshots}b.png", 20)
        file("${Common.pictures_screenshots}.c.png", 40)
        val wx = scan { loadWxList(false); loadScreenshots() }
        // cache+junk, account voice only, images (.jpg and the emoji .gif), .mp4 only, account emoji, downloads
        assertEquals(listOf(3072L, 100L, 550L, 5120L, 50L, 5620L), wx.wxQq.value!!.map { it.size })
        assertTrue(wx.wxQq.value!!.all { it.status == 1 })
        assertEquals(listOf("${Common.wx_external_download}/v.mp4"), wx.wxQq.value!![3].lists.map { it.path })
        // 10 + 20 = 30; the 40 bytes of the dot-named file are not counted.
        assertEquals(30L, wx.screenshots.value!!.size)
        // QQ cache: only folders named superplayer, plus the junk folders
        assertEquals(5120L, scan { loadWxList(true) }.wxQq.value!![0].size)
    }

    @Test
    fun clearingTheViewModelEndsItsPool() {
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ScanSDViewModel::class.java]
        vm.loadWxList(false)
        store.clear()
        // True only if clearing the store shut the pool down and its tasks ended within 10
        // seconds.
        assertTrue(vm.executorService.awaitTermination(10, TimeUnit.SECONDS))
    }
}
