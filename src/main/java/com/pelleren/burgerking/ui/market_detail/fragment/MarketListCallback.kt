package com.pelleren.burgerking.ui.market_detail.fragment

import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.presenter.market.list.MarketListView
import com.pelleren.sdk.service.model.BzbsResponse

/**
 * Sub-view for MenuDetailFragment — callbacks for callConfig. The mode tells whether the campaigns
 * become the single add-ons, an appetizer group or the add-ons of pager slot position.
 */
class MarketListCallback(
    private val fragment: MenuDetailFragment,
    private val configMode: MenuDetailFragment.ConfigMode,
    private val appetizerTitle: String,
    private val appetizerMaxSize: Int,
    private val order: Int,
    private val position: Int
) : MarketListView {

    override fun responseList(success: Boolean, response: BzbsResponse?, result: ArrayList<MarketListModel>?) {
        if (!fragment.isAdded) return
        when (configMode) {
            MenuDetailFragment.ConfigMode.SINGLE_ADD_ON -> result?.let { fragment.setAddOns(it) }
            MenuDetailFragment.ConfigMode.APPETIZER ->
                result?.let { fragment.setAppetizer(it, appetizerTitle, appetizerMaxSize, order) }
            // A failed slot is still marked done (with no add-ons), so the pager fills once all
            // slots have answered.
            MenuDetailFragment.ConfigMode.MULTIPLE_ADD_ON -> fragment.setMultipleAddOns(result, position)
        }
        fragment.calculateTotalAndUpdateUi()
    }
}
