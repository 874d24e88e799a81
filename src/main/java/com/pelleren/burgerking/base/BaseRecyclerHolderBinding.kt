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

    protected lateinit var binding: B
    var context: Context
        protected set

    var onItemAdapterClickListener: OnItemAdapterClickListener? = null

    init {
        context = itemView.context
        initial()
    }

    private fun initial() {
        // The !! throws if itemView was not inflated from a data binding layout. This runs from
        // init, so binding is set before any subclass code runs.
        binding = DataBindingUtil.bind(itemView)!!
    }

    fun getString(resId: Int, vararg args: Any): String {
        return itemView.resources.getString(resId, *args)
    }

    fun getDrawable(resId: Int): Drawable {
        // The !! throws if the resource cannot be resolved.
        return ContextCompat.getDrawable(itemView.context, resId)!!
    }

    fun getColor(resId: Int): Int {
        return ContextCompat.getColor(itemView.context, resId)
    }
}
