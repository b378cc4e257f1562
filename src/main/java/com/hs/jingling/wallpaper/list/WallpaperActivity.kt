/*
 * Shows static or live wallpapers, chosen by the launch flag, in a three-column grid. The grid is
 * filled from WallpaperListViewModel and reloaded by pulling down. load chooses the view model
 * call from the flag, and the grid follows vm.wallpapers, whose results carry a loading flag and
 * an optional list. A tap hands the whole shown list, the tapped index and the same flag to
 * WallpaperDownloadActivity, which opens on that item.
 */
package com.hs.jingling.wallpaper.list

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welriren.base.R
import com.welriren.base.ext.observe
import com.welriren.base.view.activity.BaseBindingActivity
import com.welriren.base.widget.GridItemDecoration
import com.hs.jingling.databinding.ActivityWallpaperBinding
import com.hs.jingling.wallpaper.download.WallpaperDownloadActivity

class WallpaperActivity : BaseBindingActivity<ActivityWallpaperBinding>() {

    companion object {
        const val dynamicKey = "dynamic"

        /**
         * dynamic true lists live wallpapers, false static ones.
         */
        fun launch(context: Context, dynamic: Boolean) {
            context.startActivity(Intent(context, WallpaperActivity::class.java).putExtra(dynamicKey, dynamic))
        }
    }

    /**
     * ViewModelProvider returns the same view model when this activity is recreated, so a rotation
     * keeps the loaded list.
     */
    private val vm by lazy { ViewModelProvider(this).get(WallpaperListViewModel::class.java) }
    private val wallpaperAdapter by lazy { WallpaperAdapter() }
    private val dynamic by lazy { intent.getBooleanExtra(dynamicKey, false) }

    override fun initData() {
        // The safe call skips the title when the title view has no text view with that id.
        binding.titleView.findViewById<TextView>(R.id.tv_title_title)?.text = if (dynamic) "动态壁纸" else "静态壁纸"
        val divider = ContextCompat.getDrawable(this, R.drawable.img_decoration)
        binding.rv.apply {
            layoutManager = GridLayoutManager(this@WallpaperActivity, 3)
            adapter = wallpaperAdapter
            addItemDecoration(GridItemDecoration(this@WallpaperActivity, true).apply {
                setHorizontalDivider(divider)
                setVerticalDivider(divider)
            })
        }
        binding.swipeRefreshLayout.apply {
            // The spinner is shown before the first load starts.
            isRefreshing = true
            setOnRefreshListener { load() }
        }
        load()
        // The spinner stops once a list or a failure arrives; a failure empties the grid.
        observe(vm.wallpapers) { result ->
            if (!result.isLoading) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            wallpaperAdapter.setNewInstance(result.t?.toMutableList())
        }
        // adapter.data is passed as it stands, so the pager gets exactly the grid's current order.
        wallpaperAdapter.setOnItemClickListener { adapter, view, position ->
            WallpaperDownloadActivity.launch(this, wallpaperAdapter.data, position, dynamic)
        }
    }

    private fun load() {
        // Each pull-down requests the full list again from the view model.
        if (dynamic) vm.dynamicList() else vm.staticList()
    }
}
