/*
 * Declares the contract between the delivery-method screen and its presenter. The View forwards
 * the user's choices of method, time, date, address or store to the Presenter. The Presenter sends
 * results back through callbacks such as updateUI, setAddressFound, setAddressNotFound and alert.
 * The file also holds mapToDeliveryMethod, which turns a nullable DeliveryMethod into a lowercase
 * string.
 */
package com.pelleren.burgerking.ui.delivery_method

import android.content.Context
import android.location.Location
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.LocationModel
import com.pelleren.burgerking.ui.BaseMVP
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.utils.value
import java.util.Calendar
import java.util.Locale

interface DeliveryMethodMVP : BaseMVP {

    interface View : BaseMVP.View {
        val state: DeliveryMethodViewState

        fun getContext(): Context?

        fun onNext()
        fun onFinish()
        fun openSelectPickupLocation()
        fun openSelectAddress()
        fun updateUI(
            method: DeliveryMethod,
            methodTime: MethodTime,
            time: Calendar
        )

        /**
         * The default body is empty, so implementers only override this when they react to an
         * address change.
         */
        fun setChangeAddress() {}
        /**
         * Carries both local and English name and detail; model defaults to null when no
         * LocationModel goes with the address.
         */
        fun setAddressFound(
            name: String?,
            detail: String?,
            nameEn: String?,
            detailEn: String?,
            model: LocationModel? = null
        )

        fun setAddressNotFound()
        fun alert(
            resId: Int? = null,
            text: String? = null,
            callbackPositive: (() -> Unit)? = null,
            callbackNegative: (() -> Unit)? = null
        )

        fun alertAndReScan(resId: Int? = null, text: String? = null)
    }

    interface Presenter : BaseMVP.Presenter<View> {
        fun getMaxTime(): Calendar
        fun getMinTime(): Calendar
        fun refresh()
        fun setCartJson(json: String)
        fun selectDelivery()
        fun selectPickup()
        fun selectInStore()
        fun selectAddress()
        fun setInitialMethod(method: DeliveryMethod?)
        fun setDeliveryAddressResult(location: AddressListModel)
        fun setInStoreLocation(storeLocation: LocationModel)
        fun setPickupLocationResult(location: PlaceModel)
        fun setInStoreLocationIdResult(id: String)
        fun setStoreLocationID(id: String)
        fun setCenter(location: Location)
        fun selectNow()
        fun selectSpecificTime()
        fun setDate(day: Int, month: Int, year: Int)
        fun validateTime(hourOfDay: Int, minute: Int): Boolean
        fun setOrderPlan(orderPlan: String?)
        fun callService()
        fun trackApply()
        fun save()
        fun saveWithClearAllCart()
    }
}

/**
 * DELIVERY gives "delivery" and IN_STORE gives "instore". Any other value goes through the value()
 * helper and is lowercased with Locale.ROOT, so the result does not shift with the device language
 * (a Turkish locale would otherwise turn "I" into a dotless i). A null receiver returns an empty
 * string.
 */
fun DeliveryMethod?.mapToDeliveryMethod(): String {
    return if (this != null) {
        when (this) {
            DeliveryMethod.DELIVERY -> "delivery"
            DeliveryMethod.IN_STORE -> "instore"
            else -> this.value().toLowerCase(Locale.ROOT)
        }
    } else ""
}
