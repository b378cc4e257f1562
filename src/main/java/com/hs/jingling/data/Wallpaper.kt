/*
 * Mutable item with title, path, download state, save path, type and selection flag; every field
 * has a default.
 */
package com.hs.jingling.data

data class Wallpaper(
    var title: String = "",
    var path: String = "",
    var isDownload: Boolean = false,
    var savePath: String = "",
    var type: Int = 0,
    var select: Boolean = false
) {
}
