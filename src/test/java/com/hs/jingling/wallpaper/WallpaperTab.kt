package com.hs.jingling.wallpaper

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.hs.jingling.R
import com.hs.jingling.TestServer
import com.hs.jingling.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Starts [screen] as a person does: MainActivity, the 壁纸铃声 tab, a tap on [entry]. */
fun <T : Activity> startFromWallpaperTab(entry: Int, screen: Class<T>): ActivityController<T> {
    TestServer.start()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
    ShadowLooper.idleMainLooper()
    main.findViewById<View>(entry).performClick()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup()
}

/** Runs the main looper until [condition] holds, for work that background threads post to it. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
