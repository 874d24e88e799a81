/*
 * Hosts PickupLocationFragment in the container of a shared route layout and styles the toolbar as
 * a closable pickup screen. The toolbar shows the pickup header in capitals, hides the bag count
 * and bag icon, and uses a close drawable as the up button. All list, search and result handling
 * happens in the fragment.
 */
package com.pelleren.burgerking.ui.pickup_location

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityRouteContainerBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai

class PickupLocationActivity : CustomBaseActivityBinding<ActivityRouteContainerBinding>() {
    override fun layoutId(): Int = R.layout.activity_route_container

    override fun createLayout(savedInstanceState: Bundle?) {
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.container, PickupLocationFragment(), false)
        }
    }

    override fun initView() {
        // layoutToolbar is nullable, so the whole toolbar setup is skipped when the layout has no
        // toolbar include.
        binding.layoutToolbar?.apply {
            initToolbar(toolbar) {
                // initial
                setToolbarShowHome()
                // specific config
                setDisplayShowTitleDisabled()
                tvTitle.fontBind(isThai(mActivity), 2)
                tvTitle.text = getString(R.string.pickup_header)
                tvTitle.isAllCaps = true
                tvMyBagCount.hide()
                imgMyBag.hide()

                // This replaces the default back arrow with the close icon; the action itself
                // stays the standard home/up.
                supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_close_checkout)
            }
        }

    }

    /**
     * These remaining hooks do nothing here, since the activity keeps no state or extras of its
     * own.
     */
    override fun setupView() {

    }

    override fun savedInstanceState(outState: Bundle) {}

    override fun restoreInstanceState(savedInstanceState: Bundle) {}

    override fun extra() {}

    override fun bind() {}

}
