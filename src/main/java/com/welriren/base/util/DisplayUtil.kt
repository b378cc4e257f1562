package com.welriren.base.util

import android.content.res.Resources

/**
 * Converts dp to whole pixels at the screen's density, rounded to the nearest pixel.
 */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
