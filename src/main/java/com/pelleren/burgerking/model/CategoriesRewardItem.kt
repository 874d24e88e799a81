/*
 * Wraps a list of menu categories as a single RewardItemModel entry.
 */
package com.pelleren.burgerking.model

import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel

class CategoriesRewardItem(val categories: List<MarketMenuModel>) : RewardItemModel()
