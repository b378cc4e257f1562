/*
 * Shows a list of ringtones from the view model, lets the user preview each one with a shared
 * MediaPlayer, download it, and set a downloaded file as the ringtone, notification or alarm
 * sound. initData starts loading, observes vm.rings and routes row taps on the download and play
 * views to onItemChildClick. A tap on download either applies the file, if it already exists
 * locally, or downloads it. When a download finishes, saveJson appends the ring to a JSON list
 * kept in MMKV under "ring", and its title is stored under its file name. Applying first needs the
 * write-settings grant.
 */
package com.hs.jingling.wallpaper.ring

import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welriren.base.ext.gone
import com.welriren.base.ext.observe
import com.welriren.base.ext.showToast
import com.welriren.base.ext.urlName
import com.welriren.base.ext.visible
import com.welriren.base.net.DownloadListener
import com.welriren.base.net.DownloadUtil
import com.welriren.base.util.RingtoneUtil
import com.welriren.base.view.activity.BaseBindingActivity
import com.welriren.base.widget.DownloadCircleProgressBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hs.jingling.R
import com.hs.jingling.data.Wallpaper
import com.hs.jingling.databinding.ActivityListRingBinding
import com.hs.jingling.databinding.PopRingApplyBinding
import com.tencent.mmkv.MMKV
import java.io.File

class RingListActivity : BaseBindingActivity<ActivityListRingBinding>(),
    OnItemChildClickListener {
    /**
     * Created lazily on first use in initData and scoped to this activity.
     */
    private val vm by lazy { ViewModelProvider(this).get(RingListViewModel::class.java) }
    private val ringAdapter by lazy { RingAdapter() }
    /**
     * One player serves every row, so starting a new preview replaces the current one. It is
     * released in onDestroy and must not be used after that.
     */
    val mediaPlayer = MediaPlayer()

    override fun initData() {
        binding.swipeRefreshLayout.apply {
            // The spinner stays on until the observer receives a result that is no longer loading.
            isRefreshing = true
            setOnRefreshListener {
                vm.ringsList()
            }
        }
        vm.ringsList()
        binding.rv.adapter = ringAdapter
       binding.rv.addOnScrollListener(object :RecyclerView.OnScrollListener(){//滚动监听，控制返回顶部按钮显示或隐藏
           override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
               super.onScrollStateChanged(recyclerView, newState)
               // The cast assumes rv uses a LinearLayoutManager. Any other manager would throw
               // ClassCastException here.
               val layoutManager = recyclerView.layoutManager as LinearLayoutManager
               val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
               when (newState) {
                   // Only the idle state is handled, so the button is updated once scrolling
                   // stops, not while it runs.
                   RecyclerView.SCROLL_STATE_IDLE -> {
                       if (firstVisibleItemPosition == 0) {
                           this@RingListActivity.binding.returnTop.gone()
                       }else{
                           this@RingListActivity.binding. returnTop.visible()
                           // Each idle stop sets this listener again, replacing the previous one.
                           binding.returnTop.setOnClickListener {
                               this@RingListActivity.binding. returnTop.gone()
                               recyclerView.scrollToPosition(0)
                           }
                       }
                   }
               }
           }

       })


        // Each emission replaces the adapter's data, including on failure, so result.t alone
        // decides which rows remain shown.
        observe(vm.rings) { result ->
            if (!result.isLoading) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (result.throwable != null) {
                "加载失败，下拉刷新".showToast()
            }
            ringAdapter.setNewInstance(result.t?.toMutableList())
        }

       // Only taps on these two child views reach onItemChildClick.
       ringAdapter.addChildClickViewIds(R.id.download, R.id.play)
        ringAdapter.setOnItemChildClickListener(this)



    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.download-> {
                // A ring counts as downloaded when a file named after the URL's urlName exists in
                // audioPath. The isDownload flag and the MMKV entries are not checked.
                val pathString = DownloadUtil.audioPath + ringAdapter.data[position].path.urlName()
                val file = File(pathString)
                if (file.exists()) {
                    // Setting a system sound needs the WRITE_SETTINGS grant. Without it the user
                    // is sent to the system screen and this tap ends, so they must tap download
                    // again after granting.
                    if (!Settings.System.canWrite(this)) {
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        intent.data = Uri.parse("package:" + this.packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        return
                    }
                    applyAudio(ringAdapter.data[position])
                }else{
                    val wallpaper = ringAdapter.data[position]
                    // The tapped row's progress bar is handed to the download callbacks, which
                    // show it, advance it and hide it again.
                    val circlePB =
                        adapter.getViewByPosition(position, R.id.circlePB) as DownloadCircleProgressBar
                    downloadAudio(wallpaper, circlePB)
                }
            }
            R.id.play->{
                val wallpaper = ringAdapter.data[position]
                playAudio( wallpaper)
            }
        }

    }

    /**
     * reset clears the previous source, so a new path can be set even while another ring is
     * playing. The remote path is prepared asynchronously and starts playing once it is ready.
     */
    private fun playAudio( wallpaper: Wallpaper) {
        mediaPlayer.apply {
            reset()
            setDataSource(wallpaper.path)
            prepareAsync()
            setOnPreparedListener { it.start() }
        }
    }

    /**
     * A stopped player cannot play again until it is reset, which playAudio does first.
     */
    override fun onStop() {
        super.onStop()
        if (mediaPlayer.isPlaying) mediaPlayer.apply {
            stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    private fun downloadAudio(
        wallpaper: Wallpaper,
        circlePB: DownloadCircleProgressBar
    ) {
        // A new DownloadUtil is created for each download, so rows downloading at the same time
        // each keep their own listener and progress bar.
        val downloadUtil = DownloadUtil()
        downloadUtil.downloadFile(wallpaper.path, DownloadUtil.audioPath, object : DownloadListener {
            override fun onStart() {
                // The callbacks may arrive off the main thread, so view changes are posted through
                // runOnUiThread.
                runOnUiThread {
                    circlePB.visible()
                }
            }

            override fun onProgress(currentLength: Int) {
                runOnUiThread {
                    circlePB.progress = currentLength
                }
            }

            override fun onFinish(localPath: String?) {
                // This marks the item as downloaded before the row is redrawn, so
                // notifyItemChanged() below shows the new state. A pull to refresh may have
                // replaced the list meanwhile, so the row is looked up by the ring's path.
                saveJson(localPath, wallpaper)
                runOnUiThread {
                    circlePB.gone()
                    ringAdapter.notifyItemChanged(ringAdapter.data.indexOfFirst { it.path == wallpaper.path })
                    // Maps the file name to the ring's title, so the title can be found later from
                    // the file alone.
                    MMKV.defaultMMKV().encode((wallpaper.path).urlName(), wallpaper.title)

                }
            }

            override fun onFailure(errorInfo: String?) {
                runOnUiThread {
                    circlePB.gone()
                    "下载错误".showToast()
                }
            }


        })
    }
    /**
     * Marks the ring as downloaded, records its local path and appends it to the stored list.
     * Because the object is the adapter's own item, the redrawn row sees the change. For example,
     * a stored [A] followed by downloading B gives [A, B]. A ring already in the list is appended
     * again.
     */
    private fun saveJson(localPath: String?, wallpaper: Wallpaper) {
        val listTitle = ArrayList<Wallpaper>()
        val gson = Gson()
            wallpaper.isDownload = true
            localPath?.let {
                wallpaper.savePath = it
            }
        var string: String? = MMKV.defaultMMKV().decodeString("ring")
        // A missing or empty value means nothing has been stored yet, so the list starts empty.
        if (string != null && string != "") {
            val type = object : TypeToken<List<Wallpaper>>() {}.type
            listTitle.addAll(gson.fromJson(string, type))
        }
        listTitle.add(wallpaper)
        string = gson.toJson(listTitle)
        MMKV.defaultMMKV().encode("ring", string)
    }
    /**
     * The popup offers three targets. Each passes the same local file path and title to
     * RingtoneUtil.setRing, with a different RingtoneManager type.
     */
    private fun applyAudio(w: Wallpaper) {
        val name = w.path.urlName()
        val pathString = DownloadUtil.audioPath + name

        val view = PopRingApplyBinding.inflate(LayoutInflater.from(this))
        val window = PopupWindow(view.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // returnTop serves only as the anchor view that supplies a window token. Gravity.CENTER
        // places the popup in the middle of the screen.
        window.showAtLocation(binding.returnTop, Gravity.CENTER, 0, 0)
        view.cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The button is disabled for 600 ms so that repeated taps are ignored, then
                // re-enabled by postDelayed. The three buttons below follow the same pattern.
                view.cancel.isClickable=false
                window.dismiss()
                view.cancel.postDelayed({ view.cancel.isClickable=true},600)
            }

        })
        view.ring.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                view.ring.isClickable=false
                // TYPE_RINGTONE sets the incoming-call sound. The notification and alarm buttons
                // differ only in the type they pass.
                RingtoneUtil.setRing(this@RingListActivity, pathString, RingtoneManager.TYPE_RINGTONE, w.title)
                window.dismiss()
                view.ring.postDelayed({view.ring.isClickable=true},600)
            }
        })

        view.notification.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                view.notification.isClickable=false
                RingtoneUtil.setRing(this@RingListActivity, pathString, RingtoneManager.TYPE_NOTIFICATION, w.title)
                window.dismiss()
                view.notification.postDelayed({view.notification.isClickable=true},600)
            }
        })
        view.alarm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                view.alarm.isClickable=false
                RingtoneUtil.setRing(this@RingListActivity, pathString, RingtoneManager.TYPE_ALARM, w.title)
                window.dismiss()
                view.alarm.postDelayed({view.alarm.isClickable=true},600)
            }
        })

    }


}
