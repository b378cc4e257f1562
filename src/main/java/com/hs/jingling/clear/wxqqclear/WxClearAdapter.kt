/*
 * Binds each Status to an item_wxclear row, setting its name and formatted size and choosing from
 * item.status which of the pb, success and size views stays visible.
 */
package com.hs.jingling.clear.wxqqclear

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welriren.base.ext.transformUnit
import com.hs.jingling.R
import com.hs.jingling.data.Status

class WxClearAdapter :
    BaseQuickAdapter<Status, BaseViewHolder>(R.layout.item_wxclear, null) {

    override fun convert(holder: BaseViewHolder, item: Status) {
        // Exactly one view is shown: size for status 2, pb for status 1, success for any other
        // value.
        when (item.status) {
            2 -> {
                holder.setGone(R.id.pb, true)
                holder.setGone(R.id.success, true)
                holder.setGone(R.id.size, false)
                holder.setText(R.id.tv, item.name)
            }
            1 -> {
                holder.setGone(R.id.pb, false)
                holder.setGone(R.id.success, true)
                holder.setGone(R.id.size, true)
                holder.setText(R.id.tv, item.name)
            }
            else -> {
                holder.setGone(R.id.pb, true)
                holder.setGone(R.id.success, false)
                holder.setGone(R.id.size, true)
                holder.setText(R.id.tv, item.name)
            }
        }
        // Set for every status, even while the size view is gone, so it is filled when a rebind
        // shows it.
        holder.setText(R.id.size, item.size.transformUnit())
    }
}
