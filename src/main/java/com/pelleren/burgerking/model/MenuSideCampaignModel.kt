/*
 * One selectable side option; getTrackStrSide and getTrackStrBeverage read isSelected and name.
 */
package com.pelleren.burgerking.model

class MenuSideCampaignModel {
    var isSelected: Boolean = false
    var price: Int = 0
    var quantity: Int = 0
    var imageUrl = ""
    var name: String = ""
    var id: String = ""
}
