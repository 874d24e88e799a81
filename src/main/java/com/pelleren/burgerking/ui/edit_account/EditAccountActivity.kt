/*
 * Hosts the edit-account fragment in `R.id.container` and closes when the toolbar's navigation
 * button is pressed. Other screens open it through `newIntent`.
 */
package com.pelleren.burgerking.ui.edit_account

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityEditAccountBinding
import com.pelleren.burgerking.utils.fragmentEditAccount

class EditAccountActivity : CustomBaseActivityBinding<ActivityEditAccountBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, EditAccountActivity::class.java)
        }
    }

    override fun initView() {}

    override fun createLayout(state: Bundle?) {
        // The fragment is added only on a fresh start. When the activity is recreated, `state` is
        // non-null and the fragment is not added again.
        if (state == null) {
            addFragment(R.id.container, fragmentEditAccount())
        }
    }

    override fun restoreInstanceState(state: Bundle) {}

    override fun savedInstanceState(state: Bundle) {}

    override fun extra() {}

    override fun bind() {}

    override fun setupView() {
        // Pressing navigation closes this activity and leaves the result to whatever screen lies
        // underneath.
        binding.toolbar.setOnNavigationClickListener {
            finish()
        }
    }

    override fun layoutId(): Int = R.layout.activity_edit_account
}
