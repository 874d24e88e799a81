/*
 * Gson-mapped extras grouped as remarks, add-ons, others and appetizers, with appetizers reusing
 * the AddOns type.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class RefinedExtraModel {

    /**
     * Every list starts null, so callers must null-check missing keys.
     */
    @SerializedName("remarks")
    var remarks: ArrayList<Remarks>? = null

    @SerializedName("addons")
    var addOns: ArrayList<AddOns>? = null

    @SerializedName("others")
    var others: ArrayList<MinifiedOther>? = null

    @SerializedName("appetizers")
    var appetizers: ArrayList<AddOns>? = null


}
