/*
 * Fetches the ring wallpaper list through Retrofit and publishes each outcome as a BaseViewState
 * on LiveData. ringsList enqueues the request with this view model as the callback, so onResponse
 * or onFailure posts the state that observers of rings receive.
 */
package com.hs.jingling.wallpaper.ring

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

class RingListViewModel : ViewModel(), Callback<List<Wallpaper>> {

    private val _rings = MutableLiveData<BaseViewState<List<Wallpaper>>>()

    var rings: LiveData<BaseViewState<List<Wallpaper>>> = _rings

    fun ringsList() {
        // enqueue is already asynchronous, so the IO dispatcher only moves the enqueue call itself
        // off the caller's thread.
        viewModelScope.launch(Dispatchers.IO) {
            ClientService.wallpaperClient.ringList().enqueue(this@RingListViewModel)
        }
    }

    override fun onResponse(call: Call<List<Wallpaper>>, response: Response<List<Wallpaper>>) {
        // postValue may be called from any thread, so states can be posted from whichever thread
        // Retrofit uses for callbacks.
        _rings.postValue(BaseViewState.initial<List<Wallpaper>>().apply {
            isLoading = false
            // body() is null for a non-2xx response; its status then goes out as the throwable.
            t = response.body()
            if (!response.isSuccessful) throwable = HttpException(response)
        })
    }

    /**
     * Retrofit calls this when no HTTP response exists, such as on a network error, so only the
     * error is set here and no list.
     */
    override fun onFailure(call: Call<List<Wallpaper>>, t: Throwable) {
        _rings.postValue(BaseViewState.initial<List<Wallpaper>>().apply {
            isLoading = false
            throwable = t
        })
    }
}
