/*
 * Binds one file entry into a row showing an icon, name, size and a tick mark. create inflates the
 * row layout without attaching it to the parent, which is how RecyclerView expects item views to
 * be made.
 */
package com.welriren.base.clearfile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welriren.base.R
import com.welriren.base.bean.FileBean
import com.welriren.base.databinding.ItemFileBinding
import com.welriren.base.ext.transformUnit

class SDFileViewHolder(
    val binding: ItemFileBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        fun create(parent: ViewGroup): SDFileViewHolder {
            val binding = ItemFileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SDFileViewHolder(binding)
        }
    }

    fun bind(bean: FileBean) {
        bean.apply {
            // Icon precedence: a ready drawable wins; otherwise icon 0 means a preview is loaded
            // from the file path with Glide, and any other value is used as a resource id.
            if (iconDrawable != null) {
                binding.iv.setImageDrawable(iconDrawable)
            } else {
                if (icon == 0) {
                    Glide.with(binding.iv.context)
                        .load(bean.path)
                        .into(binding.iv)
                } else {
                    binding.iv.setImageResource(icon)
                }
            }
            binding.name.text = name
            binding.size.text = size.transformUnit()
            // Both branches set an image so that a recycled row never keeps the previous item's
            // tick state.
            if (check) {
                binding.select.setImageResource(R.mipmap.clear_select)
            } else {
                binding.select.setImageResource(R.mipmap.clear_normal)
            }
        }
    }
}
