/*
 * A labelled input field: it inflates its layout, reads styled attributes for hint, starting text,
 * colors and max length, then watches typing to animate a floating label. When the text goes from
 * empty to non-empty, the label fades in over 300 ms while the label's bottom margin and the
 * field's top margin grow. When the field is emptied, this runs in reverse. The expand flag is
 * shared by the watcher, animExpand and animCollapse, so each transition starts once per change of
 * emptiness. Each constructor calls init, which looks up the child views that the !! setters
 * depend on.
 */
package com.pelleren.burgerking.utils.widget.edittext_animation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout

import com.pelleren.burgerking.R
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value

class EditTextUpperEngNumberAnimation : RelativeLayout {

    var hint: TextView? = null
    var edt: EditText? = null
        private set
    /**
     * Text colors captured when the field is disabled and restored by enabled(true). Stays null
     * until the first disable.
     */
    private var edtColor: ColorStateList? = null

    private var mTextColor = Color.BLACK
    private var mHintColor = Color.BLACK
    private var mLabelColor = Color.BLACK
    /**
     * True while the label is expanded. Each animation sets it on start, so the watcher sees the
     * new state even before the animation finishes.
     */
    private var expand: Boolean = false
    var content: ViewGroup? = null
        private set

    val text: String?
        get() = edt?.string().value()

    /**
     * Falls back to 0 when the field view is missing.
     */
    val length: Int
        get() = edt?.length() ?: 0

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * The inflate call must come before the findViewById lookups. With the one-argument
     * constructor attrs is null, so only the watcher is attached.
     */
    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.layout_custom_view_edit_text_upper_eng_number_animation, this)
        edt = findViewById<EditText>(R.id.edt_input)
        hint = findViewById<TextView>(R.id.tv_hint)
        content = findViewById<View>(R.id.motion_layout) as MotionLayout?

        attrs?.let { attributeSet ->
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.EditTextAnimation)

            // Attribute indices within R.styleable.EditTextAnimation
            val hintText = array.getString(4)
            val editTextString = array.getString(12)
            mHintColor = array.getColor(5, Color.BLACK)
            mLabelColor = array.getColor(8, Color.BLACK)
            mTextColor = array.getColor(13, Color.BLACK)
            // Missing attributes default to black colors and a max length of 255.
            val maxLength = array.getInt(9, 255)

            setHint(hintText)
            setEdtText(editTextString)
            setMaxLength(maxLength)
            setHintColor(mHintColor)
            setLabelColor(mLabelColor)
            setTextColor(mTextColor)

            array.recycle()
        }

        setWidget()
    }

    private fun setWidget() {
        edt!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.let {
                    // Expands when the text becomes non-empty, and the expand flag stops the animation
                    // from restarting on each later keystroke.
                    if (it.isNotEmpty() && !expand) { //expand
                        animExpand()
                    } else if (it.isEmpty() && expand) { //collapse
                        animCollapse()
                    }
                }
            }

        })
    }

    /**
     * Grows both margins from 0 to the dp2px(10f) value and fades the label in.
     */
    private fun animExpand() {
        expand = true
        val newMarginBottomHint = context.dp2px(10f)
        val newMarginTopEdt = context.dp2px(10f)
        val expanded = object : Animation() {
            // interpolatedTime runs from 0 to 1. For example, at 0.5 each margin is half of
            // dp2px(10f) and the label alpha is 0.5. Reassigning layoutParams makes each frame
            // re-lay out the views.
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val layoutParamsHint = hint!!.layoutParams as FrameLayout.LayoutParams
                layoutParamsHint.bottomMargin = (newMarginBottomHint * interpolatedTime).toInt()
                val layoutParamsEdt = edt!!.layoutParams as FrameLayout.LayoutParams
                layoutParamsEdt.topMargin = (newMarginTopEdt * interpolatedTime).toInt()
                hint!!.alpha = interpolatedTime
                hint!!.layoutParams = layoutParamsHint
                edt!!.layoutParams = layoutParamsEdt
            }
        }
        expanded.duration = 300
        // The animation runs on the label view, but each frame updates both the label and the
        // field.
        hint!!.startAnimation(expanded)
    }

    /**
     * Mirror of animExpand: margins shrink from dp2px(10f) to 0 and the label alpha falls from 1
     * to 0.
     */
    private fun animCollapse() {
        expand = false
        val oldMargin = context.dp2px(10f)
        val collapsed = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val layoutParamsHint = hint!!.layoutParams as FrameLayout.LayoutParams
                layoutParamsHint.bottomMargin = (oldMargin * (1 - interpolatedTime)).toInt()
                val layoutParamsEdt = edt!!.layoutParams as FrameLayout.LayoutParams
                layoutParamsEdt.topMargin = (oldMargin * (1 - interpolatedTime)).toInt()
                hint!!.alpha = 1 - interpolatedTime
                hint!!.layoutParams = layoutParamsHint
                edt!!.layoutParams = layoutParamsEdt
            }
        }
        collapsed.duration = 300
        hint!!.startAnimation(collapsed)
    }

    @JvmOverloads
    fun enabled(isAble: Boolean = true) {
        edt?.let {
            if (isAble) {
                // If the field was never disabled, no colors were saved, so re-enabling sets black
                // rather than the attribute color.
                edtColor?.let { colorStateList ->
                    it.setTextColor(colorStateList)
                } ?: it.setTextColor(Color.BLACK)
            } else {
                // Colors are saved only while the field is still enabled, so disabling it twice
                // does not overwrite them with gray.
                if (it.isEnabled) edtColor = it.textColors
                it.setTextColor(Color.GRAY)
            }
            // The focus flags change together with enabled, so a disabled field cannot take focus
            // by touch.
            it.isEnabled = isAble
            it.isFocusable = isAble
            it.isFocusableInTouchMode = isAble
        }
    }

    fun setHint(hint: String?) {
        // Text that fails notEmptyOrNull leaves the current label and hint unchanged.
        if (hint.notEmptyOrNull()) {
            this.hint!!.text = hint
            edt!!.hint = hint
        }
    }

    /**
     * Resource-id variant; it sets the label and hint with no check.
     */
    fun setHint(hint: Int) {
        this.hint!!.setText(hint)
        edt!!.setHint(hint)
    }

    fun setHintColor(color: Int) {
        edt?.setHintTextColor(color)
    }

    fun setLabelColor(color: Int) {
        hint?.setTextColor(color)
    }

    fun setTextColor(color: Int) {
        edt?.setTextColor(color)
    }

    fun setEdtText(string: String?) {
        if (string.notEmptyOrNull()) {
            edt!!.setText(string)
            // Called explicitly because the watcher is not yet attached when attribute text is set,
            // which would leave the label collapsed.
            animExpand()
        }
    }

    /**
     * The label size defaults to 6 less than the field size, so setTextSize(16f) gives a label of
     * 10. Both sizes go through dp2px and are applied in pixels.
     */
    fun setTextSize(edtSizeDp: Float, labelSizeDp: Float = edtSizeDp - 6) {
        hint?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dp2px(labelSizeDp).toFloat())
        edt?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dp2px(edtSizeDp).toFloat())
    }

    fun disabled() {
        enabled(false)
    }

    /**
     * Sets text from a string resource and runs the expand animation directly.
     */
    fun setEdtText(string: Int) {
        edt!!.setText(string)
        animExpand()
    }

    fun setInputType(type: Int) {
        edt!!.inputType = type
    }

    /**
     * Replaces the whole filters array with one LengthFilter, which drops any filters set before.
     */
    fun setMaxLength(maxLength: Int) {
        val array = arrayOfNulls<InputFilter>(1)
        array[0] = InputFilter.LengthFilter(maxLength)
        edt!!.filters = array
    }

    fun setSingleLine() {
        // Only maxLines is changed. Other single-line settings are left as they are.
        edt!!.maxLines = 1
    }
}
