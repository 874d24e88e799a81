/*
 * Shows a horizontal menu of marketplace categories above a paged list of items for the selected
 * category, and lets the user add an item to the cart or open its detail screen. On bind it
 * requests the menu, and the first menu entry's list config and id drive the first list request.
 * Tapping a menu entry repeats that with its own values. The fields configList, categoryId and
 * skip hold the current selection and page offset, so pull-to-refresh and load-more reuse the last
 * choice. Presenter results come back through the view callbacks, which fill the adapters, stop
 * the refresh spinner and route failures to validateAndShowLogout.
 */
package com.pelleren.burgerking.ui.market_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMarketListBinding
import com.pelleren.burgerking.ui.RouteExActivity
import com.pelleren.burgerking.ui.market_list.adapter.MarketListAdapter
import com.pelleren.burgerking.ui.market_list.adapter.MarketMenuAdapter
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.appSetColor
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

class MarketListFragment : CustomBaseFragmentBinding<FragmentMarketListBinding>(),
    MarketMenuView, MarketListView, MarketDetailView, CartView {
    /**
     * While this stays null, callServiceMarketList sends no list request and only stops the
     * spinner.
     */
    private var configList: String? = null
    /**
     * Offset of the page being requested; 0 means the response replaces the list, anything else
     * appends to it.
     */
    private var skip = 0
    /**
     * Built from activity at construction, then replaced in initView with one built from
     * mActivity.
     */
    private var gridLayoutManager = GridLayoutManager(activity, 1)

    private val menuAdapter = MarketMenuAdapter()
    private val listAdapter = MarketListAdapter()
    private val menuPresenter: MarketMenuPresenter by lazy {
        MarketMenuPresenterImpl(
            mActivity,
            this
        )
    }
    private val listPresenter: MarketListPresenter by lazy {
        MarketListPresenterImpl(
            mActivity,
            this
        )
    }
    private val cartPresenter: CartPresenter by lazy { CartPresenterImpl(mActivity, this) }
    /**
     * Every loaded row; a null entry is added as a load-more placeholder and removed only in the
     * copy handed to the adapter.
     */
    private val list = ArrayList<MarketListModel?>()
    private var categoryId: String? = ""

    override fun layoutId() = R.layout.fragment_market_list

    override fun extra() {

    }

    override fun initView() {
        binding.recyclerViewMenu.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewMenu.adapter = menuAdapter
        gridLayoutManager = GridLayoutManager(mActivity, 1)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = listAdapter
    }

    override fun setupView() {
        binding.swipeRefresh.setOnRefreshListener {
            skip = 0
            callServiceMarketList()
        }

        appSetColor(binding.swipeRefresh)

        // Shows the placeholder row, advances the offset by one page of 25 (0 → 25 → 50) and
        // requests with the stored config and category.
        val listener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                list.add(null)
                listAdapter.items = list
                skip += 25
                callServiceMarketList()
            }
        }

        listAdapter.setOnLoadMoreListener(listener, binding.recyclerView)

        menuAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                val header = item as? MarketMenuModel
                header?.let {
                    when (resId) {
                        R.id.tv_menu -> {
                            hideProgress(true)
                            skip = 0
                            // Resetting skip makes responseList replace rather than append;
                            // hideProgress(true) turns the spinner on until the response arrives.
                            callServiceMarketList(header.list_config, header.id)
                        }
                    }
                }
            }
        })

        listAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                val mItem = item as? MarketListModel
                mItem?.let {
                    when (resId) {
                        R.id.btn_add_to_cart -> {
                            // Items without an id are ignored; the spinner stays on until
                            // responseAddToCart turns it off.
                            mItem.iD?.let {
                                hideProgress(true)
                                cartPresenter.callApiAddToCart(menuId = it)
                            }
                        }
                        R.id.content_view -> {
                            // The detail screen is reached through RouteExActivity, selected by
                            // the tag and given the item id.
                            startActivity(Intent(mActivity, RouteExActivity::class.java).apply {
                                putExtras(Bundle().apply {
                                    putInt("tag", RouteExActivity.TAG_MARKET_DETAIL)
                                    putString(RouteUtils.keyId, mItem.iD)
                                })
                            })
                        }
                    }
                }
            }
        })
    }

    /**
     * No config is stored yet on the first bind, so the list call only stops the spinner; the real
     * first list request is made from responseMenu.
     */
    override fun onBind() {
        callServiceMarketMenu()
        callServiceMarketList()
    }

    /**
     * Sets the refresh spinner to the argument, so passing true shows it.
     */
    private fun hideProgress(refresh: Boolean = false) {
        binding.swipeRefresh.isRefreshing = refresh
    }

    private fun callServiceMarketMenu() {
        menuPresenter.callApiMenu(config = "menu_bzbs")
    }

    /**
     * Defaults reuse the last selection, and both values are stored back so later refreshes and
     * load-mores follow the newest choice.
     */
    private fun callServiceMarketList(
        listConfig: String? = this.configList,
        catId: String? = categoryId
    ) {
        this.configList = listConfig
        this.categoryId = catId
        if (listConfig != null) {
            listPresenter.callApiList(
                config = listConfig,
                skip = skip,
                categoryId = catId
            )
        } else {
            hideProgress()
        }
    }

    override fun responseMenu(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<MarketMenuModel>?
    ) {
        // Loads the list for the first menu entry; a null or empty menu just stops the spinner.
        result?.let {
            menuAdapter.items = result
            result.firstOrNull()?.let { firstItem ->
                callServiceMarketList(firstItem.list_config, firstItem.id)
            } ?: hideProgress()
        } ?: hideProgress()

        // Failures are turned into an error model and passed on, even after a partial result was
        // shown.
        if (!success) {
            validateAndShowLogout(response.toErrorModel(), requireContext())
        }
    }

    override fun responseList(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<MarketListModel>?
    ) {
        binding.swipeRefresh.isRefreshing = false

        result?.let {
            // First page: replace everything. Later page: append. For example, with skip 25 a page
            // of 25 rows is added after the first 25.
            if (skip == 0) {
                list.clear()
                list.addAll(it)
            } else {
                // A page of 25 or more rows suggests more data remain, so load-more is switched
                // back on; a shorter page leaves it off.
                if (it.size > 24) {
                    listAdapter.enabledLoadMore()
                }
                list.addAll(it)
            }
            // A copy without nulls is passed to the adapter, so the placeholder row disappears
            // from the screen.
            listAdapter.items = ArrayList(list.filterNotNull())
        }

        if (!success) {
            validateAndShowLogout(response.toErrorModel(), requireContext())
        }
    }

    override fun responseDetail(
        success: Boolean,
        response: BzbsResponse?,
        result: MarketDetailModel?
    ) {
        // Only logs the raw result; nothing on screen changes.
        response?.result?.let {
            Logg.i("response detail" + printJson(it))
        }
    }

    /**
     * Stops the spinner started by the add-to-cart tap, then reports the cart count returned by
     * the server.
     */
    override fun responseAddToCart(success: Boolean, response: BzbsResponse?, result: CartModel?) {
        hideProgress()
        result?.let {
            toast(mActivity, "Add To Cart Success, ItemCount -> ${it.cartCount}")
        }
        if (!success) {
            validateAndShowLogout(response.toErrorModel(), requireContext())
        }
    }
}
