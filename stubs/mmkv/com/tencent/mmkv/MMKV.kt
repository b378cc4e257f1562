// A stand-in for MMKV (com.tencent:mmkv): the served AAR loads a native library that a JVM cannot
// load. It keeps only the members this app calls and stores the values in the SharedPreferences
// file "mmkv_default".
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: String?): Boolean = preferences.edit().putString(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun decodeString(key: String): String? = preferences.getString(key, null)

    companion object {
        private lateinit var context: Context

        /**
         * Must run before defaultMMKV; returns the storage folder, as MMKV does.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.applicationInfo.dataDir + "/shared_prefs"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE))
    }
}
