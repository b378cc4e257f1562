/*
 * Drives the uninstall screen end to end under Robolectric. Fake packages are installed with sized
 * APK files, MainActivity's app entry opens UninstallActivity, and the helper waits for its single
 * fragment to load rows. Rows are ticked by clicking them, and the delete button starts
 * ACTION_DELETE intents one at a time. ACTION_PACKAGE_REMOVED broadcasts, sent by hand, move the
 * queue on. Each test reads started intents in order, so every expected uninstall must be taken
 * before the next check.
 */
package com.welriren.base.uninstall

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.hs.jingling.main.MainActivity
import com.welriren.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UninstallActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Installs [name] through Robolectric's package manager; its APK file holds [bytes] bytes. */
    private fun install(name: String, installed: Long, bytes: Int, system: Boolean = false) {
        // A zero-filled temp file whose length is the size the row shows, so 1536 bytes appears as
        // 1.5KB.
        val apk = File.createTempFile(name, ".apk").apply { writeBytes(ByteArray(bytes)); deleteOnExit() }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            firstInstallTime = installed
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                // The label is the part after the last dot, so com.example.new shows as new.
                nonLocalizedLabel = name.substringAfterLast('.')
                sourceDir = apk.path
                // FLAG_SYSTEM apps are left out of the list, as the first test checks.
                if (system) flags = ApplicationInfo.FLAG_SYSTEM
            }
        })
    }

    private fun open(): BaseUninstallFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<TextView>(com.hs.jingling.R.id.appText).performClick()
        // Builds the activity from the intent the click started. Taking it with
        // nextStartedActivity removes it from the queue, so later nextUninstall calls see only
        // uninstall intents.
        val activity = Robolectric.buildActivity(UninstallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("按日期"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val fragment = activity.supportFragmentManager.fragments.single() as BaseUninstallFragment
        // Rows arrive asynchronously, so the main looper is pumped every 20 ms until data appears
        // or 10 seconds pass. A timeout falls through with an empty list.
        val end = System.currentTimeMillis() + 10_000
        while (fragment.unadapter.data.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // One more pass lets the RecyclerView bind the rows that row() reads.
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /**
     * Fails with a null pointer if the position has no bound view holder.
     */
    private fun BaseUninstallFragment.row(position: Int) = binding.rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * With replacing true the package stays installed, as in an update, and only the broadcast is
     * sent, with EXTRA_REPLACING set.
     */
    private fun removed(name: String, replacing: Boolean = false) {
        if (!replacing) shadowOf(app.packageManager).deletePackage(name)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$name")).putExtra(Intent.EXTRA_REPLACING, replacing))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes the next started activity and checks that it is ACTION_DELETE. It returns the package
     * from its package: URI, or null when nothing was started.
     */
    private fun nextUninstall() = shadowOf(app).nextStartedActivity?.let {
        assertEquals(Intent.ACTION_DELETE, it.action); it.data!!.schemeSpecificPart
    }

    @Test
    fun listsUserAppsNewestFirstAndUninstallsTheTickedOnesOneAfterAnother() {
        install("com.example.old", 1_600_000_000_000, 1536)
        install("com.example.new", 1_699_963_200_000, 2 * 1024 * 1024)
        install("com.example.mid", 1_650_000_000_000, 10)
        install("com.example.system", 1_710_000_000_000, 10, system = true)
        val fragment = open()
        // Another app's removal, before any uninstall was asked for, leaves the list as it is.
        removed("com.example.system")
        val rows = fragment.unadapter.data
        // Ordered by newest firstInstallTime, with the system app absent.
        assertEquals(listOf("com.example.new", "com.example.mid", "com.example.old"), rows.map { it.packageName })
        val first = fragment.row(0)
        assertEquals("new", first.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("2023-11-14", first.findViewById<TextView>(R.id.date).text.toString())
        // 2 * 1024 * 1024 bytes is exactly 2MB, and 1536 bytes in row 2 is 1536 / 1024 = 1.5KB.
        assertEquals("2MB", first.findViewById<TextView>(R.id.size).text.toString())
        assertEquals("1.5KB", fragment.row(2).findViewById<TextView>(R.id.size).text.toString())

        fragment.row(0).performClick()
        fragment.row(2).performClick()
        // Ticking rows 0 and 2 puts the count 2 into the label.
        assertEquals("卸载应用（2）个", fragment.binding.del.text.toString())
        fragment.binding.del.performClick()
        // Only the first ticked package is started; the next one waits for this one's removal
        // broadcast.
        assertEquals("com.example.new", nextUninstall())

        removed("com.example.new")
        assertEquals(listOf("com.example.mid", "com.example.old"), fragment.unadapter.data.map { it.packageName })
        // The label is back to its unticked text while old is still queued.
        assertEquals("卸载软件", fragment.binding.del.text.toString())
        assertEquals("com.example.old", nextUninstall())
        removed("com.example.old")
        assertEquals(listOf("com.example.mid"), fragment.unadapter.data.map { it.packageName })
        // The queue is empty, so the last removal starts nothing.
        assertNull(nextUninstall())
    }

    @Test
    fun anotherAppsRemovalKeepsTheRowsOnceTheUninstallsAreDone() {
        install("com.example.a", 1_600_000_000_000, 10)
        install("com.example.b", 1_700_000_000_000, 10)
        install("com.example.c", 1_650_000_000_000, 10)
        val fragment = open()
        // Row 0 is b, the newest package.
        fragment.row(0).performClick()
        fragment.binding.del.performClick()
        assertEquals("com.example.b", nextUninstall())
        removed("com.example.b")
        removed("com.example.other")
        // The removal of a package that was never listed leaves the rows as they are.
        assertEquals(listOf("com.example.c", "com.example.a"), fragment.unadapter.data.map { it.packageName })
        assertNull(nextUninstall())
    }

    @Test
    fun secondTapUnticksAndAnUpdateBroadcastKeepsTheRow() {
        install("com.example.a", 1_600_000_000_000, 10)
        install("com.example.b", 1_700_000_000_000, 10)
        val fragment = open()
        fragment.row(0).performClick()
        // A second click on the same row unticks it.
        fragment.row(0).performClick()
        assertEquals("卸载应用（0）个", fragment.binding.del.text.toString())
        fragment.binding.del.performClick()
        // With nothing ticked the button starts no uninstall.
        assertNull(nextUninstall())

        // Row 1 is a, the older package.
        fragment.row(1).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's 600 ms guard
        fragment.binding.del.performClick()
        assertEquals("com.example.a", nextUninstall())
        removed("com.example.a", replacing = true)
        // A replacing broadcast keeps a listed and ticked, and starts no further uninstall.
        assertEquals(listOf("com.example.b", "com.example.a"), fragment.unadapter.data.map { it.packageName })
        assertEquals("卸载应用（1）个", fragment.binding.del.text.toString())
        assertNull(nextUninstall())
    }
}
