package com.welriren.base.util

import android.provider.MediaStore

object UpdateDataBaseUtil {

    /**
     * Removes the media database row of the file at path, so galleries stop listing it.
     */
    fun deleteVideoDataBase(path: String) {
        GlobalUtil.getContext().contentResolver.delete(
            MediaStore.Files.getContentUri("external"),
            MediaStore.MediaColumns.DATA + "=?",
            arrayOf(path)
        )
    }
}
