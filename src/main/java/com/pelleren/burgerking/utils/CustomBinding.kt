/*
 * Keeps a view visible only while a text view is selected, through a data binding attribute, and
 * sets it to gone otherwise.
 */
package com.pelleren.burgerking.utils

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

object CustomBinding {
    @JvmStatic
    @BindingAdapter(requireAll = true, value = [
        "tvDefault"])
    fun handleHideOrShow(tvDefault: TextView, view: View) {
        view.visibility = if (tvDefault.isSelected) View.VISIBLE else View.GONE
    }
}
