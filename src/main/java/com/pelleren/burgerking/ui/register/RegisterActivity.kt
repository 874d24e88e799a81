/*
 * Hosts the registration screen by putting a register fragment into the container and handing that
 * fragment the activity's intent extras. Only createLayout does work here; the other hooks are
 * left empty.
 */
package com.pelleren.burgerking.ui.register

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityRegisterBinding
import com.pelleren.burgerking.utils.fragmentRegister

class RegisterActivity : CustomBaseActivityBinding<ActivityRegisterBinding>() {
    companion object {
        /**
         * Keys for extras that reach the register fragment, since the whole extras bundle is
         * forwarded to it unchanged.
         */
        const val EXTRA_SEARCH_CONTACT_NUMBER_RESULT = "search_contact_number_result"
        const val EXTRA_IS_SOCIAL_REGISTER = "is_social_register"
        const val EXTRA_SOCIAL_REGISTER_MODEL = "social_register_model"
    }

    override fun createLayout(state: Bundle?) {
        // The fragment is added only on first creation, when state is null. On recreation the
        // fragment manager restores the existing fragment, and adding it again would stack a
        // duplicate.
        state ?: run {
            // An empty Bundle stands in when the intent has no extras.
            addFragment(R.id.container, fragmentRegister(intent.extras ?: Bundle()), false)
        }
    }

    override fun layoutId(): Int =
            R.layout.activity_register

    override fun initView() {
    }

    override fun setupView() {
    }

    override fun restoreInstanceState(state: Bundle) {
    }

    override fun extra() {
    }

    override fun bind() {
    }

    override fun savedInstanceState(state: Bundle) {
    }

    override fun onResume() {
        super.onResume()
    }
}
