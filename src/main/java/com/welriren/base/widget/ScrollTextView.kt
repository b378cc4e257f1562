/*
 * A single-line text view that scrolls text too long to fit as an endlessly repeating marquee,
 * without needing real focus.
 */
package com.welriren.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScrollTextView : AppCompatTextView {

    constructor(context: Context) : super(context, null) {
        formatText()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        formatText()
    }

    private fun formatText() {
        setSingleLine(true)
        setLines(1)
        setFocusable(true)
        setFocusableInTouchMode(true)
        setSelected(true)
        setSelectAllOnFocus(true)
        setMarqueeRepeatLimit(-1)
        ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    /**
     * Reporting focus at all times keeps the marquee running even while another view actually
     * holds focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

}
