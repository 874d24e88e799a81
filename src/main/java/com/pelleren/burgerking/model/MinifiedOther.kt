/*
 * Campaign line with id, unit price, quantity, total and two names, all defaulting to zero or
 * empty.
 */
package com.pelleren.burgerking.model

class MinifiedOther {
    var campaign_id = 0
    var priceperunit = 0
    var quantity = 0
    var total_amount = 0
    var name: String = ""
    var name_en: String = ""
}
