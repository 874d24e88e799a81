/*
 * Describes a points-profile JSON response read through Gson: a list of expiring point entries,
 * the user's profile, and the latest points update.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class PointProfileModel(
        @SerializedName("expiring_points")
        var expiringPoints: ArrayList<ExpiringPoint>,
        @SerializedName("profile")
        var profile: Profile,
        @SerializedName("updated_points")
        var updatedPoints: UpdatedPoints

) {
    data class ExpiringPoint(
            @SerializedName("points")
            var points: Int,
            @SerializedName("time")
            var time: Int
    )

    data class Profile(
            @SerializedName("Name")
            var name: Any?,
            @SerializedName("UserId")
            var userId: String
    )

    data class UpdatedPoints(
            @SerializedName("points")
            var points: Int,
            @SerializedName("time")
            var time: Int
    )
}
