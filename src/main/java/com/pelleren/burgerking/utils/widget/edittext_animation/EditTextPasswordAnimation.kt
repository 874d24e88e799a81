/*
 * A RelativeLayout inflates a layout holding an input field, a label and a MotionLayout container,
 * and animates the label in when the field gets text and out when it is cleared. init pushes
 * optional XML attributes through the public setters before setWidget installs the TextWatcher, so
 * text given by attribute is expanded by setEdtText's own animExpand call. The expand flag is
 * shared by the watcher and both animations and decides which transition may run. Both animations
 * cast hint and edt params to FrameLayout.LayoutParams and move their margins between zero and ten
 * dp over 300 ms while fading the label.
 */
package com.pelleren.burgerking.utils.widget.edittext_animation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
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

class EditTextPasswordAnimation : RelativeLayout {
    var hint: TextView? = null

    var content: ViewGroup? = null
        private set

    var edt: EditText? = null
        private set

    /**
     * Colors saved on the first disable of an enabled field and restored by enabled(true); while
     * still null, enabling falls back to black.
     */
    private var edtColor: ColorStateList? = null

    /**
     * Defaults used when no attributes are given; init overwrites them from the styled attributes.
     */
    private var mTextColor = Color.BLACK
    private var mHintColor = Color.BLACK
    private var mLabelColor = Color.BLACK

    constructor(context: Context) : super(context) { init(null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(attrs) }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.layout_custom_view_edit_text_password_animation, this)

        edt = findViewById(R.id.edt_input)
        hint = findViewById(R.id.tv_hint)
        content = findViewById<MotionLayout>(R.id.motion_layout)

        if (attrs != null) {
            // Indices into the EditTextAnimation styleable
            val array = context.obtainStyledAttributes(attrs, R.styleable.EditTextAnimation)
            val textHint = array.getString(4)
            val textInput = array.getString(12)
            mHintColor  = array.getColor(5, Color.BLACK)
            mLabelColor = array.getColor(8, Color.BLACK)
            mTextColor  = array.getColor(13, Color.BLACK)
            // With no max length attribute the length filter allows 255 characters.
            val maxLength = array.getInt(9, 255)

            // A null or empty hint or text leaves the views unchanged, since both String setters
            // skip such values.
            setHint(textHint)
            setEdtText(textInput)
            setMaxLength(maxLength)
            setHintColor(mHintColor)
            setLabelColor(mLabelColor)
            setTextColor(mTextColor)

            // Recycled only after every value has been read, as the array cannot be read
            // afterwards.
            array.recycle()
        }

        setWidget()
    }

    val text: String get() {
        return edt?.string().value()
    }
    val length: Int get() {
        // Falls back to 0 while edt is null.
        return edt?.length() ?: 0
    }

    /**
     * True from animExpand until animCollapse, so it mirrors whether the label is shown.
     */
    private var expand: Boolean = false
    private fun setWidget() {
        edt!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Expands on the first change that leaves the field non-empty and collapses only on
                // the change to empty; the expand flag keeps each animation from restarting on later
                // keystrokes.
                if (s.isNotEmpty() && !expand) {
                    animExpand()
                } else if (s.isEmpty() && expand) {
                    animCollapse()
                }
            }
        })
    }

    private fun animExpand() {
        expand = true
        val newMarginBottomHint = context.dp2px(10f)
        val newMarginTopEdt = context.dp2px(10f)

        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val layoutParamsHint = hint!!.layoutParams as FrameLayout.LayoutParams
                // Margin and alpha grow linearly with time: if newMarginBottomHint is 30, at
                // interpolatedTime 0.5 the margin is 15 and alpha is 0.5.
                layoutParamsHint.bottomMargin = (newMarginBottomHint * interpolatedTime).toInt()
                val layoutParamsEdt = edt!!.layoutParams as FrameLayout.LayoutParams
                layoutParamsEdt.topMargin = (newMarginTopEdt * interpolatedTime).toInt()
                hint!!.alpha = interpolatedTime
                // Reassigning layoutParams triggers a new layout pass; changing the margin fields
                // alone would not.
                hint!!.layoutParams = layoutParamsHint
                edt!!.layoutParams = layoutParamsEdt
            }
        }
        anim.duration = 300
        // Started on the label, but its applyTransformation also moves the input field's margin.
        hint!!.startAnimation(anim)
    }

    private fun animCollapse() {
        expand = false
        val oldMargin = context.dp2px(10f)
        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val layoutParamsHint = hint!!.layoutParams as FrameLayout.LayoutParams
                // Runs the expand values in reverse: with oldMargin 30, at interpolatedTime 0.25
                // both margins are 22 and alpha is 0.75.
                layoutParamsHint.bottomMargin = (oldMargin * (1 - interpolatedTime)).toInt()
                val layoutParamsEdt = edt!!.layoutParams as FrameLayout.LayoutParams
                layoutParamsEdt.topMargin = (oldMargin * (1 - interpolatedTime)).toInt()
                hint!!.alpha = 1 - interpolatedTime
                hint!!.layoutParams = layoutParamsHint
                edt!!.layoutParams = layoutParamsEdt
            }
        }
        anim.duration = 300
        hint!!.startAnimation(anim)
    }

    fun setHint(hintText: String?) {
        // Sets both the label text and the field's own hint, only for a non-empty value.
        hintText.takeIf { it.notEmptyOrNull() }
            ?.also { hint!!.text = it; edt!!.hint = it }
    }

    fun setHint(resId: Int) {
        hint!!.setText(resId)
        edt!!.setHint(resId)
    }

    fun enabled(enabled: Boolean = true) {
        edt?.apply {
            if (enabled) {
                if (edtColor != null) {
                    setTextColor(edtColor)
                } else {
                    setTextColor(Color.BLACK)
                }
            } else {
                // Saving only while still enabled keeps a second disable from overwriting the
                // saved colors with gray.
                if (isEnabled) edtColor = textColors
                setTextColor(Color.GRAY)
            }
            isEnabled = enabled
            isFocusable = enabled
            isFocusableInTouchMode = enabled
        }
    }

    /**
     * The argument goes straight to setHintTextColor as a color value, which is how init passes
     * the resolved attribute colors.
     */
    fun setHintColor(resId: Int) {
        edt?.setHintTextColor(resId)
    }

    fun setLabelColor(resId: Int) {
        hint?.setTextColor(resId)
    }

    fun setTextColor(resId: Int) {
        edt?.setTextColor(resId)
    }

    fun setEdtText(message: String?) {
        if (message.notEmptyOrNull()) {
            edt!!.setText(message)
            animExpand()
        }
    }

    /**
     * The label defaults to 6 dp smaller than the field; both sizes are converted to pixels and
     * applied with COMPLEX_UNIT_PX.
     */
    fun setTextSize(dpEdt: Float, dpLabel: Float = dpEdt - 6f) {
        hint?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dp2px(dpLabel).toFloat())
        edt?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dp2px(dpEdt).toFloat())
    }


    fun disabled() { enabled(false) }

    fun enabled() { enabled(true) }
    /**
     * Unlike the String overload, this one always sets the text and expands, with no empty check.
     */
    fun setEdtText(resId: Int) {
        edt!!.setText(resId)
        animExpand()
    }

    fun setInputType(inputType: Int) {
        edt!!.inputType = inputType
    }

    fun setMaxLength(length: Int) {
        // Replaces any existing input filters with this single length filter.
        edt!!.filters = arrayOf<InputFilter>(LengthFilter(length))
    }

    fun setSingleLine() {
        edt!!.maxLines = 1
    }
}
