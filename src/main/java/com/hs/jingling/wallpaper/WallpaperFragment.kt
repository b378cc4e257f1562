/*
 * Acts as a menu: each of five bound views opens another screen through a single-click listener.
 * The two wallpaper entries share WallpaperActivity and differ only in a boolean, and the settings
 * view opens the privacy policy page.
 */
package com.hs.jingling.wallpaper

import com.welriren.base.ext.launch
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.privacy.PrivacyPolicyActivity
import com.welriren.base.view.fragment.BaseBindingFragment
import com.hs.jingling.databinding.FragmentWallpaterBinding
import com.hs.jingling.wallpaper.list.WallpaperActivity
import com.hs.jingling.wallpaper.me.DownloadManagerActivity
import com.hs.jingling.wallpaper.ring.RingListActivity

class WallpaperFragment : BaseBindingFragment<FragmentWallpaterBinding>() {
    override fun initData() {
        binding.staticText.setOnSingleClickListener {
            staticWallpaper()
        }
        binding.dynamicText.setOnSingleClickListener {
            dynamicWallpaper()
        }
        binding.ringText.setOnSingleClickListener {
            ring()
        }
        binding.meText.setOnSingleClickListener {
            me()
        }
        binding.setting.setOnSingleClickListener {
            requireContext().launch(PrivacyPolicyActivity::class.java)
        }
    }

    /**
     * Public, like the other handlers, so callers outside initData can open the same screens.
     */
    fun me() {
        requireContext().launch(DownloadManagerActivity::class.java)
    }
    fun ring() {
        requireContext().launch(RingListActivity::class.java)
    }

    fun dynamicWallpaper() {
        // This passes true and staticWallpaper passes false, so one activity serves both entries,
        // told apart only by this flag.
        WallpaperActivity.launch(requireContext(), true)
    }

    fun staticWallpaper() {
        WallpaperActivity.launch(requireContext(), false)
    }
}
