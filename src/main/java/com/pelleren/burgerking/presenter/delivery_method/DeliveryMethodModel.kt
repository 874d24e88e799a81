/*
 * Gson-mapped delivery choice returned by the load and save calls. It holds the method, its
 * address or location, the delivery time, the order plan, the distance, and a Category that the
 * presenter stores as the tier.
 */
package com.pelleren.burgerking.presenter.delivery_method

import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.LocationModel
import com.google.gson.annotations.SerializedName

data class DeliveryMethodModel(
        @SerializedName("Address")
        var address: AddressListModel? = null,
        @SerializedName("DeliverTime")
        var deliverTime: Long? = null,
        @SerializedName("DeliveryMethod")
        var deliveryMethod: String? = "",
        @SerializedName("Location")
        var location: LocationModel? = null,
        @SerializedName("Category")
        var category: String? = "",
        @SerializedName("OrderPlan")
        var orderPlan: String? = "",
        @SerializedName("Distance")
        var distance: Double? = 0.0
)
