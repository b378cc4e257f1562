/*
 * Scans WeChat or QQ storage for junk in five categories, reports progress through LiveData, and
 * can then delete what it found. load runs on its own HandlerThread and fills five Status rows in
 * a fixed order: cache, image, video, voice, emoji. Each load* method builds a path list and
 * passes it to executorRun, which walks it with getPath, totals the bytes and appends the files to
 * found. clear relies on state left by the last load (loadedQQ, found and the rows in check), so
 * load must run first.
 */
package com.hs.jingling.clear.wxqqclear

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welriren.base.bean.FileBean
import com.welriren.base.bean.FileType
import com.welriren.base.bean.WxQq
import com.welriren.base.common.Common
import com.welriren.base.ext.getNameFromFilepath
import com.welriren.base.util.FileUtil
import com.hs.jingling.R
import com.hs.jingling.data.Status
import java.io.File

/**
 * Each load or clear call starts its own HandlerThread and quits it when the posted job ends, so
 * two calls made close together run at the same time on separate threads.
 */
class WxClearViewModel : ViewModel() {



    /**
     * The same list object is posted again after every change, so observers read rows whose fields
     * were changed in place.
     */
    private val _check = MutableLiveData<List<Status>>()
    val check: LiveData<List<Status>> = _check

    /**
     * Index of the row whose scan has just finished, from 0 to 4.
     */
    private val _index = MutableLiveData<Int>(0)
    val index: LiveData<Int> = _index

    /**
     * clear posts false when it starts and true when it ends; load only posts true, when all five
     * rows are done.
     */
    private val _success = MutableLiveData<Boolean>(false)
    val success: LiveData<Boolean> = _success



    // Which app load scanned, so clear deletes that app's folders.
    private var loadedQQ = false

    // Every file that load found, in any category, so clear deletes them all.
    private val found = arrayListOf<FileBean>()

    fun load(isQQ:Boolean){
        loadedQQ = isQQ
        // Emptied first so a repeated load does not keep files from an earlier scan for clear to
        // delete.
        found.clear()
        val handlerThread = HandlerThread(WxClearViewModel::class.java.simpleName)
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        handler.post {
            val entityArrayList = arrayListOf<Status>()
            entityArrayList.add(Status("缓存垃圾", 1))
            entityArrayList.add(Status("图片垃圾", 1))
            entityArrayList.add(Status("视频垃圾", 1))
            entityArrayList.add(Status("语音垃圾", 1))
            entityArrayList.add(Status("Emoji垃圾", 1))
            // The first post shows all five rows at status 1 before any folder is read.
            _check.postValue(entityArrayList)


            // Each block sets status 2 on its row, scans synchronously on this thread and stores
            // the byte total, then posts the index and the list, so rows fill in one after
            // another.
            run {
                entityArrayList[0].status = 2
                // This row's total also includes the junk paths, because loadCache scans both
                // lists in one pass.
                entityArrayList[0].size = loadCache(isQQ,WxQq(R.mipmap.ic_launcher, "缓存垃圾", 0, 0L, FileType.CACHE)).size
                _index.postValue(0)
                _check.postValue(entityArrayList)
            }

            run {
                entityArrayList[1].status = 2
                entityArrayList[1].size = loadImage(isQQ,WxQq(R.mipmap.ic_launcher, "图片垃圾", 0, 0L, FileType.IMAGES)).size
                _index.postValue(1)
                _check.postValue(entityArrayList)
            }


            run {
                entityArrayList[2].status = 2
                entityArrayList[2].size = loadVideo(isQQ,WxQq(R.mipmap.ic_launcher, "视频垃圾", 0, 0L, FileType.VIDEO)).size
                _index.postValue(2)
                _check.postValue(entityArrayList)
            }

            run {
                entityArrayList[3].status = 2
                entityArrayList[3].size = loadAudio(isQQ,WxQq(R.mipmap.ic_launcher, "语音垃圾", 0, 0L, FileType.AUDIO)).size
                _index.postValue(3)
                _check.postValue(entityArrayList)
            }

            run {
                entityArrayList[4].status = 2
                entityArrayList[4].size = loadEmoji(isQQ,WxQq(R.mipmap.ic_launcher, "Emoji垃圾", 0, 0L, FileType.EMOJI)).size
                _index.postValue(4)
                _check.postValue(entityArrayList)
            }

            // quitSafely stops the looper once this runnable returns, ending the thread, and the
            // success post still runs.
            handlerThread.quitSafely()
            _success.postValue(true)
        }
    }


    /**
     * Deletes the root folders for the app remembered in loadedQQ and then every file listed in
     * found; with no prior load, check is empty and found holds nothing.
     */
    fun clear(){
        _success.postValue(false)
        val handlerThread = HandlerThread(WxClearViewModel::class.java.simpleName)
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        handler.post {
            // The rows are marked one at a time, 500 ms apart, so five rows add about 2.5 seconds
            // before any deletion starts.
            check.value?.forEachIndexed { i, status ->
                Thread.sleep(500)
                check.value!![i].status = 3
                // Reposts the same list so observers see each row change to status 3.
                _check.postValue(check.value)
            }
            val tmpPaths = arrayListOf<String>()
            // The app that load scanned: QQ's cache and qqlaj paths, or WeChat's cache and laj1 to laj7.
            allCachePath(tmpPaths, loadedQQ)
            allLajiPath(tmpPaths, loadedQQ)
            tmpPaths.forEach {
                FileUtil.delete(it)
            }
            // Then every file that load found: images, video, voice and emoji besides cache and junk.
            found.forEach {
                FileUtil.delete(it.path)
            }
            handlerThread.quitSafely()
            _success.postValue(true)
        }
    }


    /**
     * 得到所有缓存路径
     * @param tmpPaths
     * @param isQQ
     */
    fun allCachePath(tmpPaths: MutableList<String>, isQQ: Boolean) {
        if (isQQ) {
            val file = File(Common.qq_android_data_cache)
            val files = file.listFiles()
            if (files == null) return
            files.filter {
                it.isDirectory && it.absolutePath.indexOf("superplayer") != -1
            }.map { f -> f.absolutePath }.forEach { path -> tmpPaths.add(path) }
        } else {
            tmpPaths.add(Common.wx_android_data_cache)
        }
    }

    /**
     * 得到所有垃圾路径
     * @param tmpPaths
     */
    fun allLajiPath(tmpPaths: MutableList<String>, isQQ: Boolean) {
        // True adds the two qqlaj paths and false adds the seven laj paths.
        if (isQQ) {
            // Paths are added without checking that they exist; getPath returns early for missing
            // ones.
            tmpPaths.add(Common.qqlaj1)
            tmpPaths.add(Common.qqlaj2)
        } else {
            tmpPaths.add(Common.laj1)
            tmpPaths.add(Common.laj2)
            tmpPaths.add(Common.laj3)
            tmpPaths.add(Common.laj4)
            tmpPaths.add(Common.laj5)
            tmpPaths.add(Common.laj6)
            tmpPaths.add(Common.laj7)
        }
    }

    /**
     * 读取缓存
     * @param isQQ
     * @param wxQq
     * @return
     */
    fun loadCache(isQQ: Boolean,wxQq: WxQq):WxQq{
        // Cache paths come first and junk paths follow them in the combined list passed to
        // executorRun.
        val tmpPaths: MutableList<String> = mutableListOf()
        allCachePath(tmpPaths, isQQ)

        // One run over cache and junk paths, since executorRun replaces the size: the row counts both.

        val tmpLajiPaths: MutableList<String> = mutableListOf()

        allLajiPath(tmpLajiPaths, isQQ)

        executorRun(tmpPaths + tmpLajiPaths,wxQq)

        return wxQq
    }

    /**
     * 所有语音路径
     */
    fun loadAudio(isQQ: Boolean,wxQq: WxQq):WxQq{
        var tmpPaths = arrayListOf<String>()
        // The accounts are read for QQ as well, but only the WeChat branch uses them.
        val wxAccounts = Common.wxAccounts()

        if (isQQ) {
            tmpPaths.add(Common.qq_android_data_audio)
        } else {
            // With no accounts, the list stays empty and the row gets size 0.
            if (wxAccounts.size > 0) {
                wxAccounts.forEach {
                    // One voice folder per account; for an account "abc", the path is
                    // wx_android_data_path followed by "abc/voice2".
                    tmpPaths.add( Common.wx_android_data_path + it + "/voice2")
                }
            }
        }
        executorRun(tmpPaths,wxQq)

        return wxQq
    }

    /**
     * 所有图片路径
     */
    fun loadImage(isQQ: Boolean,wxQq: WxQq):WxQq{
        // QQ uses eleven fixed roots for saved, sent, cached, mini-program and Qzone images.
        val tmpPaths = arrayListOf<String>()
        if (isQQ) {
            tmpPaths.add(Common.qq_save_img1)
            tmpPaths.add(Common.qq_save_img2)
            tmpPaths.add(Common.qq_save_img3)
            tmpPaths.add(Common.qq_save_img4)
            tmpPaths.add(Common.qq_send_img1)
            tmpPaths.add(Common.qq_send_img2)
            tmpPaths.add(Common.qq_send_img3)
            tmpPaths.add(Common.qq_cache)
            tmpPaths.add(Common.qq_cache2)
            tmpPaths.add(Common.qq_xiaochengxu)
            tmpPaths.add(Common.qzone)
        } else {
            // getPath keeps only files whose MIME type is an image under these roots.
            tmpPaths.add(Common.wx_external_download)
            tmpPaths.add(Common.wx_pictures_wx)
            tmpPaths.add(Common.wx_tencent_MicroMsg)
            tmpPaths.add(Common.wx_android_data)
        }
        executorRun(tmpPaths,wxQq)

        return wxQq
    }

    /**
     * 所有视频路径
     */
    fun loadVideo(isQQ: Boolean,wxQq: WxQq):WxQq{
        // For WeChat, the same four roots as images are used, but getPath keeps only .mp4 files
        // for VIDEO, so a file is counted in one row or the other, not both.
        val tmpPaths = arrayListOf<String>()
        if (isQQ) {
            tmpPaths.add(Common.qq_cacheVideo)
            tmpPaths.add(Common.qq_Video)
        } else {
            tmpPaths.add(Common.wx_external_download)
            tmpPaths.add(Common.wx_pictures_wx)
            tmpPaths.add(Common.wx_tencent_MicroMsg)
            tmpPaths.add(Common.wx_android_data)
        }

        executorRun(tmpPaths,wxQq)

        return wxQq
    }

    /**
     * emoji路径
     * @param isQQ
     * @param wxQq
     */
    fun loadEmoji(isQQ: Boolean,wxQq: WxQq):WxQq{
        var tmpPaths = arrayListOf<String>()
        val wxAccounts = Common.wxAccounts()
        if (isQQ) {
            tmpPaths.add(Common.emoji1)
            tmpPaths.add(Common.emoji2)
            tmpPaths.add(Common.emoji3)
            tmpPaths.add(Common.emoji4)
            tmpPaths.add(Common.emoji5)
            tmpPaths.add(Common.emoji6)
        } else {
            if (wxAccounts.size > 0) {
                wxAccounts.forEach {
                    // One emoji folder per account, built the same way as the voice paths.
                    tmpPaths.add(Common.wx_android_data_path + it + "/emoji")
                }
            }
        }

        executorRun(tmpPaths,wxQq)

        return wxQq
    }

    /**
     * 所有下载
     * @param isQQ
     */
    fun loadDownload(isQQ: Boolean,wxQq: WxQq):WxQq{
        // Collects download folders: one for QQ and two for WeChat. It fills wxQq in the same way
        // as the other load methods.
        val tmpPaths = arrayListOf<String>()
        if (isQQ) {
            tmpPaths.add(Common.qq_download1)
        } else {
            tmpPaths.add(Common.wx_android_data_download)
            tmpPaths.add(Common.wx_download_wx)
        }

        executorRun(tmpPaths,wxQq)

        return wxQq
    }

    /**
     * Fills and returns the passed wxQq, replacing any earlier size and lists, and adds the files
     * to found. For example, files of 1024 and 2048 bytes give size 3072. An empty path list gives
     * size 0 and an empty list.
     */
    private fun executorRun(tmpPaths: List<String>, wxQq: WxQq): WxQq {
        val fileBeans = arrayListOf<FileBean>()
        tmpPaths.forEach {
            getPath(it,fileBeans,fileType = wxQq.type)
        }
        var total = 0L
        fileBeans.forEach {
            total += it.size
        }
        wxQq.size = total
        wxQq.lists = fileBeans
        // found is only appended to here; only load empties it, so it gathers all five categories
        // from one scan.
        found.addAll(fileBeans)
        return wxQq
    }




    /**
     * Walks the tree depth-first and appends each matching file to paths. A missing path, an empty
     * folder or one that cannot be listed adds nothing. Recursion goes one level deeper for each
     * nested folder.
     */
    private fun getPath(path: String, paths:MutableList<FileBean>,fileType: FileType) {
        var file = File(path)
        if (file.exists().not())
            return
        val childFiles: Array<File>? = file.listFiles()

        if (childFiles != null && childFiles.isNotEmpty()) {

            for (childfile in childFiles) {

                // Hidden entries are skipped, and for a hidden folder that means nothing inside it
                // is visited.
                if (childfile.isHidden) continue

                if (childfile.isDirectory) {

                    getPath(childfile.absolutePath,paths,fileType)

                } else {
                    // VIDEO keeps only names ending in exactly ".mp4", case-sensitive, so
                    // "clip.MP4" is skipped; these entries get icon 0 and no name.
                    when (fileType) {
                        FileType.VIDEO -> {
                            if (childfile.exists() && childfile.isFile) {
                                if (childfile.path.endsWith(".mp4")){
                                    paths.add(
                                        FileBean(
                                            path = childfile.absolutePath,
                                            size = childfile.length(),
                                            type = fileType,
                                            icon = 0
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            // IMAGES counts image files only, not the videos and data files beside them.
                            if (childfile.exists() && childfile.isFile && (fileType != FileType.IMAGES ||
                                        FileUtil.getMimeType(childfile.path).startsWith("image/"))) {
                                // Falls back to a name taken from the absolute path if File.name
                                // is empty.
                                var name: String = childfile.name
                                if (name.isNullOrEmpty()) {
                                    name = childfile.absolutePath.getNameFromFilepath()
                                }
                                // Icon stays 0 for IMAGES, EMOJI and any other type not listed,
                                // such as CACHE; only AUDIO, FILE and DOC get the launcher icon.
                                var icon = 0
                                when (fileType) {
                                    FileType.IMAGES, FileType.EMOJI -> icon = 0
                                    FileType.AUDIO, FileType.FILE, FileType.DOC -> icon =
                                        R.mipmap.ic_launcher
                                    else -> {

                                    }
                                }
                                // Each entry keeps the absolute path, which clear later passes to
                                // FileUtil.delete.
                                paths.add(
                                    FileBean(
                                        path = childfile.absolutePath,
                                        size = childfile.length(),
                                        name = name,
                                        type = fileType,
                                        icon = icon
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }


}
