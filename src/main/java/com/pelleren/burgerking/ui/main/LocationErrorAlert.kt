/*
 * Shows an alert dialog with a fixed message about the current location, passing null as the first
 * onBind argument.
 */
package com.pelleren.burgerking.ui.main

import com.pelleren.burgerking.ui.dialog.AppAlertDialog

/** Sub-lambda for MainActivity.onActivityResult (location error branch). */
class LocationErrorAlert(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() = AppAlertDialog(activity.mActivity).onBind(null, "Cannot get your current location").show()
}
