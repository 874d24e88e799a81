/*
 * Wraps an inflated layout that holds an input field and a separate label, and animates the label
 * in when the field gains text and out when it empties. Construction runs init, which finds the
 * child views, applies any XML attributes through the public setters, and only then attaches a
 * text watcher. The watcher and the text setters share the expand flag, so expand and collapse
 * animations alternate. Most public methods forward to the inner field or label, and enabled keeps
 * the field's colors from before disabling so it can restore them.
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

class EditTextEngNumberAnimation : RelativeLayout {
    var edt: EditText? = null
        private set
    /**
     * Holds the field's text colors, captured when it is disabled while still enabled;
     * enabled(true) restores them, or falls back to black if none were captured.
     */
    private var edtColor: ColorStateList? = null
    var hint: TextView? = null
    var content: ViewGroup? = null
        private set
    /**
     * True while the label is shown; each animation sets it before starting.
     */
    private var expand: Boolean = false
    private var mTextColor: Int = Color.BLACK
    private var mHintColor: Int = Color.BLACK
    private var mLabelColor: Int = Color.BLACK

    val text: String
        get() = edt?.string().value()

    /**
     * Returns 0 when the field was not found in the inflated layout.
     */
    val length: Int
        get() = if (edt != null) {
            edt!!.length()
        } else 0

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
        // Inflates with this view as parent, so the lookups below find the children by their ids
        // in that layout.
        View.inflate(context, R.layout.layout_custom_view_edit_text_eng_number_animation, this)
        edt = findViewById(R.id.edt_input)
        hint = findViewById(R.id.tv_hint)
        content = findViewById<MotionLayout>(R.id.motion_layout)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.EditTextAnimation)
            // Attribute positions within the EditTextAnimation styleable
            val tvHint = array.getString(4)
            val edtText = array.getString(12)
            mHintColor = array.getColor(5, Color.BLACK)
            mLabelColor = array.getColor(8, Color.BLACK)
            mTextColor = array.getColor(13, Color.BLACK)
            // Falls back to a length limit of 255 when the attribute is absent.
            val maxLength = array.getInt(9, 255)
            // These setters run before setWidget attaches the watcher, so text set here does not
            // reach the watcher.
            this.setHint(tvHint)
            this.setEdtText(edtText)
            this.setMaxLength(maxLength)
            this.setHintColor(mHintColor)
            this.setLabelColor(mLabelColor)
            this.setTextColor(mTextColor)

            array.recycle()
        }

        // Runs whether or not attributes were given, so the watcher is attached in every
        // constructor.
        setWidget()
    }

    private fun setWidget() {
        edt!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Expands on the first change that leaves the field non-empty. The expand flag
                // keeps repeated edits from restarting the animation.
                if (s.isNotEmpty() && !expand) {
                    animExpand()
                } else if (s.length == 0 && expand) {
                    animCollapse()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun animExpand() {
        expand = true
        // Both margins grow from 0 toward this value; if dp2px returns 30, at interpolatedTime 0.5
        // each margin is 15 and the label alpha is 0.5.
        val newMarginBottomHint = context.dp2px(10f)
        val newMarginTopEdt = context.dp2px(10f)
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The cast requires the label and the field to have FrameLayout.LayoutParams;
                // other params throw ClassCastException on the first frame.
                val paramTvHint = hint!!.layoutParams as FrameLayout.LayoutParams
                paramTvHint.bottomMargin = (newMarginBottomHint * interpolatedTime).toInt()

                val paramEdt = edt!!.layoutParams as FrameLayout.LayoutParams
                paramEdt.topMargin = (newMarginTopEdt * interpolatedTime).toInt()

                hint!!.alpha = interpolatedTime

                // Reassigning layoutParams makes the new margins take effect on each frame.
                hint!!.layoutParams = paramTvHint
                edt!!.layoutParams = paramEdt
            }
        }
        animation.duration = 300
        // Started on the label, but each frame also changes the field's margin.
        hint!!.startAnimation(animation)
    }

    private fun animCollapse() {
        expand = false
        // Runs the expand curve in reverse, starting from the full margin and alpha 1 wherever the
        // views currently are.
        val oldMargin = context.dp2px(10f)
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val paramTvHint = hint!!.layoutParams as FrameLayout.LayoutParams
                paramTvHint.bottomMargin = (oldMargin * (1 - interpolatedTime)).toInt()

                val paramEdt = edt!!.layoutParams as FrameLayout.LayoutParams
                paramEdt.topMargin = (oldMargin * (1 - interpolatedTime)).toInt()

                hint!!.alpha = (1 - interpolatedTime)

                hint!!.layoutParams = paramTvHint
                edt!!.layoutParams = paramEdt
            }
        }
        animation.duration = 300
        hint!!.startAnimation(animation)
    }

    /**
     * JvmOverloads lets Java callers use enabled() with no argument.
     */
    @JvmOverloads
    fun enabled(enabled: Boolean = true) {
        if (edt == null) return
        if (enabled) {
            if (edtColor != null) {
                edt!!.setTextColor(edtColor)
            } else {
                edt!!.setTextColor(Color.BLACK)
            }
        } else {
            // Saves colors only while the field is still enabled, so a second disable does not
            // overwrite them with gray.
            if (edt!!.isEnabled) edtColor = edt!!.textColors
            edt!!.setTextColor(Color.GRAY)
        }
        // Focus flags change along with isEnabled, so a disabled field cannot take focus by touch.
        edt!!.isEnabled = enabled
        edt!!.isFocusable = enabled
        edt!!.isFocusableInTouchMode = enabled
    }

    fun setHint(hint: String?) {
        // Null or empty hints are ignored, and the current hint stays.
        if (hint.notEmptyOrNull()) {
            this.hint!!.text = hint
            edt!!.hint = hint
        }
    }

    fun setHint(resId: Int) {
        hint!!.setText(resId)
        edt!!.setHint(resId)
    }

    /**
     * The value is passed straight to setHintTextColor as a color.
     */
    fun setHintColor(resId: Int) {
        if (edt != null) {
            edt!!.setHintTextColor(resId)
        }
    }

    fun setLabelColor(resId: Int){
        if (hint != null) {
            hint!!.setTextColor(resId)
        }
    }

    fun setTextColor(resId: Int){
        if (edt != null) {
            edt!!.setTextColor(resId)
        }
    }

    fun setEdtText(text: String?) {
        // Null or empty text leaves the field unchanged and starts no animation.
        if (text.notEmptyOrNull()) {
            edt!!.setText(text)
            // Called directly because text set before the watcher is attached never reaches it.
            animExpand()
        }
    }

    /**
     * The label size defaults to 6 less than the field's, so 16 gives 10; both values go through
     * dp2px and are applied as pixels.
     */
    fun setTextSize(dpEdt: Float, dpLabel: Float = dpEdt - 6) {
        if (hint != null) {
            hint!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dp2px(dpLabel).toFloat());
        }
        if (edt != null) {
            edt!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dp2px(dpEdt).toFloat());
        }
    }

    fun disabled() {
        enabled(false)
    }

    fun setEdtText(resId: Int) {
        edt!!.setText(resId)
        // Unlike the string overload, this always runs animExpand, with no check on the text.
        animExpand()
    }

    fun setInputType(inputType: Int) {
        edt!!.inputType = inputType
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces the whole filter array, so any earlier filters on the field are dropped.
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxLength)
        edt!!.filters = fArray
    }

    fun setSingleLine() {
        // Only limits the line count; the input type stays as it is.
        edt!!.setMaxLines(1)
    }
}
