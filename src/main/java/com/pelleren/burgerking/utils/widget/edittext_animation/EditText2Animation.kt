/*
 * A text field with an animated floating hint, an optional required asterisk, an end icon and a
 * clear button, built by inflating a layout into a FrameLayout. Construction reads XML attributes
 * into the private flags and colors, then setWidget wires the listeners. Focus and text changes
 * drive a MotionLayout between collapsed (start) and expanded (end) states. Enabled state, the
 * clear-button flag and the credit-card flag are fields that the listeners read on every event, so
 * changing them later affects the next event.
 */
package com.pelleren.burgerking.utils.widget.edittext_animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.pelleren.burgerking.R
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextAnimationAddressBinding
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value

class EditText2Animation : FrameLayout {
    /**
     * Receives the text length after every change, including changes made by the credit-card
     * formatting.
     */
    private var callbackTextChange: onTextChange? = null
    private var isCreditCardFormat = false
    private var isErrorState = false
    private var shrinkWhenNoError = false
    private var isEnabledState = true
    private var isClearEnabled = true
    /**
     * Property initializers run before the secondary constructor bodies, so the inflated views
     * exist when init runs.
     */
    private val binding = LayoutCustomViewEditTextAnimationAddressBinding.inflate(LayoutInflater.from(context), this, true)
    private var mTextColor = color(context, R.color.colorBbqBrown)
    private var mHintColor = color(context, R.color.colorBrown3)
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    fun getText(): String = binding.edtInput.string().value()

    fun getLength(): Int = binding.edtInput.length()

    val edt: EditText get() = binding.edtInput

    fun getCallbackTextChange(): onTextChange? = callbackTextChange

    fun setCallbackTextChange(callbackTextChange: onTextChange?) {
        this.callbackTextChange = callbackTextChange
    }

    /**
     * Reads the XML attributes only when they are present; setWidget always runs, so listeners
     * exist even for a view created in code.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // Attributes are read by their index in R.styleable.EditTextAnimation
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextAnimation)

            val hint = typedArray.getString(4)
            val text = typedArray.getString(12)

            val requiredVisible =
                typedArray.getBoolean(10, false)
            val endIcon = typedArray.getDrawable(2)

            // Both colors are read before isEnabled is assigned, so setEnabled sees the attribute
            // colors rather than the defaults.
            mHintColor = typedArray.getColor(5, mHintColor)

            mTextColor = typedArray.getColor(13, mTextColor)

            isErrorState = typedArray.getBoolean(7, false)

            isEnabledState = typedArray.getBoolean(6, true)

            isClearEnabled = typedArray.getBoolean(1, true)

            shrinkWhenNoError = typedArray.getBoolean(11, false)

            val inputType = typedArray.getInt(0, 1)
            val maxLength = typedArray.getInt(9, 255)

            // Calls the overridden setEnabled, which also updates the inner EditText and the
            // background.
            isEnabled = isEnabledState
            setHint(hint)
            setEdtText(text)
            setMaxLength(maxLength)
            setHintColor(mHintColor)
            setTextColor(mTextColor)
            setInputType(inputType)

            binding.tvAsterisk.visibility = if (requiredVisible) View.VISIBLE else View.GONE
            binding.imgDrawableEnd.setImageDrawable(endIcon)

            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }

        setWidget()
    }

    private fun setWidget() {
        if (!isClearEnabled) {
            binding.btnClear.hide()
        }
        // Gaining focus floats the hint; losing focus collapses it only when the field is empty,
        // so a filled field keeps the hint raised.
        binding.edtInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                animExpand()
            } else if (binding.edtInput.string().isEmpty()) {
                animCollapse()
            }
        }

        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isClearEnabled) {
                    // The check uses isEnabledState at change time, so a disabled field never
                    // shows the clear button when text is set.
                    binding.btnClear.visibility =
                        if (isEnabledState && s.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (isCreditCardFormat) {
                    // Keep digits only and group them in blocks of four
                    val str = s.toString()
                    val creditCardNumber = str.replace(Regex("\\D"), "")

                    // The lookahead adds a space only when another digit follows, so "12345678"
                    // becomes "1234 5678" and "1234" gets no trailing space.
                    val formatted = creditCardNumber.replace(Regex("(\\d{4})(?=\\d)"), "$1 ")

                    // Replacing the Editable fires this watcher again, but the second pass finds
                    // the text already formatted and stops, so it does not loop.
                    if (str != formatted) {
                        s.replace(0, str.length, formatted)
                    }
                }
                callbackTextChange?.textChange(s.length.value(0).toInt())
            }
        })

        // Clearing goes through the TextWatcher, so the clear button hides and the callback
        // receives 0.
        binding.btnClear.setOnClickListener { binding.edtInput.setText("")  }
    }

    private fun animExpand() {
        binding.motionLayout.transitionToEnd()
    }

    private fun animCollapse() {
        binding.motionLayout.transitionToStart()
    }

    /**
     * Enabled state lives in isEnabledState, not the View's own flag.
     */
    override fun isEnabled(): Boolean = isEnabledState

    override fun setEnabled(isEnabled: Boolean) {
        isEnabledState = isEnabled
        binding.edtInput.isEnabled = isEnabledState
        binding.edtInput.isFocusable = isEnabledState
        if (isEnabledState) {
            binding.tvHint.setTextColor(mHintColor)
            binding.edtInput.setTextColor(mTextColor)
            // When enabled, the stored attribute colors are restored; when disabled, fixed brown
            // colors are applied instead.
            binding.motionLayout.setBackgroundResource(R.drawable.bg_edittext_default_2)
        } else {
            binding.motionLayout.setBackgroundResource(R.drawable.bg_edittext_disabled)
            binding.tvHint.setTextColor(color(context, R.color.colorBrown4))
            binding.edtInput.setTextColor(color(context, R.color.colorBrown4))
        }
    }

    fun setRequired(required: Boolean) {
        binding.tvAsterisk.visibility = if (required) View.VISIBLE else View.GONE
    }

    fun setHint(hintText: String?) {
        binding.tvHint.text = hintText
    }

    fun setHint(textId: Int) {
        binding.tvHint.setText(textId)
    }

    fun setHintColor(colorId: Int) {
        binding.tvHint.setTextColor(colorId)
    }

    fun setTextColor(colorId: Int) {
        binding.edtInput.setTextColor(colorId)
    }

    /**
     * Null or empty text is ignored, leaving the current text and hint position unchanged.
     */
    fun setEdtText(text: String?) {
        if (text.notEmptyOrNull()) {
            binding.edtInput.setText(text)
            animExpand()
        }
    }

    /**
     * Always replaces the text, so null or empty clears it, but the hint stays expanded because
     * nothing here collapses it.
     */
    fun setText(text: String?) {
        binding.edtInput.setText(text)
        if (text.notEmptyOrNull())
            animExpand()
    }

    fun setInputType(inputType: Int) {
        binding.edtInput.inputType = inputType
    }

    /**
     * Appends to the existing filters rather than replacing them, so other filters such as caps
     * filters keep working.
     */
    fun setMaxLength(maxTextLength: Int) {
        val filterArray = binding.edtInput.filters.toMutableList()
        filterArray.add(InputFilter.LengthFilter(maxTextLength))
        binding.edtInput.filters = filterArray.toTypedArray()
    }

    fun setSingleLine() {
        binding.edtInput.maxLines = 1
    }

    fun setCreditCardFormat(isEnabled: Boolean) {
        this.isCreditCardFormat = isEnabled
    }

    /**
     * With focus off and TYPE_NULL, no keyboard opens and taps go only to the callback, so the
     * focus listener never expands the hint.
     */
    fun setOnClick(callback : () -> Unit) {
        binding.edtInput.apply {
            isFocusable = false
            inputType = InputType.TYPE_NULL
            setOnClickListener { callback.invoke() }
        }
    }

    fun setDrawableEnd(drawable: Drawable?) {
        binding.imgDrawableEnd.setImageDrawable(drawable)
    }
}
