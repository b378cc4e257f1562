/*
 * Holds a list of FileBean entries with size and status; type defaults to CACHE.
 */
package com.welriren.base.bean

data class WxQq(
    val src: Int,
    val name: String,
    var status: Int,
    var size: Long,
    val type: FileType = FileType.CACHE,
    var lists: MutableList<FileBean> = mutableListOf()
)
