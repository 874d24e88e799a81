package com.pelleren.sdk.utils.listener

/** Asked for the next page when a list is scrolled near its end. */
interface OnLoadMoreListener {
    fun onLoadMore()
}
