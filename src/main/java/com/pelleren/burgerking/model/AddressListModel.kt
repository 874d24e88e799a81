/*
 * Holds one saved address: a delivery address plus tax-invoice details and storage keys. Gson
 * fills it from JSON through the @SerializedName keys, and Android Parcelable passes it between
 * components. The companion parses JSON into one object or a list, and also serves as the
 * Parcelable CREATOR, which rebuilds an instance through the Parcel constructor. writeToParcel and
 * that constructor must use the same field order. Only the String, Int, Double and Boolean fields
 * go into the parcel, so every Any? field comes back as a fresh Any() after a round trip.
 */
package com.pelleren.burgerking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * The no-argument primary constructor lets Gson run the field initializers, so any key missing
 * from the JSON keeps the default shown here.
 */
class AddressListModel() : Parcelable {
    @SerializedName("AddressName")
    var addressName = ""

    /**
     * Typed as Any? so Gson accepts whatever JSON type arrives. For an Object field Gson builds a
     * String, a Double, a List or a map, depending on the JSON value.
     */
    @SerializedName("Title")
    var title:Any? = Any()

    @SerializedName("FirstName")
    var firstName:Any? = Any()

    @SerializedName("LastName")
    var lastName:Any? = Any()

    @SerializedName("Name")
    var name:Any? = Any()

    @SerializedName("CompanyName")
    var companyName:Any? = Any()

    @SerializedName("ContactNumber")
    var contactNumber = ""

    @SerializedName("Email")
    var email:Any? = Any()

    @SerializedName("Type")
    var type:Any? = Any()

    @SerializedName("Address")
    var address:Any? = Any()

    @SerializedName("Village")
    var village:Any? = Any()

    @SerializedName("Building")
    var building = ""

    @SerializedName("Number")
    var number = ""

    @SerializedName("Moo")
    var moo:Any? = Any()

    @SerializedName("Room")
    var room:Any? = Any()

    @SerializedName("Floor")
    var floor:Any? = Any()

    @SerializedName("Soi")
    var soi = ""

    @SerializedName("Road")
    var road:Any? = Any()

    @SerializedName("SubDistrictName")
    var subDistrictName = ""

    @SerializedName("DistrictName")
    var districtName = ""

    @SerializedName("ProvinceName")
    var provinceName = ""

    @SerializedName("CountryCode")
    var countryCode:Any? = Any()

    @SerializedName("CountryName")
    var countryName:Any? = Any()

    @SerializedName("Zipcode")
    var zipcode = ""

    @SerializedName("Remark")
    var remark:Any? = Any()

    @SerializedName("Landmark")
    var landmark:Any? = Any()

    @SerializedName("TaxFirstName")
    var taxFirstName:Any? = Any()

    @SerializedName("TaxLastName")
    var taxLastName:Any? = Any()

    @SerializedName("TaxContactNumber")
    var taxContactNumber:Any? = Any()

    @SerializedName("TaxCompanyName")
    var taxCompanyName:Any? = Any()

    @SerializedName("TaxName")
    var taxName = ""

    @SerializedName("TaxId")
    var taxId = ""

    @SerializedName("TaxAddress")
    var taxAddress:Any? = Any()

    @SerializedName("TaxAddressName")
    var taxAddressName = ""

    @SerializedName("TaxBuilding")
    var taxBuilding:Any? = Any()

    @SerializedName("TaxNumber")
    var taxNumber = ""

    @SerializedName("TaxMoo")
    var taxMoo:Any? = Any()

    @SerializedName("TaxRoom")
    var taxRoom:Any? = Any()

    @SerializedName("TaxFloor")
    var taxFloor:Any? = Any()

    @SerializedName("TaxSoi")
    var taxSoi = ""

    @SerializedName("TaxRoad")
    var taxRoad:Any? = Any()

    @SerializedName("TaxSubDistrictName")
    var taxSubDistrictName = ""

    @SerializedName("TaxDistrictName")
    var taxDistrictName = ""

    @SerializedName("TaxProvinceName")
    var taxProvinceName = ""

    @SerializedName("TaxZipcode")
    var taxZipcode = ""

    @SerializedName("TaxDetail")
    var taxDetail = ""

    @SerializedName("TaxTitle")
    var taxTitle:Any? = Any()

    @SerializedName("Extra")
    var extra:Any? = Any()

    @SerializedName("PartitionKey")
    var partitionKey = ""

    @SerializedName("RowKey")
    var rowKey = ""

    @SerializedName("ETag")
    var eTag = ""

    @SerializedName("Active")
    var active = false

    @SerializedName("IsDefault")
    var isDefault = false

    @SerializedName("IsDefaultTax")
    var isDefaultTax = false

    /**
     * Gson reads this as a 32-bit Int. A JSON number outside the Int range, or with a fractional
     * part, makes parsing throw instead of truncating.
     */
    @SerializedName("CreateDate")
    var createDate = 0

    @SerializedName("ModifyDate")
    var modifyDate = 0

    @SerializedName("SubDistrictCode")
    var subDistrictCode = 0

    @SerializedName("DistrictCode")
    var districtCode = 0

    @SerializedName("ProvinceCode")
    var provinceCode = 0

    @SerializedName("CountryId")
    var countryId = 0

    @SerializedName("Latitude")
    var latitude = 0.0

    @SerializedName("Longitude")
    var longitude = 0.0

    @SerializedName("UseTax")
    var useTax = false

    @SerializedName("TaxSubDistrictCode")
    var taxSubDistrictCode = 0

    @SerializedName("TaxDistrictCode")
    var taxDistrictCode = 0

    @SerializedName("TaxProvinceCode")
    var taxProvinceCode = 0

    @SerializedName("Timestamp")
    var timestamp = 0

    var index = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * unparcel this class. The two JSON helpers share the same object.
     */
    companion object CREATOR : Parcelable.Creator<AddressListModel> {
        fun parseList(json: String): ArrayList<AddressListModel>? {
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Without
            // it Gson would fill the list with maps instead of AddressListModel objects.
            val listType = object : TypeToken<ArrayList<AddressListModel>>() {}.type
            // Malformed JSON throws rather than returning null. The nullable return type covers
            // input that is the JSON literal null.
            return Gson().fromJson(json, listType)
        }

        fun parseObj(json: String): AddressListModel? {
            // Each call builds a new Gson instance with default settings, the same setup as
            // parseList.
            return Gson().fromJson(json, AddressListModel::class.java)
        }

        override fun createFromParcel(parcel: Parcel): AddressListModel {
            return AddressListModel(parcel)
        }

        /**
         * Android fills the slots itself, so a null-filled array of the requested size is enough.
         */
        override fun newArray(size: Int): Array<AddressListModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must match writeToParcel one to one in type and order. Moving or skipping a single
     * read shifts every later value, for example landing a string's bytes in an Int field.
     */
    constructor(parcel: Parcel) : this() {
        // A boolean travels as one byte. Any nonzero byte reads as true, and writeToParcel only
        // ever writes 1 or 0.
        active = parcel.readByte() != 0.toByte()
        isDefault = parcel.readByte() != 0.toByte()
        isDefaultTax = parcel.readByte() != 0.toByte()
        createDate = parcel.readInt()
        modifyDate = parcel.readInt()
        // readString can return null. The elvis fallback keeps these non-null Kotlin String fields
        // non-null.
        addressName = parcel.readString() ?: ""
        contactNumber = parcel.readString() ?: ""
        building = parcel.readString() ?: ""
        number = parcel.readString() ?: ""
        soi = parcel.readString() ?: ""
        subDistrictCode = parcel.readInt()
        subDistrictName = parcel.readString() ?: ""
        districtCode = parcel.readInt()
        districtName = parcel.readString() ?: ""
        provinceCode = parcel.readInt()
        provinceName = parcel.readString() ?: ""
        countryId = parcel.readInt()
        zipcode = parcel.readString() ?: ""
        // Each coordinate is written as a full double, so the value is restored without loss.
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        useTax = parcel.readByte() != 0.toByte()
        taxName = parcel.readString() ?: ""
        taxId = parcel.readString() ?: ""
        taxAddressName = parcel.readString() ?: ""
        taxNumber = parcel.readString() ?: ""
        taxSoi = parcel.readString() ?: ""
        taxSubDistrictCode = parcel.readInt()
        taxSubDistrictName = parcel.readString() ?: ""
        taxDistrictCode = parcel.readInt()
        taxDistrictName = parcel.readString() ?: ""
        taxProvinceCode = parcel.readInt()
        taxProvinceName = parcel.readString() ?: ""
        taxZipcode = parcel.readString() ?: ""
        taxDetail = parcel.readString() ?: ""
        partitionKey = parcel.readString() ?: ""
        rowKey = parcel.readString() ?: ""
        // Timestamp is read here, between rowKey and eTag, because writeToParcel writes it in that
        // same position.
        timestamp = parcel.readInt()
        eTag = parcel.readString() ?: ""
        index = parcel.readInt()
    }

    /**
     * The flags argument is ignored. Every value is written unconditionally in the fixed order
     * that the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (active) 1 else 0)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeByte(if (isDefaultTax) 1 else 0)
        parcel.writeInt(createDate)
        parcel.writeInt(modifyDate)
        parcel.writeString(addressName)
        parcel.writeString(contactNumber)
        parcel.writeString(building)
        parcel.writeString(number)
        parcel.writeString(soi)
        parcel.writeInt(subDistrictCode)
        parcel.writeString(subDistrictName)
        parcel.writeInt(districtCode)
        parcel.writeString(districtName)
        parcel.writeInt(provinceCode)
        parcel.writeString(provinceName)
        parcel.writeInt(countryId)
        parcel.writeString(zipcode)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // useTax is written after the coordinates and before the tax strings. This sequence is
        // mirrored by the read in the constructor.
        parcel.writeByte(if (useTax) 1 else 0)
        parcel.writeString(taxName)
        parcel.writeString(taxId)
        parcel.writeString(taxAddressName)
        parcel.writeString(taxNumber)
        parcel.writeString(taxSoi)
        parcel.writeInt(taxSubDistrictCode)
        parcel.writeString(taxSubDistrictName)
        parcel.writeInt(taxDistrictCode)
        parcel.writeString(taxDistrictName)
        parcel.writeInt(taxProvinceCode)
        parcel.writeString(taxProvinceName)
        parcel.writeString(taxZipcode)
        parcel.writeString(taxDetail)
        parcel.writeString(partitionKey)
        parcel.writeString(rowKey)
        parcel.writeInt(timestamp)
        parcel.writeString(eTag)
        // index is written last, matching the final read in the Parcel constructor.
        parcel.writeInt(index)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }
}
