/*
 * A centered, vertical placeholder layout that inflates its own child views into itself and lets
 * callers swap the icon and show or hide the caption.
 */
package com.welriren.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import com.welriren.base.R

class EmptyView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defRes) {

    private val icon: ImageView
    private val title: TextView

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // Because attachToRoot is true, the inflated views become children of this layout, so the
        // two findViewById lookups below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true)
        icon = findViewById(R.id.empty_icon)
        title = findViewById(R.id.empty_text)
    }

    fun setEmptyIcon(@DrawableRes res: Int) {
        icon.setImageResource(res)
    }

    fun setTitle(@Nullable title: String? = null) {
        // A null or empty title hides the text view instead of leaving a blank line; a later
        // non-empty title makes it visible again.
        if (TextUtils.isEmpty(title)) {
            this.title.visibility = GONE
            return
        }
        this.title.text = title
        this.title.visibility = VISIBLE
    }
}
