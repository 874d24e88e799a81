/*
 * Home item variant holding a list of market menu models.
 */
package com.pelleren.burgerking.model

import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel

class SubCategoriesHomeItem(val subCategories: List<MarketMenuModel>): HomeItemModel()
