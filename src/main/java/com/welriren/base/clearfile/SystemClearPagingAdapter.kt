/*
 * Pages scanned files into a RecyclerView with two kinds of row, and reports row and child-view
 * clicks as view, position and item. Click listeners are attached once per holder in
 * onCreateViewHolder and read bindingAdapterPosition at click time, so a recycled row reports the
 * item it now shows. Child ids must be registered before rows are created, because holders built
 * earlier never get listeners for ids added later.
 */
package com.welriren.base.clearfile

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriren.base.bean.FileBean
import com.welriren.base.bean.FileType

/**
 * Images and videos bind to SDImgViewHolder, every other type to SDFileViewHolder.
 */
class SystemClearPagingAdapter :
    PagingDataAdapter<FileBean, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FileBean>() {
        /**
         * Identity is the path, so two entries with the same path count as the same row.
         */
        override fun areItemsTheSame(oldItem: FileBean, newItem: FileBean) = oldItem.path == newItem.path
        override fun areContentsTheSame(oldItem: FileBean, newItem: FileBean) = oldItem == newItem
    }) {

    private var onItemClick: ((View, Int, FileBean) -> Unit)? = null
    private var onItemChildClick: ((View, Int, FileBean) -> Unit)? = null
    // A set, so registering an id twice still wires it only once.
    private val childClickViewIds = mutableSetOf<Int>()

    fun setOnItemClick(listener: (view: View, position: Int, item: FileBean) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemChildClick(listener: (view: View, position: Int, item: FileBean) -> Unit) {
        onItemChildClick = listener
    }

    fun addChildClickViewIds(vararg ids: Int) {
        childClickViewIds.addAll(ids.toList())
    }

    override fun getItemViewType(position: Int): Int {
        // peek reads without triggering a page load; a placeholder that is not loaded yet gives
        // null and gets the file row.
        val type = peek(position)?.type
        return if (type == FileType.IMAGES || type == FileType.VIDEO) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == 1) SDImgViewHolder.create(parent) else SDFileViewHolder.create(parent)
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            // NO_POSITION covers a row being removed or not yet laid out, and getItem may return
            // null for a placeholder; in either case no callback runs.
            if (position != RecyclerView.NO_POSITION) getItem(position)?.let { onItemClick?.invoke(view, position, it) }
        }
        childClickViewIds.forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) getItem(position)?.let {
                    onItemChildClick?.invoke(view, position, it)
                    // The listener changes the item in place, so its row is redrawn here.
                    notifyItemChanged(position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For a null placeholder the holder keeps whatever it showed last.
        val item = getItem(position) ?: return
        when (holder) {
            is SDImgViewHolder -> holder.bind(item)
            is SDFileViewHolder -> holder.bind(item)
        }
    }
}
