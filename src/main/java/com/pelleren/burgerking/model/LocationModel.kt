package com.pelleren.burgerking.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A store chosen for pick-up or in-store orders: its Thai and English name and address, and where
 * it is.
 */
@Parcelize
data class LocationModel(
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("NameEN")
    var nameEN: String? = null,
    @SerializedName("Address")
    var address: String? = null,
    @SerializedName("AddressEN")
    var addressEN: String? = null,
    @SerializedName("Latitude")
    var latitude: Double? = null,
    @SerializedName("Longitude")
    var longitude: Double? = null
) : Parcelable

fun AppPlaceModel.mapToLocationModel(): LocationModel =
    LocationModel(id, name, nameEn, address, addressEn, location.latitude, location.longitude)
