package com.pelleren.burgerking.ui.market_detail.pager

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min

/**
 * For a pager with side padding that shows the edges of its neighbours: the page in the middle is
 * full size and bright, pages beside it are shrunk and dimmed as they move out.
 */
class AppCustomPagerTransformer(context: Context) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pager = page.parent as? ViewPager ?: return
        val width = pager.measuredWidth - pager.paddingLeft - pager.paddingRight
        if (width <= 0) return
        // The pager's own position ignores the padding, so the offset from the middle is measured
        // here: 0 in the middle, 1 one page away.
        val offset = min(1f, abs((page.left - pager.scrollX - pager.paddingLeft).toFloat() / width))
        val scale = 1f - 0.1f * offset
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.5f * offset
    }
}
