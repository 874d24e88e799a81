/*
 * Describes an appetizer group by its position, name, item limit and add-ons.
 */
package com.pelleren.burgerking.model

class AppetizerModel {
    var position: Int = 0
    var name: String = ""
    var maximumItem: Int = 0
    var addOns: List<AddOnModel> = emptyList()
}
