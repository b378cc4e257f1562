package com.welriren.base.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val sizeUnits = arrayOf("B", "KB", "MB", "GB", "TB")

/**
 * Bytes in the largest unit (steps of 1024) that keeps the number at least 1, with at most one
 * decimal: 0 gives "0B", 12288 gives "12KB", 1572864 gives "1.5MB".
 */
fun Long.transformUnit(): String {
    var size = toDouble()
    var unit = 0
    while (size >= 1024 && unit < sizeUnits.lastIndex) {
        size /= 1024
        unit++
    }
    return DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(size) + sizeUnits[unit]
}

/**
 * Milliseconds as "mm:ss", e.g. 65000 gives "01:05"; minutes go past 59 rather than adding hours.
 */
fun Long.transformToTime(): String {
    val seconds = this / 1000
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
