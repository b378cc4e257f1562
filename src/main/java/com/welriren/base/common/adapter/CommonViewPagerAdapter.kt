/*
 * Supplies ViewPager2 pages from a caller-built fragment list, with the page count taken from the
 * items array, so fs must hold at least as many fragments as items, in matching order.
 */
package com.welriren.base.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonViewPagerAdapter(fragment: FragmentActivity,
                             private val items: Array<String>,
                             private val fs : List<Fragment>)  : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return fs[position]
    }
}
