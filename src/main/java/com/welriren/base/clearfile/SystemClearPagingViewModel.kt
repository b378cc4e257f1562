package com.welriren.base.clearfile

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welriren.base.R
import com.welriren.base.bean.FileBean
import com.welriren.base.bean.FileType
import com.welriren.base.common.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.File

class SystemClearPagingViewModel : ViewModel() {

    /**
     * Ticked items keyed by adapter position; ClearListFragment fills, filters and empties it.
     */
    val selectMap = mutableMapOf<Int, FileBean>()

    /**
     * Each refresh of the adapter builds a new source, so the storage is walked again.
     */
    fun loadFiles(type: FileType): Flow<PagingData<FileBean>> {
        return Pager(PagingConfig(pageSize = 30)) { FilePagingSource(type) }.flow
    }

    class FilePagingSource(private val type: FileType) : PagingSource<Int, FileBean>() {

        private var files: List<FileBean>? = null

        override fun getRefreshKey(state: PagingState<Int, FileBean>): Int? = null

        /**
         * The key is the offset of the page's first file; the tree is walked on the first load
         * only.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FileBean> {
            val all = files ?: withContext(Dispatchers.IO) { scan(type) }.also { files = it }
            val from = params.key ?: 0
            val to = minOf(from + params.loadSize, all.size)
            return LoadResult.Page(all.subList(from, to), null, if (to < all.size) to else null)
        }
    }

    companion object {
        //各类型的扩展名; video is ".mp4" only, as in ScanSDViewModel and WxClearViewModel
        private val extensions = mapOf(
            FileType.IMAGES to setOf("jpg", "jpeg", "png", "gif", "bmp", "webp"),
            FileType.VIDEO to setOf("mp4"),
            FileType.AUDIO to setOf("mp3", "wav", "aac", "amr", "flac", "ogg", "m4a", "wma"),
            FileType.DOC to setOf("txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf"),
            FileType.APK to setOf("apk"),
            FileType.ZIP to setOf("zip", "rar", "7z", "tar", "gz")
        )

        /**
         * Walks external storage for files of type by extension, case-sensitive like the ".mp4" and
         * ".gif" checks elsewhere; hidden files and everything inside hidden folders are skipped.
         */
        fun scan(type: FileType): List<FileBean> {
            val suffixes = extensions[type] ?: return emptyList()
            val icon = when (type) {
                FileType.AUDIO -> R.mipmap.system_audio
                FileType.DOC -> R.mipmap.system_doc
                FileType.APK -> R.mipmap.system_apk
                FileType.ZIP -> R.mipmap.system_download
                else -> 0
            }
            return File(Common.external_path).walkTopDown()
                .onEnter { !it.isHidden }
                .filter { it.isFile && !it.isHidden && it.extension in suffixes }
                .map { FileBean(it.absolutePath, it.length(), it.name, type = type, icon = icon, isFile = true) }
                .toList()
        }
    }
}
