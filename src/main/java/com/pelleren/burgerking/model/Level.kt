/*
 * Holds one level record as Gson maps it from JSON, and lets it travel between Android components
 * as a Parcelable. A level has a start and end point, image URLs, texts with _en variants, and a
 * list of Benefits. writeToParcel writes the thirteen constructor values in a fixed order. The
 * Parcel constructor, which CREATOR calls, reads them back in that same order.
 */
package com.pelleren.burgerking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("name")
    var name:String? = "",
    @SerializedName("name_en")
    var nameEn: String? = "",
    @SerializedName("start_point")
    var startPoint:Int = 0,
    @SerializedName("end_point")
    var endPoint:Int = 0,
    @SerializedName("image_url")
    var imageUrl:String? = "",
    @SerializedName("image_url_inactive")
    var imageUrlInactive:String? = "",
    @SerializedName("header")
    var header:String? = "",
    @SerializedName("header_en")
    var header_en:String? = "",
    @SerializedName("condition")
    var condition:String? = "",
    @SerializedName("condition_en")
    var conditionEn:String? = "",
    @SerializedName("benefit")
    var benefit:String? = "",
    @SerializedName("benefit_en")
    var benefitEn:String? = "",
    @SerializedName("benefits")
    var benefitsList:ArrayList<Benefits> = arrayListOf()
) : Parcelable {
    /**
     * These two flags are set after construction and sit outside the primary constructor, so
     * data-class equals, hashCode and copy ignore them. writeToParcel does not write them either,
     * so a Level rebuilt from a Parcel has both set to false.
     */
    var isSelected: Boolean = false
    var isReached: Boolean = false

    /**
     * Reads values in exactly the order writeToParcel writes them. Swapping any two reads would
     * put values into the wrong fields or misread the stream.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        ArrayList<Benefits>().apply { source.readList(this, Benefits::class.java.classLoader) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(nameEn)
        writeInt(startPoint)
        writeInt(endPoint)
        writeString(imageUrl)
        writeString(imageUrlInactive)
        writeString(header)
        writeString(header_en)
        writeString(condition)
        writeString(conditionEn)
        writeString(benefit)
        writeString(benefitEn)
        // Pairs with readList in the Parcel constructor, which rebuilds each element using the
        // Benefits class loader.
        writeList(benefitsList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Level> = object : Parcelable.Creator<Level> {
            override fun createFromParcel(source: Parcel): Level = Level(source)
            override fun newArray(size: Int): Array<Level?> = arrayOfNulls(size)
        }
    }
}
