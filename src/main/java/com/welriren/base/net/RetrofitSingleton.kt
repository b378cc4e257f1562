package com.welriren.base.net

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitSingleton {

    /**
     * The wallpaper and ring server, on this machine. Read once, when retrofit is first used.
     */
    var baseUrl = "http://127.0.0.1:8765/"

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
