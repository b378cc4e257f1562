/*
 * Retrofit endpoint that fetches any absolute URL as a streamed, unbuffered response body.
 */
package com.welriren.base.net

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
