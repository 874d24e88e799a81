/*
 * Chooses whether the PIN keypad offers a fingerprint key (FINGERPRINT) or hides it (NONE).
 */
package com.pelleren.burgerking.utils.widget

enum class PinBioType {
    FINGERPRINT,
    NONE
}
