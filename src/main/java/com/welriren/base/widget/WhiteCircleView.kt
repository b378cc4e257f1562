/*
 * Draws one thick, round-capped blue arc that animates from nothing up to a percentage of a
 * 270-degree sweep. setProgressNum stores the percentage, sets the duration and starts
 * CircleBarAnim. On each frame, CircleBarAnim recomputes progressSweepAngle, lets an optional
 * listener adjust the paint, and requests a redraw, so that onDraw paints the arc inside the
 * rectangle set in onMeasure.
 */
package com.welriren.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.welriren.base.util.dp2px

class WhiteCircleView @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet? = null,

    defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {

    private var progressSweepAngle = 0f
    private var progressNum = 0

    private val progressPaint = Paint()
    private val mRectF = RectF()

    private val anim = CircleBarAnim()

    init
    { //画笔基本设置
        progressPaint.style = Paint.Style.STROKE
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = dp2px(14f).toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.color = Color.parseColor("#0086FF")

    }

    fun setProgressNum(progressNum: Float, time: Int) {
        // The fraction is dropped, so 45.9 is stored as 45.
        this.progressNum = progressNum.toInt()
        anim.duration = time.toLong()
        startAnimation(anim)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        //宽度方向上父容器指定的尺寸
        var exactWidth = MeasureSpec.getSize(widthMeasureSpec)
        //高度方向上父容器指定的尺寸
        var exactHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode != MeasureSpec.EXACTLY) { //宽度为EXACTLY时，才使用父容器指定的宽高，否则宽高为0
            exactWidth = 0
            exactHeight = 0
        }
        setMeasuredDimension(exactWidth, exactHeight)
        // The arc's bounds are inset from the measured size by 30dp on the left and right, 28dp at
        // the top and 36dp at the bottom.
        mRectF[dp2px(30f).toFloat(), dp2px(28f).toFloat(), 1.0f * exactWidth - dp2px(30f)] =
            1.0f * exactHeight - dp2px(36f)
    }

    /**
     * The arc starts at 135 degrees, measured clockwise from three o'clock, so a full 270-degree
     * sweep runs from lower left over the top to lower right and leaves a gap at the bottom.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制进度圆弧
        canvas.drawArc(mRectF, 135f, progressSweepAngle, false, progressPaint)
    }

    interface OnAnimationListener {
        /**
         * 监听动画变化，随时更改progressPaint
         *
         * @param paint            进度条画笔
         * @param interpolatedTime 动画进度 0~1f
         * @param updateNum        目前进度值 0~maxNum
         * @param maxNum           最大值
         */
        fun howToChangeProgressColor(
            paint: Paint,
            interpolatedTime: Float,
            updateNum: Float,
            maxNum: Float
        )
    }

    private var onAnimationListener: OnAnimationListener? = null

    // 自定义一个animation来增加动画效果
    inner class CircleBarAnim : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // The sweep grows linearly with both animation progress and percentage: with
            // progressNum 60 at interpolatedTime 0.5, 270*0.5*60/100 gives 81 degrees, and the end
            // value is 162.
            progressSweepAngle =
                270 * interpolatedTime * progressNum / 100
            if (onAnimationListener != null) {
                onAnimationListener?.howToChangeProgressColor(
                    progressPaint,
                    interpolatedTime,
                    progressNum.toFloat(),
                    100f
                )
            }
            // The animation transforms nothing itself; the redraw request is what lets onDraw pick
            // up the new angle.
            this@WhiteCircleView.postInvalidate()

        }
    }
}
