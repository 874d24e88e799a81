/*
 * Pads each list item by the same number of pixels on all four sides.
 */
package com.pelleren.sdk.utils.widget.recycler_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** space pixels on every side of each item. */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items each add space, so the gap between two items is twice the gap at the
        // list's edges.
        outRect.set(space, space, space, space)
    }
}
