/*
 * Applies a pending deeplink category to the given fragment. If the fragment is a MenuFragment and
 * the campaign id is not empty, the category is opened and scrolled to. The id is then cleared so
 * a later click does not replay it. Otherwise the bottom navigation moves to position 0.
 */
package com.pelleren.burgerking.ui.main

import android.view.View

import androidx.fragment.app.Fragment

import com.pelleren.burgerking.ui.market_list.fragment.MenuFragment
import com.pelleren.sdk.utils.notEmptyOrNull

/** Sub-lambda for MainActivity.openDeeplinkWithTargetPageAndId — opens a deeplink target based on the fragment type. */
class OpenDeeplinkTarget(
    private val fragment: Fragment,
    private val activity: MainActivity,
) : (View?) -> Unit {
    override operator fun invoke(view: View?) {
        if (fragment is MenuFragment) {
            if (activity.deepLinkCampaignId.notEmptyOrNull()) {
                fragment.externalOpenCategoryAndScroll(activity.deepLinkCampaignId)
                activity.deepLinkCampaignId = ""
            } else {
                activity.binding.bottomNavBar.setPosition(0)
            }
        } else {
            // For other fragments, the id is stored in pendingCategoryId, even if it is empty,
            // before the switch to position 0.
            activity.pendingCategoryId = activity.deepLinkCampaignId
            activity.binding.bottomNavBar.setPosition(0)
        }
    }
}
