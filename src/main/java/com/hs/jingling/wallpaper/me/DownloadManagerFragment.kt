/*
 * Lists the wallpapers or rings stored in MMKV as JSON, lets the user toggle each item's select
 * flag, and deletes the selected items. initData reads the page index from arguments, loads the
 * matching key into lists and wires the matching adapter and layout. The delete button removes
 * selected items from the adapter, deletes their files and writes the remaining list back under
 * the same key.
 */
package com.hs.jingling.wallpaper.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welriren.base.util.FileUtil
import com.welriren.base.view.fragment.BaseBindingFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hs.jingling.R
import com.hs.jingling.data.Wallpaper
import com.hs.jingling.databinding.FragmentDownloadManagerBinding
import com.tencent.mmkv.MMKV

class DownloadManagerFragment : BaseBindingFragment<FragmentDownloadManagerBinding>() {

    var unInstallIndex = -1

    private val wallpaperAdapter by lazy { DownloadWallpaperAdapter() }

    private val ringAdapter by lazy { DownloadRingAdapter() }

    val gson = Gson()

    private val lists = mutableListOf<Wallpaper>()

    override fun initData() {
        // Tab 0 shows downloaded wallpapers, any other tab shows downloaded rings
        val isWallpaper = arguments?.getInt(key) == 0
        // Cleared first so that running initData again does not duplicate entries.
        lists.clear()
        if (isWallpaper) {
            // A missing or empty value leaves the list empty; otherwise the JSON is parsed into
            // Wallpaper items.
            MMKV.defaultMMKV().decodeString("wallpaper")?.let { json ->
                if (json != "") {
                    // The TypeToken subclass keeps the List<Wallpaper> type at runtime, so Gson
                    // builds Wallpaper objects rather than generic maps.
                    val res = gson.fromJson<List<Wallpaper>>(
                        json, object : TypeToken<List<Wallpaper>>() {}.type
                    )
                    lists.addAll(res)
                }
            }
            wallpaperAdapter.setNewInstance(lists)
            wallpaperAdapter.addChildClickViewIds(R.id.select)
            // Tapping the select view only flips the in-memory flag and redraws that row; nothing
            // is stored until delete.
            wallpaperAdapter.setOnItemChildClickListener { adapter, view, position ->
                wallpaperAdapter.data[position].select = !wallpaperAdapter.data[position].select
                wallpaperAdapter.notifyItemChanged(position)
            }
        } else {
            MMKV.defaultMMKV().decodeString("ring")?.let { json ->
                if (json != "") {
                    val res = gson.fromJson<List<Wallpaper>>(
                        json, object : TypeToken<List<Wallpaper>>() {}.type
                    )
                    lists.addAll(res)
                }
            }
            ringAdapter.setNewInstance(lists)
            ringAdapter.addChildClickViewIds(R.id.select)
            ringAdapter.setOnItemChildClickListener { adapter, view, position ->
                ringAdapter.data[position].select = !ringAdapter.data[position].select
                ringAdapter.notifyItemChanged(position)
            }
        }

        binding.rv.apply {
            adapter = if (isWallpaper) wallpaperAdapter else ringAdapter
            // Wallpapers use a four-column vertical staggered grid, and rings use a single
            // vertical list.
            layoutManager = if (isWallpaper) StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) else LinearLayoutManager(requireContext())
        }

        // The button is disabled during the delete and re-enabled 600 ms later, so repeated quick
        // taps are ignored.
        binding.del.setOnClickListener { v ->
            v.isClickable = false
            if (isWallpaper) {
                // Selected items are copied into a separate list first, so removing them from the
                // adapter data does not change the list being iterated.
                val selects = wallpaperAdapter.data.filter { it.select }
                selects.forEach {
                    wallpaperAdapter.data.remove(it)
                    FileUtil.delete(it.savePath)//删除本地文件
                }
                // A full refresh is used because the removed rows can be at any positions.
                wallpaperAdapter.notifyDataSetChanged()
                //重新写入壁纸数据
                MMKV.defaultMMKV().encode("wallpaper", gson.toJson(wallpaperAdapter.data))
            } else {
                val selects = ringAdapter.data.filter { it.select }
                selects.forEach {
                    ringAdapter.data.remove(it)
                    FileUtil.delete(it.savePath)//删除本地文件
                }
                ringAdapter.notifyDataSetChanged()
                MMKV.defaultMMKV().encode("ring", gson.toJson(ringAdapter.data))
            }
            v.postDelayed({ v.isClickable = true }, 600)
        }
    }

    companion object {

        const val key = "key"

        /**
         * Stores the page index in arguments under key, which the framework restores when it
         * recreates the fragment; initData treats 0 as wallpapers and any other value as rings.
         */
        fun getInstance(key: Int): DownloadManagerFragment {
            val fragment = DownloadManagerFragment()
            val bundle = Bundle()
            bundle.putInt(DownloadManagerFragment.key, key)
            fragment.arguments = bundle
            return fragment
        }
    }
}
