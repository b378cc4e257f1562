/*
 * Binds each Wallpaper to an item_wallpaper_content row, with Glide loading the wallpaper's path
 * into the row's icon.
 */
package com.hs.jingling.wallpaper.list

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hs.jingling.R
import com.hs.jingling.data.Wallpaper

class WallpaperAdapter : BaseQuickAdapter<Wallpaper, BaseViewHolder>(R.layout.item_wallpaper_content) {
    override fun convert(holder: BaseViewHolder, item: Wallpaper) {
        holder.getView<AppCompatImageView>(R.id.icon).let {
            // Glide.with(it) ties the load to the view's host, and into(it) replaces any earlier
            // load on a recycled row.
            Glide.with(it).load(item.path).into(it)
        }
    }
}
