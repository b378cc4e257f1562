package com.welriren.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

object FileUtil {

    /**
     * Deletes a file, or a folder with everything in it; a missing path is left alone.
     */
    fun delete(path: String) {
        File(path).deleteRecursively()
    }

    // MIME type from the file extension, "*/*" when the extension is unknown.
    fun getMimeType(path: String): String {
        val extension = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    fun openResourceForIntent(context: Context, path: String, mime: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(Uri.fromFile(File(path)), mime)
        context.startActivity(intent)
    }
}
