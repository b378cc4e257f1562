package com.welriren.base.ext

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun Context.launch(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

/**
 * Observes liveData for as long as this owner's lifecycle is active.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
    liveData.observe(this) { onChanged(it) }
}
