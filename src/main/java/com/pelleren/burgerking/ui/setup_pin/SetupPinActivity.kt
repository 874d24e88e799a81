/*
 * Hosts the PIN flow in a single container and picks its first fragment from the view type carried
 * in the launching intent. newIntent packs that type and an optional menu flag into the extras.
 * extra() reads the type back. createLayout then adds either the setup fragment or the current-PIN
 * validation fragment, handing it all of the intent's extras.
 */
package com.pelleren.burgerking.ui.setup_pin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityRouteContainerNoToolbarBinding
import com.pelleren.burgerking.ui.setup_pin.constants.ViewType
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.fragmentSetupPin
import com.pelleren.burgerking.utils.fragmentValidateCurrentPin

class SetupPinActivity : CustomBaseActivityBinding<ActivityRouteContainerNoToolbarBinding>() {

    companion object {
        /**
         * A null isFromMenu leaves the flag out of the extras entirely, while the default false is
         * still written as a boolean extra.
         */
        fun newIntent(context: Context, viewType: String, isFromMenu: Boolean? = false): Intent {
            return Intent(context, SetupPinActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString(RouteUtils.keyViewType, viewType)
                    isFromMenu?.let {
                        putBoolean("isFromMenu", it)
                    }
                }
                putExtras(bundle)
            }
        }
    }

    /**
     * Defaults to first-time setup, which is also what extra() falls back to when the intent
     * carries no view type.
     */
    private var viewType: String = ViewType.AUTH_SETUP_PIN

    override fun layoutId(): Int = R.layout.activity_route_container_no_toolbar

    override fun extra() {
        viewType = intent.extras?.getString(RouteUtils.keyViewType) ?: ViewType.AUTH_SETUP_PIN
    }

    override fun savedInstanceState(state: Bundle) {
    }

    override fun restoreInstanceState(state: Bundle) {
    }

    override fun bind() {

    }

    override fun setupView() {

    }

    override fun initView() {
    }

    override fun createLayout(state: Bundle?) {
        // Adds only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a duplicate. A view type matching neither
        // constant adds nothing and leaves the container empty.
        if (state == null) {
            when (viewType) {
                ViewType.AUTH_SETUP_PIN -> addFragment(R.id.container, fragmentSetupPin(intent.extras))
                ViewType.AUTH_CHANGE_PIN -> addFragment(R.id.container, fragmentValidateCurrentPin(intent.extras))
            }
        }
    }

}
