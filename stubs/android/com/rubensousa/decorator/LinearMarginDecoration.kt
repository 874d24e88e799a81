// Stand-in for the unserved Decorator library: margins around the items of a linear RecyclerView list.
// Along the list's axis an item gets its leading margin (top, or left when horizontal) and only the last item also
// gets the trailing one, so neighbours are spaced by one margin and never by two; across the axis every item gets
// both margins. The factories space items by one margin and can leave out the space before the first item or after
// the last. inverted is for reversed layouts (the first item at the bottom or right). Items the decorationLookup
// turns down get no margin.
package com.rubensousa.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearMarginDecoration(
    private val leftMargin: Int = 0,
    private val topMargin: Int = 0,
    private val rightMargin: Int = 0,
    private val bottomMargin: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val inverted: Boolean = false,
    private val decorationLookup: DecorationLookup? = null
) : RecyclerView.ItemDecoration() {

    private var addBeforeFirstPosition = true
    private var addAfterLastPosition = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        if (position == RecyclerView.NO_POSITION) return
        if (decorationLookup != null && !decorationLookup.shouldApplyDecoration(position, itemCount)) return
        val first = position == 0
        val last = position == itemCount - 1
        val leading = if (first && !addBeforeFirstPosition) 0 else if (orientation == RecyclerView.VERTICAL) topMargin else leftMargin
        val trailing = if (!last || !addAfterLastPosition) 0 else if (orientation == RecyclerView.VERTICAL) bottomMargin else rightMargin
        val start = if (inverted) trailing else leading
        val end = if (inverted) leading else trailing
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(leftMargin, start, rightMargin, end)
        } else {
            outRect.set(start, topMargin, end, bottomMargin)
        }
    }

    companion object {
        /** Items of a horizontal list spaced by horizontalMargin, with verticalMargin above and below each. */
        @JvmStatic
        fun createHorizontal(
            horizontalMargin: Int,
            verticalMargin: Int = 0,
            addBeforeFirstPosition: Boolean = true,
            addAfterLastPosition: Boolean = true,
            inverted: Boolean = false
        ) = LinearMarginDecoration(
            horizontalMargin, verticalMargin, horizontalMargin, verticalMargin,
            RecyclerView.HORIZONTAL, inverted
        ).also {
            it.addBeforeFirstPosition = addBeforeFirstPosition
            it.addAfterLastPosition = addAfterLastPosition
        }

        /** Items of a vertical list spaced by verticalMargin, with horizontalMargin left and right of each. */
        @JvmStatic
        fun createVertical(
            verticalMargin: Int,
            horizontalMargin: Int = 0,
            addBeforeFirstPosition: Boolean = true,
            addAfterLastPosition: Boolean = true,
            inverted: Boolean = false
        ) = LinearMarginDecoration(
            horizontalMargin, verticalMargin, horizontalMargin, verticalMargin,
            RecyclerView.VERTICAL, inverted
        ).also {
            it.addBeforeFirstPosition = addBeforeFirstPosition
            it.addAfterLastPosition = addAfterLastPosition
        }
    }
}
