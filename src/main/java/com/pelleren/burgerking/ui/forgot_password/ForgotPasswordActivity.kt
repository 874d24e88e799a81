/*
 * Hosts the forgot-password screen: on first creation it reads the optional isFromMenu extra and
 * adds the fragment built by fragmentForgotPassword into R.id.container, while every other
 * lifecycle hook is left empty.
 */
package com.pelleren.burgerking.ui.forgot_password

import android.os.Bundle

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityForgotPasswordBinding
import com.pelleren.burgerking.utils.fragmentForgotPassword

class ForgotPasswordActivity :
    CustomBaseActivityBinding<ActivityForgotPasswordBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_forgot_password
    }

    override fun initView() {}

    override fun setupView() {}

    override fun extra() {}

    override fun createLayout(state: Bundle?) {
        // This is null when the intent has no extras, and it is passed on as is.
        val isFromMenu = intent.extras?.getBoolean("isFromMenu", false)

        // Skipped when a saved state exists, so the restored fragment is not added a second time
        // on recreation.
        if (state == null) {
            addFragment(R.id.container, fragmentForgotPassword(isFromMenu), false)
        }
    }

    override fun savedInstanceState(state: Bundle) {}

    override fun restoreInstanceState(state: Bundle) {}

    override fun bind() {}
}
