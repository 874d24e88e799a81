/*
 * Shows the user's favourite items in a refreshable list, backed by a presenter that calls back
 * into this fragment. callService marks the fragment as entered and asks the presenter for the
 * list. The answer arrives in responseFavouriteList, which fills the shared list, hands it to the
 * adapter and switches the flow layout between empty and content. Tapping an item's favourite icon
 * asks the presenter to remove it, and responseFavourite then reloads the list from the start.
 */
package com.pelleren.burgerking.ui.favorite.fragment

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentFavoriteMenuBinding
import com.pelleren.burgerking.ui.favorite.adapter.FavouriteListAdapter
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.actions.FavouriteModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.presenter.favourite.FavouritePresenter
import com.pelleren.sdk.action.presenter.favourite.FavouritePresenterImpl
import com.pelleren.sdk.action.presenter.favourite.FavouriteView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class FavoriteListFragment : CustomBaseFragmentBinding<FragmentFavoriteMenuBinding>(),
    FavouriteView {

    /**
     * Paging offset, reset to 0 on pull-to-refresh and after each favourite change; 0 makes the
     * next response replace the list.
     */
    private var skip = 0
    private var adapter = FavouriteListAdapter()
    /**
     * Built on first use, with the host activity and this fragment as the view that receives its
     * callbacks.
     */
    private val favouritePresenter: FavouritePresenter by lazy {
        FavouritePresenterImpl(
            mActivity,
            this
        )
    }
    private val list = arrayListOf<MarketListModel>()
    /**
     * Starts true, so onResume reloads the list; the pager host starts a load only when it finds
     * this false.
     */
    var isEntered = true

    override fun layoutId(): Int = R.layout.fragment_favorite_menu

    override fun onBind() {
    }

    override fun initView() {
        binding.flowLayout.loading()
    }

    override fun onResume() {
        super.onResume()
        if (isEntered) {
            callService()
        }
    }

    override fun setupView() {
        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, anyData: Any?) {
                if (anyData is MarketListModel) {
                    when (resId) {
                        // Sends isFavourite = false, which removes the item; an item with no ID is
                        // ignored.
                        R.id.ic_favorite -> {
                            anyData.getID()?.let { id ->
                                trackEvent(
                                    "favorite",
                                    "click_favorite_list",
                                    String.format("favorite|%s", id)
                                )
                                favouritePresenter.callApiFavourite(
                                    id = id,
                                    isFavourite = false
                                )
                            }
                        }
                        R.id.content_view -> {
                            anyData.getID()?.let { id ->
                                activity?.let {
                                    intentMenuDetail(it, id)
                                }
                            }
                        }
                    }
                }
            }
        })
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener {
            skip = 0
            callService()
        }
        binding.swipeRefresh.appSetColor()
        // The spinner stays on until the next responseFavouriteList clears it.
        binding.swipeRefresh.isRefreshing = true
    }

    fun callService(){
        isEntered = true
        favouritePresenter.callApiListFavourite()
    }

    override fun extra() {
    }


    override fun responseFavouriteList(
        status: Boolean,
        response: BzbsResponse?,
        list: ArrayList<MarketListModel>?
    ) {
        binding.swipeRefresh.isRefreshing = false
        // A null list leaves the items unchanged, but the spinner still stops and the empty check
        // below still runs.
        list?.let {
            if (status) {
                if (skip == 0) {
                    this.list.clear()
                    this.list.addAll(it)
                } else {
                    // For example, 25 items appended for a later page turn load-more on; 24 or
                    // fewer leave it as it is.
                    if (it.size > 24) {
                        adapter.enabledLoadMore()
                    }
                    this.list.addAll(it)
                }
                adapter.items = this.list

            } else {
                response.toErrorModel().validateAndShowLogout(requireContext())
            }
        }

        // Checks the adapter rather than the response, so a failed reload keeps showing the
        // earlier items.
        if (adapter.items.isEmpty()) {
            binding.flowLayout.empty()
        } else {
            binding.flowLayout.content()
        }
    }

    override fun responseFavourite(
        status: Boolean,
        response: BzbsResponse?,
        result: FavouriteModel?
    ) {
        // Reloads from the start whether or not the change succeeded, so the list is fetched again
        // even after a failure.
        skip = 0
        callService()

        if (!status) {
            response.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

}
