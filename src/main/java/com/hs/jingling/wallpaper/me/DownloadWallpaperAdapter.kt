/*
 * Binds each downloaded wallpaper as a grid cell. Glide loads the image from item.path into the
 * icon view, and the select icon shows the selected or normal image according to the item's select
 * flag.
 */
package com.hs.jingling.wallpaper.me

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hs.jingling.R
import com.hs.jingling.data.Wallpaper

class DownloadWallpaperAdapter : BaseQuickAdapter<Wallpaper, BaseViewHolder>(R.layout.item_wallpaper_download) {

    override fun convert(holder: BaseViewHolder, item: Wallpaper) {

        val icon = holder.getView<AppCompatImageView>(R.id.icon)
        Glide.with(icon).load(item.path).into(icon)

        if (item.select) holder.setImageResource(R.id.select, R.mipmap.download_select)
        else holder.setImageResource(R.id.select, R.mipmap.download_normal)

    }

}
