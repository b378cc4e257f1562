/*
 * Simulates a scan and a clean-up, each on a new HandlerThread, and publishes with postValue. load
 * posts five rows at status 1, then each second sets the next row to 2 and posts its index. clear
 * sets one row to 3 every 500 ms. Both mutate and repost the same list, then set success to true.
 */
package com.hs.jingling.clear.safe

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hs.jingling.data.Status

class SafeCheckViewModel : ViewModel() {

    private val _check = MutableLiveData<List<Status>>()
    val check: LiveData<List<Status>>
        get() = _check

    private val _success = MutableLiveData(false)
    val success: LiveData<Boolean>
        get() = _success

    private val _index = MutableLiveData(0)
    val index: LiveData<Int>
        get() = _index

    fun load() {
        val handlerThread = HandlerThread(SafeCheckViewModel::class.java.simpleName)
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        handler.post {
            val list = arrayListOf<Status>()
            // The displayed amounts are random, so (1..500).random() gives 1M to 500M.
            list.add(Status("系统漏洞", 1, display = "${(1..500).random()}M"))
            list.add(Status("木马文件", 1, display = "0个"))
            list.add(Status("后台监听", 1, display = "${(1..100).random()}个"))
            list.add(Status("病毒文集", 1, display = "0个"))
            list.add(Status("恶意软件", 1, display = "${(1..10).random()}个"))
            _check.postValue(list)
            list.forEachIndexed { index, _ ->
                Thread.sleep(1000)
                list[index].status = 2
                _index.postValue(index)
                _check.postValue(list)
            }
            // quitSafely stops the looper after this task returns, so each thread runs one task.
            handlerThread.quitSafely()
            _success.postValue(true)
        }
    }

    fun clear() {
        // success turns false first, so the activity ignores clicks while clearing runs.
        _success.postValue(false)
        val handlerThread = HandlerThread(SafeCheckViewModel::class.java.simpleName)
        handlerThread.start()
        val handler = Handler(handlerThread.looper)

        handler.post {
            val value = _check.value
            value?.forEachIndexed { index, _ ->
                Thread.sleep(500)
                value[index].status = 3
                _check.postValue(value)
            }
            handlerThread.quitSafely()
            _success.postValue(true)
        }

    }
}
