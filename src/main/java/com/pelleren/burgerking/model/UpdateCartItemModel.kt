/*
 * Mutable pair of an id and a quantity, starting at "" and 0.
 */
package com.pelleren.burgerking.model

class UpdateCartItemModel {
    var id = ""
    var qty = 0
}
