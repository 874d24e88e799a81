/*
 * Hosts the order history screen by reusing the favourites layout. On a fresh start it puts the
 * list fragment from fragmentOrderHistoryList(false) into the container, and setupView retitles
 * the toolbar and hides the tab and pager views. Each time the screen resumes and a token is
 * stored, it asks the cart-count presenter for a fresh count, which comes back through
 * responseCartCount.
 */
package com.pelleren.burgerking.ui.order_history.activity

import android.os.Bundle

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityFavoriteBinding
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenter
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenterImpl
import com.pelleren.burgerking.presenter.cart_count.CartCountView
import com.pelleren.burgerking.utils.fragmentOrderHistoryList
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.notEmptyOrNull

class OrderHistoryActivity : CustomBaseActivityBinding<ActivityFavoriteBinding>(), CartCountView{

    /**
     * Built lazily on first access, which happens in onResume, so the presenter is never created
     * while no token is stored.
     */
    private val cartCountPresenter: CartCountPresenter by lazy { CartCountPresenterImpl(mActivity, this) }

    override fun layoutId(): Int = R.layout.activity_favorite

    override fun initView() {
    }

    override fun extra() {

    }

    override fun bind() {

    }

    override fun createLayout(state: Bundle?) {
        // Saved state is null only on a first start. On recreation the framework restores
        // fragments that were already added, so this check keeps a second list fragment from being
        // stacked in the container.
        if (state ==null){
            addFragment(R.id.container, fragmentOrderHistoryList(false))
        }
    }

    override fun setupView() {
        setupToolbarMenu()
    }

    private fun setupToolbarMenu() {
        // The layout is the favourites screen's: this screen has its own title, no tabs and no pager.
        binding.toolbar.setTitle(getString(R.string.my_order_tab_history))
        binding.tabLayout.visibility = android.view.View.GONE
        binding.viewPager.visibility = android.view.View.GONE
    }

    override fun savedInstanceState(state: Bundle) {

    }

    override fun restoreInstanceState(state: Bundle) {

    }

    override fun onResume() {
        super.onResume()
        // The cart count is requested only when the stored token passes notEmptyOrNull. It runs on
        // every resume, so returning from another screen asks again.
        if (token.notEmptyOrNull()) {
            cartCountPresenter.callApiCartCount(true)
        }
    }

    override fun responseCartCount(
        success: Boolean,
        response: BzbsResponse?,
        result: CartModel?
    ) {
    }
}
