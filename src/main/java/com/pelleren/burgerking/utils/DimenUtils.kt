/*
 * Reads dimension resources as pixels, or divided by screen density for text sizes.
 */
package com.pelleren.burgerking.utils

import android.content.Context

fun Context.getDimen(id: Int): Float {
    return resources.getDimension(id)
}


fun Context.getTextSize(id: Int): Float {
    return resources.getDimension(id) / resources.displayMetrics.density
}
