/*
 * Mutable record of a name, integer status, size (default zero) and display text.
 */
package com.hs.jingling.data

data class Status(
    //路径
    var name: String,
    //状态
    var status: Int,
    //长度
    var size: Long = 0,
    var display: String = ""
)
