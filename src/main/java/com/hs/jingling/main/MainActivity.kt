/*
 * Hosts a two-tab main screen. A ViewPager2 backed by MainFragmentPagerAdapter, with swiping
 * turned off, is linked to a TabLayout by a TabLayoutMediator that takes each tab's title from
 * tabStr by position. The mediator is created and attached in initData and detached in onDestroy
 * only if initData has run.
 */
package com.hs.jingling.main

import android.os.Build
import androidx.viewpager2.widget.ViewPager2
import com.welriren.base.view.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hs.jingling.databinding.ActivityMainBinding

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Index order must match MainFragmentPagerAdapter's positions, since the mediator looks titles
     * up by page position.
     */
    private var tabStr = arrayOf(
        "手机清理",
        "壁纸铃声",
    )


    override fun initData() {
        getBinding().vp2.run {
            adapter = MainFragmentPagerAdapter(this@MainActivity)
            // With swiping off, pages change only when a tab is tapped.
            isUserInputEnabled = false
        }
        tabLayoutMediator = TabLayoutMediator(
            getBinding().tabLayout,
            getBinding().vp2
        ) { tab, position ->
            tab.setText(tabStr[position])
            hideToolTipText(tab)
        }
        tabLayoutMediator.attach()

        getBinding().vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                getBinding().vp2.setCurrentItem(position, false)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑的时候 先判断下 tablayout是否初始化
        if (this::tabLayoutMediator.isInitialized) {
            tabLayoutMediator.detach()
        }
    }

    /**
     * Turns off long press and, on API 26 and above where tooltipText exists, blanks the tooltip
     * so a tab shows no popup title.
     */
    private fun hideToolTipText(tab: TabLayout.Tab) {
        tab.view.isLongClickable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.tooltipText = ""
        }
    }
}
