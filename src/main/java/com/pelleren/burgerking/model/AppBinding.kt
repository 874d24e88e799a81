/*
 * Styles text views with the header font and a text size from dimension resources. fontBind picks
 * the Thai or English font file from its thai argument and loads it through Context.get; only when
 * that load succeeds does it set the typeface and a size.
 */
package com.pelleren.burgerking.model

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.utils.BurgerKingFont
import com.pelleren.burgerking.utils.getTextSize
import com.pelleren.sdk.utils.ifElseR
import com.pelleren.sdk.utils.isThai

/**
 * Joined with each font name into an asset path, e.g. "fonts/font_header_th.ttf".
 */
private const val FONT_DIR = "fonts"

fun TextView.fontBind(thai: Boolean, size: Int = 1) {
    context?.let {
        // With no context or a null font, the view is left unchanged.
        it.get(ifElseR(thai, "font_header_th.ttf", "font_header_en.ttf"))?.let {
            typeface = it
            // The font follows the thai argument, but sizes 0 to 5 and the fallback follow
            // context.isThai(), so the two can differ.
            when (size) {
                -1 -> textSize = context.getTextSize(R.dimen.bk_extra_small_thai)
                0 -> textSize = if (context.isThai()) context.getTextSize(R.dimen.bk_extra_small_thai) else context.getTextSize(R.dimen.bk_extra_small_eng)
                2 -> textSize = if (context.isThai()) context.getTextSize(R.dimen.bk_medium_thai) else context.getTextSize(R.dimen.bk_medium_eng)
                3 -> textSize = if (context.isThai()) context.getTextSize(R.dimen.bk_large_thai) else context.getTextSize(R.dimen.bk_large_eng)
                4 -> textSize = if (context.isThai()) context.getTextSize(R.dimen.bk_regular_thai) else context.getTextSize(R.dimen.bk_regular_eng)
                5 -> textSize = if (context.isThai()) context.getTextSize(R.dimen.bk_large_eng) else context.getTextSize(R.dimen.bk_large_eng)
                else -> textSize = if (context.isThai()) context.getTextSize(R.dimen.bk_small_thai) else context.getTextSize(R.dimen.bk_small_eng)
            }
        }
    }
}

private fun Context.get(fontName: String): Typeface? {
    return BurgerKingFont.getFont(this, FONT_DIR + "/" + fontName)
}
