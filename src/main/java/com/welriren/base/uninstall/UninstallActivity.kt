/*
 * Hosts the uninstall screen as tabs in a ViewPager2. Each title in tabStr gets one
 * BaseUninstallFragment whose argument is its tab index, and TabLayoutMediator labels the tabs
 * from the same array.
 */
package com.welriren.base.uninstall

import androidx.fragment.app.Fragment

import com.welriren.base.common.adapter.CommonViewPagerAdapter
import com.welriren.base.databinding.ActivityUninstallBinding
import com.welriren.base.view.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 *   卸载软件
 */
class UninstallActivity : BaseBindingActivity<ActivityUninstallBinding>() {
    /**
     * One title gives one fragment with index 0, which sorts by install time.
     */
    private var tabStr = arrayOf("按日期")

    override fun initData() {
        val fs: MutableList<Fragment> = ArrayList()
        // The tab index becomes the fragment argument, so index 0 sorts by date and later indices
        // by size.
        tabStr.indices.forEach {
            fs.add(BaseUninstallFragment.getInstance(it))
        }

        binding.viewpager.adapter = CommonViewPagerAdapter(this, tabStr, fs)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager
        ) { tab: TabLayout.Tab, position: Int -> tab.setText(tabStr[position]) }.attach()
    }
}
