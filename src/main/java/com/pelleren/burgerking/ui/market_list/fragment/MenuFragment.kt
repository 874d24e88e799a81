/*
 * Builds the ordering home screen as a single RecyclerView list: a delivery-method header, an
 * optional banner row, category and subcategory rows, then a paged list of market items. The class
 * implements several presenter view interfaces, so each fragment action calls a presenter and the
 * matching response method receives the result. Each response updates fields such as menuCats,
 * menuSubCats, menuList, banners or the saved delivery method, then calls updateAdapterItems,
 * which rebuilds the whole list from those fields. The fields currentCatId, currentSubCatId and
 * skip decide which category and page callServiceMarketList requests, so category changes must
 * update them before that call. The menu response has to arrive before any category can be opened,
 * because every open step looks the id up in menuCats.
 */
package com.pelleren.burgerking.ui.market_list.fragment

import com.pelleren.burgerking.ConstantApp
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.*
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMenuBinding
import com.pelleren.burgerking.model.*
import com.pelleren.burgerking.pref.*
import com.pelleren.burgerking.presenter.address.*
import com.pelleren.burgerking.presenter.cart_list.*
import com.pelleren.burgerking.presenter.delivery_method.*
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodViewState
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.market_list.adapter.MenuListAdapter
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.burgerking.utils.*
import com.pelleren.burgerking.utils.handler_error.*
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.action.pref.*
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenter
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenterImpl
import com.pelleren.sdk.action.presenter.dashboard.DashboardView
import com.pelleren.sdk.action.presenter.dashboard.action.DashboardActionPresenter
import com.pelleren.sdk.action.presenter.dashboard.action.DashboardActionPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.*
import com.pelleren.sdk.action.presenter.market.list.*
import com.pelleren.sdk.action.presenter.market.menu.*
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.MarketListParams
import com.pelleren.sdk.utils.*
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.listener.OnLoadMoreListener
import com.rubensousa.decorator.DecorationLookup
import com.rubensousa.decorator.LinearMarginDecoration
import java.util.Locale

/**
 * Acts as the view for seven presenters. Each callback checks isAdded or runs through
 * context?.let, and all list changes go through updateAdapterItems so the adapter and the
 * decorations see the same list.
 */
class MenuFragment : CustomBaseFragmentBinding<FragmentMenuBinding>(), MarketListView, MarketMenuView,
        DashboardView,
        DeliveryMethodApiMVP.View, MarketDetailView, CartListView,
        AddressView {

    override fun layoutId(): Int {
        return R.layout.fragment_menu
    }

    /**
     * Offset of the next market-list page. Load-more adds 25 to it, and every category change or
     * refresh sets it back to 0, which makes responseList replace the list instead of appending to
     * it.
     */
    private var skip = 0
    /**
     * Id of the selected top-level category. An empty value means none is selected yet, and
     * responseMenu then picks the first category.
     */
    private var currentCatId = ""
    /**
     * Selected subcategory id. When it is not empty it takes priority over currentCatId as the id
     * sent to the market list.
     */
    private var currentSubCatId = ""
    /**
     * Category id from the arguments, held until the menu arrives. responseMenu uses it once to
     * open that category instead of the default one, then clears it.
     */
    private var pendingCatId: String? = null
    /**
     * When true, onBind only requests the delivery method. The first updateAdapterItems call then
     * starts the full load and clears this flag, so the deferred load runs once.
     */
    private var fromOnlineShoppingBag = false

    /**
     * The presenters below are created lazily with mActivity, so first use must come after the
     * fragment has an activity.
     */
    private val listPresenter: MarketListPresenter by lazy {
        MarketListPresenterImpl(mActivity, this)
    }
    private val menuPresenter: MarketMenuPresenter by lazy {
        MarketMenuPresenterImpl(mActivity, this)
    }
    private var banners: DashboardModel? = null
    private val dashboardPresenter: DashboardPresenter by lazy {
        DashboardPresenterImpl(mActivity, this)
    }
    private val dashboardActionPresenter: DashboardActionPresenter by lazy {
        DashboardActionPresenterImpl()
    }
    private val deliveryMethodPresenter: DeliveryMethodApiMVP.Presenter by lazy {
        DeliveryMethodApiPresenterImpl(this)
    }
    internal val marketDetailPresenter: MarketDetailPresenter by lazy {
        MarketDetailPresenterImpl(mActivity, this)
    }
    private val cartListPresenter: CartListPresenter by lazy {
        CartListPresenterImpl(mActivity, this)
    }
    private val addressPresenter: AddressPresenter by lazy {
        AddressPresenterImpl(mActivity, this)
    }

    /**
     * The adapter receives a new list on every updateAdapterItems call. It also drives paging
     * through the load-more listener set in setupView.
     */
    private var adapter = MenuListAdapter()
    /**
     * Mirrors adapter.items so the item decorations can check the row type at a position. It must
     * be replaced together with adapter.items, or a position lookup could fall outside it or match
     * the wrong row.
     */
    private var items: List<HomeItemModel> = listOf()
    private val menuList = arrayListOf<MarketListModel>()
    /**
     * The menu categories and the subcategories of the selected one. Their selected field is set
     * to "SELECTED" or "", and the category rows read that field for display.
     */
    private var menuCats = arrayListOf<MarketMenuModel>()
    private var menuSubCats = arrayListOf<MarketMenuModel>()
    /**
     * Chosen by the delivery and in-store buttons, and overwritten from the saved delivery method
     * whenever updateAdapterItems runs. The start-order rows branch on it.
     */
    private var deliveryType = DeliveryMethod.DELIVERY

    /**
     * Reads the launch arguments before the views are set up. "extra_cat_id" fills both
     * currentCatId and pendingCatId, so a deep-linked category is both the current one and queued
     * to open when the menu loads.
     */
    override fun extra() {
        arguments?.let {
            currentCatId = it.getString("extra_cat_id", "")
            pendingCatId = it.getString("extra_cat_id", null)
            fromOnlineShoppingBag = it.getBoolean("fromOnlineShoppingBag", false)
        }
    }


    override fun initView() {
        trackEvent("homepage", "view_home_page")
    }


    override fun setupView() {
        // Pull-to-refresh reloads the delivery method and the menu from page 0. The menu response
        // then reselects currentCatId and requests the market list again.
        binding.swipeRefresh.setOnRefreshListener {
            (mActivity as? MainActivity)?.onReFresh()
            skip = 0
            showProgress()
            callServiceDeliveryMethod()
            callServiceMenuList()
        }
        appSetColor(binding.swipeRefresh)

        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun viewItem(view: View?, position: Int, id: Int, item: Any?) {
                super.viewItem(view, position, id, item)
            }

            // Every row click arrives here keyed by the clicked view id. The item is cast to the
            // model type that row holds, and a failed cast does nothing.
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when (resId) {
                    R.id.content_sub_menu -> {
                        (item as? MarketMenuModel)?.let { dashboard ->
                            trackEvent("homepage", "click_subcategory_menu", String.format("click_subcategory_%s", dashboard.name_en.convertToFirebaseFormat()))
                            // Tapping the subcategory that is already selected clears every
                            // subcategory selection and reloads the parent category. Tapping any
                            // other subcategory opens just that subcategory.
                            if (dashboard.selected == "SELECTED") {
                                menuSubCats.forEach { subCat ->
                                    subCat.selected = ""
                                }
                                currentSubCatId = ""
                                internalOpenCategory(currentCatId)
                            } else {
                                currentSubCatId = dashboard.id
                                internalOpenSubCategory(dashboard.id)
                            }
                        }
                    }
                    // Switching top-level category clears the subcategory and loads the
                    // subcategories of the new category, with all their selection flags cleared.
                    R.id.content_view_menu -> {
                        (item as? MarketMenuModel)?.let {
                            trackEvent("homepage", "click_category_menu", String.format("click_%s", it.name_en.convertToFirebaseFormat()))
                            currentSubCatId = ""
                            currentCatId = it.id.value()
                            menuSubCats = arrayListOf()
                            it.subcats?.let { subCats ->
                                subCats.forEach { subCat ->
                                    subCat.selected = ""
                                }
                                menuSubCats = subCats
                            }
                            if (currentSubCatId.notEmptyOrNull()) {
                                internalOpenSubCategory(currentSubCatId)
                            } else {
                                internalOpenCategory(it.id)
                            }
                        }
                    }
                    // A banner tap is passed to the action presenter with callbacks. The first
                    // loads the market detail, which responseDetail handles; the second routes a
                    // category target; the last opens dashboard.url in a browser.
                    R.id.img -> {
                        (item as? DashboardModel)?.let { dashboard ->
                            dashboardActionPresenter.click(dashboard, { _, id ->
                                progress.show()
                                marketDetailPresenter.callApiDetail(null, id, false, null, false)
                            }, { dashboard, id ->
                                when (dashboard.type.toLowerCase(Locale.ROOT)) {
                                    "bzbs_cat" -> {
                                        // For "bzbs_cat" banners, the ids "28245" and "rewards"
                                        // post a ChangeTabRewardsEvent. Any other id is looked up
                                        // among the menu categories by openCategoryById.
                                        if (id == "28245") {
                                            AppSubscriptionUpdate(ChangeTabRewardsEvent())
                                        } else if (id == "rewards") {
                                            AppSubscriptionUpdate(ChangeTabRewardsEvent())
                                        } else {
                                            openCategoryById(dashboard, id)
                                        }
                                    }
                                    "cat" -> {
                                        if (dashboard.cat == "rewards") {
                                            AppSubscriptionUpdate(ChangeTabRewardsEvent())
                                        } else {
                                            openCategoryById(dashboard, id)
                                        }
                                    }
                                    else -> {
                                        openCategoryById(dashboard, id)
                                    }
                                }
                            }, null, { dashboard ->
                                //URL
                                intentBrowser(mActivity, dashboard.url)
                            })
                        }
                    }
                    // These two buttons only record the choice. Nothing is requested until one of
                    // the start-order rows is tapped.
                    R.id.btn_delivery -> {
                        deliveryType = DeliveryMethod.DELIVERY
                    }
                    R.id.btn_in_store -> {
                        deliveryType = DeliveryMethod.IN_STORE
                    }
                    // The start-order row when no method is set up. Each branch first runs
                    // checkDisableMethod, which shows a dialog and stops the click if that method
                    // is disabled for the current guest or member.
                    R.id.content_no_method -> {
                        if (deliveryType == DeliveryMethod.IN_STORE) {
                            if (checkDisableMethod(DeliveryMethod.IN_STORE)) return@clickItem
                            trackEvent("homepage", "click_start_your_order", String.format("%s_start_your_order", "pickup"))
                            intentBranch(mActivity)
                        } else {
                            if (checkDisableMethod(DeliveryMethod.DELIVERY)) return@clickItem
                            trackEvent("homepage", "click_start_your_order", String.format("%s_start_your_order", "delivery"))

                            // Three delivery paths. With a default address, the profile screen
                            // opens to select one (mode 1). A user with a token but no default
                            // address has the address list fetched and handled in responseAddress.
                            // Otherwise the add-address screen opens (mode 3).
                            if (defaultAddress.notEmptyOrNull()) {
                                mActivity.intentProfileWithResult(1, isAddAddress = false, isFromMenu = true,
                                        state = AddressState.SELECT, requestCode = ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS)
                            } else if (token.notEmptyOrNull()) {
                                progress.show()
                                addressPresenter.callApiAddressList("burgerking", profile?.userId.value())

                            } else {
                                mActivity.intentProfileWithResult(3, isAddAddress = true, isFromMenu = true,
                                        state = AddressState.ADD_EDIT, requestCode = ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS)
                            }

                        }
                    }
                    // Same guard and tracking as the row above. For delivery, this row opens the
                    // delivery-method editor with the current deliveryType instead of picking an
                    // address.
                    R.id.content_with_method -> {
                        if (deliveryType == DeliveryMethod.IN_STORE) {
                            if (checkDisableMethod(DeliveryMethod.IN_STORE)) return@clickItem
                            trackEvent("homepage", "click_start_your_order", String.format("%s_start_your_order", "pickup"))
                            intentBranch(mActivity)

                        } else {
                            if (checkDisableMethod(DeliveryMethod.DELIVERY)) return@clickItem
                            trackEvent("homepage", "click_start_your_order", String.format("%s_start_your_order", "delivery"))
                            mActivity.intentDeliveryMethod(null, DeliveryMethodViewState.EDIT, deliveryType)

                        }
                    }
                    R.id.content_view -> {
                        (item as? MarketListModel)?.let {
                            trackEvent("homepage", "click_menu", String.format("click_%s|%s", it.ID, it.name.convertToFirebaseFormat()))
                            mActivity.intentMenuDetail(it.ID)
                        }
                    }

                }
            }
        })
        // Campaign rows get 30dp horizontal and 16dp vertical margins. Banner and delivery-method
        // rows get 16dp on all sides through the second decoration, and category rows get neither.
        binding.recyclerView.addItemDecoration(LinearMarginDecoration(dp2px(mActivity, 30f), dp2px(mActivity, 16f),
                dp2px(mActivity, 30f), dp2px(mActivity, 16f), 1, decorationLookup = object : DecorationLookup {
            override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                return items[position] is CampaignHomeItem
            }
        }))
        binding.recyclerView.addItemDecoration(LinearMarginDecoration(dp2px(mActivity, 16f), dp2px(mActivity, 16f),
                dp2px(mActivity, 16f), dp2px(mActivity, 16f), 1, decorationLookup = object : DecorationLookup {
            override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                return items[position] is BannersHomeItem || items[position] is DeliveryMethodHomeItem
            }
        }))
        // Each load-more request moves the offset forward by one page of 25 and fetches that page
        // for the same category. responseList appends it because skip is no longer 0.
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                skip += 25
                callServiceMarketList()
            }
        }, binding.recyclerView)
        binding.recyclerView.adapter = this@MenuFragment.adapter
        // A DeliveryMethodEvent clears the category selection and reloads everything, so
        // responseMenu falls back to the first category. The activity check keeps a late event
        // from touching a destroyed activity.
        AppSubscriptionView().subscribe {
            when (it) {
                is DeliveryMethodEvent -> {
                    if (mActivity != null && !mActivity.isDestroyed) {
                        currentCatId = ""
                        currentSubCatId = ""
                        (mActivity as? MainActivity)?.onReFresh()
                        skip = 0
                        showProgress()
                        callServiceDeliveryMethod()
                        callServiceMenuList()
                    }
                }
            }
        }
    }

    /**
     * Normal start requests the delivery method, the dashboard banners and the menu together. The
     * shopping-bag start requests only the delivery method, and updateAdapterItems then starts the
     * rest.
     */
    override fun onBind() {
        if (fromOnlineShoppingBag) {
            currentCatId = ""
            skip = 0
            callServiceDeliveryMethod()
        } else {
            callServiceDeliveryMethod()
            callServiceDashboard()
            callService()
        }
    }

    /**
     * The delivery method is fetched again on every resume, so the header reflects changes made on
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        callServiceDeliveryMethod()
    }


    /**
     * Returns true when the given method is disabled for the current user type and a dialog was
     * shown; the caller must then stop. Guests, detected by isSkipLogin, use the guest flags and
     * everyone else uses the member flags. If checkDeliveryMethod is null, the method is treated
     * as enabled.
     */
    private fun checkDisableMethod(method: DeliveryMethod): Boolean {
        when (method) {
            DeliveryMethod.IN_STORE -> {
                checkDeliveryMethod?.let {
                    var disableInStore = false
                    if (isSkipLogin()) {
                        disableInStore = it.disableGuestInstore
                    } else {
                        disableInStore = it.disableMemberInstore
                    }
                    if (disableInStore) {

                        AppAlertDialog(mActivity)
                                .onBind(getString(R.string.delivery_method_disabled_guest_instore), null, null, null, null, {
                                    progress.show()
                                    cartListPresenter.callApiDeleteAllCartItem()
                                })
                                .show()
                        return true
                    }
                }
            }

            DeliveryMethod.DELIVERY -> {
                checkDeliveryMethod?.let {
                    var disableDelivery = false
                    if (isSkipLogin()) {
                        disableDelivery = it.disableGuestDelivery
                    } else {
                        disableDelivery = it.disableMemberDelivery
                    }
                    if (disableDelivery) {
                        AppAlertDialog(mActivity)
                                .onBind(getString(R.string.delivery_method_disabled_member_delivery), null, null, null, null, {
                                    progress.show()
                                    cartListPresenter.callApiDeleteAllCartItem()
                                })
                                .show()
                        return true
                    }
                }
            }
            else -> {}
        }
        return false
    }

    /**
     * Only exact top-level category ids match. A subcategory id or an unknown id does nothing,
     * with no selection change and no scroll.
     */
    private fun openCategoryById(dashboard: DashboardModel, id: String?) {
        menuCats.find { it.id == id }?.let {
            currentSubCatId = ""
            currentCatId = it.id
            menuSubCats = arrayListOf()
            it.subcats?.let { subCats ->
                subCats.forEach { subCat ->
                    subCat.selected = ""
                }
                menuSubCats = subCats
            }
            if (currentSubCatId.notEmptyOrNull()) {
                internalOpenSubCategory(currentSubCatId)
            } else {
                internalOpenCategory(currentCatId)
            }
            // The scroll target is the index of the last CategoriesHomeItem in items. It starts at
            // 2, the slot the categories row takes when both a delivery-method row and a banner
            // row come before it. internalOpenCategory has already rebuilt items, so the index
            // fits the new list.
            var position = 2
            items.forEachIndexed { index, any ->
                if (any is CategoriesHomeItem) {
                    position = index
                }
            }
            // SNAP_TO_START puts the categories row at the top of the screen. Any failure, such as
            // requireContext on a detached fragment, is logged instead of thrown.
            try {
                val linearSmoothScroller = object : LinearSmoothScroller(requireContext()) {
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }
                linearSmoothScroller.targetPosition = position
                binding.recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
            } catch (e: Exception) {
                Logg.e(e.message)
            }
        }

    }

    /**
     * Accepts either a category id or a subcategory id. For example, an id belonging to a
     * subcategory S of category C sets currentCatId to C and currentSubCatId to S, then opens S
     * and scrolls as openCategoryById does. If no category or subcategory has that id, the call
     * does nothing.
     */
    fun externalOpenCategoryAndScroll(id: String) {
        // Find the category (or the category that contains the subcategory)
        menuCats.find { it.id == id || it.subcats?.any { sub -> sub.id == id } == true }?.let {
            currentCatId = it.id.value()
            currentSubCatId = it.subcats?.find { sub -> sub.id == id }?.id ?: ""
            menuSubCats = arrayListOf()
            it.subcats?.let { subCats ->
                subCats.forEach { subCat -> subCat.selected = "" }
                menuSubCats = subCats
            }
            if (currentSubCatId.notEmptyOrNull()) {
                internalOpenSubCategory(currentSubCatId)
            } else {
                internalOpenCategory(currentCatId)
            }

            // Scroll to CategoriesHomeItem as in openCategoryById
            var position = 2
            items.forEachIndexed { index, any ->
                if (any is CategoriesHomeItem) {
                    position = index
                }
            }
            try {
                val linearSmoothScroller = object : LinearSmoothScroller(requireContext()) {
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }
                linearSmoothScroller.targetPosition = position
                binding.recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
            } catch (e: Exception) {
                Logg.e(e.message)
            }
        }
    }

    /**
     * Full reset of the category state before reloading the menu. With currentCatId empty,
     * responseMenu selects the first category and then requests page 0 of its list.
     */
    private fun callService() {
        trackScreen("homepage")
        showProgress()
        skip = 0
        currentCatId = ""
        currentSubCatId = ""
        callServiceMenuList()
    }

    private fun callServiceDashboard() {
        // responseDashboard handles the result and keeps only the large rotating campaign as
        // banners.
        dashboardPresenter.callApiDashboard(null, dashboardConfig, true, null, false)
    }

    private fun callServiceDeliveryMethod() {
        deliveryMethodPresenter.callApiGetDeliveryMethod()
    }


    /**
     * Marks the single category whose id matches and clears every other category, rebuilds the
     * list, shows any popup configured for that category, and loads page 0. If the fragment is not
     * attached, it returns without doing anything.
     */
    private fun internalOpenCategory(id: String) {
        if (!isAdded) return
        try {
            menuCats.forEach {
                if (it.id == id) {
                    currentCatId = it.id
                    it.selected = "SELECTED"
                } else {
                    it.selected = ""
                }
            }
            updateAdapterItems()
            skip = 0
            checkMenuCategoryConfig(currentCatId)
            showProgress()
            callServiceMarketList()
        } catch (e: Exception) {

        }

    }

    /**
     * Keeps the parent category marked through currentCatId while selecting one subcategory.
     * Unlike internalOpenCategory, it does not show the category popup.
     */
    private fun internalOpenSubCategory(id: String) {
        if (!isAdded) return
        currentSubCatId = id
        try {
            menuSubCats.forEach {
                if (it.id == id) {
                    it.selected = "SELECTED"
                } else {
                    it.selected = ""
                }
            }
            menuCats.forEach {
                if (it.id == currentCatId) {
                    it.selected = "SELECTED"
                } else {
                    it.selected = ""
                }
            }
            updateAdapterItems()
            skip = 0
            showProgress()
            callServiceMarketList()
        } catch (e: Exception) {

        }

    }

    /**
     * Shows a dialog for each popup in categoryConfig whose id equals the category. The Thai or
     * English text is chosen by isThai, and an id with no popup shows nothing.
     */
    private fun checkMenuCategoryConfig(id: String) {
        categoryConfig?.let {
            it.categoryPopup?.let { popups ->
                popups.forEach { popup ->
                    if (popup?.id == id) {
                        val message = if (isThai(mActivity)) {
                            popup?.thai
                        } else {
                            popup?.eng
                        }
                        AppAlertDialog(mActivity)
                                .onBind(null, message.value())
                                .show()
                    }
                }
            }
        }
    }

    private fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun showProgress() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * Rebuilds the whole list in a fixed order: delivery-method row, banners when
     * subcampaigndetails is not empty, categories, subcategories, then one campaign row per market
     * item. Rows with no data are left out. It also resets deliveryType from the saved method, so
     * "Delivery" maps to DELIVERY and any other value maps to IN_STORE.
     */
    private fun updateAdapterItems() {
        val list = arrayListOf<HomeItemModel>()

        deliveryMethod?.let {
            list.add(DeliveryMethodHomeItem(it))
            deliveryType = if (it.deliveryMethod.value() == "Delivery") {
                DeliveryMethod.DELIVERY
            } else {
                DeliveryMethod.IN_STORE
            }
        }

        banners?.let {
            if (!it.subcampaigndetails.isNullOrEmpty()) {
                list.add(BannersHomeItem(it))
            }
        }

        if (menuCats.isNotEmpty()) {
            list.add(CategoriesHomeItem(menuCats))
        }

        if (menuSubCats.isNotEmpty()) {
            list.add(SubCategoriesHomeItem(menuSubCats))
        }

        menuList.forEach {
            list.add(CampaignHomeItem(it))
        }

        items = list
        adapter.items = items

        // The deferred full load for a shopping-bag start. Clearing both the flag and the argument
        // means a later call, or a recreated fragment reading its arguments again, does not repeat
        // the load.
        if (fromOnlineShoppingBag) {
            callServiceDashboard()
            callService()
            fromOnlineShoppingBag = false
            arguments?.remove("fromOnlineShoppingBag")
        }
    }

    private fun callServiceMarketList() {
        // Id choice, traced: subcategory "", category "", tier "nationwide" sends "28255".
        // Category "X" with no subcategory sends "X". A non-empty subcategory is always sent
        // instead of either.
        val id = if (currentSubCatId.notEmptyOrNull()) {
            currentSubCatId
        } else {
            if (currentCatId.notEmptyOrNull()) {
                currentCatId
            } else {
                // fallback category depends on the tier
                if (tier == "nationwide") {
                    "28255"
                } else {
                    "28256"
                }
            }
        }
        // The Thai locale sends "1054" and any other locale sends "1033". skip is taken from the
        // fragment here, so it must be set before this call.
        val params = MarketListParams().apply {
            categoryId = id
            config = getCampaignConfig()
            skip = this@MenuFragment.skip
            locale = if (isThai(mActivity)) "1054" else "1033"
        }
        listPresenter.callApiList("YOUR_APP_ID", null, params)

    }

    private fun callServiceMenuList() {
        menuPresenter.callApiMenu(null, menuConfig)
    }


    /**
     * On page 0 the list is replaced and on later pages it is appended. Load-more is turned on
     * only when the page held 25 or more items; for example, 25 items turns it on and 10 items
     * does not. The empty view checks adapter.items, which also holds header rows, so it appears
     * only when the whole list is empty.
     */
    override fun responseList(success: Boolean, response: BzbsResponse?, result: ArrayList<MarketListModel>?) {
        if (!isAdded) return
        hideProgress()
        if (success) {
            result?.let { list ->
                if (skip == 0) {
                    menuList.clear()
                    menuList.addAll(list)
                } else {
                    menuList.addAll(list)
                }
                if (list.size > 24) {
                    adapter.enabledLoadMore()
                }
                updateAdapterItems()
                if (adapter.items.isNotEmpty()) {
                    binding.emptyView.hide()
                } else {
                    binding.emptyView.show()
                }
            }
        } else {
            context?.let {
                validateAndShowLogout(response.toErrorModel(), it)
            }
        }
    }

    /**
     * A successful menu response replaces menuCats. A pending deep-link category is opened first;
     * otherwise currentCatId, or the first category when it is empty, is marked, its subcategories
     * are loaded, and the market list is requested. A null result with success leaves everything
     * unchanged and still hides the spinner.
     */
    override fun responseMenu(success: Boolean, response: BzbsResponse?, result: ArrayList<MarketMenuModel>?) {
        if (!isAdded) return
        hideProgress()
        if (success) {
            result?.let { list ->
                this@MenuFragment.menuCats = list
                
                // If we have a pending category ID to open, do that instead of selecting the first category
                if (pendingCatId != null) {
                    externalOpenCategory(pendingCatId.value())
                    pendingCatId = null
                } else {
                    menuSubCats = arrayListOf()
                    // Example: categories [A, B] with currentCatId "" marks A and sets
                    // currentCatId to A's id. With currentCatId equal to B's id, only B is marked.
                    list.forEachIndexed { index, any ->
                        if (currentCatId == "") {
                            if (index == 0) {
                                currentCatId = any.id
                                any.selected = "SELECTED"
                            }
                        } else {
                            if (any.id == currentCatId) {
                                any.selected = "SELECTED"
                            }
                        }
                    }
                    list.forEach {
                        if (it.id == currentCatId) {
                            it.subcats?.let { subCats ->
                                menuSubCats = subCats
                            }
                        }
                    }
                    updateAdapterItems()
                    callServiceMarketList()
                }
            }
        } else {
            context?.let {
                validateAndShowLogout(response.toErrorModel(), it)
            }
        }
    }

    override fun responseDashboard(success: Boolean, response: BzbsResponse?, result: ArrayList<DashboardModel>?) {
        if (success) {
            result?.let { list ->
                banners = list.find { it.size == "big" && it.type == "campaign_rotate" }
                updateAdapterItems()
            }
        } else {
            context?.let {
                validateAndShowLogout(response.toErrorModel(), it)
            }
        }
    }


    /**
     * A returned method is saved before the rebuild. The list is rebuilt even on failure, so the
     * header follows whatever delivery method is currently saved.
     */
    override fun responseGetDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryMethodModel?) {
        result?.let {
            saveDeliveryMethod(it)
        }
        updateAdapterItems()
    }

    /**
     * Dismisses the progress dialog that the banner tap opened. A detail of type "3" opens the
     * menu-item screen; any other type opens the market detail screen. Navigation happens only
     * while the fragment is attached.
     */
    override fun responseDetail(success: Boolean, response: BzbsResponse?, result: MarketDetailModel?) {
        progress.dismiss()
        if (success) {
            runIfAdded {
                result?.let {
                    if (it.type == "3") {
                        mActivity.intentMenuDetail(it.id)
                    } else {
                        intentMarketDetail(mActivity, it.id)
                    }
                }
            }
        } else {
            context?.let {
                validateAndShowLogout(response.toErrorModel(), it)
            }
        }
    }

    override fun responseDeleteAllCart(success: Boolean, response: BzbsResponse?, result: DeleteCartItemModel?) {
        progress.dismiss()
        if (success) {
            (mActivity as? MainActivity)?.onReFresh()
        }
    }

    /**
     * Jumps without animation to the first row, which is the delivery-method header whenever one
     * is shown.
     */
    fun goToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Same lookup and selection as externalOpenCategoryAndScroll, without the scroll. responseMenu
     * uses it for the pending category from the arguments.
     */
    fun externalOpenCategory(id: String) {
        // Find the category (or the category that contains the subcategory)
        menuCats.find { it.id == id || it.subcats?.any { sub -> sub.id == id } == true }?.let {
            currentCatId = it.id.value()
            currentSubCatId = it.subcats?.find { sub -> sub.id == id }?.id ?: ""
            menuSubCats = arrayListOf()
            it.subcats?.let { subCats ->
                subCats.forEach { subCat -> subCat.selected = "" }
                menuSubCats = subCats
            }
            if (currentSubCatId.notEmptyOrNull()) {
                internalOpenSubCategory(currentSubCatId)
            } else {
                internalOpenCategory(it.id)
            }
        }
    }

    /**
     * Chooses where to send the user after the address list loads. The address marked isDefault
     * wins, otherwise the first address is used. When a usable address exists, the select screen
     * opens (mode 1). A null result, a failure or an empty list opens the add-address screen (mode
     * 3).
     */
    override fun responseAddress(success: Boolean, response: BzbsResponse?, result: ArrayList<AddressListModel>?) {
        super.responseAddress(success, response, result)
        progress.dismiss()
        if (result != null) {
            if (success && result.size > 0) {
                var defaultValue = result.find { it.isDefault == true }
                if (result.sizeOf() > 0 && emptyOrNull(defaultValue)) {
                    defaultValue = result.firstOrNull()
                }
                if (emptyOrNull(defaultValue)) {
                    mActivity.intentProfileWithResult(3, isAddAddress = true, isFromMenu = true,
                            state = AddressState.ADD_EDIT, requestCode = ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS)
                } else {
                    mActivity.intentProfileWithResult(1, isAddAddress = false, isFromMenu = true,
                            state = AddressState.SELECT, requestCode = ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS)
                }
            } else {
                mActivity.intentProfileWithResult(3, isAddAddress = true, isFromMenu = true,
                        state = AddressState.ADD_EDIT, requestCode = ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS)


            }
        } else {
            mActivity.intentProfileWithResult(3, isAddAddress = true, isFromMenu = true,
                    state = AddressState.ADD_EDIT, requestCode = ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS)

        }
    }

}
