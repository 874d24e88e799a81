/*
 * Shows the shopping bag screen by adding the bag fragment into the container on first creation
 * and styling the toolbar. extra() reads a flag from the launching intent, and createLayout
 * depends on that flag already being set. When the flag is true, a one-button alert about a price
 * change is shown over the bag.
 */
package com.pelleren.burgerking.ui.shopping_bag

import android.os.Bundle

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityShoppingBagBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.utils.fragmentShoppingBagFragment
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai

class ShoppingBagActivity : CustomBaseActivityBinding<ActivityShoppingBagBinding>() {

    /**
     * Comes from the launching intent and stays false when the extra is absent.
     */
    var isChangeDeliveryAddress = false

    override fun extra() {
        intent?.also { intent ->
            isChangeDeliveryAddress = intent.getBooleanExtra("isChangeDeliveryAddress", false)
        }
    }

    override fun createLayout(state: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy and show the alert again.
        if (state == null) {
            addFragment(R.id.container, fragmentShoppingBagFragment())
            if (isChangeDeliveryAddress) {
                // The OK callback is empty, so the alert changes no state here.
                AppAlertDialog(mActivity)
                    .onBind(
                        title = getString(R.string.app_name),
                        content = getString(R.string.checkout_alert_price_change),
                        positive = getString(R.string.action_ok),
                        callbackPositive = {}
                    )
                    .show()
            }
        }
    }

    override fun initView() {
        binding.toolbarLayout.also {
            initToolbar(it.toolbar) {
                setToolbarShowHome()
                setDisplayShowTitleDisabled()
                it.tvTitle.fontBind(isThai(mActivity), 2)
                it.tvTitle.text = getString(R.string.shopping_bag_shopping_bag)
                it.tvTitle.isAllCaps = true

                // The bag icon and its count are hidden because this screen already is the bag.
                hide(it.imgMyBag)
                hide(it.tvMyBagCount)
            }
        }
    }

    /**
     * Reapplies only the title font and text, leaving the caps setting and the hidden icons
     * unchanged.
     */
    fun setStaticText() {
        binding.toolbarLayout?.also {
            it.tvTitle.fontBind(isThai(mActivity), 2)
            it.tvTitle.text = getString(R.string.shopping_bag_shopping_bag)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun bind() {
    }

    override fun layoutId(): Int = R.layout.activity_shopping_bag

    override fun savedInstanceState(state: Bundle) {
    }

    override fun restoreInstanceState(state: Bundle) {
    }

    override fun setupView() {
    }
}
