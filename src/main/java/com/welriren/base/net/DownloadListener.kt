package com.welriren.base.net

interface DownloadListener {
    fun onStart()

    /**
     * Percent of the file written so far, 0 to 100.
     */
    fun onProgress(currentLength: Int)

    fun onFinish(localPath: String?)

    fun onFailure(errorInfo: String?)
}
