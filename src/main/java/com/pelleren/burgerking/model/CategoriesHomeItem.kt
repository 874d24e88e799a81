/*
 * Wraps a list of menu categories as a single HomeItemModel entry.
 */
package com.pelleren.burgerking.model

import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel

class CategoriesHomeItem(val categories: List<MarketMenuModel>) : HomeItemModel()
