// Stand-in for the unserved Decorator library: decides which items of a RecyclerView a decoration applies to.
package com.rubensousa.decorator

interface DecorationLookup {
    fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean
}
