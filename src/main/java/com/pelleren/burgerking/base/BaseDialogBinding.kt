/*
 * Builds a title-less Dialog around a data binding layout that is inflated once, when the object
 * is made, and offers show, dismiss and resource helpers. The binding field has to be initialized
 * before the dialog block runs, because field initializers run in order and the dialog uses
 * binding.root as its content. Subclasses fill the views through binding, while show and dismiss
 * act on dialog only while it is not null.
 */
package com.pelleren.burgerking.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is the data binding layout layoutBindingId. A full-screen dialog fills
 * the window; touchOutSide tells whether back or a tap outside the content closes it.
 */
abstract class BaseDialogBinding<B : ViewDataBinding>(
    context: Context,
    layoutBindingId: Int,
    isFullScreen: Boolean = false,
    touchOutSide: Boolean = true
) {
    val mContext: Context = context

    @JvmField
    val binding: B = DataBindingUtil.inflate(LayoutInflater.from(context), layoutBindingId, null, false)

    var dialog: Dialog? = Dialog(context).apply {
        // This has to run before setContentView, because Android rejects window features that are
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(touchOutSide)
        setCanceledOnTouchOutside(touchOutSide)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (isFullScreen) window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun getBinding(): B = binding

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun getString(resId: Int, vararg args: Any?): String = binding.root.resources.getString(resId, *args)

    fun getColor(resId: Int): Int = ContextCompat.getColor(binding.root.context, resId)
}
