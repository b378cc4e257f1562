package com.welriren.base.util

import android.app.Application
import android.content.Context

/**
 * Holds the Application context handed over by init, for code that has no context of its own.
 */
object GlobalUtil {

    private lateinit var application: Application

    val context: Context
        @JvmName("context") get() = application

    fun init(app: Application) {
        application = app
    }

    fun getContext(): Context = application
}
