/*
 * Builds a text input with a floating label inside a RelativeLayout. init inflates a layout, finds
 * the input, label and motion layout, applies any styled attributes, then attaches a text watcher.
 * The watcher calls animExpand and animCollapse. These share the expand flag and, over 300 ms,
 * animate the label's bottom margin, the input's top margin and the label's alpha between zero and
 * the dp2px(10) value. The public setters delegate to edt or hint, and several use !!, so both
 * views must have been found by init.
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

class EditTextPhoneAnimation : RelativeLayout {
    /**
     * True from the start of an expand until the next collapse; the watcher checks it so
     * animations run only on the empty/non-empty transitions.
     */
    private var expand: Boolean = false
    private var mHintColor: Int = Color.BLACK
    private var mLabelColor: Int = Color.BLACK
    private var mTextColor: Int = Color.BLACK

    var edt: EditText? = null
        private set
    var content: ViewGroup? = null
        private set
    /**
     * Text colours saved when an enabled field is disabled and restored by enabled(true); while
     * still null, enabling falls back to black.
     */
    private var edtColor: ColorStateList? = null
    var hint: TextView? = null
    val text: String
        get() = edt?.string().value()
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

    private fun init(attrs: AttributeSet?) {
        // Must run before the findViewById calls, since edt, hint and content come from this
        // inflated layout.
        RelativeLayout.inflate(context, R.layout.layout_custom_view_edit_text_number_animation, this)
        edt = findViewById(R.id.edt_input)
        hint = findViewById(R.id.tv_hint)
        content = findViewById<MotionLayout>(R.id.motion_layout)
        // Views built without attributes skip this block, so no styled hint, text, length filter
        // or colours are applied.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.EditTextAnimation)
            val hintText = array.getString(4)
            val edtText = array.getString(12)
            mHintColor = array.getColor(5, Color.BLACK)
            mLabelColor = array.getColor(8, Color.BLACK)
            mTextColor = array.getColor(13, Color.BLACK)
            // Falls back to a 255-character limit when the attribute is absent.
            val maxLength = array.getInt(9, 255)
            setHint(hintText)
            // Runs before setWidget attaches the watcher, so non-empty initial text triggers the
            // expand directly rather than through the watcher.
            setEdtText(edtText)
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
                when {
                    // Expands on the step from empty to any non-empty text and collapses on
                    // becoming empty; the expand flag keeps each animation from restarting on
                    // later edits.
                    s.isNotEmpty() && !expand -> animExpand()
                    s.isEmpty() && expand -> animCollapse()
                }
            }
        })
    }

    private fun animExpand() {
        expand = true
        val newMarginBottomHint = dp2px(context, 10f)
        val newMarginTopEdt = dp2px(context, 10f)
        // applyTransformation is called each frame with interpolatedTime going from 0 to 1; if
        // dp2px returned 30, halfway would give 15 px margins and label alpha 0.5.
        val animator = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val paramHint: FrameLayout.LayoutParams = hint!!.layoutParams as FrameLayout.LayoutParams
                paramHint.bottomMargin = (newMarginBottomHint * interpolatedTime).toInt()
                val paramEdt: FrameLayout.LayoutParams = edt!!.layoutParams as FrameLayout.LayoutParams
                paramEdt.topMargin = (newMarginTopEdt * interpolatedTime).toInt()
                hint!!.alpha = interpolatedTime
                hint!!.layoutParams = paramHint
                // Reassigning the layout params is what makes the changed margins take effect on
                // screen.
                edt!!.layoutParams = paramEdt
            }
        }
        animator.duration = 300
        // The animation runs on the label, but its transformation also moves edt.
        hint!!.startAnimation(animator)
    }

    private fun animCollapse() {
        expand = false
        val oldMargin = dp2px(context, 10f)
        val animator = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val paramHint: FrameLayout.LayoutParams = hint!!.layoutParams as FrameLayout.LayoutParams
                // Mirrors the expand, for example 30 * (1 - 0.25) gives 22 px a quarter of the way
                // through.
                paramHint.bottomMargin = (oldMargin * (1 - interpolatedTime)).toInt()
                val paramEdt: FrameLayout.LayoutParams = edt!!.layoutParams as FrameLayout.LayoutParams
                paramEdt.topMargin = (oldMargin * (1 - interpolatedTime)).toInt()
                hint!!.alpha = 1 - interpolatedTime
                hint!!.layoutParams = paramHint
                edt!!.layoutParams = paramEdt
            }
        }
        animator.duration = 300
        hint!!.startAnimation(animator)
    }

    @JvmOverloads
    fun enabled(enabled: Boolean = true) {
        edt?.apply {
            when {
                enabled -> {
                    edtColor?.run {
                        setTextColor(edtColor)
                    } ?: setTextColor(Color.BLACK)
                }
                else -> {
                    // Colours are saved only while the field is still enabled, so calling
                    // disabled() twice does not overwrite the saved colours with gray.
                    if (isEnabled) edtColor = textColors
                    setTextColor(Color.GRAY)
                }
            }
            setEnabled(enabled)
            // Focus is turned off as well, so a disabled field cannot be focused by touch.
            isFocusable = enabled
            isFocusableInTouchMode = enabled
        }
    }

    fun setHint(hint: String?) {
        // When notEmptyOrNull rejects the value, the current label and hint are left unchanged.
        if (hint.notEmptyOrNull()) {
            this.hint!!.text = hint
            edt!!.hint = hint
        }
    }

    fun setHint(resId: Int) {
        hint!!.setText(resId)
        edt!!.setHint(resId)
    }

    fun setHintColor(resId: Int) {
        edt?.setHintTextColor(resId)
    }

    fun setLabelColor(resId: Int) {
        hint?.setTextColor(resId)
    }

    fun setTextColor(resId: Int) {
        edt?.setTextColor(resId)
    }

    fun setEdtText(text: String?) {
        if (text.notEmptyOrNull()) {
            edt!!.setText(text)
            // Called directly because text set before the watcher is attached would otherwise
            // leave the label collapsed.
            animExpand()
        }
    }

    /**
     * The label defaults to 6 smaller than the input, for example 16 gives 10; both values go
     * through dp2px and are applied in pixel units.
     */
    fun setTextSize(dpEdt: Float, dpLabel: Float = dpEdt - 6) {
        hint?.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(context, dpLabel).toFloat())
        }
        edt?.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(context, dpEdt).toFloat())
        }
    }

    fun disabled() {
        enabled(false)
    }

    fun setEdtText(resId: Int) {
        edt!!.setText(resId)
        // Expands whatever text the resource holds, and skips the empty check done by the String
        // overload.
        animExpand()
    }

    fun setInputType(inputType: Int) {
        edt!!.inputType = inputType
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every existing input filter with this single length filter.
        edt!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setSingleLine() {
        edt!!.maxLines = 1
    }
}
