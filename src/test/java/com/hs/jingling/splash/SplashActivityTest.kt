/*
 * Drives the splash screen through its first-run consent dialog under Robolectric. In the agree
 * path, the Common.first flag is stored in MMKV, the phone-and-storage permission request is
 * granted by hand, and the started intent is followed into MainActivity to check its two tabs and
 * pager. In the refuse path, the splash finishes with nothing started and the flag still false.
 * The flag is then written directly, and a later launch skips the dialog and goes straight to the
 * permission request.
 */
package com.hs.jingling.splash

import android.app.Application
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.hs.jingling.R
import com.hs.jingling.main.MainActivity
import com.tencent.mmkv.MMKV
import com.welriren.base.common.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * A getter, so each read returns the application Robolectric created for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstLaunchAgreeAsksPermissionsAndOpensMainWithBothTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        assertTrue(MMKV.defaultMMKV().decodeBool(Common.first, false))
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(Common.permissionPhoneStorage.toList(), request.requestedPermissions.toList())
        // Robolectric never answers a permission request itself, so the result is fed back with
        // every requested permission granted; the assertions below expect this call to start
        // MainActivity and finish the splash.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Lets work posted during setup, such as attaching the tabs to the pager, run before the
        // tab titles are read.
        ShadowLooper.idleMainLooper()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("手机清理", "壁纸铃声"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = main.findViewById<ViewPager2>(R.id.vp2)
        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        // Two fragments are expected once the second tab has been selected, one for each page.
        assertEquals(2, main.supportFragmentManager.fragments.size)
    }

    @Test
    fun refuseFinishesWithoutMainAndLaterLaunchSkipsTheDialog() {
        val refused = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(refused.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(MMKV.defaultMMKV().decodeBool(Common.first, false))

        // Writes the flag an agreed first launch stores; reset then clears the refused dialog, so
        // getLatestDialog can only return a dialog shown by the next launch.
        MMKV.defaultMMKV().encode(Common.first, true)
        ShadowDialog.reset()
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(Common.permissionPhoneStorage.toList(), shadowOf(later).lastRequestedPermission.requestedPermissions.toList())
    }
}
