/*
 * Draws a vertical timeline in the list's left inset. getItemOffsets reserves 40dp on the left,
 * 30dp on the right, and a 1dp gap above every row but the first. onDraw draws each visible row's
 * node centred in the row, with lines above and below it. A node is hollow while its Status is 1
 * and filled otherwise. getItemOffsets writes offsetTop, and onDraw reads it to bridge the gap
 * above each row.
 */
package com.hs.jingling.clear.safe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welriren.base.util.dp2px

class SafeCheckDecoration (private val context: Context): RecyclerView.ItemDecoration() {
    private val paint = Paint()

    /**
     * 左侧偏移量
     */
    private var offsetLeft = dp2px(40f)

    /**
     * 右侧偏移量
     */
    private var offsetRight = dp2px(30f)

    /**
     * 顶部偏移量
     */
    private var offsetTop = 1

    /**
     * 时间线node 半径
     */
    private var nodeRadius = dp2px(4f).toFloat()

    init {
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#0086FF")
        paint.strokeWidth = dp2px(1f).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        // 头部偏移量设置
        if (position != 0) {
            outRect.top = dp2px(1f)
            // Until a non-first row has been measured, offsetTop stays at its initial 1 pixel.
            offsetTop = dp2px(1f)
        }
        // item偏移量设置
        outRect.left = offsetLeft
        outRect.right = offsetRight
    }

    /**
     * 绘制时间点
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val parentChildCount = parent.childCount
        Log.e("devtrace", "childCount:$parentChildCount")
        for (i in 0 until parentChildCount) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child)
            //竖线的顶部坐标
            var lineTop = child.top - offsetTop
            if (index == 0) {
                lineTop = child.top
            }
            //左侧距离
            val marginLeft = parent.left + offsetLeft / 2
            // 计算原点的y坐标
            val circleY = lineTop + (child.bottom - lineTop) / 2
            // 绘制向上的小竖线
            if (i > 0) {
                // The line sits at half the left inset, so a 40dp inset puts it at 20dp. circleY
                // is the midpoint of lineTop and the row's bottom, so 100 and 160 give 130. This
                // segment stops at the node's top edge.
                c.drawLine(marginLeft.toFloat(), lineTop.toFloat(), marginLeft.toFloat(),
                    circleY - nodeRadius, paint)
            }
            // The list's adapter must be a SafeCheckAdapter. Subtracting headerLayoutCount turns
            // the adapter position into an index into data.
            val adapter = parent.adapter as SafeCheckAdapter
// 绘制数据项节点
            if (index >= adapter.headerLayoutCount) {
// 未检查的项绘制空心节点，其余绘制实心节点
                if (adapter.data.size > 0) {
                    // If the index is past the end of data, the paint keeps the previous node's
                    // style.
                    if (adapter.data.size > index - adapter.headerLayoutCount) {
                        if (adapter.data[index - adapter.headerLayoutCount].status == 1) {
                            paint.style = Paint.Style.STROKE
                        } else {
                            paint.style = Paint.Style.FILL_AND_STROKE
                        }
                    }
                    c.drawCircle(marginLeft.toFloat(), circleY.toFloat(), nodeRadius, paint)
// 除最后一项外，绘制向下的竖线
                    if (i < parentChildCount - 1) {
                        // The last visible row gets no downward segment, so the timeline ends at
                        // its node.
                        c.drawLine(marginLeft.toFloat(), circleY + nodeRadius, marginLeft.toFloat(),
                            child.bottom.toFloat(), paint)
                    }
                }
            }
        }
    }
}
