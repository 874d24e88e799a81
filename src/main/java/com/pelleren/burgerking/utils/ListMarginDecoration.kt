package com.pelleren.burgerking.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R

/**
 * Margins for a vertical list of cards: the small margin on both sides and below each row, and
 * above the first row too.
 */
class ListMarginDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val margin = context.resources.getDimensionPixelSize(R.dimen.default_padding_margin_extra_small)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margin, if (parent.getChildAdapterPosition(view) == 0) margin else 0, margin, margin)
    }
}
