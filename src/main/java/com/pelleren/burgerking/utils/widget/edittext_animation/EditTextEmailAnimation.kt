/*
 * A RelativeLayout that wraps a text field with a floating label: when the field goes from empty
 * to non-empty, the label fades in and the label and field margins grow over 300 ms, and emptying
 * the field reverses this. init inflates the layout, looks up the child views, applies any XML
 * attributes, and only then attaches the text watcher. Both animations share the expand flag, so
 * only a real empty/non-empty change triggers an animation. enabled and disabled share edtColor,
 * which saves the field's text colors while it is greyed out.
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

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.motion.widget.MotionLayout

import com.pelleren.burgerking.R
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value

class EditTextEmailAnimation : RelativeLayout {
    constructor(context: Context) : super(context) {
        init(null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet,defStyle : Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Set once in init, so the many !! uses below assume init has already inflated the layout.
     */
    var edt: EditText?= null
        private set
    var hint : TextView?= null
    var content: ViewGroup? = null
        private set
    private var expand: Boolean = false
    /**
     * Holds the field's text colors from before it was disabled, so enabling can restore them.
     */
    private var edtColor: ColorStateList? = null

    private var mTextColor = Color.BLACK
    private var mHintColor = Color.BLACK
    private var mLabelColor = Color.BLACK

    val text: String
        get() = edt?.string().value()

    private fun init(attr : AttributeSet?) {
        inflate(context, R.layout.layout_custom_view_edit_text_email_animation, this)
        edt = findViewById(R.id.edt_input)
        hint = findViewById(R.id.tv_hint)
        content = findViewById<MotionLayout>(R.id.motion_layout)

        // A null attrs, as from the one-argument constructor, skips all styling and leaves the
        // defaults.
        attr?.let {
            // attribute indices within R.styleable.EditTextAnimation
            val array = context.obtainStyledAttributes(it, R.styleable.EditTextAnimation)
            val hintText = array.getString(4)
            val text = array.getString(12)
            mHintColor = array.getColor(5,Color.BLACK)
            mLabelColor = array.getColor(8,Color.BLACK)
            mTextColor = array.getColor(13,Color.BLACK)
            // The default length limit is 255 when the attribute is absent.
            val maxLength = array.getInt(9,255)
            setHint(hintText)
            // This runs before setWidget attaches the watcher, so the watcher misses this text.
            // setEdtText therefore calls animExpand itself to set expand and show the label.
            setEdtText(text)
            setMaxLength(maxLength)
            setHintColor(mHintColor)
            setLabelColor(mLabelColor)
            setTextColor(mTextColor)

            array.recycle()

        }

        // The watcher is attached last, so the text set above does not start a second animation.
        setWidget()
    }

    fun getLength() : Int {
        return edt?.length() ?: 0
    }

    private fun setWidget() {
        edt!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The expand flag keeps each animation from replaying on every keystroke: expand
                // runs only when the field goes from collapsed to non-empty, and collapse only
                // when it is emptied while expanded.
                if (s.isNotEmpty() && !expand) {
                    animExpand()
                }else if (s.isEmpty() && expand) {
                    animCollapse()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Each frame scales the margins and alpha by interpolatedTime. At 0.5, each margin is half of
     * dp2px(context, 10f), truncated by toInt, and alpha is 0.5. The casts need both children to
     * sit in FrameLayout parents, or they throw.
     */
    private fun animExpand() {
        expand = true
        val newMarginBottomHint = dp2px(context,10f)
        val newMarginTopEdt =dp2px(context,10f)

        val labelAlphaAnim = object : Animation(){
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val param = hint!!.layoutParams as FrameLayout.LayoutParams
                param.bottomMargin = (newMarginBottomHint * interpolatedTime).toInt()
                val paramView = edt!!.layoutParams as FrameLayout.LayoutParams
                paramView.topMargin = (newMarginTopEdt * interpolatedTime).toInt()
                hint!!.alpha = interpolatedTime
                hint!!.layoutParams = param
                edt!!.layoutParams = paramView
            }
        }
        labelAlphaAnim.duration = 300
        hint!!.startAnimation(labelAlphaAnim)
    }

    /**
     * Mirror of animExpand, using 1 - interpolatedTime, so the margins and alpha fall from their
     * full values to 0.
     */
    private fun animCollapse() {
        expand = false
        val oldMargin = dp2px(context,10f)
        val labelAlphaAnim = object : Animation(){
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val param = hint!!.layoutParams as FrameLayout.LayoutParams
                param.bottomMargin = (oldMargin*(1 - interpolatedTime)).toInt()
                val paramView = edt!!.layoutParams as FrameLayout.LayoutParams
                paramView.topMargin = (oldMargin*(1- interpolatedTime)).toInt()
                hint!!.alpha = 1 - interpolatedTime
                hint!!.layoutParams = param
                edt!!.layoutParams = paramView

            }
        }
        labelAlphaAnim.duration = 300
        hint!!.startAnimation(labelAlphaAnim)
    }

    @JvmOverloads
    fun enabled(enabled: Boolean = true) {
        edt?.let {
            if (enabled) {
                edtColor?.let {
                    color -> it.setTextColor(color)
                } ?: kotlin.run {
                    it.setTextColor(Color.BLACK)
                }
            } else {
                // Colors are saved only while the field is still enabled, so a second disable does
                // not overwrite them with gray.
                if (it.isEnabled) edtColor = it.textColors
                it.setTextColor(Color.GRAY)
            }
            // Focus flags follow the enabled state, so a disabled field cannot take focus by touch
            // or keyboard.
            it.isEnabled = enabled
            it.isFocusable = enabled
            it.isFocusableInTouchMode = enabled
        }
    }

    /**
     * Null or empty hints are ignored, which keeps the current label and field hint. The text is
     * copied to both.
     */
    fun setHint(hint: String?) {
        if (hint.notEmptyOrNull()){
            this.hint!!.text = hint
            edt!!.hint = hint
        }
    }

    fun setHint(@StringRes resId: Int) {
        this.hint!!.setText(resId)
        this.edt!!.setHint(resId)
    }

    fun setHintColor(@ColorInt resId: Int) {
        edt?.setHintTextColor(resId)
    }

    fun setLabelColor(@ColorInt resId: Int) {
        hint?.setTextColor(resId)
    }

    fun setTextColor(@ColorInt resId: Int) {
        edt?.setTextColor(resId)
    }

    /**
     * Only non-empty text is applied, and it expands the label at once instead of waiting for
     * typing.
     */
    fun setEdtText(text: String?) {
        if (text.notEmptyOrNull()) {
            edt!!.setText(text)
            animExpand()
        }
    }

    /**
     * The label defaults to 6 dp smaller than the field, so 16 gives 10. Each size is converted
     * with dp2px and then set as raw pixels.
     */
    fun setTextSize(
        dpEdt: Float,
        dpLabel: Float = dpEdt - 6,
    ) {
        hint?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(context, dpLabel).toFloat())
        edt?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(context, dpEdt).toFloat())
    }

    fun disabled() {
        enabled(enabled = false)
    }

    /**
     * This overload calls animExpand unconditionally, with no emptiness check.
     */
    fun setEdtText(@StringRes resId: Int) {
        this.edt!!.setText(resId)
        animExpand()
    }

    fun setInputType(inputType: Int) {
        edt!!.inputType = inputType
    }

    /**
     * Replaces every existing input filter with this one length filter.
     */
    fun setMaxLength(maxLength: Int) {
        edt!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setSingleLine() {
        edt!!.maxLines = 1
    }

}
