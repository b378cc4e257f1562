package com.welriren.base.uninstall

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welriren.base.R
import com.welriren.base.bean.AppBean
import com.welriren.base.ext.transformUnit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UninstallAdapter : BaseQuickAdapter<AppBean, BaseViewHolder>(R.layout.item_uninstall) {

    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: AppBean) {
        holder.setImageDrawable(R.id.iv, item.icon)
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.date, format.format(Date(item.firstInstallTime)))
        holder.setText(R.id.size, item.appBytes.transformUnit())
        // Both states are set because recycled rows keep the previous app's tick.
        if (item.check) holder.setImageResource(R.id.select, R.mipmap.uninstall_select)
        else holder.setImageResource(R.id.select, R.mipmap.uninstall_normal)
    }
}
