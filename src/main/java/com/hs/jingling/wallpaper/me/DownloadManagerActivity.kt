/*
 * Shows two pages of downloads in a pager: the page adapter builds one fragment per title in
 * tabStr, and TabLayoutMediator labels each tab with the title at the same index.
 */
package com.hs.jingling.wallpaper.me

import com.welriren.base.view.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.hs.jingling.databinding.ActivityDownloadManagerBinding

class DownloadManagerActivity : BaseBindingActivity<ActivityDownloadManagerBinding>() {

    private var tabStr = arrayOf("下载的壁纸", "下载的铃声")

    override fun initData() {
        binding.viewpager.adapter =
            DownloadManagerPageAdapter(this, tabStr)

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager
        ) { tab, position -> tab.text = tabStr[position] }.attach()
    }

}
