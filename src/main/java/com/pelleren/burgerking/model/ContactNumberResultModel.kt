/*
 * Contact details read from JSON that can also be passed in a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or values shift into the wrong properties.
 * phoneNumber has no serialized name, so Gson maps it by its property name.
 */
package com.pelleren.burgerking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ContactNumberResultModel
(@SerializedName("firstname") var firstname: String? = ""
 , @SerializedName("lastname") var lastname: String? = ""
 , @SerializedName("contact_number") var contactNumber: String? = ""
 , @SerializedName("email") var email: String? = ""
 , @SerializedName("birthday") var birthday: Long? = null
 , var phoneNumber: String? = ""
) : Parcelable {
    // Reads the fields in exactly the order writeToParcel wrote them, and birthday comes back
    // through readValue and is null unless the value is a Long.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(contactNumber)
        parcel.writeString(email)
        // writeValue lets a null birthday survive the round trip, which writeLong could not carry.
        parcel.writeValue(birthday)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR, which is where Android looks for the factory when it
    // rebuilds this class from a Parcel.
    companion object CREATOR : Parcelable.Creator<ContactNumberResultModel> {
        override fun createFromParcel(parcel: Parcel): ContactNumberResultModel {
            return ContactNumberResultModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactNumberResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
