/*
 * A RelativeLayout that inflates a password field layout with an EditText, a label TextView and a
 * MotionLayout. It slides and fades the label in while the field holds text and out once it is
 * empty. init reads styled attributes and passes them through the public setters before it
 * attaches the text watcher. The expand flag is shared by the watcher and both animations, so each
 * one runs once per empty/non-empty change. Most setters dereference the found views with !!, so
 * they rely on init having located them.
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

class EditTextPasswordEngNumberAnimation : RelativeLayout {

    var edt: EditText? = null
        private set
    var hint: TextView? = null
    var content: ViewGroup? = null
        private set
    /**
     * Text colors saved by enabled(false) so that enabled(true) can restore them.
     */
    private var edtColor: ColorStateList? = null

    /**
     * True after animExpand and false after animCollapse; the watcher compares against it so
     * repeated keystrokes don't restart an animation.
     */
    private var expand: Boolean = false

    private var mTextColor = Color.BLACK
    private var mHintColor = Color.BLACK
    private var mLabelColor = Color.BLACK

    val text: String
        get() = edt?.string().value()

    /**
     * Reports 0 when the EditText was not found.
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

    private fun init(attrs: AttributeSet?) {
        // Inflating with this as the root attaches the children, so the findViewById calls below
        // can find them.
        inflate(context, R.layout.layout_custom_view_edit_text_password_eng_number_animation, this)
        edt = findViewById(R.id.edt_input)
        hint = findViewById(R.id.tv_hint)
        content = findViewById<MotionLayout>(R.id.motion_layout)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.EditTextAnimation)
            // Values are read by index from the EditTextAnimation styleable; colors default to
            // black and the maximum length defaults to 255.
            val mHint = a.getString(4)
            val mText = a.getString(12)
            mHintColor = a.getColor(5, Color.BLACK)
            mLabelColor = a.getColor(8, Color.BLACK)
            mTextColor = a.getColor(13, Color.BLACK)
            val mMaxLength = a.getInt(9, 255)

            setHint(mHint)
            // The watcher is not attached yet, so setEdtText's own animExpand call is what shows
            // the label for an initial text.
            setEdtText(mText)
            setMaxLength(mMaxLength)
            setHintColor(mHintColor)
            setLabelColor(mLabelColor)
            setTextColor(mTextColor)
            a.recycle()
        }

        setWidget()
    }


    private fun setWidget() {
        edt!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing "a" into an empty field expands, because the length is 1 and expand is
                // false; deleting that last character collapses it. Other edits change neither
                // state.
                if (s.isNotEmpty() && !expand) {
                    animExpand()
                } else if (s.isEmpty() && expand) {
                    animCollapse()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun animExpand() {
        expand = true
        val newMarginBottomHint = dp2px(context, 10f)
        val newMarginTopEdt = dp2px(context, 10f)
        val anim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The casts require both views to sit in a FrameLayout parent; otherwise this
                // throws ClassCastException on the first frame.
                val params = hint!!.layoutParams as FrameLayout.LayoutParams
                // Grows from 0 to 10dp, so at interpolatedTime 0.5 the margin is half of
                // dp2px(10).
                params.bottomMargin = (newMarginBottomHint * interpolatedTime).toInt()

                val params2 = edt!!.layoutParams as FrameLayout.LayoutParams
                params2.topMargin = (newMarginTopEdt * interpolatedTime).toInt()

                hint!!.alpha = interpolatedTime

                // Reassigning layoutParams requests a relayout on every frame, which makes the
                // margin change visible.
                hint!!.layoutParams = params
                edt!!.layoutParams = params2
            }

        }
        anim.duration = 300
        // The animation is started on the hint only to drive frames; applyTransformation moves
        // both views.
        hint!!.startAnimation(anim)
    }

    private fun animCollapse() {
        expand = false
        val oldMargin = dp2px(context, 10f)
        val anim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val params = hint!!.layoutParams as FrameLayout.LayoutParams
                // Runs the expansion in reverse: 10dp at time 0, 5dp at 0.5 and 0 at the end.
                params.bottomMargin = (oldMargin * (1 - interpolatedTime)).toInt()

                val params2 = edt!!.layoutParams as FrameLayout.LayoutParams
                params2.topMargin = (oldMargin * (1 - interpolatedTime)).toInt()

                hint!!.alpha = 1 - interpolatedTime

                hint!!.layoutParams = params
                edt!!.layoutParams = params2
            }

        }
        anim.duration = 300
        hint!!.startAnimation(anim)
    }

    //region #API : Setter

    @JvmOverloads
    fun enabled(isEnabled: Boolean = true) {
        val edt: EditText = this.edt ?: return
        if (isEnabled) {
            if (edtColor != null) {
                edt.setTextColor(edtColor)
            } else {
                // Reapplies the field's own current colors when no colors were saved.
                edt.setTextColor(edt.textColors)
            }
        } else {
            // The current colors are saved before greying so that re-enabling restores them. If
            // the field was never disabled, its current colors are kept.
            if (edt.isEnabled) edtColor = edt.textColors
            edt.setTextColor(Color.GRAY)
        }
        edt.isEnabled = isEnabled
        // Disabling also removes focusability, so the field can't take focus by touch.
        edt.isFocusable = isEnabled
        edt.isFocusableInTouchMode = isEnabled
    }

    fun setHint(hint: String?) {
        if (hint.notEmptyOrNull()) {
            // The label and the EditText's own hint are given the same text.
            this.hint!!.text = hint
            edt!!.hint = hint
        }
    }

    fun setHint(hint: Int) {
        this.hint!!.setText(hint)
        edt!!.setHint(hint)
    }

    fun setHintColor(color: Int) {
        if (edt != null) {
            edt!!.setHintTextColor(color)
        }
    }

    fun setLabelColor(color: Int) {
        if (hint != null) {
            hint!!.setTextColor(color)
        }
    }

    fun setTextColor(color: Int) {
        if (edt != null) {
            edt!!.setTextColor(color)
        }
    }

    fun setEdtText(text: String?) {
        if (text.notEmptyOrNull()) {
            // After init, setText already fires the watcher; this explicit call restarts the
            // expansion on the hint.
            edt!!.setText(text)
            animExpand()
        }
    }

    /**
     * Pass Only size of textEdt Label help for auto resize
     */
    fun setTextSize(dpEdt: Float, dpLabel: Float = dpEdt - 6) {
        if (hint != null) hint!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(context, dpLabel).toFloat())
        if (edt != null) edt!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(context, dpEdt).toFloat())

    }

    fun disabled() {
        enabled(false)
    }

    fun setEdtText(text: Int) {
        edt!!.setText(text)
        // Expands the label no matter what the resource resolves to.
        animExpand()
    }

    fun setInputType(type: Int) {
        edt!!.inputType = type
    }

    fun setMaxLength(max: Int) {
        // Replaces any existing input filters with this single length filter.
        edt!!.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(max)))
    }

    fun setSingleLine() {
        edt!!.maxLines = 1
    }

    //endregion
}
