/*
 * Declares Retrofit calls: three list endpoints decoded into Wallpaper items and sent with a
 * custom cache header, and a download of a caller-given URL whose body is streamed rather than
 * buffered. Each returns an unexecuted Call.
 */
package com.hs.jingling.net

import com.hs.jingling.data.Wallpaper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface WallpaperService {

    //动态壁纸列表
    @Headers("cache:3000")
    @GET("dynamic/dynamics.json")
    fun dynamicList(): Call<List<Wallpaper>>

    //静态壁纸列表
    @Headers("cache:3000")
    @GET("static/statics.json")
    fun staticList(): Call<List<Wallpaper>>

    //铃声列表
    @Headers("cache:3000")
    @GET("ring/list.json")
    fun ringList(): Call<List<Wallpaper>>

    //下载文件
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
