package com.welriren.base.net

import android.os.Handler
import android.os.Looper
import com.welriren.base.ext.urlName
import com.welriren.base.util.GlobalUtil
import java.io.File
import java.io.FileOutputStream

class DownloadUtil {

    companion object {
        /**
         * Folder of downloaded rings, without a trailing '/': a ring's file is
         * audioPath + url.urlName().
         */
        val audioPath: String
            get() = File(GlobalUtil.getContext().getExternalFilesDir(null), "ring").absolutePath

        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Saves url as dir + url.urlName() on a background thread; every listener call arrives on the
     * main thread. A failed download leaves no file behind, since an existing file counts as
     * downloaded.
     */
    fun downloadFile(url: String, dir: String, listener: DownloadListener) {
        mainHandler.post { listener.onStart() }
        Thread {
            val file = File(dir + url.urlName())
            try {
                val response = RetrofitSingleton.retrofit.create(DownloadService::class.java).download(url).execute()
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    mainHandler.post { listener.onFailure("HTTP ${response.code()}") }
                    return@Thread
                }
                file.parentFile?.mkdirs()
                val total = body.contentLength()
                var written = 0L
                var lastPercent = -1
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(8192)
                        var read = input.read(buffer)
                        while (read != -1) {
                            output.write(buffer, 0, read)
                            written += read
                            val percent = if (total > 0) (written * 100 / total).toInt() else 0
                            if (percent != lastPercent) {
                                lastPercent = percent
                                mainHandler.post { listener.onProgress(percent) }
                            }
                            read = input.read(buffer)
                        }
                    }
                }
                mainHandler.post { listener.onFinish(file.absolutePath) }
            } catch (e: Exception) {
                file.delete()
                mainHandler.post { listener.onFailure(e.message) }
            }
        }.start()
    }
}
