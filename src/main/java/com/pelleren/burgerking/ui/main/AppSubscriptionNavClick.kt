package com.pelleren.burgerking.ui.main

import android.view.View

/** Sub-lambda for MainActivity.setupAppSubscription — switches the bottom navigation to position 1. */
class AppSubscriptionNavClick(private val activity: MainActivity) : (View?) -> Unit {
    /**
     * Same action as SetupViewNavClick: switches to position 1.
     */
    override operator fun invoke(view: View?) {
        activity.binding.bottomNavBar.setPosition(1)
    }
}
