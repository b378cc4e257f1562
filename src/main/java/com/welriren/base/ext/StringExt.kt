/*
 * Extension helpers for showing toasts, hashing a file path, opening a file through an intent with
 * a chosen MIME type, splitting names from paths, and reading file size and local video duration.
 */
package com.welriren.base.ext

import android.content.Context
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.welriren.base.R
import com.welriren.base.util.FileUtil
import com.welriren.base.util.GlobalUtil
import com.welriren.base.util.Md5File

import java.io.File
import java.io.IOException

fun CharSequence.showToast(duration: Int = Toast.LENGTH_SHORT) {
    // The toast uses the context from GlobalUtil, not a caller's, so it can be called where no
    // Context is at hand.
    Toast.makeText(GlobalUtil.getContext(), this, duration).show()
}

fun String.pathMd5(): String {
    val file = File(this)
    // A null hash result is returned as an empty string.
    return Md5File.getFileMD5(file) ?: ""

}

fun String.openFile(context: Context) {
    val type = FileUtil.getMimeType(this)
    // An empty or wildcard MIME type makes the user pick one from a dialog, and the chosen index
    // maps to a type in the same order as items.
    if (TextUtils.isEmpty(type) || TextUtils.equals(type, "*/*")) {
        val title: CharSequence = context.getString(R.string.dialog_select_type)
        val items = arrayOf<CharSequence>(
            context.getString(R.string.dialog_type_text),
            context.getString(R.string.dialog_type_audio),
            context.getString(R.string.dialog_type_video),
            context.getString(R.string.dialog_type_image))
        AlertDialog.Builder(context).setTitle(title)
            .setItems(items) { dialog, which ->
                var mime = "*/*"
                when (which) {
                    0 -> mime = "text/plain"
                    1 -> mime = "audio/*"
                    2 -> mime = "video/*"
                    3 -> mime = "image/*"
                    else -> mime = "*/*"
                }
                FileUtil.openResourceForIntent(context, this, mime)
            }
            .show()
    } else {
        FileUtil.openResourceForIntent(context, this, type)
    }
}
@Throws(IOException::class)
inline fun ByteArray.hex() = joinToString("") { "%02x".format(it.toInt() and 0xff) }

fun String.getNameFromFilepath(): String {
    // "a/b/c.mp4" gives "c.mp4", and a path with no slash gives "".
    var pos = lastIndexOf('/')
    return if (pos != -1) {
        substring(pos + 1)
    } else ""
}

fun String.getFileSize() : Long {
    val file = File(this)
    // A missing file reports size 0.
    if (!file.exists())return 0L
    return file.length()
}

inline fun String.localVideoDuration(): Long {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(this)
        // Missing duration metadata is parsed as "0", and any exception falls through to return
        // 0L, with the retriever released in both cases.
        val dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?:"0"
        return dur.toLong()
    } catch (ex: Exception) {

    } finally {
        retriever.release()
    }
    return 0L
}

fun String.urlName() :String{
    var pos = lastIndexOf('/')
    return if (pos != -1) {
        // Unlike getNameFromFilepath, this keeps the slash, so "h/x.apk" gives "/x.apk".
        substring(pos)
    } else ""
}
