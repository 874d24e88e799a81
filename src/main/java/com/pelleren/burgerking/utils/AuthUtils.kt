package com.pelleren.burgerking.utils

class AuthUtils {
    companion object {
        /**
         * count defaults to 6. Only digit characters are counted: "111112" has five 1s, so it
         * returns false; "111111" returns true.
         */
        fun checkStringDup(str: String, count: Int? = 6): Boolean {
            // true when any single digit occurs at least `count` times (4 when count is null)
            for (i in 0..9) {
                if (str.filter { i.toString().contains(it) }.count() >= (count ?: 4)) {
                    return true
                }
            }
            return false
        }

        fun checkNumberOrder(str: String): Boolean {
            // true when every pair of adjacent digits differs by exactly 1 (up or down)
            try {
                // Empty or non-numeric input throws here and returns false. A leading sign also
                // fails, because it throws in the per-character parse. "3210" passes; "1243"
                // fails.
                str.toInt()
                var last = ""
                str.forEach {
                    val current = it.toString()
                    if (last.isNotEmpty() && last.toInt() - current.toInt() != -1 && last.toInt() - current.toInt() != 1) {
                        return false
                    }
                    last = current
                }
                return true
            } catch (e: NumberFormatException) {
                return false
            }
        }
    }
}
