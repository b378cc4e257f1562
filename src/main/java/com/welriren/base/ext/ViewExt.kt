package com.welriren.base.ext

import android.os.SystemClock
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Runs onClick only for a click at least interval ms after the last one it ran for; the first
 * click always runs.
 */
fun View.setOnSingleClickListener(interval: Long = 600, onClick: (View) -> Unit) {
    var lastClick = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            onClick(it)
        }
    }
}
