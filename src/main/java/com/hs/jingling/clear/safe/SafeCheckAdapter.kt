/*
 * Binds each Status row. Status 1 shows the progress bar and status 2 shows the size text. Any
 * other value shows the success mark and appends 安全 to the name.
 */
package com.hs.jingling.clear.safe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hs.jingling.R
import com.hs.jingling.data.Status

class SafeCheckAdapter : BaseQuickAdapter<Status, BaseViewHolder>(R.layout.item_safe_check) {
    override fun convert(holder: BaseViewHolder, item: Status) {
        if (item.status == 1) {
            // setGone(id, false) makes that view visible.
            holder.setGone(R.id.pb, false)
            holder.setGone(R.id.success, true)
            holder.setGone(R.id.size, true)
            holder.setText(R.id.tv, item.name)
        } else if (item.status == 2) {
            holder.setGone(R.id.pb, true)
            holder.setGone(R.id.success, true)
            holder.setGone(R.id.size, false)
            holder.setText(R.id.tv, item.name)
        } else {
            holder.setGone(R.id.pb, true)
            holder.setGone(R.id.success, false)
            holder.setGone(R.id.size, true)
            holder.setText(R.id.tv, "${item.name} 安全")
        }
        // The size text is set for every status, even while its view is hidden.
        holder.setText(R.id.size, item.display)
    }
}
