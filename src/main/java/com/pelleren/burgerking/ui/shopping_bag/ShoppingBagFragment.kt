/*
 * onBind starts two loads: the cart through CartListPresenter and the complete-your-meal
 * suggestions through MarketListPresenterImpl. Promotions are fetched only once a cart with items
 * arrives. Each time the promotions or the cart change, validatePromotions runs
 * PromotionActionPresenterImpl, whose callbacks either return free items or ask for a promotion
 * popup. cartItems, promotionItems, promotions and deleting are the shared state, and updateUi
 * redraws the list, the empty view and the total from them.
 */
package com.pelleren.burgerking.ui.shopping_bag

import android.view.View
import com.google.gson.Gson
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentShoppingBagBinding
import com.pelleren.burgerking.model.BaseCartItemModel
import com.pelleren.burgerking.model.CartItemModel
import com.pelleren.burgerking.model.DeleteCartItemModel
import com.pelleren.burgerking.model.Promotion
import com.pelleren.burgerking.model.PromotionItem
import com.pelleren.burgerking.model.Promotions
import com.pelleren.burgerking.pref.defaultAddress
import com.pelleren.burgerking.pref.deliveryMethod
import com.pelleren.burgerking.presenter.cart_list.CartListPresenter
import com.pelleren.burgerking.presenter.cart_list.CartListPresenterImpl
import com.pelleren.burgerking.presenter.cart_list.CartListView
import com.pelleren.burgerking.presenter.promotion.PromotionPresenterImpl
import com.pelleren.burgerking.presenter.promotion.PromotionView
import com.pelleren.burgerking.presenter.promotion_action.PromotionActionPresenterImpl
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodViewState
import com.pelleren.burgerking.ui.dialog.AppGetPromotionDialog
import com.pelleren.burgerking.ui.shopping_bag.adapter.CartItemAdapter
import com.pelleren.burgerking.ui.shopping_bag.adapter.SuggestionAdapter
import com.pelleren.burgerking.ui.view_holder.CartSuggestItemViewHolder
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.burgerking.utils.getCompleteYourMealConfig
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.intentDeliveryMethod
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenterImpl
import com.pelleren.sdk.action.presenter.market.list.MarketListView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

/**
 * The shopping bag: the cart's items with their quantities, the free items its promotions give,
 * the total, and meals to complete the order. Checkout goes on to the delivery-method screen with
 * the cart.
 */
class ShoppingBagFragment : CustomBaseFragmentBinding<FragmentShoppingBagBinding>(), CartListView, PromotionView,
    OnItemAdapterClickListener {

    /**
     * Created on first use, in onBind or on a delete tap.
     */
    private val cartListPresenter: CartListPresenter by lazy { CartListPresenterImpl(mActivity, this) }
    private val cartAdapter = CartItemAdapter()
    private val completeMealAdapter = SuggestionAdapter().apply { type = CartSuggestItemViewHolder.ORDER_NOW }
    /**
     * Set in initView; onBind and responseCartList use it, so initView has to run before them.
     */
    private lateinit var flowLayoutUtils: FlowLayoutUtils
    /**
     * The items the cart adapter shows; the view holder changes quantities on these same objects,
     * so the total and the checkout JSON follow the taps.
     */
    private var cartItems = arrayListOf<CartItemModel>()
    /**
     * Cleared on each cart reload and refilled only when callbackValidate answers.
     */
    private var promotionItems = arrayListOf<PromotionItem>()
    /**
     * Null until responsePromotion brings a result, and validatePromotions passes it on as it is.
     */
    private var promotions: Promotions? = null
    /**
     * The line whose delete request is still pending; on success it is removed from cartItems.
     */
    private var deleting: CartItemModel? = null

    override fun layoutId(): Int = R.layout.fragment_shopping_bag

    override fun extra() {}

    override fun initView() {
        flowLayoutUtils = FlowLayoutUtils(mActivity)
        flowLayoutUtils.init(binding.flowLayout)
        cartAdapter.onItemAdapterClickListener = this
        binding.orderRecyclerView.adapter = cartAdapter
        binding.completeMealRecyclerView.adapter = completeMealAdapter
        binding.favouriteView.hide()
    }

    override fun setupView() {
        binding.viewMenuBtn.setOnClickListener { mActivity.intentMain() }
        binding.checkoutBtn.setOnClickListener { checkout() }
    }

    /**
     * The flow layout shows progress until responseCartList switches it to content.
     */
    override fun onBind() {
        flowLayoutUtils.progress()
        cartListPresenter.callApiCartItemList()
        MarketListPresenterImpl(mActivity, object : MarketListView {
            override fun responseList(success: Boolean, response: BzbsResponse?, result: ArrayList<MarketListModel>?) {
                if (!isAdded) return
                // A null result becomes an empty list, which hides the section.
                completeMealAdapter.items = result ?: arrayListOf()
                binding.completeMealView.hideOrShow(completeMealAdapter.items.isNotEmpty())
            }
        }).callApiList(config = getCompleteYourMealConfig())
    }

    private fun checkout() {
        // Any method other than "InStore", or none stored, opens the screen on DELIVERY.
        val inStore = deliveryMethod?.deliveryMethod == "InStore"
        mActivity.intentDeliveryMethod(
            json = Gson().toJson(cartItems),
            state = DeliveryMethodViewState.CHECK_OUT,
            initialMethod = if (inStore) DeliveryMethod.IN_STORE else DeliveryMethod.DELIVERY
        )
    }

    private fun total(): Int = cartItems.sumOf { it.price * it.quantity }

    private fun updateUi() {
        // Cart lines come first and free items follow, in one new list.
        cartAdapter.items = ArrayList<BaseCartItemModel>(cartItems + promotionItems)
        val empty = cartItems.isEmpty()
        binding.emptyView.hideOrShow(empty)
        binding.checkoutView.hideOrShow(!empty)
        binding.tvTotalAmount.text = "${total().formatCurrency()} ${getString(R.string.shopping_bag_thb)}"
    }

    // Promotions are checked again against the cart as it is now (this fragment's, not the presenter's own empty fields).
    private fun validatePromotions() {
        PromotionActionPresenterImpl(mActivity, this).apply {
            // The cart is handed over as a new list of the same item objects.
            init(this@ShoppingBagFragment.promotions, ArrayList<BaseCartItemModel>(this@ShoppingBagFragment.cartItems), getProfile())
            validate()
        }
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        val cartItem = item as? CartItemModel ?: return
        when (resId) {
            // Progress stays up until responseDeleteCart.
            R.id.delete_btn -> {
                progress.show()
                deleting = cartItem
                cartListPresenter.callApiDeleteCartItem(cartItem.rowKey)
            }
            // The holder has already changed the quantity on the item.
            R.id.img_plus, R.id.img_minus -> {
                // The total and the list are redrawn from the changed quantities before promotions
                // are checked again.
                updateUi()
                validatePromotions()
            }
        }
    }

    /**
     * A full reload replaces cartItems and drops the free items until the next validation.
     */
    override fun responseCartList(success: Boolean, response: BzbsResponse?, result: ArrayList<CartItemModel>?) {
        if (!isAdded) return
        flowLayoutUtils.content()
        cartItems = result ?: arrayListOf()
        promotionItems = arrayListOf()
        updateUi()
        // The default address's rowKey is sent, or null when none is stored.
        if (cartItems.isNotEmpty()) PromotionPresenterImpl(mActivity, this).callServicePromotion(defaultAddress?.rowKey)
        // On failure the empty bag is drawn first, then the error handler runs.
        if (!success) response.toErrorModel().validateAndShowLogout(mActivity)
    }

    override fun responseDeleteCart(success: Boolean, response: BzbsResponse?, result: DeleteCartItemModel?) {
        if (!isAdded) return
        progress.dismiss()
        // The line goes from the bag as it is here, so the quantities changed on the other lines stay.
        if (success) {
            cartItems.remove(deleting)
            updateUi()
            validatePromotions()
        } else response.toErrorModel().validateAndShowLogout(mActivity)
    }

    override fun responsePromotion(success: Boolean, response: BzbsResponse?, result: Promotions?) {
        // A null result keeps any promotions already held and skips validation.
        if (!isAdded || result == null) return
        promotions = result
        validatePromotions()
    }

    override fun callbackValidate(result: ArrayList<PromotionItem>) {
        // Replaces the earlier free items instead of adding to them.
        promotionItems = result
        updateUi()
    }

    override fun callbackPopupGetPromotion(result: ArrayList<PromotionItem>, master: Promotion, cartTotal: Int) {
        // This popup passes isConditionPass = true; the remaining-value popup below leaves it at
        // its default.
        AppGetPromotionDialog(mActivity).onBind(master, result, isConditionPass = true, cartTotal = cartTotal).show()
    }

    override fun callbackPopupRemainingValue(result: ArrayList<PromotionItem>, master: Promotion, cartTotal: Int) {
        AppGetPromotionDialog(mActivity).onBind(master, result, cartTotal = cartTotal).show()
    }
}
