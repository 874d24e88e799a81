/*
 * A LinearLayout that inflates the connect-button layout and uses its enabled state as a two-state
 * display. Enabled shows a stroked background, the connect label and a hidden icon. Disabled shows
 * a round disabled background, the connected label and the visible icon.
 */
package com.pelleren.burgerking.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelleren.burgerking.R
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show

class ConnectButtonView : LinearLayout {

    var icon: ImageView? = null
    var text: TextView? = null
    var llButton: LinearLayout? = null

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

        // The layout's children are attached to this view itself, so the findViewById lookups
        // below search them directly.
        inflate(context, R.layout.layout_custom_view_connect_button, this)

        text = findViewById(R.id.tv_button)
        llButton = findViewById(R.id.ll_button)
        icon = findViewById<ImageView>(R.id.ic_button)
        // The icon starts hidden, which matches the enabled look that the view starts with.
        icon!!.hide()

    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A setEnabled call that comes before init has looked up the child views finds them null
        // and only updates the base enabled flag.
        if (llButton == null) {
            return
        }
        if (enabled) {
            llButton!!.setBackgroundResource(R.drawable.btn_stroke)
            text!!.setTextColor(context.color(R.color.colorBbqBrown))
            text!!.setText(context.getString(R.string.drawer_connect))
            icon!!.hide()
        } else {
            llButton!!.setBackgroundResource(R.drawable.btn_disable_round)
            text!!.setTextColor(context.color(R.color.colorBrown4))
            text!!.setText(context.getString(R.string.drawer_connected))
            icon!!.show()
        }
    }

}
