/*
 * Registers an audio file with the system media store and makes it the default ringtone,
 * notification sound or alarm, chosen by a RingtoneManager type. setRing sends Android Q and later
 * to a path that inserts a new media row and copies the file's bytes into it. Older versions take
 * a path that points a new row at the file where it already is. Both paths set the new row's URI
 * as the default for that type and show a toast; getFilePathFromContentUri is used only to log
 * where the row landed.
 */
package com.welriren.base.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.welriren.base.ext.showToast
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 设置铃声工具类
 */
object RingtoneUtil {

    private const val TAG = "RingtoneUtil"

    /**
     * type is one of RingtoneManager.TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM; path is the
     * source file; ringName becomes the entry's display name and title.
     */
    fun setRing(context: Context, path: String, type: Int, ringName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setRingtoneAndroidQ(context, type, path, ringName)
        } else {
            setRingtone(context, type, path, ringName)
        }
    }

    /**
     * Android Q 设置铃声 外部传进来的文件，可以在app私有目录（如：getCacheDir）， 也可以是在外部存储空间（如：能过File file = new File(localUrl);方式创建）
     */
    private fun setRingtoneAndroidQ(context: Context, type: Int, path: String, ringName: String) {
        Log.d(TAG, "---setRingtoneAndroidQ---")
        /**
         * 将铃声数据插入系统媒体数据库
         */
        var insertUri: Uri? = null
        // The row goes under Music/ring. For a known type exactly one of the three role flags is
        // true; any other type leaves all three flags unset.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, ringName)
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
            put(MediaStore.Audio.Media.TITLE, ringName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/ring")
            put(MediaStore.Audio.Media.IS_MUSIC, true)

            when (type) {
                RingtoneManager.TYPE_RINGTONE -> {
                    put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    put(MediaStore.Audio.Media.IS_ALARM, false)
                    put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                }
                RingtoneManager.TYPE_NOTIFICATION -> {
                    put(MediaStore.Audio.Media.IS_RINGTONE, false)
                    put(MediaStore.Audio.Media.IS_ALARM, false)
                    put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                }
                RingtoneManager.TYPE_ALARM -> {
                    put(MediaStore.Audio.Media.IS_RINGTONE, false)
                    put(MediaStore.Audio.Media.IS_ALARM, true)
                    put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                }
            }
        }

        // 1. insertUri
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        // A null insertUri means the store refused the row; the method then returns without
        // copying, setting a default or showing a toast.
        insertUri = resolver.insert(uri, values)
        Log.d(TAG, "insertUri: $insertUri")
        if (insertUri != null) {
            // This value is read only for the log line below.
            val filePathFromContentUri =
                getFilePathFromContentUri(insertUri, resolver)
            Log.d(TAG, "setRingtoneAndroidQ uriPaht: $filePathFromContentUri")
            // Copies the source into the new entry 1 KB at a time. A missing source or a write
            // error is printed and ends here: no default is set and no success shown.
            try {
                val output = resolver.openOutputStream(insertUri)
                output?.use { out ->
                    FileInputStream(File(path)).use { fis ->
                        val buffer = ByteArray(1024)
                        var len: Int
                        while (fis.read(buffer).also { len = it } != -1) {
                            out.write(buffer, 0, len)
                        }
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            // 2. setDefaultRingtoneUri
            RingtoneManager.setActualDefaultRingtoneUri(context, type, insertUri)
            when (type) {
                RingtoneManager.TYPE_ALARM -> {
                    "设置闹钟铃声成功！".showToast()
                }
                RingtoneManager.TYPE_NOTIFICATION -> {
                    "设置通知铃声成功！".showToast()
                }
                RingtoneManager.TYPE_RINGTONE -> {
                    "设置来电铃声成功！".showToast()
                }
                else -> {}
            }
        }
    }

    /**
     * uri 获取文件路径
     */
    private fun getFilePathFromContentUri(
        uri: Uri,
        contentResolver: ContentResolver
    ): String {
        val filePath: String
        val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
        // Asks only for the DATA column and reads it from the first row of the result.
        val cursor = contentResolver.query(uri, filePathColumn, null, null, null)!!
        cursor.moveToFirst()
        val columnIndex = cursor.getColumnIndex(filePathColumn[0])
        filePath = cursor.getString(columnIndex)
        cursor.close()
        return filePath
    }

    /**
     * Pre-Q path: it reads the current defaults, looks up any existing row for path to learn its
     * id, deletes the rows for that path, inserts a new row pointing at the file, and then sets
     * that row as the default for type.
     */
    fun setRingtone(context: Context, type: Int, path: String, title: String) {
        var id = ""
        var newUri: Uri? = null
        // All three defaults are read before the row is replaced, so their last path segments can
        // be compared with the old row's id further down.
        val ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        val notificationUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
        val alarmUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)
        var newRingtoneUri: Uri?

        val file = File(path)
        val values = ContentValues()
        // DATA holds the file's absolute path, so this row points at the file in place instead of
        // receiving a copy.
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, title)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        values.put(MediaStore.Audio.Media.IS_MUSIC, true)

        when (type) {
            RingtoneManager.TYPE_RINGTONE -> {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                values.put(MediaStore.Audio.Media.IS_ALARM, false)
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            }
            RingtoneManager.TYPE_NOTIFICATION -> {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
                values.put(MediaStore.Audio.Media.IS_ALARM, false)
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
            }
            RingtoneManager.TYPE_ALARM -> {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
                values.put(MediaStore.Audio.Media.IS_ALARM, true)
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            }
        }


        // Picks the media table for the file's location; a null result makes the !! throw, the
        // outer catch prints it, and newUri stays null.
        val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        try {
            context.contentResolver
                .query(contentUri!!, null, MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null)!!
                .use {
                    // id stays empty when no row matches the path.
                    if (it.moveToFirst()) {
                        // 获取旧数据的 id
                        id = it.getString(it.getColumnIndex(MediaStore.MediaColumns._ID))
                    }
                }
            // 更新系统数据库 rename 为 insert
            try {
                Log.d(TAG, "checkFilePermission")
                // Deleting first leaves one row for the path; for example, a file already
                // registered as id 42 is removed and inserted again under a new id.
                context.contentResolver.delete(
                    contentUri, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath)
                )
                newUri = context.contentResolver.insert(contentUri, values)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure above, or an insert refused by the store, ends the call here with no default
        // changed and no toast.
        if (newUri == null) return

        // A default that is not set gives an empty id here.
        val oldRingtoneId = ringtoneUri?.lastPathSegment?:""
        val oldNotificationtoneId = notificationUri?.lastPathSegment?:""
        val oldAlarmtoneId = alarmUri?.lastPathSegment?:""
        val resolver = context.contentResolver
        Log.d(TAG, "setRingtone uriPaht: ${getFilePathFromContentUri(newUri, resolver)}")
        // Each branch sets the default for its own type only and shows that type's toast; a type
        // outside the three still gets its row inserted but sets nothing.
        when (type) {
            RingtoneManager.TYPE_RINGTONE -> {
                newRingtoneUri = if (type == RingtoneManager.TYPE_RINGTONE || oldRingtoneId == id) {
                    newUri
                } else {
                    ringtoneUri
                }
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newRingtoneUri)
                "设置来电铃声成功！".showToast()
            }
            RingtoneManager.TYPE_NOTIFICATION -> {
                newRingtoneUri = if ((type == RingtoneManager.TYPE_NOTIFICATION) || (oldNotificationtoneId == id)) {
                    newUri
                } else {
                    notificationUri
                }
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newRingtoneUri)
                "设置通知铃声成功！".showToast()
            }
            RingtoneManager.TYPE_ALARM -> {
                newRingtoneUri = if ((type == RingtoneManager.TYPE_ALARM) || (oldAlarmtoneId == id)) {
                    newUri
                } else {
                    alarmUri
                }
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newRingtoneUri)
                "设置闹钟铃声成功！".showToast()
            }
        }
    }
}
