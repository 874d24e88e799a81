/*
 * A FrameLayout input field that inflates a bound layout holding an edit text, a floating hint,
 * error text, an asterisk, a clear button and an end drawable, and drives a MotionLayout
 * transition to move the hint. Construction reads styled XML attributes in init, pushes them
 * through the same public setters callers use, then setWidget wires the focus, text and clear
 * listeners. The flags isEnabledState, isErrorState, shrinkWhenNoError and isClearEnabled are
 * shared between the setters and the listeners. Both setEnabled and setError write the motion
 * layout background, so whichever runs last decides it.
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
import android.widget.FrameLayout
import com.pelleren.burgerking.R
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextAnimationBinding
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value

/**
 * EditTextAnimation
 *
 *  @property isErrorState Boolean : Set error state flag
 *  @property isEnabledState Boolean : Set enable state flag
 *  @property shrinkWhenNoError Boolean : Set behavior when TextView has no error message , default's keep space
 *  @property isClearEnabled Boolean : Set behavior flag Clear button visible
 *  @property mTextColor Int : EditText text color
 *  @property mHintColor Int : Hint color
 * */
class EditTextAnimation : FrameLayout {

    /**
     * Property initializers run before the constructor bodies, so the binding already exists when
     * init calls the setters.
     */
    private val binding = LayoutCustomViewEditTextAnimationBinding.inflate(LayoutInflater.from(context), this, true)
    private var isErrorState = false
    /**
     * When there is no error, this chooses GONE over INVISIBLE for the error text; INVISIBLE keeps
     * its space in the layout.
     */
    private var shrinkWhenNoError = false
    private var isEnabledState = true
    private var isClearEnabled = true
    /**
     * Read on every afterTextChanged, so toggling it only affects later edits.
     */
    private var isCreditCardFormat = false

    /**
     * These defaults are replaced by the XML colors and reapplied by setEnabled(true) after a
     * disabled state greyed the text.
     */
    private var mTextColor = context.color(R.color.colorBbqBrown)
    private var mHintColor = context.color(R.color.colorBrown3)
    private var callbackTextChange: onTextChange? = null

    /**
     * With no attributes, init skips all attribute reading and only calls setWidget, so every flag
     * keeps its default.
     */
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    fun getText() = binding.edtInput.string().value()

    val text: String @JvmName("text") get() = getText()

    fun getLength() = binding.edtInput.length()

    val edt get() = binding.edtInput

    fun getCallbackTextChange(): onTextChange? = this.callbackTextChange
    fun setCallbackTextChange(callbackTextChange: onTextChange?) {
        this.callbackTextChange = callbackTextChange
    }

    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.EditTextAnimation)

            val hint = array.getString(R.styleable.EditTextAnimation_hint)
            val value = array.getString(R.styleable.EditTextAnimation_text)

            val errorMsg = array.getString(R.styleable.EditTextAnimation_errorMsg)
            val asterisk = array.getBoolean(R.styleable.EditTextAnimation_asterisk, false)
            val drawableEnd = array.getDrawable(R.styleable.EditTextAnimation_drawableEnd)

            mHintColor = array.getColor(R.styleable.EditTextAnimation_hintColor, mHintColor)
            mTextColor = array.getColor(R.styleable.EditTextAnimation_edittext_textColor, mTextColor)

            isErrorState = array.getBoolean(R.styleable.EditTextAnimation_isError, false)
            isEnabledState = array.getBoolean(R.styleable.EditTextAnimation_enableState, true)
            isClearEnabled = array.getBoolean(R.styleable.EditTextAnimation_isClearVisible, true)

            shrinkWhenNoError = array.getBoolean(R.styleable.EditTextAnimation_shrinkErrorTxtView, false)

            val inputType = array.getInt(R.styleable.EditTextAnimation_inputType, InputType.TYPE_CLASS_TEXT)
            val maxLength = array.getInt(R.styleable.EditTextAnimation_maxLength, 255)

            setError(isErrorState)
            setEnabled(isEnabledState)
            if (isEnabledState) setError(isErrorState)
            setHint(hint)
            setEdtText(value)
            // Uses 255 characters when the attribute is absent.
            setMaxLength(maxLength)
            setHintColor(mHintColor)
            setTextColor(mTextColor)

            setInputType(inputType)
            binding.tvError.text = errorMsg
            binding.tvAsterisk.visibility = if (asterisk) VISIBLE else GONE
            binding.imgDrawableEnd.setImageDrawable(drawableEnd)

            // The TypedArray must be recycled once reading is done; every value above is copied
            // out before this call.
            array.recycle()
        }
        setWidget()
    }

    private fun setWidget() {
        // When the flag is false, onTextChanged never touches the button, so it stays hidden.
        if (!isClearEnabled) {
            binding.btnClear.hide()
        }

        // The hint collapses on blur only when the field is empty, so it stays raised above any
        // entered text.
        binding.edtInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) animExpand()
            else if (binding.edtInput.string().isEmpty()) animCollapse()
        }
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // All non-digits are stripped, then a space is added after each run of four digits
                // that is followed by another digit. For example, "12345678 9" becomes "1234 5678
                // 9", and "12345678" gets no trailing space. s.replace fires this watcher again,
                // but the second pass yields the same string, so the inequality check ends the
                // recursion.
                if (isCreditCardFormat) {
                    val originalString: String = s.toString()
                    val longstr: String = originalString.replace("\\D".toRegex(), "")
                    val s1: String = longstr.replace("(\\d{4})(?=\\d)".toRegex(), "$1 ")
                    if (originalString != s1) {
                        s.replace(0, originalString.length, s1)
                    }
                }
                // Reports the length after any reformatting, so the spaces count.
                callbackTextChange?.let { it.textChange(s.length.value(0).toInt()) }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isClearEnabled) {
                    // The button shows only while the field is enabled and holds text.
                    binding.btnClear.visibility = if (isEnabledState && s.isNotEmpty()) VISIBLE else GONE
                }
            }
        })
        binding.btnClear.setOnClickListener {
            // Clearing runs the text watcher, which hides the button and reports length 0. The
            // hint stays raised until focus leaves.
            binding.edtInput.setText("")
        }
    }

    private fun animExpand() {
        binding.motionLayout.transitionToEnd()
    }

    private fun animCollapse() {
        binding.motionLayout.transitionToStart()
    }

    override fun isEnabled(): Boolean {
        return isEnabledState
    }

    /**
     * View's own enabled flag is never set here; isEnabled is overridden to return this field
     * instead.
     */
    override fun setEnabled(enabled: Boolean) {
        isEnabledState = enabled
        binding.edtInput.isEnabled = isEnabledState
        binding.edtInput.isFocusable = isEnabledState

        if (isEnabledState) {
            binding.tvHint.setTextColor(mHintColor)
            binding.edtInput.setTextColor(mTextColor)
            binding.motionLayout.setBackgroundResource(R.drawable.bg_edittext_default)
        } else {
            binding.motionLayout.setBackgroundResource(R.drawable.bg_edittext_disabled)
            binding.tvHint.setTextColor(context.color(R.color.colorBrown4))
            binding.edtInput.setTextColor(context.color(R.color.colorBrown4))
        }
    }

    fun isError(): Boolean {
        return isErrorState
    }

    /**
     * The error look applies only while enabled. Otherwise the default background is set, and the
     * error text is hidden according to shrinkWhenNoError.
     */
    fun setError(value: Boolean) {
        this.isErrorState = value
        if (value && isEnabledState) {
            binding.motionLayout.setBackgroundResource(R.drawable.bg_edittext_error)
            binding.tvError.visibility = VISIBLE
        } else {
            binding.motionLayout.setBackgroundResource(R.drawable.bg_edittext_default)
            if (shrinkWhenNoError) binding.tvError.visibility = GONE
            else binding.tvError.visibility = INVISIBLE
        }
    }

    fun setRequired(value: Boolean) {
        binding.tvAsterisk.visibility = if (value) VISIBLE else GONE
    }

    fun setHint(hint: String?) {
        binding.tvHint.text = hint
    }

    fun setHint(resId: Int) {
        binding.tvHint.setText(resId)
    }

    fun setHintColor(colorValue: Int) {
        binding.tvHint.setTextColor(colorValue)
    }

    fun setTextColor(colorValue: Int) {
        binding.edtInput.setTextColor(colorValue)
    }

    /**
     * This always turns the error on. setError(false) hides the message but keeps its text.
     */
    fun setError(text: String?) {
        binding.tvError.text = text
        setError(true)
    }

    fun setError(resId: Int) {
        binding.tvError.setText(resId)
        setError(true)
    }

    /**
     * Null or empty input is ignored, so this cannot clear the field; setText clears it and raises
     * the hint only for non-empty text.
     */
    fun setEdtText(text: String?) {
        if (text.notEmptyOrNull()) {
            binding.edtInput.setText(text)
            animExpand()
        }
    }

    fun setText(text: String?) {
        binding.edtInput.setText(text)
        if (text.notEmptyOrNull()) animExpand()
    }

    fun setInputType(inputType: Int) {
        binding.edtInput.inputType = inputType
    }

    /**
     * Each call appends another LengthFilter beside the one added in init, so the smallest limit
     * in effect wins.
     */
    fun setMaxLength(maxLength: Int) {
        binding.edtInput.filters = binding.edtInput.filters.toMutableList().apply {
            add(InputFilter.LengthFilter(maxLength))
        }.toTypedArray()
    }

    fun setSingleLine() {
        binding.edtInput.maxLines = 1
    }

    fun setCreditCardFormat(isCreditCard: Boolean) {
        isCreditCardFormat = isCreditCard
    }

    /**
     * With focus off and TYPE_NULL, a tap runs v instead of opening the keyboard. The focus
     * listener then never expands the hint.
     */
    fun setOnClick(v: () -> Unit) {
        binding.edtInput.isFocusable = false
        binding.edtInput.inputType = InputType.TYPE_NULL
        binding.edtInput.setOnClickListener { v() }
    }

    fun setDrawableEnd(drawable: Drawable?) {
        binding.imgDrawableEnd.setImageDrawable(drawable)
    }

}
