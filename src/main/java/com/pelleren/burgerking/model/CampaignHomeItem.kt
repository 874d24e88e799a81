/*
 * Home list item that wraps a MarketListModel campaign.
 */
package com.pelleren.burgerking.model

import com.pelleren.sdk.action.model.market_place.list.MarketListModel

class CampaignHomeItem(val campaign: MarketListModel) : HomeItemModel()
