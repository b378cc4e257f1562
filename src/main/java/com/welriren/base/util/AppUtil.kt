package com.welriren.base.util

import android.content.Intent
import android.net.Uri

object AppUtil {

    /**
     * Asks the system to uninstall packageName; the removal arrives later as ACTION_PACKAGE_REMOVED.
     */
    fun uninstallApp(packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        GlobalUtil.getContext().startActivity(intent)
    }
}
