/*
 * Binds each Wallpaper to an item_ring row, showing its title and a button whose background and
 * label depend on whether that item's audio file already exists locally.
 */
package com.hs.jingling.wallpaper.ring

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welriren.base.ext.urlName
import com.welriren.base.net.DownloadUtil
import com.hs.jingling.R
import com.hs.jingling.data.Wallpaper
import java.io.File

class RingAdapter : BaseQuickAdapter<Wallpaper, BaseViewHolder>(R.layout.item_ring) {
    override fun convert(holder: BaseViewHolder, item: Wallpaper) {
        holder.setText(R.id.name, item.title)




        // The path is plain concatenation of audioPath and the name urlName derives from
        // item.path, so audioPath must end with a separator.
        var file = File(DownloadUtil.audioPath + item.path.urlName())
        // This is checked only on bind, so the button updates when the row is rebound.
        if (file.exists()) {
            holder.setBackgroundResource(R.id.download, R.drawable.apply)
            holder.setText(R.id.download, "应用")
        } else {
            holder.setBackgroundResource(R.id.download, R.drawable.download)
            holder.setText(R.id.download, "下载")
        }
    }
}
