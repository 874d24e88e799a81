/*
 * Reward list item that wraps a MarketListModel campaign.
 */
package com.pelleren.burgerking.model

import com.pelleren.sdk.action.model.market_place.list.MarketListModel

class CampaignRewardItem(val campaign: MarketListModel) : RewardItemModel()
