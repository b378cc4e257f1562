/*
 * Scans chat-app and screenshot folders on external storage on a fixed thread pool and publishes
 * file counts and sizes per category through LiveData. loadWxList builds six placeholder WxQq
 * entries, then queues one scan per category through refresh; loadScreenshots does the same for a
 * single screenshots entry. Each queued task walks its folders with getPath, sums the file
 * lengths, sets the entry's status to 1 and posts the shared object back. The placeholders must be
 * set before any task runs, because tasks read the current LiveData value with !! and index the
 * list by position 0 to 5.
 */
package com.welriren.base.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welriren.base.R
import com.welriren.base.bean.FileBean
import com.welriren.base.bean.FileType
import com.welriren.base.bean.WxQq
import com.welriren.base.common.Common
import com.welriren.base.ext.getNameFromFilepath
import com.welriren.base.util.FileUtil
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanSDViewModel : ViewModel() {

    //创建线程池
    var executorService: ExecutorService = Executors.newFixedThreadPool(5)

    // Queued scans still finish, then the pool's threads end.
    override fun onCleared() {
        executorService.shutdown()
    }

    /**
     * Order matters: initWxList must set the list first, because refresh(0) and every queued task
     * read _wxqq.value and index into it. Since it uses setValue, this must be called on the main
     * thread.
     */
    fun loadWxList(isQQ: Boolean) {
        initWxList()
        wxPutValue(isQQ)
    }

    private val _wxqq = MutableLiveData<MutableList<WxQq>>()
    val wxQq: LiveData<MutableList<WxQq>>
        get() = _wxqq

    var isqq: ObservableField<Boolean> = ObservableField(false)

    fun loadScreenshots() {
        // The placeholder is set synchronously before the task is queued, because the task
        // dereferences _screenshots.value with !!.
        _screenshots.value = WxQq(0, "截屏", 0, 0)
        val list = mutableListOf<String>()
        list.add(Common.dcim_screenshots)
        list.add(Common.pictures_screenshots)
        executorRun(list, FileType.SCREENSHOTS)
    }

    private val _screenshots = MutableLiveData<WxQq>()
    val screenshots: LiveData<WxQq>
        get() = _screenshots

    /**
     * The index i is the position of the entry created by initWxList, from 0 for cache to 5 for
     * downloads. Any other index queues nothing. Each call builds a fresh path list and queues
     * exactly one task.
     */
    fun refresh(i: Int, isQQ: Boolean) {
        val list = mutableListOf<String>()
        // The account folders are read on every call, but only the WeChat branches of cases 1 and
        // 4 use them.
        val wxs = wxAccounts()
        when (i) {
            0 -> {
                val wxq = _wxqq.value
                // Entry 0 is reset here because the CACHE branch in executorRun adds to size
                // instead of assigning it. Without the reset, a 500-byte folder would show 500
                // after the first refresh and 1000 after the second.
                wxq?.get(0)?.size = 0
                allCachePath(list, isQQ)
                // Cache and dustbin run as one task, so entry 0 is finished only when both are
                // counted and no two threads add into it at once. Entry 0 never gets a file list.
                allLajiPath(list, isQQ)
                executorRun(list, FileType.CACHE)
            }
            1 -> {
                if (isQQ) {
                    list.add(Common.qq_android_data_audio)
                } else {
                    // One voice2 folder is added per account folder. With no accounts the list
                    // stays empty, and the task still sets status 1 with size 0.
                    if (wxs.size > 0) {
                        for (wx in wxs) {
                            list.add(Common.wx_android_data_path + wx + "/voice2")
                        }
                    }
                }
                executorRun(list, FileType.AUDIO)
            }
            2 -> {
                if (isQQ) {
                    list.add(Common.qq_save_img1)
                    list.add(Common.qq_save_img2)
                    list.add(Common.qq_save_img3)
                    list.add(Common.qq_save_img4)
                    list.add(Common.qq_send_img1)
                    list.add(Common.qq_send_img2)
                    list.add(Common.qq_send_img3)
                    list.add(Common.qq_cache)
                    list.add(Common.qq_cache2)
                    list.add(Common.qq_xiaochengxu)
                    list.add(Common.qzone)
                } else {
                    // These four roots are the same ones allVideoPath uses. getPath keeps only
                    // image MIME types here, so the two categories do not count the same files.
                    list.add(Common.wx_external_download)
                    list.add(Common.wx_pictures_wx)
                    list.add(Common.wx_tencent_MicroMsg)
                    list.add(Common.wx_android_data)
                }
                executorRun(list, FileType.IMAGES)
            }
            3 -> {
                allVideoPath(list, isQQ)
                executorRun(list, FileType.VIDEO)
            }
            4 -> {
                if (isQQ) {
                    list.add(Common.emoji1)
                    list.add(Common.emoji2)
                    list.add(Common.emoji3)
                    list.add(Common.emoji4)
                    list.add(Common.emoji5)
                    list.add(Common.emoji6)
                } else {
                    if (wxs.size > 0) {
                        for (wx in wxs) {
                            list.add(Common.wx_android_data_path + wx + "/emoji")
                        }
                    }
                }
                executorRun(list, FileType.EMOJI)
            }
            5 -> {
                if (isQQ) {
                    list.add(Common.qq_download1)
                } else {
                    list.add(Common.wx_android_data_download)
                    list.add(Common.wx_download_wx)
                }
                executorRun(list, FileType.FILE)
            }
        }

    }


    /**
     * Returns the names of direct children of the WeChat data folder whose name is exactly 32
     * characters, and treats them as account folders. The check is on name length only, so plain
     * files qualify too. A missing folder, or a null from listFiles, gives an empty list.
     */
    fun wxAccounts(): MutableList<String> {
        val list = mutableListOf<String>()
        val file = File(Common.wx_android_data_path)
        if (file.exists()) {
            file.listFiles()?.forEach {
                val fileName = it.name
                if (fileName.length == 32) {
                    list.add(fileName)
                }
            }
        }
        return list
    }

    /**
     * Queues six tasks, one per index. The pool has five threads, so up to five run at once and the
     * rest wait. Entries can finish in any order.
     */
    private fun wxPutValue(isQQ: Boolean) {
        refresh(0, isQQ)
        refresh(1, isQQ)
        refresh(2, isQQ)
        refresh(3, isQQ)
        refresh(4, isQQ)
        refresh(5, isQQ)
    }

    /**
     * The order here fixes the indices that executorRun writes to: CACHE 0, AUDIO 1, IMAGES 2,
     * VIDEO 3, EMOJI 4, FILE 5. Reordering these lines would put totals on the wrong rows. Size
     * and status start at 0.
     */
    private fun initWxList() {
        val l = mutableListOf<WxQq>()
        l.add(WxQq(R.mipmap.ic_launcher, "缓存垃圾", 0, 0, FileType.CACHE))
        l.add(WxQq(R.mipmap.ic_launcher, "聊天语音", 0, 0, FileType.AUDIO))
        l.add(WxQq(R.mipmap.ic_launcher, "图片文件", 0, 0, FileType.IMAGES))
        l.add(WxQq(R.mipmap.ic_launcher, "视频文件", 0, 0, FileType.VIDEO))
        l.add(WxQq(R.mipmap.ic_launcher, "表情文件", 0, 0, FileType.EMOJI))
        l.add(WxQq(R.mipmap.ic_launcher, "下载文件", 0, 0, FileType.FILE))
        _wxqq.value = l
    }

    /**
     * For QQ, only immediate subfolders of the QQ cache folder are added. If that folder is
     * missing, listFiles returns null and nothing is added.
     */
    fun allCachePath(list: MutableList<String>, isQQ: Boolean) {
        if (isQQ) {
            val mediaList = File(Common.qq_android_data_cache).listFiles()
            if (mediaList != null) {
                val filtered = mutableListOf<File>()
                mediaList.forEach {
                    if (it.isDirectory) {
                        // indexOf searches the whole absolute path. A "superplayer" anywhere in
                        // it, including in a parent folder, selects the subfolder.
                        if (-1 != it.absolutePath.indexOf("superplayer")) {
                            filtered.add(it)
                        }
                    }
                }
                filtered.forEach { list.add(it.absolutePath) }
            }
        } else {
            list.add(Common.wx_android_data_cache)
        }
    }

    /**
     * The dustbin roots go into the same list as the cache roots, so entry 0's total covers both.
     */
    fun allLajiPath(list: MutableList<String>, isQQ: Boolean) {
        if (isQQ) {
            list.add(Common.qqlaj1)
            list.add(Common.qqlaj2)
        } else {
            list.add(Common.laj1)
            list.add(Common.laj2)
            list.add(Common.laj3)
            list.add(Common.laj4)
            list.add(Common.laj5)
            list.add(Common.laj6)
            list.add(Common.laj7)
        }
    }

    /**
     * For WeChat these are the image roots. The VIDEO branch of getPath keeps only .mp4 files from
     * them.
     */
    private fun allVideoPath(list: MutableList<String>, isQQ: Boolean) {
        if (isQQ) {
            list.add(Common.qq_cacheVideo)
            list.add(Common.qq_Video)
        } else {
            list.add(Common.wx_external_download)
            list.add(Common.wx_pictures_wx)
            list.add(Common.wx_tencent_MicroMsg)
            list.add(Common.wx_android_data)
        }
    }

    /**
     * When typeLiveData is given, it also receives the raw result list after the summary has been
     * posted.
     */
    private fun executorRun(
        list: MutableList<String>,
        type: FileType,
        typeLiveData: MutableLiveData<MutableList<FileBean>>? = null
    ) {
        // results is local to each task, but all tasks mutate the same WxQq objects held by the
        // LiveData.
        executorService.execute {
            val results = mutableListOf<FileBean>()
            // getPath does not deduplicate. A file reached through two listed roots is added and
            // counted twice.
            list.forEach { getPath(it, results, type) }
            var total: Long = 0
            if (type == FileType.SCREENSHOTS) {
                val screenshot = _screenshots.value
                results.forEach { it -> total += it.size }
                // The !! relies on loadScreenshots having set the placeholder before queuing this
                // task.
                screenshot!!.status = 1
                screenshot.size = total
                screenshot.lists = results
                _screenshots.postValue(screenshot)
            } else {
                // The list is read on a pool thread, and its elements are changed in place before
                // postValue notifies observers on the main thread.
                val wxq = _wxqq.value
                results.forEach { it -> total += it.size }
                when (type) {
                    // Unlike the other categories, entry 0 accumulates and never gets a file list.
                    // With files of 300 and 200 bytes, total is 500 and size grows from 0 to 500.
                    FileType.CACHE, FileType.DUSTBIN -> {
                        wxq!![0].status = 1
                        wxq[0].size += total
                    }
                    FileType.AUDIO -> {
                        wxq!![1].status = 1
                        // Assignment rather than addition, so a repeated refresh replaces the
                        // previous total and list.
                        wxq[1].size = total
                        wxq[1].lists = results
                    }
                    FileType.IMAGES -> {
                        wxq!![2].status = 1
                        wxq[2].size = total
                        wxq[2].lists = results
                    }
                    FileType.VIDEO -> {
                        wxq!![3].status = 1
                        wxq[3].size = total
                        wxq[3].lists = results
                    }
                    FileType.EMOJI -> {
                        wxq!![4].status = 1
                        wxq[4].size = total
                        wxq[4].lists = results
                    }
                    FileType.FILE -> {
                        wxq!![5].status = 1
                        wxq[5].size = total
                        wxq[5].lists = results
                    }
                    else -> {
                    }
                }
                // The same list instance is posted each time. If several tasks post before the
                // main thread runs, LiveData delivers only the latest post, which still holds
                // every task's changes.
                _wxqq.postValue(wxq)
            }
            typeLiveData?.postValue(results)
        }
    }

    /**
     * Walks the folder tree depth-first and appends matching files to the caller's list. A missing
     * path, an empty folder or a null from listFiles adds nothing. Hidden entries are skipped, and
     * hidden folders are not entered.
     */
    fun getPath(p: String, results: MutableList<FileBean>, type: FileType) {
        val fs = File(p)
        if (fs.exists()) {
            val files: Array<File>? = fs.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (f in files) {
                    if (!f.isHidden) {
                        if (f.isDirectory) {
                            // The recursion has no depth limit and passes the same results list
                            // down.
                            getPath(f.absolutePath, results, type)
                        } else {
                            when (type) {
                                FileType.VIDEO -> {
                                    if (f.exists()) {
                                        if (f.isFile) {
                                            val path = f.path
                                            // The match is case-sensitive, so a file ending in
                                            // .MP4 is not counted.
                                            if (path.endsWith(".mp4")) {
                                                // Video entries get an empty name and icon 0, unlike
                                                // the other categories.
                                                val fileBean = FileBean(
                                                    f.absolutePath, f.length(), "",
                                                    0, "", 0, type, 0
                                                )
                                                results.add(fileBean)
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // IMAGES counts image files only, not the videos and data
                                    // files beside them.
                                    if (f.exists() && (type != FileType.IMAGES ||
                                                FileUtil.getMimeType(f.path).startsWith("image/"))) {
                                        if (f.isFile) {
                                            var name = f.name
                                            // If the file name is null or empty, the name falls
                                            // back to getNameFromFilepath on the absolute path.
                                            if (name.isNullOrEmpty()) name =
                                                f.absolutePath.getNameFromFilepath()
                                            // AUDIO and FILE entries get the launcher mipmap as
                                            // their icon; every other category gets 0.
                                            val icon = when (type) {
                                                FileType.AUDIO -> R.mipmap.ic_launcher
                                                FileType.FILE -> R.mipmap.ic_launcher
                                                else -> 0
                                            }
                                            val fileBean = FileBean(
                                                f.absolutePath, f.length(), name, 0,
                                                "", 0, type, icon
                                            )
                                            results.add(fileBean)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
