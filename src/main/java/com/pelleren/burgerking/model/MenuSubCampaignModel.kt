/*
 * One selectable sub-campaign; getTrackStrMeatType reads isSelected and nameEn.
 */
package com.pelleren.burgerking.model

class MenuSubCampaignModel  {
    var isSelected: Boolean = false
    var price: Int = 0
    var imageUrl = ""
    var name: String = ""
    var nameEn: String = ""
    var id: String = ""
}
