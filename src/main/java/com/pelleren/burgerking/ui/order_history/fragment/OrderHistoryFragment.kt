/*
 * Shows a paged list of market items, one per row, with pull-to-refresh and load-more. onBind
 * calls setOrder, which requests the menu. responseMenu stores the menus, takes the first entry's
 * list_config and requests the list. responseList then replaces or extends the accumulated list
 * and passes a copy to the adapter. Refresh resets skip to 0 and load-more advances it, and both
 * go through callServiceMarketList, which reuses the stored configList and categoryId. Every
 * response callback runs its failure through toErrorModel().validateAndShowLogout.
 */
package com.pelleren.burgerking.ui.order_history.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentRewardListBinding
import com.pelleren.burgerking.ui.market_list.adapter.PrivilegeListAdapter
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.menuConfig
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.action.presenter.actions.cart.CartPresenter
import com.pelleren.sdk.action.presenter.actions.cart.CartPresenterImpl
import com.pelleren.sdk.action.presenter.actions.cart.CartView
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenter
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenterImpl
import com.pelleren.sdk.action.presenter.market.list.MarketListView
import com.pelleren.sdk.action.presenter.market.menu.MarketMenuPresenter
import com.pelleren.sdk.action.presenter.market.menu.MarketMenuPresenterImpl
import com.pelleren.sdk.action.presenter.market.menu.MarketMenuView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.Logg
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.listener.OnLoadMoreListener
import com.pelleren.sdk.utils.printJson
import com.pelleren.sdk.utils.toast

class OrderHistoryFragment() : CustomBaseFragmentBinding<FragmentRewardListBinding>(),
    MarketListView, MarketDetailView, CartView, MarketMenuView {

    /**
     * Stays null until responseMenu fills it. While it is null, a refresh only stops the spinner.
     */
    private var configList:String? = null
    /**
     * Offset sent with the next list request. A value of 0 makes responseList replace the list
     * instead of appending to it.
     */
    private var skip = 0
    private var type = 0
    private var adapter = PrivilegeListAdapter(PrivilegeListAdapter.viewOrderMenu)
    private var gridLayoutManager = GridLayoutManager(activity, 2)
    private val listPresenter: MarketListPresenter by lazy { MarketListPresenterImpl(mActivity, this) }
    private val menuPresenter : MarketMenuPresenter by lazy { MarketMenuPresenterImpl(mActivity, this)}
    private val cartPresenter : CartPresenter by lazy { CartPresenterImpl(mActivity, this)}

    /**
     * Holds every page received so far. The adapter never gets this object itself, only a filtered
     * copy of it.
     */
    private val list = arrayListOf<MarketListModel>()
    private var listMenu = arrayListOf<MarketMenuModel>()

    /**
     * Starts as an empty string, not null, and is passed through unchanged as catId.
     */
    private var categoryId : String? = ""

    override fun layoutId(): Int = R.layout.fragment_reward_list

    override fun initView() {

    }

    override fun extra() {

    }

    override fun onBind() {
        setOrder()
    }

    override fun setupView() {
        binding.swipeRefresh.run {
            setOnRefreshListener {
                skip = 0
                callServiceMarketList()
            }
            appSetColor(this)
        }
        // Every position takes both of the two spans, so the grid lays out one item per row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int = 2
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        adapter.setOnLoadMoreListener(onLoadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Pages are 25 items long, so the offset moves 0, 25, 50 and so on.
                skip += 25
                callServiceMarketList()
            }
        }, recyclerView = binding.recyclerView)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemAdapterClickListener(object: OnItemAdapterClickListener{
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when(item){
                    is MarketListModel -> {
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Changes the adapter type from viewOrderMenu, set when the adapter was built, to
     * viewFavoriteOrder before the menu request goes out.
     */
    private fun setOrder(){
       adapter.type = PrivilegeListAdapter.viewFavoriteOrder
        menuPresenter.callApiMenu(
            config = menuConfig
        )
    }

    /**
     * With the default false, the call stops the refresh spinner.
     */
    private fun hideProgress(refresh:Boolean = false){
        binding.swipeRefresh.isRefreshing = refresh
    }

    /**
     * The defaults read the current fields, so refresh and load-more can call this with no
     * arguments. Because the arguments are written back to those fields, a call with other values
     * becomes the new default.
     */
    private fun callServiceMarketList(
        configList: String? = this.configList,
        catId:String? = this.categoryId,
        appId: String = "YOUR_APP_ID"
    ) {
        this.configList = configList
        this.categoryId = catId
        // With no list config yet there is nothing to request, so the spinner is cleared instead
        // of being left spinning.
        if (configList != null){
            listPresenter.callApiList(appId, configList, skip, catId, null)
        }else{
            hideProgress()
        }
    }

    override fun responseList(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<MarketListModel>?
    ) {
        // The spinner is stopped before the null check, so it also stops when the result is null.
        binding.swipeRefresh.isRefreshing = false
        result?.let {
            // When skip is 0 this is the first page and replaces the list. Otherwise the page is
            // appended. Load-more is enabled only when the page holds more than 24 items.
            if (skip == 0){
                list.clear()
                list.addAll(it)
            }else{
                list.addAll(it)
            }
            // A full page of 25 items passes this check (25 > 24) and enables load-more. A page of
            // 10 does not call enabledLoadMore.
            if (it.size > 24){
                adapter.enabledLoadMore()
            }
            // Nulls are dropped and a new ArrayList is built, so the adapter holds its own copy
            // rather than the accumulated list.
            adapter.list = ArrayList(list.filterNotNull())
        }
        // This runs after any result has been processed, so a call can both update the list and
        // show an error.
        if (!success){
            response.toErrorModel().validateAndShowLogout(context = requireContext())
        }
    }

    override fun responseDetail(
        success: Boolean,
        response: BzbsResponse?,
        result: MarketDetailModel?
    ) {
        // Logs the raw result when a response is present, whether or not the call succeeded.
        response?.result?.let {
            Logg.i("response detail ${it.printJson()}")
        }

        if (!success){
            response.toErrorModel().validateAndShowLogout(context = requireContext())
        }
    }

    override fun responseAddToCart(
        success: Boolean,
        response: BzbsResponse?,
        result: CartModel?
    ) {
        hideProgress()
        result?.let {
            // The toast reports the cart count taken from the returned cart.
            mActivity.toast("Add To Cart Success, ItemCount -> ${it.cartCount}")
        }
        if (!success) {
            response.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

    override fun responseMenu(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<MarketMenuModel>?
    ) {
        result?.let {
            listMenu.clear()
            listMenu.addAll(it)
            // The first menu's list_config, when there is a menu entry, drives the list
            // request, and the !! throws if that entry is null.
            if (listMenu.isNotEmpty()) {
                configList = listMenu[0]!!.list_config
                // This first list request passes only the config and goes straight to the
                // presenter, not through callServiceMarketList.
                listPresenter.callApiList(
                    config = listMenu[0]!!.list_config
                )
            }
            // The adapter receives the full menu list, even when it is empty.
            adapter.menus = it
        }

        if (!success){
            response.toErrorModel().validateAndShowLogout(context = requireContext())
        }
    }

}
