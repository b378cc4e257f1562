/*
 * Binds one image or video entry into a grid cell: a thumbnail loaded with Glide, a tick drawable
 * beside the select view, and for videos a duration label and a play icon. bind sets every view in
 * both branches of each check because the holder is reused for other entries.
 */
package com.welriren.base.clearfile

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welriren.base.R
import com.welriren.base.bean.FileBean
import com.welriren.base.bean.FileType
import com.welriren.base.databinding.ItemImgVideoBinding
import com.welriren.base.ext.gone
import com.welriren.base.ext.localVideoDuration
import com.welriren.base.ext.transformToTime
import com.welriren.base.ext.visible
import com.welriren.base.util.GlobalUtil
import com.welriren.base.util.dp2px

class SDImgViewHolder(
    val binding: ItemImgVideoBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): SDImgViewHolder {

            val binding =
                ItemImgVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return SDImgViewHolder(
                binding
            )
        }
    }

    /**
     * Each holder loads both tick drawables once, at construction, and reuses them on every bind.
     */
    private val select: Drawable? = GlobalUtil.context.getDrawable(R.mipmap.clear_select)

    private val normal: Drawable? = GlobalUtil.context.getDrawable(R.mipmap.clear_normal)

    fun bind(bean: FileBean) {
        bean.apply {
            // GIF paths are loaded as animated GIFs and shown unscaled in the center; other paths
            // get a still image with 6 dp rounded corners.
            if (path.endsWith(".gif")){
                Glide.with(binding.iv)
                    .asGif()
                    .load(path)
                    .into(binding.iv)
                binding.iv.scaleType = ImageView.ScaleType.CENTER
            } else{
                // A recycled holder may still have the GIF's CENTER.
                binding.iv.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(binding.iv)
                    .load(path)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(dp2px(6f))))
                    .into(binding.iv)
            }

            select?.setBounds(0, 0, select.minimumWidth, select.minimumHeight)
            // setCompoundDrawables draws with the bounds already on the drawable, so both are set
            // to their minimum size first; without this they would have empty bounds.
            normal?.setBounds(0, 0, normal.minimumWidth, normal.minimumHeight)
            if (check) {
                binding.select.setCompoundDrawables(null, null, select, null)
            } else {
                binding.select.setCompoundDrawables(null, null, normal, null)
            }
            // The duration text is worked out for every entry, then shown only when the entry is a
            // video.
            val duration = bean.path.localVideoDuration()
            binding.time.text = duration.transformToTime()
            if (type == FileType.VIDEO) {
                binding.time.visible()
                binding.playBtn.visible()
            } else {
                binding.time.gone()
                binding.playBtn.gone()
            }
        }
    }
}
