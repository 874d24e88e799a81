/*
 * Holds up to six digits entered one at a time and marks each filled slot as selected without
 * displaying the digit. add, remove and clear move a pointer over the slot array, then redraw all
 * six indicators. When add fills the sixth slot, onComplete receives the digits joined into a
 * string.
 */
package com.pelleren.burgerking.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelleren.burgerking.databinding.ViewObscuredTextPinBinding

class ObscuredTextPinView : FrameLayout {

    /**
     * This is a property initializer, so it runs before any constructor body, and init's
     * updateSlot can already use the binding.
     */
    private val binding: ViewObscuredTextPinBinding = ViewObscuredTextPinBinding.inflate(
            LayoutInflater.from(context), this, true
    )

    /**
     * Slots fill from left to right. pointer counts the filled slots and is also the index of the
     * next free one, so slots below pointer are non-null and the rest are null.
     */
    private val slots = arrayOfNulls<Int>(MAX_LENGTH)
    private var pointer = 0

    var onComplete: ((pin: String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        updateSlot()
    }

    fun add(value: Int) {
        if (pointer < MAX_LENGTH) {
            slots[pointer] = value
            pointer++
        }
        updateSlot()
        // This check runs on every add. Adding while already full changes no slot, but fires
        // onComplete again with the same pin.
        if (pointer == MAX_LENGTH) {
            onComplete?.invoke(this.value)
        }
    }

    /**
     * Given the fill invariant, this equals pointer == MAX_LENGTH.
     */
    val isCompleted get() = slots.contains(null).not()

    fun remove() {
        if (pointer > 0) {
            slots[pointer - 1] = null
            pointer--
            updateSlot()
        }
    }

    fun clear() {
        slots.forEachIndexed { i, _ -> slots[i] = null }
        pointer = 0
        updateSlot()
    }

    /**
     * joinToString writes null slots as "null", so 1,2,3 followed by three empty slots gives
     * "123nullnullnull". Read this only when isCompleted is true.
     */
    val value: String get() = slots.joinToString("")
    /**
     * This redraw covers exactly six indicators, pin1 to pin6, and relies on MAX_LENGTH being 6.
     */
    private fun updateSlot() {
        binding.pin1.isSelected = slots[0] != null
        binding.pin2.isSelected = slots[1] != null
        binding.pin3.isSelected = slots[2] != null
        binding.pin4.isSelected = slots[3] != null
        binding.pin5.isSelected = slots[4] != null
        binding.pin6.isSelected = slots[5] != null
    }

    companion object {
        const val MAX_LENGTH = 6
    }
}
