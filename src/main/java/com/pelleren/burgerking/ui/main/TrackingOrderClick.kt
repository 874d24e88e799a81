/*
 * Forwards the activity's transaction id to whichever order screen is current when the click
 * happens. A TrackingFragment gets callOrder, and a MyOrderFragment gets handlerCallBack. If any
 * other fragment is current, the click does nothing.
 */
package com.pelleren.burgerking.ui.main

import android.view.View

import com.pelleren.burgerking.ui.my_order.fragment.MyOrderFragment
import com.pelleren.burgerking.ui.tracking.fragment.TrackingFragment

/** Sub-lambda for MainActivity.setupView — passes the transaction id to the current order fragment. */
class TrackingOrderClick(private val activity: MainActivity) : (View?) -> Unit {
    override operator fun invoke(view: View?) {
        if (activity.fragment is TrackingFragment) {
            (activity.fragment as TrackingFragment).callOrder(activity.tranID)
        } else if (activity.fragment is MyOrderFragment) {
            (activity.fragment as MyOrderFragment).handlerCallBack(activity.tranID)
        }
    }
}
