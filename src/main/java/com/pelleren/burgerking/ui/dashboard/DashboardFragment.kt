/*
 * Shows a two-column grid of dashboard items loaded through a presenter, filters it by delivery
 * method, and turns taps into detail lookups, browser opens or tab-change events. A load can start
 * from onBind, onResume, a swipe refresh or a delivery-address event. Each load calls
 * callServiceDashboard, and the result arrives in responseDashboard, which stores the raw list and
 * passes it to onSetDashboard. onSetDashboard builds the shown list and may request an app
 * campaign list for the adapter. Marketplace taps show a progress dialog and request detail;
 * responseDetail dismisses it and opens a screen. LookupLayout reads `dashboards`, so that field
 * must stay the same list the adapter shows.
 */
package com.pelleren.burgerking.ui.dashboard

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentDashboardBinding
import com.pelleren.burgerking.model.ChangeDeliveryAddress
import com.pelleren.burgerking.model.ChangeMenuTabEvent
import com.pelleren.burgerking.model.ChangeTabRewardsEvent
import com.pelleren.burgerking.model.RewardCategoryEvent
import com.pelleren.burgerking.pref.tier
import com.pelleren.burgerking.ui.dashboard.adapter.DashboardAdapter
import com.pelleren.burgerking.ui.dialog.AppProgressDialog
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.dashboardConfig
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenter
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenterImpl
import com.pelleren.sdk.action.presenter.dashboard.DashboardView
import com.pelleren.sdk.action.presenter.dashboard.action.DashboardActionPresenter
import com.pelleren.sdk.action.presenter.dashboard.action.DashboardActionPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenter
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenter
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenterImpl
import com.pelleren.sdk.action.presenter.market.list.MarketListView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.pelleren.sdk.utils.subscribeThread
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class DashboardFragment: CustomBaseFragmentBinding<FragmentDashboardBinding>(),
    DashboardView, MarketDetailView, OnItemAdapterClickListener {

    /**
     * Tier seen at the last load; onResume compares it with the stored tier to decide whether to
     * reload.
     */
    private var currentTier = ""
    /**
     * Set in setupView and invoked then cleared in onDestroyView, so the address subscription
     * lasts only as long as the view.
     */
    private var disposeAddressSubscription: (() -> Unit)? = null
    private var dashboards = arrayListOf<DashboardModel>()
    /**
     * Holds the unfiltered server result. `dashboards` is the shown list: a filtered copy for
     * in-store orders, otherwise this same list.
     */
    private var dashboardsTemp = arrayListOf<DashboardModel>()
    private var list = arrayListOf<MarketListModel>()
    private var menus = arrayListOf<MarketMenuModel>()
    private val  adapter = DashboardAdapter()

    private val presenter: DashboardPresenter by lazy {
        DashboardPresenterImpl(mActivity,this)
    }

    private val presenterDetail: MarketDetailPresenter by lazy {
        MarketDetailPresenterImpl(mActivity,this)
    }

    private val listPresenterApp: MarketListPresenter by lazy {
        MarketListPresenterImpl(mActivity, object : MarketListView {
            override fun responseList(success: Boolean, error: BzbsResponse?, result: ArrayList<MarketListModel>?) {
                // The response can arrive after the fragment is detached, where requireContext
                // would throw.
                if(!isAdded) return
                // Only the first two entries reach the adapter; five results give two items, and a
                // null result leaves the previous ones.
                result?.let { adapter.listApp = ArrayList(it.take(2)) }
                if(!success) validateAndShowLogout(error.toErrorModel(),requireContext())
            }
        })
    }

    private val dashboardActionPresenter: DashboardActionPresenter by lazy {
        DashboardActionPresenterImpl()
    }

    override fun layoutId(): Int = R.layout.fragment_dashboard

    override fun initView() {
        progress = AppProgressDialog(mActivity)
    }

    override fun setupView() {
        binding.recyclerView.apply {
            // Two spans per row; LookupLayout decides which items fill both.
            layoutManager = GridLayoutManager(activity,2).apply {
                spanSizeLookup = LookupLayout()
            }
        }

        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                (mActivity as? MainActivity)?.onReFresh()
                callServiceDashboard()
            }
            appSetColor()
        }
        binding.recyclerView.isNestedScrollingEnabled = false

        adapter.setOnItemAdapterClickListener(this)

        // Listens on the shared event stream; only ChangeDeliveryAddress re-reads the tier and
        // reloads, and other events are ignored.
        val addressSubscription = subscribeThread(AppSubscription.instance.getMonitorView()).subscribe {
            if(it is ChangeDeliveryAddress){
                currentTier = tier.value()
                callServiceDashboard()
            }
        }
        disposeAddressSubscription = { addressSubscription.dispose() }

    }

    override fun onDestroyView() {
        disposeAddressSubscription?.invoke()
        disposeAddressSubscription = null
        super.onDestroyView()
    }

    override fun onBind() {
        currentTier = tier.value()
        callServiceDashboard()
    }

    override fun onResume() {
        super.onResume()
        // Reloads when the tier changed or no default address is set; otherwise it only reapplies
        // filtering to the held list without a request.
        if(tier.value() != currentTier) {
            currentTier = tier.value()
            callServiceDashboard()
        }
        else if(com.pelleren.burgerking.pref.defaultAddress==null){
            callServiceDashboard()
        }
        else onSetDashboard()
    }


    private fun callServiceDashboard(){
        // The result is delivered to responseDashboard.
        presenter.callApiDashboard(
            dashboardName = dashboardConfig,
            cache = true,
            custom = false
        )
    }

    override fun extra() {}

    override fun clickItem(view: View?, viewId: Int, position: Int, data: Any?) {
        when(viewId){
            R.id.img -> {
                (data as? DashboardModel)?.let {
                    // The action presenter picks one of these callbacks for the tapped item.
                    dashboardActionPresenter.click(it,
                        openMarketPlace = { _, id ->
                            progress.show()
                            presenterDetail.callApiDetail(campaignId = id, cache = true, relate = false)
                        },
                        openCategory = { data, cat ->
                            when (data.type.lowercase()) {
                                "bzbs_cat" -> {
                                    // Both listed values open the rewards tab; any other value
                                    // sends the item's own cat, not the cat argument, as a
                                    // RewardCategoryEvent.
                                    when (cat) {
                                        "28245" -> AppSubscriptionUpdate(ChangeTabRewardsEvent())
                                        "rewards" -> AppSubscriptionUpdate(ChangeTabRewardsEvent())
                                        else -> AppSubscriptionUpdate(RewardCategoryEvent(data.cat.value()))
                                    }
                                }
                                "cat" -> {
                                    // For type "cat" only "rewards" reacts; any other value does
                                    // nothing.
                                    when(data.cat) {
                                        "rewards" -> AppSubscriptionUpdate(ChangeTabRewardsEvent())
                                    }
                                }
                                else-> {
                                    // Any other type switches the menu tab to the item's category.
                                    AppSubscriptionUpdate(ChangeMenuTabEvent(data.cat.value()))
                                }
                            }
                        },
                        openWeb = {
                            mActivity.intentBrowser(it.url)
                        }
                    )
                }
            }
            R.id.content_view_menu -> {
                (data as? DashboardModel)?.let {
                    // Menu content taps switch the menu tab directly, without the action
                    // presenter.
                    AppSubscriptionUpdate(ChangeMenuTabEvent(it.cat.value()))
                }
            }
        }
    }

     /**
      * If deliveryMethod is null, neither branch runs, so `dashboards` and the adapter keep their
      * previous contents. For example, InStore with [rotate small, rotate big, campaign_list]
      * shows [rotate small, campaign_list].
      */
     fun onSetDashboard() {

        com.pelleren.burgerking.pref.deliveryMethod?.also {
            // In-store orders hide the medium and big rotating campaigns
            if (it.deliveryMethod == "InStore") {
                val filtered = dashboardsTemp.filterNot {
                    it.type == "campaign_rotate" && (it.size == "medium" || it.size == "big")
                }
                // Copying keeps dashboardsTemp unfiltered, so a later switch away from InStore can
                // restore the hidden items.
                dashboards = ArrayList(filtered)
                adapter.dashboards = dashboards
            }
            else {
                dashboards = dashboardsTemp
                adapter.dashboards = dashboards
            }
        }

        // Only the first campaign_list whose line1 is "app" triggers the list request, from skip
        // 0; its response fills adapter.listApp.
        dashboards.firstOrNull { f -> f.type == "campaign_list" && f.line1 == "app" }
            ?.let {
                listPresenterApp.callApiList(config = it.config.value(), skip = 0)
            }
    }

    override fun responseDashboard(success: Boolean, error: BzbsResponse?,result: ArrayList<DashboardModel>?) {
        if(!isAdded) return
        // The refresh spinner stops whether the call succeeded or failed.
        binding.swipeRefresh.isRefreshing = false
        // A null result keeps the current lists; an error is still handled below even when a
        // result arrived.
        result?.let {
            dashboardsTemp = it
            onSetDashboard()
        }
        if(!success) validateAndShowLogout(error.toErrorModel(),requireContext())
    }

    override fun responseDetail(success: Boolean, error: BzbsResponse?, result: MarketDetailModel?) {
        if(!isAdded) return

        // Dismisses the dialog shown by the openMarketPlace callback, even when the call failed.
        progress.dismiss()
        result?.let {
            // Type "3" opens menu detail; any other type opens market detail.
            if(it.type=="3") mActivity.intentMenuDetail(id = it.id)
            else mActivity.intentMarketDetail(id = it.id)
        }
        if(!success) validateAndShowLogout(error.toErrorModel(),requireContext())
    }


    /**
     * Every item fills both columns except one whose size is "small" and that is neither
     * campaign_rotate nor cat_header; such items take one column, so two sit side by side. For
     * [cat_header, small, small, medium] the spans are 2, 1, 1, 2. Positions past the end of
     * `dashboards` get 2 in both branches.
     */
    private inner class LookupLayout: GridLayoutManager.SpanSizeLookup(){
        override fun getSpanSize(position: Int): Int {
            return if(dashboards.size>0 && position<dashboards.size) {
                when {
                    dashboards[position].type == "campaign_rotate" && dashboards[position].size == "small" -> 2
                    dashboards[position].type == "campaign_rotate" && dashboards[position].size == "medium" -> 2
                    dashboards[position].type == "campaign_rotate" && dashboards[position].size == "big" -> 2
                    dashboards[position].type == "cat_header" -> 2
                    dashboards[position].size == "small" -> 1
                    dashboards[position].size == "medium" -> 2
                    else -> 2
                }
            } else {
                if(menus.size>0) {
                    2
                }else 2
            }
        }
    }
}
