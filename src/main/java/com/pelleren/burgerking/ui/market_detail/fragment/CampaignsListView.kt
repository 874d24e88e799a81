package com.pelleren.burgerking.ui.market_detail.fragment

import com.pelleren.burgerking.model.MenuSideCampaignGroup
import com.pelleren.burgerking.model.MenuSideCampaignModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.presenter.market.list.MarketListView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.value

/** Sub-view for MenuDetailFragment — callbacks for the campaign list of one side group. */
class CampaignsListView(
    private val menu: MenuSideCampaignGroup,
    private val fragment: MenuDetailFragment
) : MarketListView {

    override fun responseList(success: Boolean, response: BzbsResponse?, result: ArrayList<MarketListModel>?) {
        if (!fragment.isAdded) return
        // The group's items are the campaigns of its config, none selected until the user picks one.
        result?.let { list ->
            menu.items = list.map {
                MenuSideCampaignModel().apply {
                    id = it.ID
                    name = it.name.value()
                    price = it.pricePerUnit.toInt()
                }
            }
            fragment.otherAdapter.item = fragment.menuModel.others
            fragment.calculateTotalAndUpdateUi()
        }
    }
}
