/*
 * Creates one WallpaperService proxy from the shared Retrofit instance on first access.
 */
package com.hs.jingling.net

import com.welriren.base.net.RetrofitSingleton

object ClientService {
    val wallpaperClient: WallpaperService =
        RetrofitSingleton.retrofit.create(WallpaperService::class.java)
}
