/*
 * Keeps the user's choice of order method (delivery, pickup or in-store), the address or branch
 * that goes with it and the order time (now or a chosen time), and redraws the view whenever any
 * of these changes. The view calls init first, then callService, which loads the saved method from
 * the server and replays it through the select methods. When the user confirms, save or
 * saveWithClearAllCart checks that the method has a location. In EDIT state they store the method
 * on the server, clearing the cart first in the second case; in CHECK_OUT state they send it with
 * the cart. All server replies go back through view?, so after destroy they no longer reach the
 * screen.
 */
package com.pelleren.burgerking.ui.delivery_method

import android.location.Location
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.DeleteCartItemModel
import com.pelleren.burgerking.model.LocationModel
import com.pelleren.burgerking.pref.getFullText
import com.pelleren.burgerking.pref.saveDeliveryMethod
import com.pelleren.burgerking.pref.saveStoreLocation
import com.pelleren.burgerking.presenter.cart_list.CartListPresenterImpl
import com.pelleren.burgerking.presenter.cart_list.CartListView
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.isSameDay
import com.pelleren.sdk.utils.parseToCalendar
import com.pelleren.sdk.utils.value
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DeliveryMethodPresenter : DeliveryMethodMVP.Presenter {

    /**
     * Set in init and cleared in destroy. Every call to the view goes through ?., so a reply that
     * arrives after destroy changes state here but touches no screen.
     */
    private var view: DeliveryMethodMVP.View? = null
    /**
     * Address used for DELIVERY. Its rowKey is sent as the address key when saving.
     */
    private var deliveryLocation: AddressListModel? = null
    /**
     * Only set from the server's "Pickup" reply. Its id is sent with "IC" removed.
     */
    private var pickupLocation: LocationModel? = null
    /**
     * Branch shown for IN_STORE. Saving sends inStoreLocationId, not this object.
     */
    private var inStoreLocation: LocationModel? = null
    /**
     * Method loaded from the server or passed to setInitialMethod. The get reply copies it into
     * deliveryMethod.
     */
    private var initialMethod: DeliveryMethod? = null
    /**
     * Set to true by each select method. refresh resets it to false when the current method has no
     * location. Only a true value with a delivery address makes refresh call setChangeAddress.
     */
    private var isChangeAddress = false
    private var deliveryMethod: DeliveryMethod = DeliveryMethod.DELIVERY
    private var methodTime: MethodTime = MethodTime.NOW
    /**
     * Only sent to the server when methodTime is SPECIFIC. The view gets this same instance, and
     * setDate changes it in place.
     */
    private var time: Calendar = Calendar.getInstance()
    private var cartJson: String = ""
    /**
     * An empty value means no in-store branch is chosen. Both save paths alert and stop in that
     * case.
     */
    private var inStoreLocationId: String = ""
    /**
     * A "lat,lng" string built by setCenter. It is sent only when the method is IN_STORE.
     */
    private var centerLatLng = ""
    /**
     * Passed to both save calls as is. trackApply maps "TakeOut" to "takeaway" and every other
     * value to "dinein".
     */
    private var orderPlan = "DineIn"

    companion object {
        /**
         * Number of days after today that getMaxTime allows.
         */
        private const val MAX_DATE = 14
        /**
         * Chosen minutes are rounded up to a multiple of this.
         */
        private const val ROUND_UP_MINUTE = 10
        /**
         * Lead time in minutes that selectSpecificTime and setDate add to the current time.
         */
        private const val MIN_MINUTE = 60
    }

    override fun getView(): DeliveryMethodMVP.View? = view

    /**
     * Every view state reads the same stored address. Pickup and in-store selections and the time
     * are reset, but deliveryMethod and methodTime keep their values, so setInitialMethod can be
     * called before this.
     */
    override fun init(view: DeliveryMethodMVP.View) {
        this.view = view
        deliveryLocation = when (view?.state) {
            DeliveryMethodViewState.EDIT -> {
                com.pelleren.burgerking.pref.deliveryMethod?.address
            }
            DeliveryMethodViewState.CHECK_OUT -> {
                com.pelleren.burgerking.pref.deliveryMethod?.address
            }
            else -> com.pelleren.burgerking.pref.deliveryMethod?.address
        }
        pickupLocation = null
        inStoreLocation = null
        time = Calendar.getInstance()

        // The mode is drawn first, then the address. Name and full text are passed twice to fill
        // both the local and the English slots, which branch locations fill with separate values.
        updateUI()
        deliveryLocation?.let {
            view?.setAddressFound(
                it.addressName,
                it.getFullText() ,
                it.addressName,
                it.getFullText()
            )
        } ?: run {
            view?.setAddressNotFound()
        }
    }

    /**
     * Must run after init. The reply reads view.state and calls the view.
     */
    override fun callService() {
        callServiceGetDeliveryMethod()
    }

    /**
     * Redraws the mode, then the location for the current method. When that location is null the
     * flag is cleared and "not found" is shown. SELECT_BRANCH draws no location.
     */
    override fun refresh() {
        updateUI()
        when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> deliveryLocation?.let { location ->
                view?.setAddressFound(
                    location.addressName,
                    location.getFullText() ,
                    location.addressName,
                    location.getFullText()
                )
                if (isChangeAddress) view?.setChangeAddress()
            } ?: run {
                isChangeAddress = false
                view?.setAddressNotFound()
            }
            DeliveryMethod.PICKUP -> pickupLocation?.let { location ->
                view?.setAddressFound(
                    location.name.value(),
                    location.address.value(),
                    location.nameEN.value(),
                    location.addressEN.value(),
                    location
                )
            } ?: run {
                isChangeAddress = false
                view?.setAddressNotFound()
            }
            DeliveryMethod.IN_STORE -> inStoreLocation?.let { location ->
                view?.setAddressFound(
                    location.name.value(),
                    location.address.value(),
                    location.nameEN.value(),
                    location.addressEN.value(),
                    location
                )
            } ?: run {
                isChangeAddress = false
                view?.setAddressNotFound()
            }
            else -> {}
        }
    }

    /**
     * Sends the live Calendar instance. Later in-place changes to time reach the view only on the
     * next call to this.
     */
    fun updateUI() {
        view?.updateUI(deliveryMethod, methodTime, time)
    }

    /**
     * deliveryMethod is not changed. While another method is selected, refresh shows that method's
     * location and not the new address.
     */
    override fun setDeliveryAddressResult(location: AddressListModel) {
        deliveryLocation = location
        refresh()
    }

    override fun setPickupLocationResult(location: PlaceModel) {
    }

    /**
     * Stores the id and goes straight into save, with its checks and state dispatch, with no
     * separate confirm step.
     */
    override fun setInStoreLocationIdResult(id: String) {
        inStoreLocationId = id
        save()
    }

    /**
     * Draws the branch directly, without refresh, whatever method is current. It does not touch
     * inStoreLocationId, which save checks. That id comes from setStoreLocationID or
     * setInStoreLocationIdResult.
     */
    override fun setInStoreLocation(location: LocationModel) {
        inStoreLocation = location
        location?.let {
            view?.setAddressFound(
                it.name.value(),
                it.address.value(),
                it.nameEN.value(),
                it.addressEN.value(),
                it
            )
        }
    }

    /**
     * Only stores the id. It triggers neither a redraw nor a save.
     */
    override fun setStoreLocationID(id: String) {
        inStoreLocationId = id
    }

    override fun setCartJson(json: String) {
        cartJson = json
    }

    /**
     * Each select method sets the flag and the method, then refresh shows that method's location
     * or "not found".
     */
    override fun selectDelivery() {
        isChangeAddress = true
        deliveryMethod = DeliveryMethod.DELIVERY
        refresh()
    }

    override fun selectPickup() {
        isChangeAddress = true
        deliveryMethod = DeliveryMethod.PICKUP
        refresh()
    }

    override fun selectInStore() {
        isChangeAddress = true
        deliveryMethod = DeliveryMethod.IN_STORE
        refresh()
    }

    /**
     * Drops any chosen time and uses the current moment.
     */
    override fun selectNow() {
        methodTime = MethodTime.NOW
        time = Calendar.getInstance()
        updateUI()
    }

    /**
     * The time becomes now plus 60 minutes, rounded up. For example, 14:07 becomes 15:07 and then
     * 15:10.
     */
    override fun selectSpecificTime() {
        methodTime = MethodTime.SPECIFIC
        val cal = Calendar.getInstance()
        cal.add(Calendar.MINUTE, MIN_MINUTE)
        time = cal
        // Round the minute up to the next multiple of ROUND_UP_MINUTE
        val minute = time[Calendar.MINUTE]
        val remainder = minute % ROUND_UP_MINUTE
        var roundUpMinute = minute
        if (remainder != 0) {
            roundUpMinute += ROUND_UP_MINUTE
            roundUpMinute -= remainder
        }
        // Calendar is lenient by default, so a minute of 60 rolls over. For example, 14:55 becomes
        // 15:55, the rounding gives 60, and the time is set to 16:00.
        time.set(Calendar.MINUTE, roundUpMinute)
        updateUI()
    }

    /**
     * Changes time in place, so the hour and minute already chosen are kept. The month is passed
     * straight to Calendar.MONTH, which counts January as 0. methodTime is left as it is.
     */
    override fun setDate(day: Int, month: Int, year: Int) {
        time.set(Calendar.YEAR, year)
        time.set(Calendar.MONTH, month)
        time.set(Calendar.DAY_OF_MONTH, day)
        val now = Calendar.getInstance()
        // When the chosen day is today, time becomes the same object as now. Adding to now
        // therefore moves time to now plus 60 minutes without rounding; at 14:07 it gives 15:07.
        if (now.isSameDay(time)) {
            time = now
            now.add(Calendar.MINUTE, MIN_MINUTE)
        }
        updateUI()
    }

    /**
     * A null value keeps the current method. Otherwise the method and the initial method are set
     * together.
     */
    override fun setInitialMethod(method: DeliveryMethod?) {
        method?.let {
            deliveryMethod = it
            initialMethod = it
        }
    }

    /**
     * A null value keeps the previous plan, which starts as "DineIn".
     */
    override fun setOrderPlan(plan: String?) {
        plan?.let {
            this.orderPlan = it
        }
    }

    override fun setCenter(location: Location) {
        centerLatLng = "${location.latitude},${location.longitude}"
    }

    /**
     * IN_STORE and SELECT_BRANCH open no picker here.
     */
    override fun selectAddress() {
        when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> view?.openSelectAddress()
            DeliveryMethod.PICKUP -> view?.openSelectPickupLocation()
            else -> {}
        }
    }

    /**
     * Works on a copy, so a rejected time leaves the stored time and methodTime unchanged. The
     * date comes from the current time, which setDate may have set.
     */
    override fun validateTime(hourOfDay: Int, minute: Int): Boolean {
        val time = time.clone() as Calendar
        time.set(Calendar.HOUR_OF_DAY, hourOfDay)
        time.set(Calendar.MINUTE, minute)
        val minuteTime = time[Calendar.MINUTE]
        // Rounds the minute up as selectSpecificTime does. 16:23 becomes 16:30, and 16:55 rolls
        // over to 17:00.
        if ((hourOfDay != 0 || minuteTime != 0) && minuteTime % ROUND_UP_MINUTE != 0) {
            val remainder = minuteTime % ROUND_UP_MINUTE
            var roundUpMinute = minuteTime
            if (remainder != 0) {
                roundUpMinute += ROUND_UP_MINUTE
                roundUpMinute -= remainder
            }
            time.set(Calendar.MINUTE, roundUpMinute)
        }
        val now = Calendar.getInstance()
        // The gap from now in whole minutes. For example, at 15:05 a pick of 15:58 rounds to
        // 16:00. The gap is 55, so false is returned and nothing is stored.
        val diff: Long =
            TimeUnit.MILLISECONDS.toMinutes(time.timeInMillis) - TimeUnit.MILLISECONDS.toMinutes(
                now.timeInMillis
            )
        if (diff < 60) {
            return false
        }
        // An accepted time switches the order to SPECIFIC and replaces the stored time.
        methodTime = MethodTime.SPECIFIC
        this.time = time
        updateUI()
        return true
    }

    /**
     * Runs the same location checks as save. In EDIT state the cart is emptied first and the
     * method is saved from the callback. In CHECK_OUT state the cart is saved without emptying it.
     * Any other state does nothing.
     */
    override fun saveWithClearAllCart() {
        when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> {
                if (deliveryLocation == null) {
                    view?.alert(R.string.delivery_method_alert_select_delivery_address)
                    return
                }
            }
            DeliveryMethod.PICKUP -> {
                if (pickupLocation == null) {
                    view?.alert(R.string.delivery_method_pick_up_select_branch)
                    return
                }
            }
            DeliveryMethod.IN_STORE -> {
                if (inStoreLocationId.isEmpty()) {
                    view?.alert(R.string.delivery_method_pick_up_select_branch)
                    return
                }
            }
            else -> {}
        }
        when (view?.state) {
            DeliveryMethodViewState.EDIT -> return this@DeliveryMethodPresenter.callServiceClearAllCart {
                this.callServiceSaveDeliveryMethod()
            }
            DeliveryMethodViewState.CHECK_OUT -> return this.callServiceSaveCart()
            else -> {}
        }
    }

    /**
     * A delivery order needs an address, a pickup order a pickup location, and an in-store order a
     * non-empty branch id. On failure a message is shown and nothing is sent.
     */
    override fun save() {
        when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> {
                if (deliveryLocation == null) {
                    view?.alert(R.string.delivery_method_alert_select_delivery_address)
                    return
                }
            }
            DeliveryMethod.PICKUP -> {
                if (pickupLocation == null) {
                    view?.alert(R.string.delivery_method_pick_up_select_branch)
                    return
                }
            }
            DeliveryMethod.IN_STORE -> {
                if (inStoreLocationId.isEmpty()) {
                    view?.alert(R.string.delivery_method_pick_up_select_branch)
                    return
                }
            }
            else -> {}
        }
        // EDIT stores only the method; CHECK_OUT sends it together with the cart. Any other state,
        // or a null view, sends nothing.
        when (view?.state) {
            DeliveryMethodViewState.EDIT -> return this.callServiceSaveDeliveryMethod()
            DeliveryMethodViewState.CHECK_OUT -> return this.callServiceSaveCart()
            else -> {}
        }
    }

    /**
     * Sends a "method|plan|time" label. Delivery leaves the plan empty, so a delivery order now
     * gives "delivery||now". A TakeOut pickup at a chosen time gives
     * "pickup|takeaway|specifictime". SELECT_BRANCH sends no event.
     */
    override fun trackApply() {
        when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> {
                val time = if (methodTime == MethodTime.NOW) "now" else "specifictime"
                trackEvent(
                    "homepage",
                    "click_apply",
                    java.lang.String.format(
                        "%s|%s|%s",
                        "delivery",
                        "",
                        time
                    )
                )
            }
            DeliveryMethod.PICKUP, DeliveryMethod.IN_STORE -> {
                val plan =
                    if (orderPlan == "DineIn") "dinein" else if (orderPlan == "TakeOut") "takeaway" else "dinein"
                val time = if (methodTime == MethodTime.NOW) "now" else "specifictime"
                trackEvent(
                    "homepage",
                    "click_apply",
                    java.lang.String.format(
                        "%s|%s|%s",
                        "pickup",
                        plan,
                        time
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Runs only when the view has a context. The reply fills the fields for the known method
     * strings "Delivery", "Pickup" and "InStore". An unknown or missing string leaves
     * initialMethod as it was before the reply.
     */
    private fun callServiceGetDeliveryMethod() {
        view?.getContext()?.let { context ->
            view?.showProgress()
            DeliveryMethodApiPresenterImpl(
                object : DeliveryMethodApiMVP.View {
                    override fun responseGetDeliveryMethod(
                        success: Boolean,
                        response: BzbsResponse?,
                        result: DeliveryMethodModel?
                    ) {
                        view?.hideProgress()
                        result?.let { deliveryMethodModel ->
                            deliveryMethodModel.deliveryMethod?.let { value ->
                                when (value) {
                                    "Delivery" -> {
                                        initialMethod = DeliveryMethod.DELIVERY
                                        // The address from the reply is used in every view state.
                                        deliveryLocation = when (view?.state) {
                                            DeliveryMethodViewState.EDIT -> {
                                                deliveryMethodModel.address
                                            }
                                            DeliveryMethodViewState.CHECK_OUT -> {
                                                deliveryMethodModel.address
                                            }
                                            else -> deliveryMethodModel.address
                                        }
                                        // A delivery reply also keeps the reply's branch id, or an
                                        // empty string if there is none.
                                        inStoreLocationId =
                                            deliveryMethodModel.location?.id.orEmpty()
                                        selectDelivery()
                                    }
                                    "Pickup" -> {
                                        initialMethod = DeliveryMethod.PICKUP
                                        pickupLocation = deliveryMethodModel.location
                                        selectPickup()
                                    }
                                    "InStore" -> {
                                        initialMethod = DeliveryMethod.IN_STORE
                                        deliveryMethodModel.location?.let {
                                            // The in-store branch is also written to preferences
                                            // through saveStoreLocation.
                                            it.saveStoreLocation()
                                        }
                                        inStoreLocation =
                                            deliveryMethodModel.location
                                        inStoreLocationId =
                                            deliveryMethodModel.location?.id.orEmpty()
                                        selectInStore()
                                    }
                                }
                            }
                            // The loaded method replaces the current one only when one is known.
                            initialMethod?.let { deliveryMethod = it }
                            // The server time is converted with getDate and parseToCalendar, with
                            // the offset arguments the other way round from those used when
                            // saving. With no time in the reply, the order falls back to NOW.
                            deliveryMethodModel.deliverTime?.let { deliver ->
                                methodTime = MethodTime.SPECIFIC
                                // Server time is in seconds
                                time = (deliver.toLong() * 1000)
                                    .getDate(0, pattern = "yyyy-MM-dd'T'HH:mm", isUTC = false)
                                    .parseToCalendar("yyyy-MM-dd'T'HH:mm", 7)
                                // This redraw is posted through DelayUtils.handler rather than
                                // called at once. The NOW branch redraws directly.
                                DelayUtils.handler(
                                    {
                                        updateUI()
                                    },
                                    1.0
                                )
                            } ?: run {
                                methodTime = MethodTime.NOW
                                time = Calendar.getInstance()
                                updateUI()
                            }
                            // The select method runs again after the time is set, so refresh
                            // redraws with the final method and time.
                            initialMethod?.let {
                                when (it) {
                                    DeliveryMethod.DELIVERY -> selectDelivery()
                                    DeliveryMethod.PICKUP -> selectPickup()
                                    DeliveryMethod.IN_STORE -> selectInStore()
                                    DeliveryMethod.SELECT_BRANCH ->  {}
                                }
                            }
                        }
                        // The result is processed even when the call fails. Here a failure only
                        // gets the logout check, not handleError.
                        if (!success)
                            response.toErrorModel().validateAndShowLogout(context)
                    }
                }
            ).callApiGetDeliveryMethod()
        }
    }

    /**
     * Builds the request from the current fields. The delivery address key is sent whatever the
     * method, while the cart save sends it only for delivery.
     */
    private fun callServiceSaveDeliveryMethod() {
        val method = when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> "Delivery"
            DeliveryMethod.PICKUP -> "Pickup"
            DeliveryMethod.IN_STORE -> "InStore"
            DeliveryMethod.SELECT_BRANCH -> {}
        }
        val location = when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> null
            // Removes every "IC" from the pickup id. For example, "IC123" becomes "123".
            DeliveryMethod.PICKUP -> pickupLocation?.id.value().replace("IC", "")
            DeliveryMethod.IN_STORE -> inStoreLocationId
            DeliveryMethod.SELECT_BRANCH -> {}
        }
        val deliverTime = when (methodTime) {
            MethodTime.NOW -> null
            MethodTime.SPECIFIC -> {
                // The chosen time goes through getDate and parseToCalendar and is sent as epoch
                // seconds. NOW sends null instead.
                val apiTime = time.timeInMillis.getDate(
                    7,
                    pattern = "yyyy-MM-dd'T'HH:mm",
                    isUTC = false
                ).parseToCalendar("yyyy-MM-dd'T'HH:mm", 0)
                apiTime.timeInMillis / 1000
            }
        }
        val centerPoint = if (deliveryMethod == DeliveryMethod.IN_STORE) {
            centerLatLng
        } else {
            null
        }
        view?.getContext()?.let { context ->
            view?.showProgress()
            DeliveryMethodApiPresenterImpl(
                object : DeliveryMethodApiMVP.View {
                    override fun responseSaveDeliveryMethod(
                        success: Boolean,
                        response: BzbsResponse?,
                        result: DeliveryMethodModel?
                    ) {
                        view?.hideProgress()
                        // On success the returned method is stored in preferences and the screen
                        // finishes. On failure the logout check runs first, and handleError runs
                        // only if that check does not handle it.
                        if (success) {
                            result?.let { deliveryMethodModel ->
                                saveDeliveryMethod(
                                    deliveryMethodModel
                                )
                            }
                            view?.onFinish()
                        } else {
                            if (!response.toErrorModel().validateAndShowLogout(context)) {
                                handleError(response)
                            }
                        }
                    }
                }
            ).callApiSaveDeliveryMethod(
                method.value(),
                deliveryLocation?.rowKey.value(),
                location.value(),
                deliverTime,
                centerPoint,
                orderPlan
            )
        }
    }

    /**
     * Sends cartJson together with the same method, location, time, centre and plan fields as
     * callServiceSaveDeliveryMethod. Here the address key is set only for delivery.
     */
    private fun callServiceSaveCart() {
        val method = when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> "Delivery"
            DeliveryMethod.PICKUP -> "Pickup"
            DeliveryMethod.IN_STORE -> "InStore"
            DeliveryMethod.SELECT_BRANCH -> {}
        }
        val addressId = when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> deliveryLocation?.rowKey.value()
            else -> null
        }
        val location = when (deliveryMethod) {
            DeliveryMethod.DELIVERY -> null
            DeliveryMethod.PICKUP -> pickupLocation?.id.value().replace("IC", "")
            DeliveryMethod.IN_STORE -> inStoreLocationId
            DeliveryMethod.SELECT_BRANCH -> {}
        }
        val deliverTime = when (methodTime) {
            MethodTime.NOW -> null
            MethodTime.SPECIFIC -> {
                val apiTime = time.timeInMillis.getDate(
                    7,
                    pattern = "yyyy-MM-dd'T'HH:mm",
                    isUTC = false
                ).parseToCalendar("yyyy-MM-dd'T'HH:mm", 0)
                apiTime.timeInMillis / 1000
            }
        }
        val centerPoint = when (deliveryMethod) {
            DeliveryMethod.IN_STORE -> centerLatLng
            else -> null
        }
        view?.getContext()?.let { context ->
            view?.showProgress()
            CartListPresenterImpl(
                context,
                object : CartListView {
                    override fun responseSaveCart(
                        success: Boolean,
                        response: BzbsResponse?,
                        result: DeliveryMethodModel?
                    ) {
                        view?.hideProgress()

                        // On success the returned branch, if any, is saved and the view moves on
                        // through onNext instead of finishing.
                        if (success) {
                            result?.location?.let { location ->
                                location.saveStoreLocation()
                            }
                            view?.onNext()
                        } else {
                            if (!response.toErrorModel().validateAndShowLogout(context)) {
                                handleError(response)
                            }
                        }
                    }
                }
            ).callApiSaveCart(
                cartJson,
                method.value(),
                addressId,
                location.value(),
                deliverTime,
                centerPoint,
                orderPlan
            )
        }
    }

    /**
     * callback runs after any reply, whether or not the delete worked. Progress is not hidden
     * here; the save started by the callback shows and hides it again. Without a context neither
     * the delete nor the callback runs.
     */
    private fun callServiceClearAllCart(callback: () -> Unit) {
        view?.getContext()?.let { context ->
            view?.showProgress()
            CartListPresenterImpl(
                context,
                object : CartListView {
                    override fun responseDeleteAllCart(
                        success: Boolean,
                        response: BzbsResponse?,
                        result: DeleteCartItemModel?
                    ) {
                        callback()
                    }
                }
            ).callApiDeleteAllCartItem()
        }
    }

    /**
     * Turns the error id and message into a string resource. Unmatched ids give 0. An unmatched
     * message gives the generic error text, except under 1403, where it gives the no-address text.
     */
    private fun handleError(response: BzbsResponse?) {
        val errorModel = response.toErrorModel()
        val resId = when (errorModel.id) {
            409 -> {
                when (errorModel.message.value()) {
                    "InStore deliveryMethod must in 500 m" -> R.string.delivery_method_error_order_instore_distance_text
                    "Branch is closed" -> R.string.delivery_method_branch_is_closed
                    else -> R.string.text_error
                }
            }
            400 -> {
                when (errorModel.message.value()) {
                    "InStore deliveryMethod must send locationId" -> R.string.delivery_method_pick_up_select_branch
                    else -> R.string.text_error
                }
            }
            404 -> R.string.delivery_method_alert_delivery_no_branch
            1403 -> {
                when (errorModel.message.value()) {
                    "Out of area" -> R.string.checkout_alert_out_of_zone
                    "Delivery Time" -> R.string.checkout_alert_specific_time
                    "Close Time" -> R.string.checkout_alert_delivery_time
                    "Branch Close" -> R.string.checkout_alert_branch_closed
                    else -> {
                        R.string.checkout_check_out_no_address
                    }
                }
            }
            1426 -> {
                when (errorModel.message.value()) {
                    "Out of area" -> R.string.checkout_alert_out_of_zone
                    "Delivery Time" -> R.string.checkout_alert_specific_time
                    "Close Time" -> R.string.checkout_alert_delivery_time
                    "Branch Close" -> R.string.checkout_alert_branch_closed
                    else -> {
                        R.string.text_error
                    }
                }
            }
            else -> 0
        }
        // The no-address alert finishes the screen when dismissed. The no-branch alert is plain.
        // Every other value, including 0, goes to alertAndReScan with the server message. For
        // example, 1403 with "Branch Close" shows the branch-closed text that way.
        when (resId) {
            R.string.checkout_check_out_no_address -> view?.alert(resId, null, {
                view?.onFinish()
            })
            R.string.checkout_alert_price_change -> view?.alert(resId, null, {
                view?.onFinish()
            })
            R.string.delivery_method_alert_delivery_no_branch -> view?.alert(resId)
            else -> {
                view?.alertAndReScan(
                    resId,
                    errorModel.message.value()
                )
            }
        }
    }

    /**
     * The earliest selectable moment is the current time.
     */
    override fun getMinTime(): Calendar = Calendar.getInstance()

    /**
     * The lenient Calendar rolls a day of the year past the year end into the next year. For
     * example, day 360 plus 14 gives 374, which is January 9 of the next year when the current
     * year has 365 days.
     */
    override fun getMaxTime(): Calendar {
        val cal = Calendar.getInstance()
        cal.set(
            Calendar.DAY_OF_YEAR,
            Calendar.getInstance()[Calendar.DAY_OF_YEAR] + MAX_DATE
        )
        return cal
    }

    /**
     * Replies still pending keep updating the fields, but no longer reach any view.
     */
    override fun destroy() {
        view = null
    }
}
