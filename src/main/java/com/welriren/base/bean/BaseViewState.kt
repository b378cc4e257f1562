/*
 * Holds a loading flag, an optional error and optional data; initial() starts in the loading state
 * with neither an error nor data.
 */
package com.welriren.base.bean

data class BaseViewState<T>(
    var isLoading: Boolean,
    var throwable: Throwable?,
    var t: T?
) {

    companion object {
        fun <T> initial(): BaseViewState<T> {
            return BaseViewState(true, null, null)
        }
    }
}
