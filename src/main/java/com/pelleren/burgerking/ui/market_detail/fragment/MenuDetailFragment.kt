/*
 * Shows one menu item's detail screen and lets the user choose a sub-campaign (meat), add-ons,
 * appetizers, sides, removed ingredients and quantity, then adds that configuration to the cart.
 * initView attaches the adapters with this fragment as their click listener, setupView wires the
 * toolbar and buttons, and onBind runs updateUi. updateUi reads the detail from the host activity,
 * parses its extra JSON into extraModel and starts one list request per config; those requests
 * report to callback objects built with this fragment, and the public setters take their lists.
 * Every selection change mutates menuModel and then recomputes the total. When campaign_key is
 * set, the screen edits an existing cart row: the row's choices are restored, and pressing redeem
 * deletes the row before the item is added again.
 */
package com.pelleren.burgerking.ui.market_detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMenuDetailBinding
import com.pelleren.burgerking.model.AddOn
import com.pelleren.burgerking.model.AddOnModel
import com.pelleren.burgerking.model.AddOns
import com.pelleren.burgerking.model.AppetizerModel
import com.pelleren.burgerking.model.CampaignTypeNumber
import com.pelleren.burgerking.model.CartItemModel
import com.pelleren.burgerking.model.ChangeTabRewardsEvent
import com.pelleren.burgerking.model.DeleteCartItemModel
import com.pelleren.burgerking.model.ExtraModel
import com.pelleren.burgerking.model.MenuModel
import com.pelleren.burgerking.model.MenuSideCampaignGroup
import com.pelleren.burgerking.model.MenuSubCampaignModel
import com.pelleren.burgerking.model.MinifiedOther
import com.pelleren.burgerking.model.MultipleAddOnModel
import com.pelleren.burgerking.model.RefinedExtraModel
import com.pelleren.burgerking.model.Remark
import com.pelleren.burgerking.model.Remarks
import com.pelleren.burgerking.model.getIngredient
import com.pelleren.burgerking.model.getTrackStrAddOn
import com.pelleren.burgerking.model.getTrackStrBeverage
import com.pelleren.burgerking.model.getTrackStrMeatType
import com.pelleren.burgerking.model.getTrackStrSide
import com.pelleren.burgerking.pref.categoryConfig
import com.pelleren.burgerking.pref.checkDeliveryMethod
import com.pelleren.burgerking.pref.deliveryMethod
import com.pelleren.burgerking.pref.guestMobileNo
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenter
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenterImpl
import com.pelleren.burgerking.presenter.cart_count.CartCountView
import com.pelleren.burgerking.presenter.cart_list.CartListPresenter
import com.pelleren.burgerking.presenter.cart_list.CartListPresenterImpl
import com.pelleren.burgerking.presenter.cart_list.CartListView
import com.pelleren.burgerking.presenter.shopping_cart.ShoppingCartPresenter
import com.pelleren.burgerking.presenter.shopping_cart.ShoppingCartPresenterImpl
import com.pelleren.burgerking.presenter.shopping_cart.ShoppingCartView
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.market_detail.adapter.AddOnAdapter
import com.pelleren.burgerking.ui.market_detail.adapter.AppetizerAdapter
import com.pelleren.burgerking.ui.market_detail.adapter.ChooseMeatAdapter
import com.pelleren.burgerking.ui.market_detail.adapter.IngredientAdapter
import com.pelleren.burgerking.ui.market_detail.adapter.OtherAdapter
import com.pelleren.burgerking.ui.market_detail.pager.AddonPageAdapter
import com.pelleren.burgerking.utils.FacebookAppEventLogger
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.intentLoginNotClearActivity
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.sdk.action.model.actions.FavouriteModel
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.point.PointModel
import com.pelleren.sdk.action.pref.tokenShuffle
import com.pelleren.sdk.action.presenter.favourite.FavouritePresenter
import com.pelleren.sdk.action.presenter.favourite.FavouritePresenterImpl
import com.pelleren.sdk.action.presenter.favourite.FavouriteView
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenterImpl
import com.pelleren.sdk.action.presenter.resume.ResumePresenter
import com.pelleren.sdk.action.presenter.resume.ResumePresenterImpl
import com.pelleren.sdk.action.presenter.resume.ResumeView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.MarketListParams
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.quantity
import com.pelleren.sdk.utils.safeFromJson
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.toggleShowHide
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.drawable
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.appcenter.crashes.Crashes
import com.rubensousa.decorator.LinearMarginDecoration

/**
 * The class implements six view and listener interfaces, so every presenter and adapter reports
 * back to this one instance. Many of those callbacks ignore some of their arguments, so
 * unused-parameter warnings are muted for the whole class.
 */
@Suppress("UNUSED_PARAMETER")
class MenuDetailFragment : CustomBaseFragmentBinding<FragmentMenuDetailBinding>(),
    FavouriteView, ShoppingCartView, CartCountView, ResumeView, OnItemAdapterClickListener, CartListView {

    /**
     * Tells callConfig what a config list request is for. SINGLE_ADD_ON is the default. APPETIZER
     * carries a title, a maximum and an order. MULTIPLE_ADD_ON fills the pager slot given by
     * position.
     */
    enum class ConfigMode {
        SINGLE_ADD_ON, APPETIZER, MULTIPLE_ADD_ON
    }

    /**
     * Working selection state. id and pricePerUnit come from setMenuSubCampaign or a sub-campaign
     * click. The lists are filled by the setters and by user clicks, and they are read by
     * calculateTotalAndUpdateUi and by both JSON builders in addToBag.
     */
    var menuModel: MenuModel = MenuModel()
    private val ingredientAdapter: IngredientAdapter = IngredientAdapter()
    /**
     * Holds the side groups in menuModel.others; responseCartList reassigns it after restoring
     * which sides were selected.
     */
    val otherAdapter: OtherAdapter = OtherAdapter()
    private val addOnAdapter: AddOnAdapter = AddOnAdapter()
    private val appetizerAdapter: AppetizerAdapter = AppetizerAdapter()
    private val chooseMeatAdapter: ChooseMeatAdapter = ChooseMeatAdapter()
    /**
     * Created in initView; any access before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: AddonPageAdapter
    /**
     * Each presenter is built on first use and gets this fragment as the view that receives its
     * responses.
     */
    private val favoritePresenter: FavouritePresenter by lazy {
        FavouritePresenterImpl(mActivity, this)
    }
    private val cartPresenter: ShoppingCartPresenter by lazy {
        ShoppingCartPresenterImpl(mActivity, this)
    }
    private val cartCountPresenter: CartCountPresenter by lazy {
        CartCountPresenterImpl(mActivity, this)
    }
    private val resumePresenter: ResumePresenter by lazy {
        ResumePresenterImpl(mActivity, this)
    }
    private val cartListPresenter: CartListPresenter by lazy {
        CartListPresenterImpl(mActivity, this)
    }

    /**
     * Parsed from detail().extra in updateUi and left null when that string is empty. Whether its
     * addonsConfigList is empty decides between single and multiple add-on mode in updateUi, both
     * JSON builders and responseCartList.
     */
    private var extraModel: ExtraModel? = null
    /**
     * addOn, multipleAddOnPrice, appetizerPrice and others are per-part subtotals rebuilt by
     * calculateTotalAndUpdateUi.
     */
    private var addOn = 0
    private var multipleAddOnPrice = 0
    private var appetizerPrice = 0
    private var others = 0.0
    /**
     * The unit sum times the quantity; the analytics events also report it.
     */
    private var totalPrice = 0
    /**
     * An add-on quantity can only be raised while below this cap, so it stops at 9.
     */
    private var maximumAddOn = 9
    /**
     * Caps the order quantity in the plus handler.
     */
    private var maximumCampaign = 40
    /**
     * A non-empty value means the screen edits the cart row with this key rather than adding a new
     * item.
     */
    private var campaign_key: String = ""

    override fun layoutId(): Int {
        return R.layout.fragment_menu_detail
    }

    /**
     * Reads the key from the fragment arguments; value() keeps the field non-null when the
     * argument is missing.
     */
    override fun extra() {
        campaign_key = arguments?.getString("campaign_key").value()
    }

    /**
     * All six adapters send clicks to clickItem, which dispatches on the clicked view id and the
     * item type. The tab layout shares the pager, so tab titles come from pagerAdapter.tabTitles.
     */
    override fun initView() {
        trackEvent("menu_detail", "view_menu_detail")
        pagerAdapter = AddonPageAdapter(mActivity)
        binding.recyclerViewMeat.adapter = chooseMeatAdapter
        binding.recyclerViewAddon.adapter = addOnAdapter
        binding.recyclerViewAppetizer.adapter = appetizerAdapter
        binding.recyclerViewIngredients.adapter = ingredientAdapter
        binding.recyclerViewOther.adapter = otherAdapter
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(PageChangeListener(binding))
        chooseMeatAdapter.onItemAdapterClickListener = this
        ingredientAdapter.onItemAdapterClickListener = this
        addOnAdapter.onItemAdapterClickListener = this
        appetizerAdapter.onItemAdapterClickListener = this
        otherAdapter.onItemAdapterClickListener = this
        pagerAdapter.onItemAdapterClickListener = this
    }

    /**
     * Re-fetched on every call and not cached. The cast throws ClassCastException if the fragment
     * is hosted by any other activity.
     */
    private fun detail(): MarketDetailModel = (mActivity as MenuDetailActivity).getDetail()

    override fun setupView() {

        binding.toolbar.setOnNavigationClickListener {
            mActivity.finish()
        }
        // Posts the rewards-tab event before closing, so another screen can switch tabs.
        binding.toolbar.setOnEndPointClickListener {
            AppSubscriptionUpdate(ChangeTabRewardsEvent())
            mActivity.finish()
        }

        // A guest without a mobile number is sent to login with fromShoppingBag set. Everyone else
        // needs a stored delivery method: Delivery must have an address and InStore a location.
        // Any other value, or no method at all, shows the address-not-found alert. A valid method
        // opens checkout only when it is not disabled.
        binding.toolbar.setOnBagClickListener {
            if (isSkipLogin() && emptyOrNull(guestMobileNo)) {
                val bundle = Bundle()
                bundle.putBoolean("fromShoppingBag", true)
                mActivity.intentLoginNotClearActivity(data = bundle)
                return@setOnBagClickListener
            } else {
                var valid = true
                deliveryMethod?.let { deliveryMethodModel ->

                    when (deliveryMethodModel.deliveryMethod) {

                        "Delivery" -> {

                            if (deliveryMethodModel.address != null) {

                                // checkDisableMethod has already shown its own dialog when it
                                // returns true, so the click ends here without the address alert.
                                if (checkDisableMethod(DeliveryMethod.DELIVERY)) return@setOnBagClickListener

                            } else {
                                valid = false
                            }

                        }

                        "InStore" -> {

                            if (deliveryMethodModel.location != null) {
                                if (checkDisableMethod(DeliveryMethod.IN_STORE)) return@setOnBagClickListener
                            } else {
                                valid = false
                            }

                        }

                        else -> {
                            valid = false
                        }

                    }

                } ?: run {
                    valid = false
                }

                if (valid.not()) {

                    AppAlertDialog(mActivity)
                        .onBind(content = getString(R.string.alert_address_not_found),
                            callbackPositive = { })
                        .show()

                    return@setOnBagClickListener

                } else {
                    // An empty tokenShuffle makes a valid click do nothing.
                    if (notEmptyOrNull(tokenShuffle)) {
                        // The app scheme is passed as the return URL, so the checkout page can
                        // hand control back to the app.
                        val returnurl = ConstantApp.schemeApp
                        val url =
                            "https://shop.example/ordersummary?token=%s&nativeheader=false&return_url=%s".format(
                                tokenShuffle,
                                returnurl
                            )
                        val title = getString(R.string.checkout_header)
                        mActivity.intentWebView(
                            title,
                            url
                        )
                    }
                }

            }
        }

        binding.toolbar.setShowBag(true)
        binding.toolbar.setShowPointRight(true)
        // Adds a 16dp vertical gap between the side groups.
        binding.recyclerViewOther.addItemDecoration(
            LinearMarginDecoration.createVertical(dp2px(mActivity, 16f))
        )
        binding.btnRedeem.setOnClickListener {
            // Taps are ignored while the detail's condition check fails.
            if (!detail().isConditionPass) return@setOnClickListener

            // In edit mode the old row is deleted first. responseDeleteCart then calls addToBag,
            // so the edited item replaces the row instead of being added next to it.
            if (notEmptyOrNull(campaign_key)) {
                progress.show()
                cartListPresenter.callApiDeleteCartItem(campaign_key)
                return@setOnClickListener
            }
            addToBag()
        }
        binding.imgPlus.setOnClickListener {
            // Two guards: the text is at most 3 characters and the parsed value is below
            // maximumCampaign. Text that is not a number counts as 0. Example: 39 goes to 40; at
            // 40 the alert is shown.
            if (binding.edtQty.length() <= 3 && ((binding.edtQty.string().toIntOrNull() ?: 0) < maximumCampaign)) {
                binding.edtQty.setText(((binding.edtQty.text.toString().toIntOrNull() ?: 0) + 1).toString())
                calculateTotalAndUpdateUi()
                return@setOnClickListener
            } else {
                AppAlertDialog(mActivity)
                    .onBind(
                        content = getString(R.string.menu_detail_alert_quantity)
                    )
                    .show()
            }
        }
        binding.imgMinus.setOnClickListener {
            // At "1", or when empty, the quantity is not decremented and only the disabled styling
            // is shown, so this button never goes below 1.
            if (binding.edtQty.text.toString() == "1" || binding.edtQty.text.isEmpty()) {
                binding.imgMinus.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ic_minus_disabled
                    )
                )
                binding.edtQty.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_brown_scale_three
                    )
                )
                return@setOnClickListener
            }
            // Enabled styling is set before the decrement. calculateTotalAndUpdateUi then restyles
            // from the new value; for example, 2 becomes 1 and the icon turns disabled.
            binding.imgMinus.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ic_minus
                )
            )
            binding.edtQty.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_brown_scale_three
                )
            )
            binding.edtQty.setText((binding.edtQty.text.toString().toInt() - 1).toString())
            calculateTotalAndUpdateUi()
        }
        binding.btnFavorite.setOnClickListener {

            // Guests go to login with the campaign id, so the favourite can be applied after
            // login.
            if (isSkipLogin()) {
                val bundle = Bundle()
                bundle.putString("favourite_campaign_id", detail().id.value())
                mActivity.intentLoginNotClearActivity(
                    data = bundle
                )
                return@setOnClickListener
            }

            //Facebook App Event Tracking
            try {
                // A failure while logging this event is sent to both crash reporters and is never
                // thrown.
                FacebookAppEventLogger.logAddedToWishlistEvent(
                    detail().id,
                    detail().categoryName,
                    detail().name,
                    CampaignTypeNumber.getTypeName(detail().type.toInt()),
                    totalPrice.toDouble()
                )
            } catch (e: Exception) {
                Crashes.trackError(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }


            // The favourite state is a string parsed case-insensitively, with null read as
            // "false". The button flips before the call returns, and responseFavourite settles it
            // to the stored value.
            binding.btnFavorite.isSelected =
                detail().isFavourite.value("false").lowercase().toBoolean().not()

            favoritePresenter.callApiFavourite(
                id = detail().id,
                isFavourite = detail().isFavourite.value("false").lowercase().toBoolean().not()
            )
        }
        // Each header click shows or hides its list and mirrors the arrow by negating scaleY.
        binding.ingredientHeader.setOnClickListener {
            toggleShowHide(binding.recyclerViewIngredients)
            binding.icArrowIngredient.scaleY = -binding.icArrowIngredient.scaleY
        }
        // Mirrors the arrow once at setup, so its starting direction is the reverse of the
        // layout's.
        binding.icArrowIngredient.scaleY = -binding.icArrowIngredient.scaleY
        binding.addOnHeader.setOnClickListener {
            toggleShowHide(binding.recyclerViewAddon)
            binding.icArrowAddOn.scaleY = -binding.icArrowAddOn.scaleY
        }
        binding.icArrowAddOn.scaleY = -binding.icArrowAddOn.scaleY
        // If the activity was opened to favourite this item and it is not yet a favourite, the
        // same flip and request as a button tap run at once.
        if ((mActivity as MenuDetailActivity).isFavourite() && detail().isFavourite.value("false") == "false") {
            binding.btnFavorite.isSelected =
                detail().isFavourite.value("false").lowercase().toBoolean().not()
            favoritePresenter.callApiFavourite(
                id = detail().id,
                isFavourite = detail().isFavourite.value("false").lowercase().toBoolean().not()
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Points and the cart badge are refreshed on every resume, including a return from
        // checkout or login.
        resumePresenter.callApiPoint()
        cartCountPresenter.callApiCartCount(true)

        //Facebook App Event Tracking
        try {
            // Reports totalPrice as last computed by calculateTotalAndUpdateUi.
            FacebookAppEventLogger.logViewedContentEvent(
                detail().id,
                detail().categoryName,
                detail().name,
                CampaignTypeNumber.getTypeName(detail().type.toInt()),
                totalPrice.toDouble()
            )
        } catch (e: Exception) {
            Crashes.trackError(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun responseMyPoint(
        success: Boolean,
        response: BzbsResponse?,
        result: PointModel?,
        points: Long
    ) {
        // Only the points argument is used; the toolbar shows it whatever the value of success.
        binding.toolbar.setPoints(points)
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        // An img click on a Remark toggles whether that ingredient is kept, then reassigns the
        // list to refresh it. On a MultipleAddOnModel, the first three pager slots are reassigned.
        if (resId == R.id.img) {
            if (item is Remark) {
                item.selected = !item.selected
                ingredientAdapter.item = menuModel.ingredients
                return
            }

            if (item is MultipleAddOnModel) {
                pagerAdapter.items = menuModel.multipleAddOns.take(3)
                return
            }
        }

        if (resId == R.id.content_view) {
            // Sub-campaigns are single choice: every choice is cleared and the tapped one is
            // marked. Its id and price are copied into menuModel, so addToBag sends the
            // sub-campaign's id and the total uses its price.
            if (item is MenuSubCampaignModel) {
                item.let { sub ->
                    for (subCampaign in menuModel.menuSubCampaigns) {
                        subCampaign.isSelected = false
                    }
                    sub.isSelected = true
                    menuModel.id = sub.id
                    menuModel.pricePerUnit = sub.price
                    chooseMeatAdapter.items = menuModel.menuSubCampaigns
                    calculateTotalAndUpdateUi()
                }
            }
            return
        }

        if (resId == R.id.img_plus) {
            if (item is AddOnModel) {
                item.apply {
                    if (qty.toString().length <= 3) {
                        // Raises the quantity only while it is below maximumAddOn; for example, 8
                        // becomes 9, and at 9 nothing changes.
                        if ((qty < maximumAddOn)) {
                            qty++
                            addOnAdapter.items = menuModel.addOns
                            calculateTotalAndUpdateUi()
                        }
                    }
                }
                return
            }
            // For appetizer and multiple add-on items the quantity is not changed here; only the
            // total is recomputed.
            if (item is AppetizerModel) {
                calculateTotalAndUpdateUi()
                return
            }
            if (item is MultipleAddOnModel) {
                calculateTotalAndUpdateUi()
                return
            }
            return
        }
        if (resId == R.id.img_minus) {
            if (item is AddOnModel) {
                // Lowers the quantity only while it is positive, so it never goes below 0.
                if (item.qty > 0) {
                    item.qty--
                    addOnAdapter.items = menuModel.addOns
                    calculateTotalAndUpdateUi()
                }
                return
            }
            if (item is AppetizerModel) {
                calculateTotalAndUpdateUi()
                return
            }
            if (item is MultipleAddOnModel) {
                calculateTotalAndUpdateUi()
                return
            }

            return
        }
    }

    override fun onBind() {
        updateUi()
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun updateUi() {
        GlideApp.with(mActivity)
            .load(fullImage("https://api.example/", detail().fullImageUrl, detail().id))
            .into(binding.imgCover)
        binding.tvCampaignName.text = detail().name
        binding.tvCampaignDetail.text = detail().detail
        binding.btnRedeem.text = getString(R.string.menu_detail_add_to_bag)

        binding.btnFavorite.isSelected = detail().isFavourite == "true"

        // Add to bag is disabled when the detail's category id matches any category listed in
        // categoryConfig.categoryPopup.
        var isEnable = true
        categoryConfig?.categoryPopup?.let { categories ->
            for (category in categories) {
                if (category?.id.value() == detail().categoryID) isEnable = false
            }
        }
        binding.btnRedeem.isEnabled = isEnable

        setMenuSubCampaign()
        // calculateTotalAndUpdateUi parses this text with toInt, so it must hold a number before
        // the first calculation.
        binding.edtQty.setText("1")
        if (notEmptyOrNull(detail().extra)) {
            // A parse that yields null leaves extraModel null, which skips both add-on branches
            // below and the appetizer requests.
            extraModel = safeFromJson(detail().extra, ExtraModel::class.java)
            var isShowCond = false
            extraModel?.let { mod ->

                if (mod.addonsConfigList.isNullOrEmpty()) {

                    // Single add-on mode: the pager is hidden and one flat add-on list is
                    // requested. With no addonConfigList the add-on section stays hidden.
                    binding.contentAddon.show()
                    binding.llAddOnPager.hide()
                    binding.lnLlAddOnPager.hide()

                    if (notEmptyOrNull(mod.addonConfigList)) {
                        callConfig(mod.addonConfigList.value())
                    } else {
                        binding.contentAddon.hide()
                    }
                    setIngredients()
                } else {
                    // Multiple add-on mode. The config list is copied into a new ArrayList before
                    // it is used.
                    extraModel?.addonsConfigList =
                        mod.addonsConfigList?.let { ArrayList(it) }
                    // Tabs are shown only if every config has a Thai or an English header; one
                    // config without both hides the whole tab strip.
                    var valid = true
                    extraModel?.addonsConfigList?.map {
                        if (emptyOrNull(it.header) && emptyOrNull(it.headerEn)) {
                            valid = false
                        }
                    }

                    binding.containTabLayout.hideOrShow(valid)

                    // Tab titles follow the device language, and a missing header becomes a
                    // non-null string through value().
                    val tabTitles = extraModel?.addonsConfigList?.map {
                        (if (mActivity.isThai()) it.header else it.headerEn).value()
                    } ?: mutableListOf()

                    pagerAdapter.tabTitles = tabTitles
                    // Must run before the callConfig loop. setMultipleAddOns writes into the slots
                    // this creates, matched by position, and a result whose slot does not exist
                    // yet is dropped.
                    setMultipleIngredient()

                    extraModel?.addonsConfigList?.let {

                        var index = 0
                        for (other in it) {
                            // The pager is shown if at least one config is non-empty. An empty
                            // config still fills its slot through callConfig.
                            if (notEmptyOrNull(other.config.value())) isShowCond = true

                            callConfig(
                                other.config.value(),
                                ConfigMode.MULTIPLE_ADD_ON,
                                position = index
                            )
                            // position matches the index in addonsConfigList, which is also the
                            // slot index in menuModel.multipleAddOns.
                            index++
                        }

                        binding.llAddOnPager.visibility =
                            if (isShowCond) VISIBLE else GONE
                        binding.lnLlAddOnPager.visibility =
                            if (isShowCond) VISIBLE else GONE

                    }

                }

            }

            // Cleared before the requests, so a rebind does not duplicate appetizer groups.
            menuModel.appetizer = mutableListOf()
            if (extraModel?.appetizers != null) {
                // order++ passes the current value before incrementing, so the groups get 1, 2, 3
                // in config order. setAppetizer sorts by this, whatever order the results come
                // back in.
                var order = 1
                extraModel?.appetizers?.forEach {
                    callConfig(
                        it.config.value(),
                        ConfigMode.APPETIZER,
                        (if (mActivity.isThai()) it.header else it.headerEn).value(),
                        it.maximumItem ?: 0, order = order++
                    )
                }
            } else {
                binding.recyclerViewAppetizer.hide()
            }

            setOther()

        } else {
            // Without extra JSON there are no add-ons, sides or ingredients, so all of those
            // sections are hidden.
            binding.llAddOnPager.hide()
            binding.contentAddon.hide()
            binding.contentOther.hide()
            binding.contentIngredients.hide()
        }
        calculateTotalAndUpdateUi()
        // In edit mode the cart list is loaded; responseCartList then restores the saved choices
        // onto the sections built above.
        if (notEmptyOrNull(campaign_key)) {
            progress.show()
            cartListPresenter.callApiCartItemList()
        }
    }

    /**
     * Copies the single remark list into a new mutable list. menuModel.ingredients is what
     * clickItem toggles and what the remark JSON reads.
     */
    private fun setIngredients() {
        menuModel.ingredients =
            extraModel?.remark?.toMutableList() ?: mutableListOf()
        binding.contentIngredients.visibility =
            if (menuModel.ingredients.isEmpty()) GONE else VISIBLE
        ingredientAdapter.item = menuModel.ingredients
    }

    private fun setOther() {
        // Each side config becomes a group with a header in the device language; its items come
        // later from the request started in getCampaigns.
        menuModel.others = extraModel?.other?.map {
            MenuSideCampaignGroup().apply {
                header = (if (mActivity.isThai()) it.header else it.headerEn).value()
                config = it.config.value()
            }
        } ?: mutableListOf()
        if (menuModel.others.isNotEmpty()) {
            binding.contentOther.show()
            menuModel.others.map {
                // One list request is sent per side group.
                getCampaigns(it)
            }
        } else {
            binding.contentOther.hide()
        }
    }

    /**
     * A new presenter is built for each group; the group and this fragment are handed to the
     * CampaignsListView that receives the result.
     */
    private fun getCampaigns(menu: MenuSideCampaignGroup) {
        val presenter = MarketListPresenterImpl(
            mActivity,
            CampaignsListView(
                menu,
                this
            )
        )
        presenter.callApiList(
            config = menu.config
        )
    }

    /**
     * Picks the guest or member flag by isSkipLogin. A disabled method shows a dialog whose
     * positive button empties the whole cart, and true is returned so the bag flow stops. false is
     * returned when checkDeliveryMethod is null, the method is not disabled, or the type is
     * neither case.
     */
    private fun checkDisableMethod(methodType: DeliveryMethod): Boolean {
        when (methodType) {

            DeliveryMethod.IN_STORE -> {
                checkDeliveryMethod?.let { method ->
                    if (if (isSkipLogin()) method.disableGuestInstore else method.disableMemberInstore) {
                        AppAlertDialog(mActivity).onBind(
                            getString(R.string.delivery_method_disabled_guest_instore),
                            callbackPositive = {
                                // Delete all
                                progress.show()
                                cartListPresenter.callApiDeleteAllCartItem()
                            }).show()
                        return true
                    }
                }
            }

            DeliveryMethod.DELIVERY -> {
                checkDeliveryMethod?.let { method ->
                    if (if (isSkipLogin()) method.disableGuestDelivery else method.disableMemberDelivery) {
                        AppAlertDialog(mActivity).onBind(
                            getString(R.string.delivery_method_disabled_member_delivery),
                            callbackPositive = {
                                // Delete all
                                progress.show()
                                cartListPresenter.callApiDeleteAllCartItem()
                            }).show()
                        return true
                    }
                }
            }

            else -> {}
        }
        return false
    }

    /**
     * Starts one list request for a config. An empty config sends no request; in multiple mode
     * only, setMultipleAddOns(null, position) marks that slot as filled with nothing, otherwise
     * the pager would wait for it forever. Single and appetizer modes simply skip it.
     */
    private fun callConfig(
        addOnConfig: String?,
        configMode: ConfigMode = ConfigMode.SINGLE_ADD_ON,
        appetizerTitle: String = "",
        appetizerMaxSize: Int = 0,
        position: Int = 0,
        order: Int = 0
    ) {
        if (emptyOrNull(addOnConfig)) {
            when (configMode) {
                ConfigMode.SINGLE_ADD_ON -> {

                }
                ConfigMode.APPETIZER -> {

                }
                ConfigMode.MULTIPLE_ADD_ON -> {
                    setMultipleAddOns(null, position)
                }
            }
            return
        }
        // A new presenter is built per call. The callback carries the mode, title, maximum, order
        // and position, so each result can be routed back to the right setter and slot.
        MarketListPresenterImpl(
            mActivity,
            MarketListCallback(
                this,
                configMode,
                appetizerTitle,
                appetizerMaxSize,
                order,
                position
            )
        ).callApiList(
            params = MarketListParams().apply {
                config = addOnConfig

                // forceCache is false only for appetizers and left null otherwise, and cache is
                // off for every request.
                forceCache = if (configMode == ConfigMode.APPETIZER) false else null

                //DISABLE CACHE FOR ALL.
                cache = false
            }
        )
    }

    /**
     * Replaces the flat add-on list with the request's items. Prices are converted with toInt and
     * quantities start at the AddOnModel default. An empty result hides the section.
     */
    fun setAddOns(items: List<MarketListModel>) {
        menuModel.addOns = items.map {
            AddOnModel().apply {
                this.id = it.ID.value()
                this.price = it.pricePerUnit.toInt()
                this.name = it.name.value()
            }
        }
        binding.contentAddon.visibility = if (menuModel.addOns.isEmpty()) GONE else VISIBLE
        addOnAdapter.items = menuModel.addOns
    }

    /**
     * A null list becomes an empty one. Only the slot at position is filled, and only once:
     * isUpdated stops a later result from overwriting quantities already chosen there.
     */
    fun setMultipleAddOns(items: List<MarketListModel>?, position: Int = 0) {
        val compAddOn =
            items?.map {
                AddOnModel().apply {
                    this.id = it.ID.value()
                    this.price = it.pricePerUnit.toInt()
                    this.name = it.name.value()
                }
            }?.toMutableList() ?: mutableListOf()

        var isUpdated = true
        // Example: with three slots, results for 0 and 2 leave the flag false because slot 1 is
        // still pending. When slot 1 arrives, all three are shown.
        menuModel.multipleAddOns.forEachIndexed { index, m ->
            if (position == index) {
                if (!m.isUpdated) {
                    m.addOns = compAddOn
                    m.isUpdated = true
                }
            }
            if (!m.isUpdated) isUpdated = false
        }

        if (isUpdated) {
            // In edit mode the pager is not filled here; the delayed step in responseCartList
            // assigns it after the saved quantities are restored.
            if (emptyOrNull(campaign_key)) pagerAdapter.items = menuModel.multipleAddOns.take(3)
        }

    }

    /**
     * Rebuilds the slots: one MultipleAddOnModel per remarks group, each holding that group's
     * ingredients or an empty list. A non-empty single remark list is also shown in the ingredient
     * adapter, and the section is visible only if that adapter has items.
     */
    private fun setMultipleIngredient() {
        menuModel.multipleAddOns = mutableListOf()
        extraModel?.remark?.apply {
            if (sizeOf(this) > 0) {
                ingredientAdapter.item = this
            }
        }

        extraModel?.remarks?.forEach {


            menuModel.multipleAddOns += MultipleAddOnModel().apply {
                this.ingredients = if (sizeOf(it.items) > 0) it.items!! else mutableListOf()
            }

        }

        binding.contentIngredients.visibility =
            if (sizeOf(ingredientAdapter.item) > 0) VISIBLE else GONE
    }

    /**
     * Appends one appetizer group with its options, then shows the groups sorted by order. The
     * list is shown only while at least one group exists.
     */
    fun setAppetizer(
        items: List<MarketListModel>,
        appetizerTitle: String = "",
        appetizerMaxSize: Int = 0,
        order: Int = 0
    ) {
        val compAppt = items.map {
            AddOnModel().apply {
                this.id = it.ID.value()
                this.price = it.pricePerUnit.toInt()
                this.name = it.name.value()
            }
        }

        menuModel.appetizer += AppetizerModel().apply {
            this.name = appetizerTitle
            this.maximumItem = appetizerMaxSize
            this.addOns = compAppt
            this.position = order
        }

        appetizerAdapter.items = menuModel.appetizer.sortedBy { it.position }

        binding.recyclerViewAppetizer.visibility =
            if (sizeOf(appetizerAdapter.items) > 0) VISIBLE else GONE
    }

    /**
     * Builds the sub-campaign choices from the detail's styles, with names in the device language
     * and the image URL made from each id. The first choice is selected and seeds menuModel's id
     * and price.
     */
    @SuppressLint("DefaultLocale")
    private fun setMenuSubCampaign() {
        val data: MutableList<MenuSubCampaignModel> = detail().subCampaignStyle?.styles?.map {
            MenuSubCampaignModel().apply {
                this.id = it.campaignId.value()
                this.imageUrl =
                    String.format("https://images.example/campaigns/%s", id)
                this.name = (if (mActivity.isThai()) it.name else it.nameEn).value()
                this.nameEn = it.nameEn.value()

                this.price = it.price
                this.isSelected = false
            }
        }?.toMutableList() ?: mutableListOf()
        if (data.isNotEmpty()) {
            menuModel.menuSubCampaigns = data
            data.first().isSelected = true
            menuModel.id = data.first().id
            menuModel.pricePerUnit = data.first().price
            binding.contentMeat.show()
            chooseMeatAdapter.items = menuModel.menuSubCampaigns
        } else {
            // With no sub-campaigns the item's own id is used, and its price is parsed through
            // Double: "59.00" gives 59. A value that cannot be parsed gives 0.
            menuModel.id = detail().id
            menuModel.pricePerUnit = try {
                detail().pricePerUnit.toDouble().toInt()
            } catch (e: Exception) {
                0
            }
            binding.contentMeat.hide()
        }
    }

    /**
     * Rebuilds the total from scratch: the unit price, plus add-on price times quantity, plus the
     * first selected side in each group, plus the multiple add-ons and appetizers, all times the
     * quantity. Example: price 100, one add-on 20 × 2 = 40, one side 15, quantity 2 gives (100 +
     * 40 + 15) × 2 = 310.
     */
    @SuppressLint("SetTextI18n")
    fun calculateTotalAndUpdateUi() {
        totalPrice = 0
        addOn = 0
        others = 0.0
        totalPrice += (menuModel.pricePerUnit)

        if (sizeOf(menuModel.addOns) > 0) {
            addOn = menuModel.addOns.sumOf { model ->
                (model.price.times(model.qty))
            }
            totalPrice += addOn
        }

        // Side prices are added as a Double and truncated once at the end; 10.5 + 10.5 gives 21.
        if (sizeOf(menuModel.others) > 0) {
            others = 0.0
            menuModel.others.forEach { side ->
                side.items.firstOrNull { campaign ->
                    campaign.isSelected
                }?.let {
                    others += it.price
                }
            }
            totalPrice += others.toInt()
        }

        if (sizeOf(menuModel.multipleAddOns) > 0) {
            multipleAddOnPrice = 0
            menuModel.multipleAddOns.forEach {
                if (sizeOf(it.addOns) > 0) {
                    multipleAddOnPrice += (it.addOns.sumOf { model ->
                        (model.price.times(model.qty))
                    })
                }
            }
            totalPrice += multipleAddOnPrice
        }

        // Appetizer prices are read from the adapter's items, not from menuModel.appetizer.
        if (sizeOf(appetizerAdapter.items) > 0) {
            appetizerPrice = 0
            appetizerAdapter.items.forEach {

                if (sizeOf(it.addOns) > 0) {
                    appetizerPrice += (it.addOns.sumOf { model ->
                        (model.price.times(model.qty))
                    })
                }
            }
            totalPrice += appetizerPrice
        }
        // Throws NumberFormatException if the quantity field is empty or not a number.
        totalPrice *= binding.edtQty.text.toString().toInt()
        binding.tvTotal.text =
            getString(R.string.menu_detail_price) + " " + totalPrice.quantity() + " " + getString(R.string.menu_detail_baht)

        // A quantity of 1 or less shows the disabled minus icon and colour; anything above shows
        // the enabled ones.
        if (binding.edtQty.string().value("0").toInt() <= 1) {
            binding.imgMinus.setImageDrawable(drawable(mActivity, R.drawable.ic_minus_disabled))
            binding.edtQty.setTextColor(color(mActivity, R.color.color_brown_scale_three))
        } else {
            binding.imgMinus.setImageDrawable(drawable(mActivity, R.drawable.ic_minus))
            binding.edtQty.setTextColor(color(mActivity, R.color.colorBbqBrown))
        }

    }

    /**
     * Logs the add-to-cart event (failures go only to the crash reporters), builds both JSON
     * payloads from the current selections and posts them as multipart fields. menuModel.id is the
     * selected sub-campaign when there is one. responseAddToCart handles the result.
     */
    private fun addToBag() {

        //Facebook App Event Tracking
        try {
            FacebookAppEventLogger.logAddedToCartEvent(
                detail().id,
                detail().categoryName,
                detail().name,
                CampaignTypeNumber.getTypeName(detail().type.toInt()),
                totalPrice.toDouble()
            )
        } catch (e: Exception) {
            Crashes.trackError(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        progress.show()
        if (!validateSideCampaign()) {
            AppAlertDialog(mActivity).onBind(content = getString(R.string.main_alert_connection_problem)).show()
            return
        }
        val sideCampaignJson = createMultiSideCampaignJson()
        val remarksJson = createMultiRemarksJson()

        val params = HttpParams().apply {
            addPart("campaignId", menuModel.id.value())
            addPart("sideCampaignJson", sideCampaignJson)
            addPart("remark", remarksJson)
            // mode "add" with countQuantity set sends qty as the number of units of this
            // configuration.
            addPart("countQuantity", true)
            addPart("mode", "add")
            addPart("qty", binding.edtQty.text.value().toIntOrNull() ?: 0)
        }

        cartPresenter.callApiAddToCart(params = params)

        // The tracking event is sent after a delay of 0.4 in DelayUtils units. It joins id, name,
        // meat, side, beverage, add-on, ingredient and quantity with "|".
        DelayUtils.handler({

            val data = "%s|%s|%s|%s|%s|%s|%s|%s".format(
                detail().id,
                detail().name,
                menuModel.menuSubCampaigns.getTrackStrMeatType(),
                menuModel.others.getTrackStrSide(),
                menuModel.others.getTrackStrBeverage(),
                menuModel.addOns.getTrackStrAddOn(),
                menuModel.ingredients.getIngredient(),
                binding.edtQty.text.value().toIntOrNull() ?: 0
            )
            trackEvent(
                "menu_detail",
                "add_to_bag",
                data
            )
        }, 0.4)

    }

    /**
     * Builds the remark payload: a RefinedExtraModel with four lists that are serialised with
     * Gson. responseCartList reads the same shape back when an item is edited, and it matches
     * groups by their index fields.
     */
    private fun createMultiRemarksJson(): String {

        val remarks = arrayListOf<Remarks>()
        val addOns = arrayListOf<AddOns>()
        val others = arrayListOf<MinifiedOther>()
        val appetizers = arrayListOf<AddOns>()


        // Every selected side is listed, with quantity 1 and the one name used for both languages.
        if (sizeOf(menuModel.others) > 0) {
            menuModel.others.forEach { other ->
                if (sizeOf(other.items) > 0) {
                    other.items.forEach { model ->
                        if (model.isSelected) {
                            others.add(
                                MinifiedOther().apply {
                                    campaign_id = model.id.toInt()
                                    name = model.name
                                    name_en = model.name
                                    priceperunit = model.price
                                    total_amount = model.price
                                    quantity = 1
                                }
                            )
                        }
                    }
                }
            }
        }


        // index grows for every group that has options, even when nothing in it was chosen.
        // Example: group A has options but none chosen, group B has one chosen, so B is sent with
        // index 1.
        if (sizeOf(menuModel.appetizer) > 0) {
            var index = 0
            menuModel.appetizer.forEach { appetizer ->
                val chosenAddOns = arrayListOf<AddOn>()
                if (sizeOf(appetizer.addOns) > 0) {
                    appetizer.addOns.forEach { option ->
                        if (option.qty > 0) {
                            chosenAddOns.add(
                                AddOn().apply {
                                    campaign_id = option.id.toInt()
                                    name = option.name
                                    nameEn = option.name
                                    priceperunit = option.price
                                    totalAmount = option.price
                                    quantity = option.qty
                                }
                            )
                        }
                    }
                    if (sizeOf(chosenAddOns) > 0) {
                        appetizers.add(AddOns().apply {
                            this.index = index
                            this.header = appetizer.name
                            this.headerEn = appetizer.name
                            this.items = chosenAddOns
                        })
                    }
                    index++
                }
            }
        }

        // Single add-on mode: chosen add-ons go in one group at index 0 with blank headers.
        if (emptyOrNull(extraModel?.addonsConfigList)) {
            if (sizeOf(menuModel.addOns) > 0) {
                val chosenAddOns = arrayListOf<AddOn>()
                menuModel.addOns.forEach { model ->
                    if (model.qty > 0) {
                        chosenAddOns.add(
                            AddOn().apply {
                                this.campaign_id = model.id.toInt()
                                this.name = model.name
                                this.priceperunit = model.price
                                this.totalAmount = model.price
                                this.quantity = model.qty
                            }
                        )
                    }
                }
                if (sizeOf(chosenAddOns) > 0) {
                    addOns.add(AddOns().apply {
                        this.index = 0
                        this.header = ""
                        this.headerEn = ""
                        this.items = chosenAddOns
                    })
                }

            }

                // Removed ingredients are sent whether or not the item has add-on options.
                val remarkModels = arrayListOf<Remark>()
                // Only unticked ingredients are sent, so the payload lists what was removed.
                menuModel.ingredients.forEach {
                    if (!it.selected) {
                        remarkModels.add(
                            Remark().apply {
                                this.id = it.id
                                this.name = it.name
                                this.nameEn = it.nameEn
                                this.selected = false
                            }
                        )
                    }
                }
                if (sizeOf(remarkModels) > 0) {
                    remarks.add(Remarks().apply {
                        this.index = 0
                        this.header =
                            this.header
                        this.headerEn =
                            this.headerEn
                        this.items = remarkModels
                    })
                }
        } else {
            // Multiple mode: each slot sends its removed ingredients and its chosen add-ons under
            // its slot index, with headers from the config at the same index.
            val addOnItems = menuModel.multipleAddOns.take(3) //max 3 items.

            if (sizeOf(addOnItems) > 0) {
                var index = 0
                addOnItems.forEach {

                    // Indexes addonsConfigList by slot number, so it relies on there being at
                    // least as many configs as slots taken.
                    val header =
                        extraModel?.addonsConfigList?.get(index)?.header.value()
                    val headerEn =
                        extraModel?.addonsConfigList?.get(index)?.headerEn.value()

                    val remarkModels = arrayListOf<Remark>()
                    if (sizeOf(it.ingredients) > 0) {
                        it.ingredients.forEach { remarks ->
                            if (!remarks.selected) {
                                remarkModels.add(
                                    Remark().apply {
                                        this.id = remarks.id
                                        this.name = remarks.name
                                        this.nameEn = remarks.nameEn
                                        this.selected = false
                                    }
                                )
                            }
                        }
                    }
                    if (sizeOf(remarkModels) > 0) {
                        remarks.add(Remarks().apply {
                            this.index = index
                            this.header =
                                header
                            this.headerEn =
                                headerEn
                            this.items = remarkModels
                        })
                    }

                    val chosenAddOns: ArrayList<AddOn> = arrayListOf()
                    if (sizeOf(it.addOns) > 0) {
                        it.addOns.forEach { option ->
                            if (option.qty > 0) {
                                chosenAddOns.add(
                                    AddOn().apply {
                                        this.campaign_id = (option.id.toInt())
                                        this.name = (option.name)
                                        this.priceperunit = (option.price)
                                        this.totalAmount = (option.price)
                                        this.quantity = (option.qty)
                                    }
                                )
                            }
                        }
                    }
                    if (sizeOf(chosenAddOns) > 0) {
                        addOns.add(AddOns().apply {
                            this.index = (index)
                            this.header = (header)
                            this.headerEn = (headerEn)
                            this.items = (chosenAddOns)
                        })
                    }
                    // index grows for every slot, so the indexes sent equal slot positions, which
                    // the restore filters on.
                    index++
                }
            }
        }

        val remarkData = RefinedExtraModel().apply {
            this.remarks = remarks
            this.addOns = addOns
            this.others = others
            this.appetizers = appetizers
        }
        return Gson().toJson(remarkData)
    }

    /**
     * Builds a JSON array of campaign ids, with each id repeated once per unit. Example: add-on 12
     * with qty 2 and side 30 give [12,12,30]. A quantity of 0 makes 1..0 an empty range, so
     * nothing is added. A null extraModel gives "[]".
     */
    private fun createMultiSideCampaignJson(): String {
        val data = mutableListOf<Int>()

        // Only the first selected side of each group is sent here, while the remark payload lists
        // every selected side.
        extraModel?.let {
            // Single add-on mode sends add-ons, sides and appetizers. Multiple add-on mode also
            // sends the pager add-ons.
            if (emptyOrNull(it.addonsConfigList)) {

                // In single mode the flat add-on list is sent. In multiple mode that list is
                // skipped and the slot add-ons are sent instead.
                menuModel.addOns.forEach { model ->
                    for (qty in 1..model.qty) {
                        data.add(model.id.toInt())
                    }
                }

                /*OTHER*/
                menuModel.others.forEach { other ->
                    other.items.firstOrNull { campaign ->
                        campaign.isSelected
                    }?.let { item ->
                        data.add(item.id.toInt())
                    }
                }

                /*IF APPETIZER*/
                menuModel.appetizer.forEach {
                    it.addOns.forEach { model ->
                        for (qty in 1..model.qty) {
                            data.add(model.id.toInt())
                        }
                    }
                }

            } else {

                /*OTHER*/
                menuModel.others.forEach { other ->
                    other.items.firstOrNull { campaign ->
                        campaign.isSelected
                    }?.let { item ->
                        data.add(item.id.toInt())
                    }
                }
                /*IF MULTIPLE INGREDIENT HAVE ADD-ON*/
                menuModel.multipleAddOns.forEach {
                    it.addOns.forEach { model ->
                        for (qty in 1..model.qty) {
                            data.add(model.id.toInt())
                        }
                    }
                }

                /*IF APPETIZER*/
                menuModel.appetizer.forEach {
                    it.addOns.forEach { model ->
                        for (qty in 1..model.qty) {
                            data.add(model.id.toInt())
                        }
                    }
                }
            }
        }
        return Gson().toJson(data)
    }

    override fun responseAddToCart(success: Boolean, response: BzbsResponse?, result: CartModel?) {
        // The badge is updated from any returned cart, before success is checked.
        result?.let { binding.toolbar.setCartBadgeCount(it.cartCount ?: 0L) }
        progress.dismiss()
        if (success) {
            // After a successful edit, the key is cleared so later taps add new items, and
            // checkout opens. A plain add stays on this screen.
            if (notEmptyOrNull(campaign_key)) {
                if (notEmptyOrNull(tokenShuffle)) {
                    campaign_key = ""
                    val url =
                        "https://shop.example/ordersummary?token=%s&nativeheader=false&return_url=%s".format(
                            tokenShuffle, ConstantApp.schemeApp
                        )
                    mActivity.intentWebView(
                        getString(R.string.checkout_header),
                        url
                    )
                }
            }
            return
        }

        context?.apply {
            // When validateAndShowLogout returns true, the response's error is shown too.
            if (validateAndShowLogout(response.toErrorModel(), this)) {
                response.error(this)
            }
        }
    }

    override fun responseFavourite(
        success: Boolean,
        response: BzbsResponse?,
        result: FavouriteModel?
    ) {
        // On success the stored flag string is flipped and the button follows it. On failure the
        // flag is unchanged, so the button goes back to it and the early flip from the click
        // handler is undone.
        super.responseFavourite(success, response, result)
        if (success) {
            detail().apply {
                isFavourite =
                    (detail().isFavourite.value("false").toLowerCase().toBoolean().not()
                        .toString())
            }
            binding.btnFavorite.isSelected =
                detail().isFavourite.value("false").toLowerCase().toBoolean()
        } else {
            binding.btnFavorite.isSelected =
                detail().isFavourite.value("false").toLowerCase().toBoolean()
            context?.apply {
                validateAndShowLogout(response.toErrorModel(), this)
            }
        }

    }

    override fun responseCartCount(
        success: Boolean,
        response: BzbsResponse?,
        result: CartModel?
    ) {
        // A null result, including a failed call, shows a count of 0.
        binding.toolbar.setCartBadgeCount(result?.cartCount ?: 0L)
    }

    override fun responseCartList(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<CartItemModel>?
    ) {
        // Restores the screen from the row whose rowKey equals campaign_key; if there is no such
        // row, nothing is restored. The quantity and the selected meat come first, then sides,
        // add-ons, removed ingredients and appetizers from the saved remark JSON.
        super.responseCartList(success, response, result)
        progress.dismiss()
        if (success) {

            // The cart item named by campaign_key restores the screen.
            result?.firstOrNull { it.rowKey == campaign_key }?.let { item ->
                binding.edtQty.setText(item.quantity.value("0"))
                // Only the selection marks change here; menuModel.id and pricePerUnit are not
                // touched.
                item.selectedCampaignId.value().let { meatId ->
                    for (data in menuModel.menuSubCampaigns) {
                        data.isSelected = meatId == data.id
                    }
                    chooseMeatAdapter.items = menuModel.menuSubCampaigns
                }


                // Parses the row's remark string back into the shape built by
                // createMultiRemarksJson.
                val refinedExtraModel = Gson().fromJson<RefinedExtraModel>(
                    item.remark,
                    object : TypeToken<RefinedExtraModel?>() {}.type
                )

                // Every side is first cleared, then marked again if its id matches a saved
                // campaign_id.
                if (sizeOf(refinedExtraModel?.others) > 0) {

                    menuModel.others.forEach { otherModel ->
                        otherModel.items.forEach { model ->
                            model.isSelected = false
                            refinedExtraModel?.others?.forEach { rModel ->
                                if (model.id == rModel.campaign_id.value()) {
                                    model.isSelected = true
                                }
                            }
                        }
                    }

                }
                otherAdapter.item = menuModel.others

                /*ADD-ON*/


                if (sizeOf(refinedExtraModel?.addOns) > 0) {

                    /*IF CONTAIN MULTIPLE ADD_ON*/
                    if (notEmptyOrNull(extraModel?.addonsConfigList)) {
                        // Multiple mode: each slot's add-ons reset to 0 and take the saved
                        // quantity from the groups whose index equals the slot position.
                        var index = 0
                        menuModel.multipleAddOns.forEach { multi ->
                            multi.addOns.forEach { model ->
                                model.qty = 0
                                refinedExtraModel?.addOns?.filter { refined ->
                                    refined.index == index
                                }?.forEach {
                                    it.items?.forEach { rModel ->
                                        if (model.id == rModel.campaign_id.value()) {
                                            model.qty = rModel.quantity!!
                                        }
                                    }
                                }
                            }
                            index++
                        }
                    } else {
                        // Single mode reads quantities only from the first saved add-on group.
                        menuModel.addOns.forEach { model ->
                            model.qty = 0
                            refinedExtraModel?.addOns?.get(0)?.let {
                                it.items?.forEach { rModel ->
                                    if (model.id == rModel.campaign_id.value()) {
                                        model.qty = rModel.quantity!!
                                    }
                                }
                            }
                        }
                    }
                }

                /*REMARK*/

                if (sizeOf(refinedExtraModel?.remarks) > 0) {

                    /*IF CONTAIN MULTIPLE INGRIDIENT*/
                    if (notEmptyOrNull(extraModel?.addonsConfigList)) {
                        // Every ingredient is first ticked, then unticked if the saved remarks for
                        // its slot list it as removed.
                        var index = 0
                        menuModel.multipleAddOns.forEach { multi ->
                            multi.ingredients.forEach { model ->
                                model.selected = true
                                refinedExtraModel?.remarks?.filter { refined ->
                                    refined.index == index
                                }?.forEach {
                                    it.items?.forEach { rModel ->
                                        if (model.id == rModel.id) {
                                            model.selected = false
                                        }
                                    }
                                }

                            }
                            index++
                        }
                    } else {
                        // Single mode reads removed ingredients only from the first saved remark
                        // group.
                        menuModel.ingredients.forEach { model ->
                            model.selected = true
                            refinedExtraModel?.remarks?.get(0)?.items?.forEach { rModel ->
                                if (model.id == rModel.id) {
                                    model.selected = false
                                }
                            }
                        }
                    }
                }

                /*APPETIZER*/

                if (sizeOf(refinedExtraModel?.appetizers) > 0) {
                    // Appetizer options match saved items across all groups, not by group index.
                    menuModel.appetizer.forEach { appetizer ->
                        appetizer.addOns.forEach { model ->
                            model.qty = 0
                            refinedExtraModel?.appetizers?.forEach {
                                it.items?.forEach { rModel ->
                                    if (model.id == rModel.campaign_id.value()) {
                                        model.qty = rModel.quantity!!
                                    }
                                }
                            }
                        }
                    }
                }

                /*INIT VIEW*/
                progress.show()
                // The adapters are refreshed only after a delay of 1.0 in DelayUtils units. Single
                // mode refreshes add-ons and ingredients; multiple mode refreshes the pager, which
                // setMultipleAddOns skips in edit mode, and the appetizers. The total is then
                // recomputed.
                DelayUtils.handler({

                    progress.dismiss()

                    /*ADD-ON*/
                    if (emptyOrNull(extraModel?.addonsConfigList)) {
                        addOnAdapter.items = menuModel.addOns
                        ingredientAdapter.item = menuModel.ingredients
                    } else {
                        pagerAdapter.items = menuModel.multipleAddOns.take(3)
                        appetizerAdapter.items = menuModel.appetizer.sortedBy { it.position }
                    }

                    calculateTotalAndUpdateUi()
                }, 1.0)
            }
        } else {
            context?.apply {
                validateAndShowLogout(response.toErrorModel(), this)
            }
        }
    }

    /**
     * A successful delete of the edited row leads straight to addToBag, which re-adds the item
     * with the current choices. A failure hides the progress and shows the error or logout
     * handling.
     */
    override fun responseDeleteCart(
        success: Boolean,
        response: BzbsResponse?,
        result: DeleteCartItemModel?
    ) {
        super.responseDeleteCart(success, response, result)
        if (success) {
            addToBag()
        } else {
            progress.dismiss()
            context?.apply {
                validateAndShowLogout(response.toErrorModel(), this)
            }
        }
    }

    /**
     * After the whole cart is emptied from the disabled-method dialog, the badge count is
     * requested again.
     */
    override fun responseDeleteAllCart(
        success: Boolean,
        response: BzbsResponse?,
        result: DeleteCartItemModel?
    ) {
        progress.dismiss()
        if (success) {
            cartCountPresenter.callApiCartCount(true)
        }
    }

    private fun validateSideCampaign(): Boolean {

        extraModel?.let {

            return true

        } ?: run {
            return true
        }
    }
}
