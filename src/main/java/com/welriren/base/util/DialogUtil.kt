package com.welriren.base.util

import android.app.Activity
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.welriren.base.R
import com.welriren.base.ext.launch
import com.welriren.base.privacy.PrivacyPolicyActivity

object DialogUtil {

    /**
     * Not cancelable, so the user must answer: agree calls back true, cancel calls back false. The
     * part of tv_1 inside 《》 opens the full policy.
     */
    fun privacyPolicyDialog(activity: Activity, callback: (Boolean) -> Unit) {
        val dialog = Dialog(activity, R.style.loading_dialog)
        dialog.setContentView(R.layout.dialog_privacy_policy)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tv1 = dialog.findViewById<TextView>(R.id.tv_1)
        val text = tv1.text.toString()
        val start = text.indexOf('《')
        val end = text.indexOf('》', start) + 1
        if (start >= 0 && end > start) {
            val span = SpannableString(text)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = activity.launch(PrivacyPolicyActivity::class.java)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv1.text = span
            tv1.movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.findViewById<View>(R.id.tv_agree).setOnClickListener {
            dialog.dismiss()
            callback(true)
        }
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
        dialog.show()
    }
}
