/*
 * Callback contract that hands an implementer a text length.
 */
package com.pelleren.burgerking.utils.widget.edittext_animation

interface onTextChange {
    fun textChange(length: Int)
}
