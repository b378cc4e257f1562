/*
 * Loads the dynamic or static wallpaper list through ClientService.wallpaperClient and publishes
 * each result as a BaseViewState on wallpapers. Both loaders pass this object as the Retrofit
 * callback, so replies for either list land in the same LiveData, and the latest one to arrive
 * replaces the previous state.
 */
package com.hs.jingling.wallpaper.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welriren.base.bean.BaseViewState
import com.hs.jingling.data.Wallpaper
import com.hs.jingling.net.ClientService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class WallpaperListViewModel : ViewModel(), Callback<List<Wallpaper>> {
    private val _wallpapers = MutableLiveData<BaseViewState<List<Wallpaper>>>()
    var wallpapers: LiveData<BaseViewState<List<Wallpaper>>> = _wallpapers


    fun dynamicList() {
        // enqueue returns at once, so this coroutine only starts the request; the result comes
        // back through onResponse or onFailure.
        viewModelScope.launch(Dispatchers.IO) {
            ClientService.wallpaperClient.dynamicList().enqueue(this@WallpaperListViewModel)
        }
    }

    fun staticList() {
        viewModelScope.launch(Dispatchers.IO) {
            ClientService.wallpaperClient.staticList().enqueue(this@WallpaperListViewModel)
        }
    }

    override fun onResponse(call: Call<List<Wallpaper>>, response: Response<List<Wallpaper>>) {
        // A fresh state is built for each reply, so nothing from an earlier result carries over.
        _wallpapers.postValue(BaseViewState.initial<List<Wallpaper>>().apply {
            isLoading = false
            // body() is null for a non-2xx response; its status then goes out as the throwable.
            t = response.body()
            if (!response.isSuccessful) throwable = HttpException(response)
        })
    }

    override fun onFailure(call: Call<List<Wallpaper>>, t: Throwable) {
        _wallpapers.postValue(BaseViewState.initial<List<Wallpaper>>().apply {
            isLoading = false
            throwable = t
        })

    }
}
