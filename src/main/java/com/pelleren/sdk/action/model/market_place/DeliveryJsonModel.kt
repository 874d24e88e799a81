package com.pelleren.sdk.action.model.market_place

import com.google.gson.annotations.SerializedName

/** A campaign's DeliveryJson: the delivery options it offers. Option id 4 needs no shipping. */
class DeliveryJsonModel : ArrayList<DeliveryJsonModel.Delivery>() {
    class Delivery {
        @SerializedName("id")
        var id: Int = 0
    }
}
