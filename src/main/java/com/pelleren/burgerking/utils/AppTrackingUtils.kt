/*
 * Two String? extensions that build lowercase analytics keys. The first drops every whitespace
 * character and the second turns each into an underscore; any exception yields "".
 */
package com.pelleren.burgerking.utils

import com.pelleren.sdk.utils.value
import java.util.Locale

fun String?.removeSpaceTextForTrack(): String {
    var result = ""
    try {
        result = this.value().toLowerCase(Locale.ROOT).replace("\\s".toRegex(), "")
    } catch (e: Exception) {
    }
    return result
}


fun String?.convertToFirebaseFormat(): String {
    var result = ""
    try {
        // Trimming runs before the replacement, so "  Big Meal " becomes "big_meal" rather than
        // "__big_meal_".
        result = this.value().toLowerCase(Locale.ROOT).trim().replace("\\s".toRegex(), "_")
    } catch (e: Exception) {
    }
    return result
}
