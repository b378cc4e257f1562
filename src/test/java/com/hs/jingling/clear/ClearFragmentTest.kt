package com.hs.jingling.clear

import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.hs.jingling.R
import com.hs.jingling.clear.safe.SafeCheckActivity
import com.hs.jingling.clear.wxqqclear.QQClearActivity
import com.hs.jingling.clear.wxqqclear.WxClearActivity
import com.hs.jingling.clear.wxqqclear.WxClearViewModel
import com.hs.jingling.main.MainActivity
import com.hs.jingling.wallpaper.WallpaperFragment
import com.welriren.base.common.Common
import com.welriren.base.privacy.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

internal fun file(path: String, bytes: Int) = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

/** WeChat: one 32-character account folder, a 31-character one, cache, junk, hidden files. */
internal fun wxFiles() {
    file("${Common.wx_android_data_path}${"a".repeat(32)}/voice2/a.amr", 100)
    file("${Common.wx_android_data_path}${"b".repeat(31)}/voice2/b.amr", 7)
    file("${Common.wx_android_data_path}${"a".repeat(32)}/emoji/e.gif", 50)
    file("${Common.wx_android_data_cache}/c.tmp", 1024)
    file("${Common.laj1}/x.log", 2048)
    file("${Common.wx_external_download}/v.mp4", 5120)
    file("${Common.wx_external_download}/p.jpg", 500)
    file("${Common.wx_external_download}/.h.mp4", 9)
    file("${Common.wx_external_download}/.dir/y.mp4", 11)
}

/** QQ: a superplayer cache folder, another cache folder, junk, a short video. */
internal fun qqFiles() {
    file("${Common.qq_cacheVideo}/v.mp4", 4096)
    file("${Common.qq_android_data_cache}/other/o.tmp", 1)
    file("${Common.qqlaj1}/q.dat", 1024)
    file("${Common.qq_Video}/s.mp4", 2048)
}

internal fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

// Native graphics marks shown windows visible, as a phone does; Lottie plays only in a visible window.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClearFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        File(Common.external_path).listFiles()?.forEach { it.deleteRecursively() }
        wxFiles()
        qqFiles()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    private fun tapWithStorage(id: Int, granted: Boolean) {
        main.findViewById<View>(id).performClick()
        shadowOf(app).clearNextStartedActivities()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Common.permissionStorage.toList(), request.requestedPermissions.toList())
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Scans, checks the rows' sizes, cleans, and waits for the success animation and 清理完成. */
    private fun scanAndClean(screen: AppCompatActivity, sizes: List<Long>) {
        val vm = ViewModelProvider(screen)[WxClearViewModel::class.java]
        val progress = screen.findViewById<TextView>(R.id.progressText)
        waitFor { vm.success.value == true }
        assertEquals("扫描完成", progress.text)
        assertEquals(sizes, vm.check.value!!.map { it.size })
        ShadowDialog.reset()
        screen.findViewById<View>(R.id.btn).performClick()
        waitFor { vm.success.value == true && ShadowDialog.getLatestDialog()?.isShowing == false }
        assertTrue(progress.text.startsWith("清理完成"))
        assertTrue(vm.check.value!!.all { it.status == 3 })
    }

    @Test
    fun onekeyPlaysSuccessThenScoreReads100AndSecondTapToasts() {
        val size = main.findViewById<TextView>(R.id.size)
        assertTrue(size.text.toString().toInt() in 51..100)
        if (size.text == "100") size.text = "99" // the 1-in-50 draw that starts optimal
        main.findViewById<View>(R.id.onekey).performClick()
        // The back key closes the dialog; the next tap shows a dialog of its own, which its animation closes.
        val closed = ShadowDialog.getLatestDialog()
        closed.onBackPressed()
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        main.findViewById<View>(R.id.onekey).performClick()
        val shown = ShadowDialog.getLatestDialog()
        assertNotSame(closed, shown)
        assertTrue(shown.isShowing)
        waitFor { !shown.isShowing }
        assertEquals("100", size.text)
        main.findViewById<View>(R.id.onekey).performClick()
        assertEquals("已经是最优了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wxCleanScansAccountsAndDeletesWhatItFound() {
        tapWithStorage(R.id.wxText, true)
        // cache+junk, images (.jpg and the emoji .gif), .mp4 only, account voice only, account emoji
        scanAndClean(started(WxClearActivity::class.java), listOf(3072L, 550L, 5120L, 100L, 50L))
        assertFalse(File(Common.wx_android_data_cache).exists() || File(Common.laj1).exists())
        val found = listOf("${Common.wx_external_download}/v.mp4", "${Common.wx_external_download}/p.jpg",
            "${Common.wx_android_data_path}${"a".repeat(32)}/voice2/a.amr", "${Common.wx_android_data_path}${"a".repeat(32)}/emoji/e.gif")
        assertTrue(found.none { File(it).exists() })
        assertTrue(File("${Common.wx_external_download}/.h.mp4").exists() && File("${Common.qqlaj1}/q.dat").exists())
    }

    @Test
    fun qqCleanAsksStorageAndDeletesOnlyWhatItFound() {
        tapWithStorage(R.id.qqText, false)
        assertEquals("请赋予读写权限", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        tapWithStorage(R.id.qqText, true)
        scanAndClean(started(QQClearActivity::class.java), listOf(5120L, 0L, 6144L, 2048L, 0L))
        assertFalse(File(Common.qq_cacheVideo).exists() || File(Common.qqlaj1).exists())
        assertFalse(File("${Common.qq_Video}/s.mp4").exists())
        assertTrue(File("${Common.qq_android_data_cache}/other/o.tmp").exists())
        assertTrue(File("${Common.laj1}/x.log").exists())
    }

    @Test
    fun safeCheckScansFiveItemsThenClearsThem() {
        main.findViewById<View>(R.id.safeText).performClick()
        val safe = started(SafeCheckActivity::class.java)
        val tv = safe.findViewById<TextView>(R.id.tv)
        waitFor { safe.vm.success.value == true }
        assertEquals("扫描完成", tv.text)
        assertEquals(5, safe.vm.check.value!!.count { it.status == 2 })
        safe.findViewById<View>(R.id.del).performClick()
        waitFor { tv.text == "查杀完成 :)" }
        assertTrue(safe.vm.check.value!!.all { it.status == 3 })
        assertEquals(View.VISIBLE, safe.findViewById<View>(R.id.success).visibility)
    }

    @Test
    fun netOpensDataRoamingSettings() {
        main.findViewById<View>(R.id.netText).performClick()
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun settingOnBothTabsOpensTheShippedPolicyPage() {
        main.findViewById<View>(R.id.setting).performClick()
        val page = started(PrivacyPolicyActivity::class.java)
        assertEquals("隐私政策", page.findViewById<TextView>(R.id.tv_title_title).text)
        val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(app.assets.open(url.removePrefix("file:///android_asset/")).reader().readText().contains("隐私政策"))
        page.findViewById<View>(R.id.iv_title_back).performClick()
        assertTrue(page.isFinishing)
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        main.supportFragmentManager.fragments.first { it is WallpaperFragment }.requireView().findViewById<View>(R.id.setting).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
