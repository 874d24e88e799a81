package com.pelleren.burgerking.utils

import android.view.View

/**
 * Holds the contract of an adapter whose rows sit under sticky headers.
 */
class StickyHeaderItemDecoration {

    interface StickyHeaderInterface {
        /** The position of the header row that item itemPosition sits under. */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        /** The layout that the header at headerPosition is drawn from. */
        fun getHeaderLayout(headerPosition: Int): Int

        /** Fills the header view with the data of the header at headerPosition. */
        fun bindHeaderData(header: View, headerPosition: Int)

        fun isHeader(itemPosition: Int): Boolean
    }
}
