/*
 * Supplies one page per title in items, each a DownloadManagerFragment created with its position,
 * which picks wallpapers or rings.
 */
package com.hs.jingling.wallpaper.me

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DownloadManagerPageAdapter(fragment: FragmentActivity, private val items: Array<String>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return DownloadManagerFragment.getInstance(position)
    }
}
