package com.pelleren.sdk.action.model.place

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one branch (place and place/{id}). The keys are those of the app's AppPlaceModel,
 * so one answer fills both.
 */
class PlaceModel {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("name_en")
    var nameEn: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("address_en")
    var addressEn: String? = null

    @SerializedName("region")
    var region: String? = null

    /** The branch's tier, which the app keeps as the user's tier when the branch is picked. */
    @SerializedName("Category")
    var category: String? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null

    /** Metres from the center the list was asked for. */
    @SerializedName("distance")
    var distance: Double = 0.0

    @SerializedName("working_day")
    var workingDay: String? = null

    @SerializedName("working_day_en")
    var workingDayEn: String? = null

    @SerializedName("location")
    var location: LocationBean? = null

    @SerializedName("services")
    var services: List<ServicesBean>? = null

    class LocationBean {
        @SerializedName("latitude")
        var latitude: Double = 0.0

        @SerializedName("longitude")
        var longitude: Double = 0.0
    }

    class ServicesBean {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("name")
        var name: String? = null
    }
}
