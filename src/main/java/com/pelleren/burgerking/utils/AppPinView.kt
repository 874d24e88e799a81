/*
 * Six-field PIN input that moves focus between fields as the user types or deletes, and reports
 * the combined PIN after each change. Each field has its own TextWatcher: a filled field passes
 * focus to the next, an emptied one returns it to the previous, and then onPinChange receives
 * getPin(). setError swaps the background of every field at once. getPin joins the fields from
 * first to sixth.
 */
package com.pelleren.burgerking.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelleren.burgerking.R
import com.pelleren.burgerking.databinding.LayoutAppPinViewBinding
import com.pelleren.sdk.utils.drawable
import com.pelleren.sdk.utils.string

class AppPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        LayoutAppPinViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        binding.digit1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The first field has no previous one, so emptying it moves focus nowhere, and any
                // text sends focus to digit2.
                if (s.toString().isNotEmpty())
                    binding.digit2.requestFocus()
                // Runs after the focus move on every edit, including deletions and text set from
                // code, because TextWatcher fires for both. Nothing happens while onPinChange is
                // null.
                onPinChange?.invoke(getPin())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.digit2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The middle fields share one rule: typing in digit2 moves focus to digit3, and
                // clearing it moves focus back to digit1, which gives backspace-style navigation.
                if (s.toString().isNotEmpty())
                    binding.digit3.requestFocus()
                else
                    binding.digit1.requestFocus()
                onPinChange?.invoke(getPin())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.digit3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty())
                    binding.digit4.requestFocus()
                else
                    binding.digit2.requestFocus()
                onPinChange?.invoke(getPin())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.digit4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty())
                    binding.digit5.requestFocus()
                else
                    binding.digit3.requestFocus()
                onPinChange?.invoke(getPin())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.digit5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty())
                    binding.digit6.requestFocus()
                else
                    binding.digit4.requestFocus()
                onPinChange?.invoke(getPin())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.digit6.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The last field has nowhere further to go, so only clearing it moves focus, back
                // to digit5.
                if (s.toString().isEmpty())
                    binding.digit5.requestFocus()
                onPinChange?.invoke(getPin())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun setError(isError: Boolean) {
        // Applied to all six fields alike, with no per-field error marking; passing false restores
        // the normal PIN background.
        val drawableRes = if (isError) R.drawable.bg_edittext_error
        else R.drawable.bg_edittext_pin

        binding.digit1.background = drawable(context, drawableRes)
        binding.digit2.background = drawable(context, drawableRes)
        binding.digit3.background = drawable(context, drawableRes)
        binding.digit4.background = drawable(context, drawableRes)
        binding.digit5.background = drawable(context, drawableRes)
        binding.digit6.background = drawable(context, drawableRes)
    }

    fun getPin(): String {
        // The order of the terms sets the PIN order, first field first. The value is rebuilt from
        // the views on each call, not cached.
        return string(binding.digit1) +
                string(binding.digit2) +
                string(binding.digit3) +
                string(binding.digit4) +
                string(binding.digit5) +
                string(binding.digit6)
    }

    /**
     * Internal, so only code in this module can subscribe. Null by default, and it may be set any
     * time after construction because the watchers read it at each change.
     */
    internal var onPinChange: ((String) -> Unit)? = null
}
