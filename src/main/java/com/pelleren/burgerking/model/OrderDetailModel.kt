/*
 * Describes one order line as Gson maps it from JSON keys with capitalised names, and offers two
 * parsers: one for a JSON array of such lines and one for a single object. Every field is mutable
 * and has a default, so Kotlin gives the class a no-argument constructor that Gson can call, which
 * keeps those defaults for keys absent from the input.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class OrderDetailModel (

        @SerializedName("CampaignId"        ) var campaignId        : String  = ""  ,
        @SerializedName("MasterCampaignId"  ) var masterCampaignId  : String  = ""  ,
        @SerializedName("Name"              ) var name              : String  = ""  ,
        @SerializedName("NameEN"            ) var nameEN            : String  = ""  ,
        @SerializedName("Quantity"          ) var quantity          : Int     = 0   ,
        @SerializedName("PricePerUnit"      ) var pricePerUnit      : Double  = 0.0 ,
        @SerializedName("TotalAmount"       ) var totalAmount       : Double  = 0.0 ,
        @SerializedName("BzbsStatus"        ) var bzbsStatus        : Int     = 0   ,
        @SerializedName("BzbsStatusName"    ) var bzbsStatusName    : String? = ""  ,
        @SerializedName("Remark"            ) var remark            : String  = ""  ,
        @SerializedName("Extra"             ) var extra             : String  = ""  ,
        @SerializedName("StyleJson"         ) var styleJson         : String  = ""  ,
        @SerializedName("PartitionKey"      ) var partitionKey      : String  = ""  ,
        @SerializedName("RowKey"            ) var rowKey            : String  = ""  ,
        @SerializedName("Timestamp"         ) var timestamp         : Long     = 0   ,
        @SerializedName("ETag"              ) var eTag              : String  = ""

) {

    companion object {
        /**
         * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
         * OrderDetailModel items rather than plain maps.
         */
        fun parseList(json: String): ArrayList<OrderDetailModel>? {
            return Gson().fromJson(json, object : TypeToken<ArrayList<OrderDetailModel>>() { }.type)
        }
        /**
         * Gson returns null here when the input string is empty.
         */
        fun parseObj(json: String): OrderDetailModel? {
            return Gson().fromJson(json, OrderDetailModel::class.java)
        }
    }
}
