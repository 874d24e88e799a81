/*
 * Add-on and ingredient lists plus an isUpdated flag, defaulting to empty and false.
 */
package com.pelleren.burgerking.model

class MultipleAddOnModel  {
    var isUpdated: Boolean = false
    var addOns: List<AddOnModel> = listOf()
    var ingredients: List<Remark> = listOf()
}
