/*
 * Hosts the login PIN screen. newIntent stores the username in the extras. On first creation, the
 * activity puts a fragmentLoginPin fragment, built from all of its intent extras, into
 * R.id.container. The other lifecycle hooks are empty.
 */
package com.pelleren.burgerking.ui.login_pin

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityRouteContainerBinding
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.fragmentLoginPin

class LoginPinActivity : CustomBaseActivityBinding<ActivityRouteContainerBinding>() {

    companion object {
        fun newIntent(context: Context, username: String?): Intent {
            return Intent(context, LoginPinActivity::class.java).apply {
                putExtra(RouteUtils.keyUsername, username)
            }
        }
    }

    override fun extra() {}

    override fun layoutId(): Int = R.layout.activity_route_container_no_toolbar

    override fun createLayout(state: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (state == null) {
            addFragment(R.id.container, fragmentLoginPin(intent.extras))
        }
    }

    override fun initView() {}

    override fun setupView() {}

    override fun bind() {}

    override fun savedInstanceState(state: Bundle) {}

    override fun restoreInstanceState(state: Bundle) {}

}
