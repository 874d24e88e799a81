/*
 * Hosts the order tracking fragment under a custom toolbar whose bag icon opens the shopping bag
 * and whose badge shows the cart item count. Each time the activity resumes with a token present,
 * the cart count presenter is asked for the count. It answers through responseCartCount(), which
 * either shows or hides the badge or passes an error on.
 */
package com.pelleren.burgerking.ui.tracking

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityTrackingBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenter
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenterImpl
import com.pelleren.burgerking.presenter.cart_count.CartCountView
import com.pelleren.burgerking.utils.fragmentTracking
import com.pelleren.burgerking.utils.intentShoppingBag
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value

class TrackingActivity : CustomBaseActivityBinding<ActivityTrackingBinding>(), CartCountView {

    override fun extra() {

    }

    override fun createLayout(state: Bundle?) {

    }

    override fun initView() {
        // The toolbar layout is nullable in the binding, so when it is absent neither the title
        // nor the bag button is set up.
        binding.layoutToolbar?.let { layoutToolbar ->
            initToolbar(layoutToolbar.toolbar) {
                setToolbarShowHome()
                setDisplayShowTitleDisabled()
                layoutToolbar.tvTitle.fontBind(mActivity.isThai(), 2)
                layoutToolbar.tvTitle.setText(R.string.drawer_tracking_order)
                layoutToolbar.tvTitle.setAllCaps(true)
                layoutToolbar.imgMyBag.setOnClickListener { intentShoppingBag() }
            }
        }

        // Checks the container first because after recreation the earlier fragment is already
        // restored there, and adding again would put two tracking fragments in it.
        if (supportFragmentManager.findFragmentById(R.id.container) == null)
            addFragment(R.id.container, fragmentTracking(false))
    }

    override fun onResume() {
        super.onResume()
        // Without a token the request is skipped and the badge keeps whatever it showed; with one,
        // the count is fetched again on every resume, such as when coming back from the shopping
        // bag.
        if (token.notEmptyOrNull())
            cartCountPresenter.callApiCartCount(true)
    }

    /**
     * Created on first use, which is the first onResume() that has a token, with this activity
     * passed as the view that receives the callback.
     */
    private val cartCountPresenter: CartCountPresenter by lazy {
        CartCountPresenterImpl(mActivity, this)
    }

    override fun responseCartCount(
        success: Boolean,
        response: BzbsResponse?,
        result: CartModel?
    ) {
        // A success with a null result changes nothing; a count of zero or less hides the badge,
        // while a positive count is shown using the grouping pattern passed as the format.
        if (success) {
            result?.let {
                if (it.cartCount > 0) {
                    binding.layoutToolbar?.tvMyBagCount?.show()
                    binding.layoutToolbar?.tvMyBagCount?.text = it.cartCount.value(0, isNumeric = true,
                        format = "#,###,###")
                } else {
                    binding.layoutToolbar?.tvMyBagCount?.hide()
                }
            }
        } else {
            // A failed call turns the raw response into an error model and hands it to
            // validateAndShowLogout together with this activity.
            response.toErrorModel().validateAndShowLogout(this)
        }
    }

    override fun savedInstanceState(state: Bundle) {

    }

    override fun restoreInstanceState(state: Bundle) {

    }

    override fun layoutId(): Int  = R.layout.activity_tracking

    override fun setupView() {

    }

    override fun bind() {
    }
}
