/*
 * Holds one menu item's unit price and its option lists. Every list starts empty rather than null,
 * so callers can iterate without null checks.
 */
package com.pelleren.burgerking.model

class MenuModel {
    var id: String? = null
    var pricePerUnit: Int = 0
    var menuSubCampaigns: List<MenuSubCampaignModel> = listOf()
    var addOns: List<AddOnModel> = listOf()
    var appetizer: List<AppetizerModel> = listOf()
    var ingredients: List<Remark> = listOf()
    var others: List<MenuSideCampaignGroup> = listOf()

    var multipleAddOns: List<MultipleAddOnModel> = listOf()
}
