package com.pelleren.burgerking.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A store chosen for pick-up or in-store orders, with its Thai and English name and address.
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
    var addressEN: String? = null
) : Parcelable

fun AppPlaceModel.mapToLocationModel(): LocationModel =
    LocationModel(id = id, name = name, nameEN = nameEn, address = address, addressEN = addressEn)
