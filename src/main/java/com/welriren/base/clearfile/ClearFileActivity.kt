/*
 * Builds a six-tab screen in which each tab holds a ClearListFragment for one file category. The
 * fragments and the tab titles go into a CommonViewPagerAdapter on the view pager, and a
 * TabLayoutMediator labels each tab from the same title array.
 */
package com.welriren.base.clearfile

import androidx.fragment.app.Fragment
import com.welriren.base.bean.FileType
import com.welriren.base.common.adapter.CommonViewPagerAdapter
import com.welriren.base.databinding.ActivityClearFileBinding
import com.welriren.base.view.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayoutMediator

class ClearFileActivity : BaseBindingActivity<ActivityClearFileBinding>() {
    /**
     * Titles are matched to pages by position, so this order must stay the same as the fragment
     * order built in initData.
     */
    private var tabStr = arrayOf(
        "图片",
        "视频",
        "音频",
        "apk",
        "文档",
        "zip"
    )

    override fun initData() {

        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(ClearListFragment.getInstance(FileType.IMAGES.index))
        fragmentList.add(ClearListFragment.getInstance(FileType.VIDEO.index))
        fragmentList.add(ClearListFragment.getInstance(FileType.AUDIO.index))
        fragmentList.add(ClearListFragment.getInstance(FileType.APK.index))
        fragmentList.add(ClearListFragment.getInstance(FileType.DOC.index))
        fragmentList.add(ClearListFragment.getInstance(FileType.ZIP.index))

        val adapter = CommonViewPagerAdapter(
            this,
            tabStr,
            fragmentList
        )
        binding.viewpager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout, binding.viewpager
        ) { tab, position ->
            tab.text = tabStr[position]
        }.attach()
    }
}
