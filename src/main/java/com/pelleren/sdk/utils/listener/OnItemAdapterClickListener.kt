/*
 * Adapter item callbacks. clickItem must be implemented, while viewItem does nothing by default.
 * view, resId and position default to null, 0 and 0.
 */
package com.pelleren.sdk.utils.listener

import android.view.View

interface OnItemAdapterClickListener {
    fun clickItem(view: View? = null, resId: Int = 0, position: Int = 0, item: Any?)
    fun viewItem(view: View? = null, resId: Int = 0, position: Int = 0, item: Any?) = Unit
}
