/*
 * Shows one category of files in a paged list and lets the user tick items and delete them.
 * getInstance puts the category index in the arguments, and that index picks a grid or linear
 * layout and drives loadFiles on the view model. The paging stream from loadFiles is fed into
 * SystemClearPagingAdapter. Ticked items are kept in the view model's selectMap, keyed by adapter
 * position, and the clear button deletes each ticked path and then refreshes the adapter so the
 * list reloads.
 */
package com.welriren.base.clearfile

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriren.base.R
import com.welriren.base.bean.FileType
import com.welriren.base.ext.gone
import com.welriren.base.ext.openFile
import com.welriren.base.ext.visible
import com.welriren.base.util.FileUtil
import com.welriren.base.util.UpdateDataBaseUtil
import com.welriren.base.view.fragment.BaseBindingFragment
import com.welriren.base.widget.GridItemDecoration
import kotlinx.coroutines.launch
import com.welriren.base.databinding.FragmentRvBinding

class ClearListFragment : BaseBindingFragment<FragmentRvBinding>() {

    companion object {
        const val key = "key"

        fun getInstance(key: Int): ClearListFragment {
            val fragment = ClearListFragment()
            val args = Bundle()
            args.putInt(ClearListFragment.key, key)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when the fragment has no arguments Bundle; pages made through getInstance always carry
     * the category index.
     */
    private val index by lazy { arguments?.getInt(key) }

    private val fileClearAdapter by lazy { SystemClearPagingAdapter() }

    private val systemClearPagingViewModel: SystemClearPagingViewModel by lazy {
        ViewModelProvider(this).get(SystemClearPagingViewModel::class.java)
    }

    override fun initData() {
        val fileType = index?.let { FileType.transformToValue(it) }
        val gridItemDecoration = GridItemDecoration(requireContext(), true)
        gridItemDecoration.setHorizontalDivider(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.img_decoration
            )
        )
        gridItemDecoration.setVerticalDivider(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.img_decoration
            )
        )

        // Image, video and small-file categories show as a three-column grid of thumbnails; every
        // other category, and a null type, uses a single-column list.
        val layoutManager = when (fileType) {
            FileType.IMAGES, FileType.VIDEO, FileType.SMALL_FILE -> {
                GridLayoutManager(requireContext(), 3)
            }
            else -> {
                LinearLayoutManager(requireContext())
            }
        }
        binding.rv.apply {
            this.layoutManager = layoutManager
            adapter = fileClearAdapter
            addItemDecoration(gridItemDecoration)
        }

        fileClearAdapter.setOnItemClick { view, position, item ->
            item.path.openFile(requireContext())
        }

        // Flips the item's check flag and records it under its position. Unticking leaves the
        // entry in the map, so the clear handler has to filter on check again.
        fileClearAdapter.setOnItemChildClick { view, position, item ->
            item.check = !item.check
            systemClearPagingViewModel.selectMap[position] = item
        }


        binding.clear.apply {
            setOnClickListener {
                // Clicks are disabled while the deletion runs and turned back on 600 ms later, so
                // repeated taps in that window are ignored.
                isClickable = false
                val selectMap = systemClearPagingViewModel.selectMap.filter {
                    it.value.check
                }
                selectMap.forEach {
                    UpdateDataBaseUtil.deleteVideoDataBase(it.value.path)
                    FileUtil.delete(it.value.path)
                }
                // The map is emptied before refresh because its keys are positions in the old list
                // and would match different items once the list reloads.
                systemClearPagingViewModel.selectMap.clear()
                fileClearAdapter.refresh()
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }

        fileClearAdapter.addChildClickViewIds(R.id.select)
        // Runs on every load-state change and shows the empty view whenever the adapter holds no
        // items. Added before the load starts, since a quick load can finish before launch returns.
        fileClearAdapter.addLoadStateListener {
            if (fileClearAdapter.itemCount > 0) {
                binding.emptyView.gone()
            } else {
                binding.emptyView.visible()
            }
        }
        // Without a known category nothing is loaded and the list stays empty.
        fileType?.let { type ->
            lifecycleScope.launch {
                systemClearPagingViewModel.loadFiles(type)
                    .collect {
                        fileClearAdapter.submitData(it)
                    }
            }
        }
    }

}
