package com.welriren.base.bean

import android.graphics.drawable.Drawable

/**
 * One installed app as the uninstall list shows it; appBytes is the length of its APK file.
 */
data class AppBean(
    val icon: Drawable?,
    val name: String,
    val packageName: String,
    val firstInstallTime: Long,
    val appBytes: Long,
    var check: Boolean = false
)
