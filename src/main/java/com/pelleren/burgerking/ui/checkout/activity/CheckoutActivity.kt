/*
 * Hosts the checkout screen through a binding base class: layoutId supplies the layout, and
 * initView configures the toolbar, picks the step banner by language and places the delivery
 * fragment in the container. Every other lifecycle hook is empty here, and isShowLoading lets
 * callers show or hide the loading overlay.
 */
package com.pelleren.burgerking.ui.checkout.activity

import android.os.Bundle
import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityCheckoutBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.fragmentDelivery
import com.pelleren.sdk.utils.drawable
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai

class CheckoutActivity : CustomBaseActivityBinding<ActivityCheckoutBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_checkout
    }

    override fun restoreInstanceState(state: Bundle) {}

    override fun extra() {}

    override fun setupView() {}

    override fun createLayout(instate: Bundle?) {}

    override fun savedInstanceState(state: Bundle) {}

    override fun bind() {}

    override fun initView() {
        binding.layoutToolbar?.let {
            it.toolbar.apply {
                // Inside initToolbar the title is set to the checkout header in capitals, the bag
                // count and bag icon are hidden, and the up arrow is replaced by a close icon.
                initToolbar(this) {
                    setToolbarShowHome()
                    setDisplayShowTitleDisabled()
                    it.tvTitle.fontBind(mActivity.isThai(), 2)
                    it.tvTitle.setText(R.string.checkout_header)
                    it.tvTitle.isAllCaps = true
                    it.tvMyBagCount.hide()
                    it.imgMyBag.hide()
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_close_checkout)
                }
            }
        }
        // Thai gets its own banner drawable; every other language uses the default one.
        if (mActivity.isThai()) {
            binding.bgStep.setImageDrawable(drawable(this, R.drawable.bg_step_delivery_th))
        } else {
            binding.bgStep.setImageDrawable(drawable(this, R.drawable.bg_step_delivery))
        }
        // The delivery fragment is added to R.id.container as the first content of this screen,
        // unless the fragment manager restored it.
        if (supportFragmentManager.findFragmentById(R.id.container) == null)
            addFragment(R.id.container, fragmentDelivery())
    }

    /**
     * Defaults to false, so a bare call hides the overlay; GONE also frees its layout space.
     */
    fun isShowLoading(isShow: Boolean = false) {
        binding.contentLoading.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    override fun onResume() {
        super.onResume()
    }
}
