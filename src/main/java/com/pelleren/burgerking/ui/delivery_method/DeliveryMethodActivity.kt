/*
 * Hosts a DeliveryMethodFragment in R.id.container and hands it the launching intent's extras as
 * its arguments. The toolbar shows the delivery-method title, and its navigation click closes the
 * activity. Most of the other lifecycle hooks are left empty.
 */
package com.pelleren.burgerking.ui.delivery_method

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityDeliveryMethodBinding

class DeliveryMethodActivity : CustomBaseActivityBinding<ActivityDeliveryMethodBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_delivery_method
    }

    override fun createLayout(state: Bundle?) {
        // A non-null state means the system is restoring the fragment it already had, so adding
        // another here would stack a duplicate.
        if (state == null) {
            addFragment(
                R.id.container,
                DeliveryMethodFragment().apply {
                    arguments = intent.extras
                } as Fragment,
                false
            )
        }
    }

    override fun extra() {}
    override fun initView() {
        getBinding().apply {
            toolbar.showTitle = true
            toolbar.setTitle(getString(R.string.delivery_method_header))
            toolbar.setOnNavigationClickListener {
                finish()
            }
        }
    }

    override fun setupView() {}
    override fun bind() {}
    override fun restoreInstanceState(state: Bundle) {}
    override fun savedInstanceState(state: Bundle) {}
}
