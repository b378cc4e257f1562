/*
 * Shows a one-shot success animation in a dialog through one shared instance. The companion builds
 * that instance lazily under a class lock. showSuccess builds the dialog or reuses it, plays a
 * non-looping animation in it, and when the animation ends closes the dialog before calling the
 * caller's callback. dismissSuccess closes the dialog and forgets it, so the next showSuccess
 * builds a new one.
 */
package com.welriren.base.util

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.welriren.base.R

/**
 * 展示成功loading动画
 *
 * 用法：LottieSuccessUtils.getInstance().showSuccess(this)
 */
class LottieSuccessUtils private constructor() {

    /**
     * The dialog on screen, or null once it has been dismissed or canceled; showSuccess builds a
     * new dialog only while this is null.
     */
    private var dialog: Dialog? = null

    companion object {
        private var instance: LottieSuccessUtils? = null
            /**
             * Builds the instance on the first read; the second null check inside the lock stops
             * two racing threads from each making one.
             */
            @JvmName("createInstance") get() {
                if (field == null) {
                    synchronized(LottieSuccessUtils::class.java) {
                        if (field == null) {
                            field = LottieSuccessUtils()
                        }
                    }
                }
                return field
            }

        fun getInstance(): LottieSuccessUtils {
            return instance!!
        }
    }

    fun showSuccess(activity: Activity, onFinish: (() -> Unit)?=null) {
        // A call made while the dialog is already up does nothing, so the callback passed with
        // that call never runs.
        if (dialog?.isShowing == true) return

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_success, null)

        if (null == dialog) {
            dialog = Dialog(activity, R.style.loading_dialog)
            dialog?.setContentView(view)
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(false)
            // The back key closes it without dismissSuccess; it is dropped too, so the next call
            // builds its own.
            dialog?.setOnCancelListener { if (dialog === it) dialog = null }
        }
        // Records which dialog this call shows, so the end listener closes it only if it is still
        // the current one.
        val shown = dialog

        view.findViewById<LottieAnimationView>(R.id.lottie)
            .apply {
                imageAssetsFolder = "success/images/"
                setAnimation("success/data.json")
                loop(false)
                playAnimation()
                // When the single play ends the dialog is closed first, then onFinish runs. A
                // dialog already closed with the back key leaves a later call's dialog showing.
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        if (dialog === shown) dismissSuccess()
                        onFinish?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }

        dialog!!.show()
    }

    fun dismissSuccess() {
        if (dialog?.isShowing == true) {
            dialog?.apply {
                dismiss()
                cancel()
                // Clears the outer field, not a Dialog member; once the field is null the cancel
                // listener's identity check no longer matches, so the listener leaves it alone.
                dialog = null
            }
        }
    }
}
