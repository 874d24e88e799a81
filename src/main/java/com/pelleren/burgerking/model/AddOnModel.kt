package com.pelleren.burgerking.model

/**
 * One add-on choice on the menu detail screen. qty is the chosen count; price is per unit.
 */
class AddOnModel {
    var id: String = ""
    var name: String = ""
    var price: Int = 0
    var qty: Int = 0
}
