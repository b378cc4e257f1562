/*
 * Starts ready-made property animations on a view: a scale-and-wobble shake, a flip about the X
 * axis, up or down bobbing, blinking, and rotation. Each function builds an ObjectAnimator from
 * keyframes or target values, uses a linear interpolator so progress follows time directly, sets
 * the duration and repeat count, and starts it at once. Only startRotation360 returns its
 * animator.
 */
package com.welriren.base.util

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.addListener

object UAnim {

    /**
     * 属性动画实现 View 晃动
     */
    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        count: Int,
        end: (()->Unit)?=null
    ) {
        if (view == null) return
        // Scale runs one cycle per play: 1 at the start, scaleSmall at a quarter, scaleLarge from
        // half to three quarters, then back to 1. For example, 0.9 and 1.1 give shrink, grow, hold
        // and settle.
        val scaleX =
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall),
                Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f)
            )
        val scaleY =
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall),
                Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f)
            )
        // Rotation flips side every tenth of the play and starts and ends at 0, so repeats join
        // without a jump.
        val rotation =
            PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -shakeDegrees),
                Keyframe.ofFloat(.2f, shakeDegrees),
                Keyframe.ofFloat(.3f, -shakeDegrees),
                Keyframe.ofFloat(.4f, shakeDegrees),
                Keyframe.ofFloat(.5f, -shakeDegrees),
                Keyframe.ofFloat(.6f, shakeDegrees),
                Keyframe.ofFloat(.7f, -shakeDegrees),
                Keyframe.ofFloat(.8f, shakeDegrees),
                Keyframe.ofFloat(.9f, -shakeDegrees),
                Keyframe.ofFloat(1f, 0f)
            )
        val oa = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation)
        oa.duration = duration
        oa.interpolator = LinearInterpolator()
        // repeatCount counts extra plays: count 2 gives 3 plays, so a duration of 500 makes the
        // shake last 1500 ms.
        oa.repeatCount = count
        oa.repeatMode = ValueAnimator.RESTART
        oa.start()
        // end runs once after the last repeat, not after each play.
        oa.addListener(
            onEnd = {
                end?.invoke()
            }
        )
    }

    /**
     * RotationX 效果（翻转效果）
     */
    fun startROTATIONAnim(view: View?, duration: Long, count: Int) {
        if (view == null) return
        // The view's width in pixels is used as an angle in degrees: a 100 px view flips from 100
        // to -100 and back on each play, and a view with width 0 does not move.
        val maxROTATE = view.width * 1f
        val rotationX =
            PropertyValuesHolder.ofKeyframe(
                View.ROTATION_X,
                Keyframe.ofFloat(0f, maxROTATE),
                Keyframe.ofFloat(0.5f, -maxROTATE),
                Keyframe.ofFloat(1f, maxROTATE)
            )
        val oa = ObjectAnimator.ofPropertyValuesHolder(view, rotationX)
        oa.duration = duration
        oa.repeatCount = count
        oa.interpolator = LinearInterpolator()
        oa.repeatMode = ValueAnimator.RESTART
        oa.start()

    }

    fun startUpTranslate(view: View) {
        // Moves the view in pixels: up to -7.5 at 30% of each second, back to 0 at 60%, down to 5
        // at 80%, and home at the end, repeating with no stop and returning no handle.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_Y,
                Keyframe.ofFloat(0f, 0F),
                Keyframe.ofFloat(.1f, -2.5F),
                Keyframe.ofFloat(.2f, -5F),
                Keyframe.ofFloat(.3f, -7.5F),
                Keyframe.ofFloat(.4f, -5F),
                Keyframe.ofFloat(.5f, -2.5F),
                Keyframe.ofFloat(.6f, 0F),
                Keyframe.ofFloat(.7f, 2.5F),
                Keyframe.ofFloat(.8f, 5F),
                Keyframe.ofFloat(.9f, 2.5F),
                Keyframe.ofFloat(1f, 0F)
            )
        )
        animator.duration = 1000L
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ObjectAnimator.RESTART
        animator.start()
    }

    fun startDownTranslate(view: View) {
        // Mirror image of startUpTranslate: down to 5 at 20%, back at 40%, up to -7.5 at 70%, home
        // at the end, repeating every second.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
        PropertyValuesHolder.ofKeyframe(
        View.TRANSLATION_Y,
        Keyframe.ofFloat(0f, 0F),
        Keyframe.ofFloat(.1f, 2.5F),
        Keyframe.ofFloat(.2f, 5F),
        Keyframe.ofFloat(.3f, 2.5F),
        Keyframe.ofFloat(.4f, 0F),
        Keyframe.ofFloat(.5f, -2.5F),
        Keyframe.ofFloat(.6f, -5F),
        Keyframe.ofFloat(.7f, -7.5F),
        Keyframe.ofFloat(.8f, -5F),
        Keyframe.ofFloat(.9f, -2.5F),
        Keyframe.ofFloat(1f, 0F)
    )
    )
        animator.duration = 1000L
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ObjectAnimator.RESTART
        animator.start()
    }

    fun startAlpha(view: View) {
        // Fades from clear to opaque and back each second, so the view is fully clear at the start
        // of every repeat.
        val objectAnimator =
            ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 0.0f)
        objectAnimator.duration = 1000L
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatMode = ObjectAnimator.RESTART
        objectAnimator.start()
    }

    fun startRotation(view: View, dist: Float) {
        // With one value, the animation starts from the view's rotation at start time. From 0 with
        // dist 360 it turns once over 3 seconds; from 360 it does not move.
        val objectAnimator =
            ObjectAnimator.ofFloat(view, "rotation", dist)
        objectAnimator.duration = 3000L
        objectAnimator.repeatCount = 0
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
    }

    fun startRotation360(view: View, dist: Float): ObjectAnimator {
        // Repeats the same sweep forever, restarting from the starting rotation each time, so 0 to
        // 360 gives steady full turns; the animator is returned so the caller can cancel it.
        val objectAnimator =
            ObjectAnimator.ofFloat(view, "rotation", dist)
        objectAnimator.duration = 3000L
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
        return objectAnimator
    }

}
