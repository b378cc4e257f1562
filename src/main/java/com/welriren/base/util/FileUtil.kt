package com.welriren.base.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.welriren.base.ext.showToast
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Android 7 and later refuse file:// Uris in an Intent, so the file goes out as content://.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path)), mime)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            "没有可以打开此文件的应用".showToast()
        }
    }
}
