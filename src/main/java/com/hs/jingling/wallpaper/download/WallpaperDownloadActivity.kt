/*
 * Pages through a wallpaper list one item at a time in a horizontal RecyclerView. On the next
 * button it downloads the shown item into app storage, records it and applies it. launch packs the
 * list as JSON together with a start index and the live/static flag, and initData unpacks them and
 * wires the swipe, the arrows and the button. The field current is shared by the snap listener,
 * move and download, so download takes the item the last swipe settled on or the last arrow chose.
 * Every download callback posts its view changes to the UI thread, and only a finish with a
 * non-null path goes on to saveJson and then setWallpaper.
 */
package com.hs.jingling.wallpaper.download

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welriren.base.common.Common
import com.welriren.base.ext.gone
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.ext.showToast
import com.welriren.base.ext.visible
import com.welriren.base.net.DownloadListener
import com.welriren.base.net.DownloadUtil
import com.welriren.base.view.activity.BaseBindingActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hs.jingling.data.Wallpaper
import com.hs.jingling.databinding.ActivityWallpaperDownloadBinding
import com.hs.jingling.wallpaper.dynamic.DynamicService
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * Shows the list one wallpaper at a time; next downloads the current one and sets it.
 */
class WallpaperDownloadActivity : BaseBindingActivity<ActivityWallpaperDownloadBinding>() {

    companion object {
        /**
         * These keys are written by launch and read back in initData and by dynamic, so each pair
         * must stay the same string.
         */
        const val listKey = "list"
        const val positionKey = "position"
        const val dynamicKey = "dynamic"

        /**
         * The list goes as Gson JSON; position is the wallpaper shown first.
         */
        fun launch(context: Context, list: List<Wallpaper>, position: Int, dynamic: Boolean) {
            context.startActivity(
                Intent(context, WallpaperDownloadActivity::class.java)
                    .putExtra(listKey, Gson().toJson(list))
                    .putExtra(positionKey, position)
                    .putExtra(dynamicKey, dynamic)
            )
        }
    }

    private val gson = Gson()
    private val downloadAdapter by lazy { DownloadAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * Defaults to false, so an intent without the flag treats the wallpapers as static.
     */
    private val dynamic by lazy { intent.getBooleanExtra(dynamicKey, false) }

    /**
     * Position of the wallpaper on screen; kept by left/right and by the snap after a swipe.
     */
    var current = 0

    override fun initData() {
        // A missing extra gives an empty list; move and download then return early, so the arrows
        // and the next button do nothing.
        val list: MutableList<Wallpaper> = intent.getStringExtra(listKey)?.let {
            // The TypeToken keeps the element type, so Gson builds Wallpaper objects instead of
            // generic maps.
            gson.fromJson<MutableList<Wallpaper>>(it, object : TypeToken<MutableList<Wallpaper>>() {}.type)
        } ?: mutableListOf()
        // The start index is not range-checked; if it is past the end, download finds no item
        // until a swipe or an arrow sets current again.
        current = intent.getIntExtra(positionKey, 0)
        val snapHelper = PagerSnapHelper()
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = downloadAdapter
        snapHelper.attachToRecyclerView(binding.rv)
        // The data goes in before scrollToPosition so that the target index exists.
        downloadAdapter.setNewInstance(list)
        binding.rv.scrollToPosition(current)
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, the view the snap helper centred gives the new index;
                    // if there is no child view, current is left as it was.
                    snapHelper.findSnapView(layoutManager)?.let { current = layoutManager.getPosition(it) }
                }
            }
        })
        // Arrows step by one, and move ignores indexes outside the list: with three items and
        // current 2, right calls move(3), which returns.
        binding.left.setOnClickListener { move(current - 1) }
        binding.right.setOnClickListener { move(current + 1) }
        binding.next.setOnSingleClickListener { download() }
    }

    /**
     * current is set before the animated scroll, so a tap on next during the animation already
     * takes the target item; the idle listener then confirms it from the snapped view.
     */
    private fun move(position: Int) {
        if (position < 0 || position >= downloadAdapter.data.size) return
        current = position
        binding.rv.smoothScrollToPosition(position)
    }

    /**
     * While downloading, the controls (display) hide and the circle progress shows.
     */
    private fun download() {
        val wallpaper = downloadAdapter.data.getOrNull(current) ?: return
        // Files go into a wallpaper folder under the app's external files directory, or under
        // internal files when getExternalFilesDir returns null.
        val dir = File(getExternalFilesDir(null) ?: filesDir, "wallpaper").absolutePath
        DownloadUtil().downloadFile(wallpaper.path, dir, object : DownloadListener {
            override fun onStart() {
                runOnUiThread {
                    binding.display.gone()
                    // Reset to 0 before showing, so the ring does not start from the previous
                    // download's value.
                    binding.circlePB.progress = 0
                    binding.circlePB.visible()
                }
            }

            override fun onProgress(currentLength: Int) {
                runOnUiThread {
                    binding.circlePB.progress = currentLength
                }
            }

            override fun onFinish(localPath: String?) {
                runOnUiThread {
                    binding.circlePB.gone()
                    binding.display.visible()
                    // With a null path the controls come back, but nothing is recorded or applied.
                    localPath?.let {
                        saveJson(wallpaper, it)
                        setWallpaper(it)
                    }
                }
            }

            // The error text is not used; a failure only restores the controls and shows a toast.
            override fun onFailure(errorInfo: String?) {
                runOnUiThread {
                    binding.circlePB.gone()
                    binding.display.visible()
                    "下载错误".showToast()
                }
            }
        })
    }

    /**
     * A live wallpaper is stored for DynamicService, which the broadcast switches and the system
     * page sets; a static one goes straight to WallpaperManager.
     */
    private fun setWallpaper(path: String) {
        if (dynamic) {
            // The path is stored so it outlasts this screen, and the broadcast carries the same
            // path to any running receiver.
            MMKV.defaultMMKV().encode(Common.curWallpaperPath, path)
            sendBroadcast(Intent(Common.dynamicAction).putExtra(Common.dynamicPath, path))
            // This system action opens the live wallpaper preview for DynamicService; the
            // wallpaper changes only once the user confirms there.
            startActivity(
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(this, DynamicService::class.java)
                )
            )
        } else {
            // use closes the file after setStream returns or throws; the toast shows only when
            // setStream returns normally.
            File(path).inputStream().use { WallpaperManager.getInstance(this).setStream(it) }
            "设置成功".showToast()
        }
    }

    /**
     * Appends the item to the JSON list stored under "wallpaper", as RingListActivity does for
     * "ring"; My downloads reads that list.
     */
    private fun saveJson(wallpaper: Wallpaper, localPath: String) {
        val listTitle = ArrayList<Wallpaper>()
        // These fields are set on the same object the adapter holds, so the shown item is marked
        // as downloaded too.
        wallpaper.isDownload = true
        wallpaper.savePath = localPath
        var string: String? = MMKV.defaultMMKV().decodeString("wallpaper")
        // A null or empty stored value means nothing has been saved yet, so the list starts empty.
        if (string != null && string != "") {
            val type = object : TypeToken<List<Wallpaper>>() {}.type
            listTitle.addAll(gson.fromJson<List<Wallpaper>>(string, type))
        }
        // Entries are appended, oldest first; nothing compares paths, so downloading the same
        // wallpaper again adds a second entry.
        listTitle.add(wallpaper)
        string = gson.toJson(listTitle)
        MMKV.defaultMMKV().encode("wallpaper", string)
    }
}
