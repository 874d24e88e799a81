/*
 * Base view holder that binds its item view with data binding when it is constructed. It keeps the
 * item's context and a click listener slot that adapters fill. The string, drawable and color
 * helpers resolve resources through the item view.
 */
package com.pelleren.burgerking.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

abstract class BaseRecyclerHolderBinding<B : ViewDataBinding>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    @get:JvmName("binding")
    protected lateinit var binding: B
    @get:JvmName("context")
    var context: Context
        protected set

    /**
     * The JvmName annotations avoid a clash between the property accessors and the explicit getter
     * and setter below.
     */
    @get:JvmName("onItemAdapterClickListener") @set:JvmName("onItemAdapterClickListener")
    var onItemAdapterClickListener: OnItemAdapterClickListener? = null

    fun getBinding(): B = binding

    fun getContext(): Context = context

    fun getOnItemAdapterClickListener(): OnItemAdapterClickListener? = onItemAdapterClickListener

    fun setOnItemAdapterClickListener(listener: OnItemAdapterClickListener?) {
        onItemAdapterClickListener = listener
    }

    init {
        context = itemView.context
        initial()
    }

    private fun initial() {
        // DataBindingUtil.bind returns null for a view that was not inflated from a data binding
        // layout, so the !! makes construction throw. Because this runs in init, binding is set
        // before any subclass initializer runs.
        binding = DataBindingUtil.bind(itemView)!!
    }

    fun getString(resId: Int, vararg args: Any?): String {
        return itemView.resources.getString(resId, *args)
    }

    fun getDrawable(resId: Int): Drawable {
        // The !! turns a null drawable result into an exception instead of returning null.
        return ContextCompat.getDrawable(itemView.context, resId)!!
    }

    fun getColor(resId: Int): Int {
        return ContextCompat.getColor(itemView.context, resId)
    }
}
