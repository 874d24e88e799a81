/*
 * Holds one order's record as Gson decodes it from JSON, with each property bound to its key by
 * its SerializedName annotation and a nested list of OrderDetailModel lines. The companion's
 * parseList decodes a JSON array and parseObj decodes a single object, and each call builds its
 * own Gson instance.
 */
package com.pelleren.burgerking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Every property has an initializer, so the class gets a no-argument constructor that Gson runs
 * before it fills fields; a key missing from the JSON leaves 0, 0.0, false or an empty string.
 */
open class OrderHistoryModel {
    @SerializedName("AgencyLocationId")
    var agencyLocationId = 0
    @SerializedName("CampaignAmount")
    var campaignAmount = 0.0
    @SerializedName("CancelDate")
    var cancelDate = 0L
    @SerializedName("CompleteDate")
    var completeDate = 0L
    @SerializedName("CreateDate")
    var createDate = 0L
    @SerializedName("DeliveryDiscount")
    var deliveryDiscount = 0.0
    @SerializedName("DeliveryStatus")
    var deliveryStatus = 0
    @SerializedName("Discount")
    var discount = 0.0
    @SerializedName("EarnPoints")
    var earnPoints = 0
    @SerializedName("ExpectDelivery")
    var expectDelivery = 0L
    @SerializedName("IsFavourite")
    var isFavourite = false
    @SerializedName("PickUpDate")
    var pickupDate = 0L
    @SerializedName("ShippingAmount")
    var shippingAmount = 0.0
    @SerializedName("Status")
    var status = 0
    @SerializedName("Timestamp")
    var timestamp = 0L
    @SerializedName("TranAmount")
    var tranAmount = 0.0
    @SerializedName("VendorStatus")
    var vendorStatus = 0
    @SerializedName("VendorStatusUpdatedDate")
    var vendorStatusUpdatedDate = 0L

    @SerializedName("TranId")
    var tranId = ""
    @SerializedName("SdmOrderId")
    var sdmOrderId = ""
    @SerializedName("RunningId")
    var runningId = ""
    @SerializedName("UserId")
    var userId = ""
    @SerializedName("Name")
    var name = ""
    @SerializedName("Address")
    var address = ""
    @SerializedName("LalamoveDriverId")
    var lalamoveDriverId = ""
    @SerializedName("LalamoveCustomerOrderId")
    var lalamoveCustomerOrderId = ""
    @SerializedName("LalamoveOrderRef")
    var lalamoveOrderRef = ""
    @SerializedName("LalamoveDriverName")
    var lalamoveDriverName = ""
    @SerializedName("LalamoveDriverContactNumber")
    var lalamoveDriverContactNumber = ""
    @SerializedName("StatusName")
    var statusName = ""
    @SerializedName("DeliveryStatusName")
    var deliveryStatusName = ""
    @SerializedName("VendorStatusName")
    var vendorStatusName = ""
    /**
     * This one, orderPlan, deliveryType and channel are the only nullable strings here, so readers
     * must handle null.
     */
    @SerializedName("OrderType")
    var orderType: String? = ""
    @SerializedName("OrderPlan")
    var orderPlan: String? = ""
    @SerializedName("PartitionKey")
    var partitionKey = ""
    @SerializedName("RowKey")
    var rowKey = ""
    @SerializedName("ETag")
    var eTag = ""
    /**
     * Unlike the capitalised keys around it, this key is lowercase.
     */
    @SerializedName("items")
    var items = ArrayList<OrderDetailModel>()
    @SerializedName("BranchName")
    var branchName = ""
    @SerializedName("BranchNameEN")
    var branchNameEn = ""
    @SerializedName("DeliveryType")
    var deliveryType: String? = ""
    @SerializedName("Channel")
    var channel: String? = ""

    companion object {
        fun parseList(json: String) : ArrayList<OrderHistoryModel> {
            // The anonymous TypeToken subclass keeps the element type at runtime; a plain
            // ArrayList class loses it to erasure, and Gson would then fill the list with maps
            // instead of OrderHistoryModel objects.
            val listType = object : TypeToken<ArrayList<OrderHistoryModel>>() {}.type
            return Gson().fromJson(json, listType)
        }

        fun parseObj(json: String) : OrderHistoryModel {
            return Gson().fromJson(json, OrderHistoryModel::class.java)
        }
    }
}
