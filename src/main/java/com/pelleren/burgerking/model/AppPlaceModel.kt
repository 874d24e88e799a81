/*
 * Turns JSON records for branch places into Kotlin objects, with nested Service and Location
 * types. The companion functions parse and parses first read the raw text into a Gson tree. They
 * then set the IsBranchOpen, IsOnline and IsPickupBranchOpen flags to true wherever they are
 * absent or null, and only after that bind the tree to the data classes.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class AppPlaceModel(
    @SerializedName( "address")
    var address: String,
    @SerializedName( "address_en")
    var addressEn: String,
    @SerializedName( "buzz")
    var buzz: Int,
    @SerializedName( "Category")
    var category: String,
    @SerializedName( "contact_number")
    var contactNumber: String,
    @SerializedName( "description")
    var description: Any?,
    @SerializedName( "description_en")
    var descriptionEn: Any?,
    @SerializedName( "distance")
    var distance: Double,
    @SerializedName( "district_code")
    var districtCode: Any?,
    @SerializedName( "expert")
    var expert: String,
    @SerializedName( "id")
    var id: String,
    @SerializedName( "image_url")
    var imageUrl: String,
    @SerializedName( "IsBranchOpen")
    var isBranchOpen: Boolean = true,
    @SerializedName( "isBuzzeBeesPlace")
    var isBuzzeBeesPlace: Boolean,
    @SerializedName( "like")
    var like: Int,
    @SerializedName( "LineChannelID")
    var lineChannelID: Any?,
    @SerializedName( "location")
    var location: Location,
    @SerializedName("name")
    var name: String,
    @SerializedName("name_en")
    var nameEn: String,
    @SerializedName("province_code")
    var provinceCode: Any?,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("reference_code")
    var referenceCode: String,
    @SerializedName("region")
    var region: String,
    @SerializedName("region_en")
    var regionEn: Any?,
    @SerializedName("services")
    var services: List<Service>,
    @SerializedName("subdistrict_code")
    var subdistrictCode: Any?,
    @SerializedName("Website")
    var website: Any?,
    @SerializedName("working_day")
    var workingDay: String,
    @SerializedName("working_day_en")
    var workingDayEn: String,
    @SerializedName("pickup_working_day")
    var pickupWorkingDay: String,
    @SerializedName("pickup_working_day_en")
    var pickupWorkingDayEn: String,
    @SerializedName("IsOnline")
    var isOnline: Boolean = true,
    @SerializedName("IsPickupBranchOpen")
    var isPickupBranchOpen: Boolean = true
) {
    companion object {
        /**
         * Reading into a JsonObject first leaves a point where the flag defaults can be written
         * before binding.
         */
        fun parse(json: String): AppPlaceModel {
            val obj = Gson().fromJson(json , JsonObject::class.java)
            // Gson builds these data classes without running their Kotlin default arguments, so
            // without the patched tree a missing IsBranchOpen would come back false, not true.
            return Gson().fromJson(obj?.let { applyFlagDefaults(it) } , AppPlaceModel::class.java)
        }

        /**
         * Edits the object in place and returns it; an explicit false is kept, and only an absent
         * or null key becomes true, so {"IsOnline":null} ends with all three flags true.
         */
        private fun applyFlagDefaults(obj: JsonObject): JsonObject {
            for (key in listOf("IsBranchOpen", "IsOnline", "IsPickupBranchOpen")) {
                if (!obj.has(key) || obj.get(key).isJsonNull) obj.addProperty(key, true)
            }
            return obj
        }

        fun parses(json: String): ArrayList<AppPlaceModel> {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which a
            // plain class literal would lose.
            val listType = object : TypeToken<ArrayList<AppPlaceModel>>(){}.type
            val array = Gson().fromJson(json , JsonArray::class.java)
            // Elements that are not objects are skipped; each object is changed inside the array,
            // so the binding below sees the defaults.
            array?.forEach { if (it.isJsonObject) applyFlagDefaults(it.asJsonObject) }
            return Gson().fromJson<ArrayList<AppPlaceModel>>(array , listType)
        }
    }
    // A service offered at the place, read from the services array.
    data class Service(
        @SerializedName( "id")
        var id: Int,
        @SerializedName( "name")
        var name: String
    )

    // Coordinates as plain doubles.
    data class Location(
        @SerializedName( "latitude")
        var latitude: Double,
        @SerializedName( "longitude")
        var longitude: Double
    )
}
