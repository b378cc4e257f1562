/*
 * Initializes GlobalUtil and then MMKV once at process start, before any screen runs.
 */
package com.hs.jingling.app

import android.app.Application

import com.welriren.base.util.GlobalUtil
import com.tencent.mmkv.MMKV

class App:Application() {

    override fun onCreate() {
        super.onCreate()

        GlobalUtil.init(this)
        MMKV.initialize(this)

    }

}
