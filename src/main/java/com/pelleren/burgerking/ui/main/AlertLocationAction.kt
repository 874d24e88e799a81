package com.pelleren.burgerking.ui.main

/** Sub-lambda for MainActivity.onActivityResult — delegates back to the Activity's alertLocation. */
class AlertLocationAction(private val activity: MainActivity) : () -> Unit {
    /**
     * Holds the activity and calls back into it on each invocation.
     */
    override operator fun invoke() = activity.alertLocation()
}
