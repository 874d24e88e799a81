package com.pelleren.burgerking.ui.main

import com.pelleren.burgerking.pref.saveFirstLoginBadge
import com.pelleren.burgerking.utils.intentMyCoupon

/** Sub-lambda for MainActivity.setupView — "go to my coupons" action for the first login badge dialog. */
class FirstLoginBadgeCouponAction(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        // The saved badge is cleared before leaving for the coupon screen.
        saveFirstLoginBadge(null)
        activity.mActivity.intentMyCoupon()
    }
}
