package com.pelleren.burgerking.utils

import android.content.Context
import com.pelleren.sdk.utils.widget.flow_layout.FlowLayout

/**
 * Switches a screen's FlowLayout between its loading, empty and content states. Calls made before
 * init do nothing.
 */
class FlowLayoutUtils(context: Context) {
    private var flowLayout: FlowLayout? = null

    fun init(flowLayout: FlowLayout) {
        this.flowLayout = flowLayout
    }

    fun progress() {
        flowLayout?.loading()
    }

    fun empty() {
        flowLayout?.empty()
    }

    fun content() {
        flowLayout?.content()
    }
}
