/*
 * Caches Typefaces loaded from assets in a process-wide map keyed by asset path, so repeated
 * requests for the same font reuse one instance.
 */
package com.pelleren.burgerking.utils

import android.content.Context
import android.graphics.Typeface

class BurgerKingFont {
    companion object{
        private val fontMap: MutableMap<String, Typeface> = HashMap()

        fun getFont(context: Context, path: String): Typeface {
            try {
                if (fontMap.containsKey(path)) {
                    // If the map holds the key with no value, a fresh Typeface is loaded but not
                    // cached.
                    return fontMap[path] ?: Typeface.createFromAsset(context.assets, path)
                } else {
                    val typeface = Typeface.createFromAsset(context.assets, path)
                    fontMap[path] = typeface
                    return typeface
                }
            } catch (e:Exception) {
                // Any exception leads to one more uncached load; if that load also fails, for
                // example because the asset is missing, the exception reaches the caller.
                return Typeface.createFromAsset(context.assets, path)
            }
        }
    }
}
