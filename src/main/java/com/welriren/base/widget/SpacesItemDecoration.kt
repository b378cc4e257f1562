package com.welriren.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space px below every item, filled with the colour set by setParam.
 */
class SpacesItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var space = 0
    private val paint = Paint()

    fun setParam(@ColorRes color: Int, space: Int) {
        paint.color = ContextCompat.getColor(context, color)
        this.space = space
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, space)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + space).toFloat(), paint)
        }
    }
}
