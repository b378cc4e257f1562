/*
 * Supplies the main pager's two pages by position: 0 builds ClearFragment and 1 builds
 * WallpaperFragment, with a new instance on each call.
 */
package com.hs.jingling.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hs.jingling.clear.ClearFragment
import com.hs.jingling.wallpaper.WallpaperFragment

class MainFragmentPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return ClearFragment()
            1 -> return WallpaperFragment()
            else -> return ClearFragment()

        }
    }

    /**
     * Fixed at 2, matching the two entries in MainActivity's tab titles.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
