/*
 * Base adapter for RecyclerView lists that adds a slot for an item click listener and a
 * scroll-driven load-more trigger. Subclasses create the view holders, and they also supply their
 * own item count and binding, because the versions here return zero and do nothing. Load-more
 * fires once and then stays blocked by isLoading. The caller must call enabledLoadMore after the
 * next page arrives to arm it again.
 */
package com.pelleren.burgerking.base

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.listener.OnLoadMoreListener

abstract class BaseRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private var isLoading = false

    /**
     * The JvmName annotations rename the generated accessors so they do not clash with the
     * explicit getter and setter below.
     */
    @get:JvmName("onItemAdapterClickListener") @set:JvmName("onItemAdapterClickListener")
    var onItemAdapterClickListener: OnItemAdapterClickListener? = null

    fun getOnItemAdapterClickListener(): OnItemAdapterClickListener? = onItemAdapterClickListener

    fun setOnItemAdapterClickListener(listener: OnItemAdapterClickListener?) {
        onItemAdapterClickListener = listener
    }

    protected val viewTypeLoading = 99

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun enabledLoadMore() {
        isLoading = false
    }

    fun setOnLoadMoreListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: RecyclerView
    ) {
        // The cast throws if the list has no layout manager or one that is not a
        // LinearLayoutManager or a subclass of it.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // The listener fires when the last visible position comes within five of the item
                // count and the list holds more than 24 items. For example, with 30 items and
                // position 25 visible, 30 <= 30, so it loads. Lists of 24 or fewer items never
                // trigger it.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold && totalItemCount > 24) {
                    onLoadMoreListener?.onLoadMore()
                    isLoading = true
                }
            }
        })
    }

}
