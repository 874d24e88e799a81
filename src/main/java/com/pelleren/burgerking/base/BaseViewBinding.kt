/*
 * Inflates a data binding layout without attaching it to a parent and exposes it with resource
 * helpers tied to the given context. The flag and cancel values are only stored.
 */
package com.pelleren.burgerking.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseViewBinding<B : ViewDataBinding>(
    val mContext: Context,
    layoutBindingId: Int,
    val flag: Boolean = false,
    val cancel: Boolean = false

) {

    /**
     * With a null parent, the layout params of the root are not applied until the caller adds
     * binding.root to a container.
     */
    val binding: B = DataBindingUtil.inflate(
        LayoutInflater.from(mContext),
        layoutBindingId,
        null,
        false
    )

    fun getString(resId: Int, vararg args: Any?) = mContext.resources.getString(resId, *args)

    fun getDrawable(resId: Int) =  ContextCompat.getDrawable(mContext, resId)!!

    fun getColor(resId: Int) =  ContextCompat.getColor(mContext, resId)
}
