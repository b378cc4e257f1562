package com.welriren.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Parts grid (or list) items with the dividers' sizes: the horizontal divider's height between
 * rows, the vertical divider's width between columns, keeping columns equally wide. With
 * includeEdge the outer edges get them too.
 */
class GridItemDecoration(context: Context, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    private var horizontalDivider: Drawable? = null
    private var verticalDivider: Drawable? = null
    private val bounds = Rect()

    fun setHorizontalDivider(drawable: Drawable?) {
        horizontalDivider = drawable
    }

    fun setVerticalDivider(drawable: Drawable?) {
        verticalDivider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val h = horizontalDivider?.intrinsicHeight?.coerceAtLeast(0) ?: 0
        val w = verticalDivider?.intrinsicWidth?.coerceAtLeast(0) ?: 0
        if (includeEdge) {
            outRect.set(w - column * w / spanCount, if (position < spanCount) h else 0, (column + 1) * w / spanCount, h)
        } else {
            outRect.set(column * w / spanCount, if (position >= spanCount) h else 0, w - (column + 1) * w / spanCount, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            horizontalDivider?.let {
                draw(c, it, bounds.left, bounds.top, bounds.right, child.top)
                draw(c, it, bounds.left, child.bottom, bounds.right, bounds.bottom)
            }
            verticalDivider?.let {
                draw(c, it, bounds.left, child.top, child.left, child.bottom)
                draw(c, it, child.right, child.top, bounds.right, child.bottom)
            }
        }
    }

    private fun draw(c: Canvas, drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        if (right <= left || bottom <= top) return
        drawable.setBounds(left, top, right, bottom)
        drawable.draw(c)
    }
}
