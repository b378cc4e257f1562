/*
 * Lists file categories, each with a numeric index and a title, and maps an index back to its
 * category.
 */
package com.welriren.base.bean

enum class FileType(val index: Int, val title: String) {
    IMAGES(0, "图片"),
    VIDEO(1, "视频"),
    AUDIO(2, "音频"),
    DOC(3, "文档"),
    APK(4, "安装包"),
    DOWNLOAD(5, "下载"),
    ZIP(6, "ZIP"),
    SMALL_FILE(7, "小文件"),
    BIG_FILE(8, "大文件"),
    REPETITION(9, "重复"),
    RESET(10, "重置"),
    UnInstall(11, "卸载"),
    FILE(12,"文件"),
    APP_CACHE(13,"缓存"),
    CACHE(14,"缓存"),
    DUSTBIN(15,"垃圾"),
    EMOJI(16,"表情"),
    GIF(17,"GIF"),
    SCREENSHOTS(18,"截屏"),
    LOG(19,"log"),
    TMP(20,"tmp"),
    TEMP(21,"temp"),
    DIR(22,"dir")
    ;

    companion object {
        /**
         * Scans every constant for a matching index and returns null when none matches or more
         * than one does, e.g. 13 gives APP_CACHE and 99 gives null.
         */
        fun transformToValue(type: Int): FileType? {
            var fileType: FileType? = null
            var isFind = false
            for (tempFileType in values()) {
                if (type == tempFileType.index) {
                    // A second match makes the index ambiguous, so null is returned instead of the
                    // first hit.
                    if (isFind) {
                        return null
                    }
                    isFind = true
                    fileType = tempFileType
                }
            }
            if (!isFind) {
                fileType = null
            }
            return fileType
        }
    }

}
