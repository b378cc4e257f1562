/*
 * Mutable record for one file or folder entry, with a default for every field so callers set only
 * what they know.
 */
package com.welriren.base.bean

import android.graphics.drawable.Drawable

/**
 * Only type and iconDrawable are val; every other field can be changed after construction.
 */
data class FileBean(
    var path: String = "",
    var size: Long = 0L,
    var name: String = "",
    var total: Long = 0L,
    var md5Str: String = "",
    var id: Long = 0L,
    val type: FileType = FileType.FILE,
    var icon: Int = 0,
    val iconDrawable: Drawable? = null,
    var check: Boolean = false,
    //是否为图片
    var isImg: Boolean = false,
    //true为文件否则为文件夹
    var isFile: Boolean = false,
    //内容类型
    var contentType: Int = 0,
    var indexFlag: Int = 0,
    var repetitionNum: Int = 0
)
