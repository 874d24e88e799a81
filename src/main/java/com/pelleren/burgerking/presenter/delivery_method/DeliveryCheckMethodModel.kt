/*
 * Gson-mapped flags returned by the delivery check call, saying whether delivery or in-store
 * ordering is disabled for guests and for members; each defaults to false.
 */
package com.pelleren.burgerking.presenter.delivery_method

import com.google.gson.annotations.SerializedName

data class DeliveryCheckMethodModel(
        @SerializedName("DisableGuestDelivery")
        var disableGuestDelivery: Boolean = false,
        @SerializedName("DisableGuestInstore")
        var disableGuestInstore: Boolean = false,
        @SerializedName("DisableMemberDelivery")
        var disableMemberDelivery: Boolean = false,
        @SerializedName("DisableMemberInstore")
        var disableMemberInstore: Boolean = false
)
