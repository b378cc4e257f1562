/*
 * Binds each downloaded ring as a row showing its title and a select icon whose image follows the
 * item's select flag, set anew on every bind.
 */
package com.hs.jingling.wallpaper.me

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hs.jingling.R
import com.hs.jingling.data.Wallpaper

class DownloadRingAdapter : BaseQuickAdapter<Wallpaper, BaseViewHolder>(R.layout.item_download_manager_audio) {

    override fun convert(holder: BaseViewHolder, item: Wallpaper) {
        holder.setText(R.id.name, item.title)
        if (item.select) holder.setImageResource(R.id.select, R.mipmap.download_select)
        else holder.setImageResource(R.id.select, R.mipmap.download_normal)
    }

}
