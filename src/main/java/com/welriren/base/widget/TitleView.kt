package com.welriren.base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welriren.base.R

/**
 * Title bar from R.layout.title_view. With is_back (the default) the back icon shows and closes
 * the hosting activity; title, title_color, title_size and backSrc restyle it.
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.title_view, this, true)
        val back = findViewById<ImageView>(R.id.iv_title_back)
        val title = findViewById<TextView>(R.id.tv_title_title)
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        array.getString(R.styleable.TitleView_title)?.let { title.text = it }
        if (array.hasValue(R.styleable.TitleView_title_color)) {
            title.setTextColor(array.getColor(R.styleable.TitleView_title_color, 0))
        }
        if (array.hasValue(R.styleable.TitleView_title_size)) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.TitleView_title_size, 0f))
        }
        if (array.hasValue(R.styleable.TitleView_backSrc)) {
            back.setImageDrawable(array.getDrawable(R.styleable.TitleView_backSrc))
        }
        if (array.getBoolean(R.styleable.TitleView_is_back, true)) {
            back.visibility = View.VISIBLE
            back.setOnClickListener {
                var host = context
                while (host is ContextWrapper && host !is Activity) host = host.baseContext
                (host as? Activity)?.finish()
            }
        } else {
            back.visibility = View.GONE
        }
        array.recycle()
    }
}
