/*
 * Holds the checkout delivery form and redraws it in onResume from the saved deliveryMethod and
 * tax address, since both are edited on other screens. Changes to the place and time open the
 * delivery-method screen in EDIT state, and changes to the tax address open the tax invoice
 * screen. next validates the form in a fixed order before it opens the order summary web view.
 * handleError turns a server error body into a single alert text.
 */
package com.pelleren.burgerking.ui.checkout.fragment

import com.google.gson.Gson
import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentDeliveryBinding
import com.pelleren.burgerking.pref.deliveryMethod
import com.pelleren.burgerking.pref.getFullText
import com.pelleren.burgerking.pref.getTaxAddress
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodViewState
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.burgerking.utils.intentDeliveryMethod
import com.pelleren.burgerking.utils.intentTaxInvoice
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.sdk.action.model.error.ErrorModel
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.pref.getTokenShuffle
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The delivery step of checkout: who orders (name and phone), where the order goes (the saved
 * delivery address, or the branch with take out or dine in), when, and an optional tax invoice.
 * Next opens the order summary.
 */
class DeliveryFragment : CustomBaseFragmentBinding<FragmentDeliveryBinding>() {

    /** The map centre as "lat,lng", sent with an in-store order plan. */
    var centerLatLng: String = ""

    override fun layoutId(): Int = R.layout.fragment_delivery

    override fun extra() {}

    /**
     * Prefills the first and last name from the stored profile when there is one, and passes each
     * edit text with its del view to delEdittext.
     */
    override fun initView() {
        binding.apply {
            getProfile()?.let {
                edtFirstName.setText(it.firstName.value())
                edtLastName.setText(it.lastName.value())
            }
            edtFirstName delEdittext delEdtFirstName
            edtLastName delEdittext delEdtLastName
            edtPhoneNo delEdittext delEdtPhoneNo
            edtFullCompanyName delEdittext delEdtFullCompanyName
            edtCardId delEdittext delEdtCardId
            edtBranchId delEdittext delEdtBranchId
        }
    }

    override fun setupView() {
        binding.apply {
            containTakeOut.setOnClickListener(TakeOutSaveClickListener(this@DeliveryFragment))
            containDineIn.setOnClickListener(DineInSaveClickListener(this@DeliveryFragment))
            // The place and time are changed on the delivery-method screen.
            cvDeliveryAddress.setOnClickListener { changeDeliveryMethod() }
            btnAddAddress.setOnClickListener { changeDeliveryMethod() }
            // The tax invoice fields are visible only while the box is ticked.
            checkboxRequestTaxInvoice.setOnCheckedChangeListener { _, checked -> contentTaxInfo.hideOrShow(checked) }
            btnAddTaxAddress.setOnClickListener { mActivity.intentTaxInvoice() }
            viewTaxAddress.setOnClickListener { mActivity.intentTaxInvoice() }
            btnNext.setOnClickListener { next() }
        }
    }

    override fun onBind() {}

    // The place, the time and the tax address may have changed on another screen.
    override fun onResume() {
        super.onResume()
        updateUi()
    }

    /**
     * deliveryMethod is read fresh on each call. The literal "InStore" switches between the branch
     * card and the address views, and any other value counts as delivery, including no saved
     * method at all.
     */
    private fun updateUi() = binding.apply {
        val method = deliveryMethod
        val inStore = method?.deliveryMethod == "InStore"
        cvInStoreOrderPlan.hideOrShow(inStore)
        viewDeliveryAddress.hideOrShow(!inStore)
        if (inStore) {
            val location = method?.location
            tvLocationName.text = (if (mActivity.isThai()) location?.name else location?.nameEN).value()
            icTakeOutSelected.hideOrShow(method?.orderPlan == "TakeOut")
            // Dine in is marked for every plan except "TakeOut", so a null plan shows dine in.
            icDineInSelected.hideOrShow(method?.orderPlan != "TakeOut")
        } else {
            val address = method?.address
            // With no address, the add-address and no-address views are shown and the address card
            // is hidden; when there is an address, the reverse holds.
            cvAddAddress.hideOrShow(address == null)
            contentNoAddress.hideOrShow(address == null)
            cvDeliveryAddress.hideOrShow(address != null)
            tvDeliveryMethod.setText(R.string.delivery_method_btn_delivery)
            tvDeliveryMethodAddress.text = address?.addressName.value()
            tvDeliveryAddress.text = address.getFullText()
        }
        // A set deliver time (seconds) is shown; without one the order goes now.
        val deliverTime = method?.deliverTime
        contentDeliveryMethodTime.hideOrShow(deliverTime != null)
        deliverTime?.let {
            // deliverTime is in seconds, hence the multiplication by 1000 for Date, which takes
            // milliseconds.
            tvDeliveryMethodTimeTime.text = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(Date(it * 1000))
        }
        // The tax address card and its empty view are always shown as opposites of each other.
        val taxAddress = getTaxAddress()
        cvTaxAddress.hideOrShow(taxAddress != null)
        contentNoTaxAddress.hideOrShow(taxAddress == null)
        tvSelectedTaxAddress.text = taxAddress.getFullText()
    }

    private fun changeDeliveryMethod() {
        // The screen opens on the tab that matches the saved method, and on delivery when no
        // method is saved.
        val inStore = deliveryMethod?.deliveryMethod == "InStore"
        mActivity.intentDeliveryMethod(
            state = DeliveryMethodViewState.EDIT,
            initialMethod = if (inStore) DeliveryMethod.IN_STORE else DeliveryMethod.DELIVERY
        )
    }

    private fun next() {
        binding.apply {
            // Only the first failing check shows an alert. The names and the phone are checked
            // first. A delivery address is needed unless the method is InStore, so having no saved
            // method also asks for one. The summary opens only when the token is not empty;
            // otherwise nothing happens.
            when {
                edtFirstName.string().emptyOrNull() -> alert(R.string.register_alert_empty_firstname, DeliveryNoOpCallback1)
                edtLastName.string().emptyOrNull() -> alert(R.string.register_alert_empty_lastname, DeliveryNoOpCallback2)
                edtPhoneNo.string().emptyOrNull() -> alert(R.string.register_alert_empty_phone, DeliveryNoOpCallback3)
                deliveryMethod?.deliveryMethod != "InStore" && deliveryMethod?.address == null ->
                    alert(R.string.delivery_method_alert_select_delivery_address, DeliveryNoOpCallback4)
                getTokenShuffle().notEmptyOrNull() -> mActivity.intentWebView(
                    getString(R.string.checkout_header),
                    "https://shop.example/ordersummary?token=${getTokenShuffle()}&nativeheader=false&return_url=${ConstantApp.schemeApp}"
                )
            }
        }
    }

    /**
     * callback is passed as the alert's positive-button callback.
     */
    private fun alert(resId: Int, callback: () -> Unit) {
        AppAlertDialog(mActivity).onBind(content = getString(resId), callbackPositive = callback).show()
    }

    /**
     * Shows why the server refused the order plan; the texts follow the server's code and message.
     */
    fun handleError(response: BzbsResponse?) {
        // A null body, a parse failure or a missing error each give a null error, which falls
        // through to the generic text.
        val error = try {
            Gson().fromJson<ErrorModel>(response?.result, ResponseCartAddressErrorType().type)?.error
        } catch (e: Exception) {
            null
        }
        // 404 always means no branch. 409, 1403 and 1426 pick their text by the exact message, so
        // "Branch is closed" under 409 gives the branch-closed text, while any unknown message or
        // code gives text_error.
        val resId = when (error?.id) {
            404 -> R.string.delivery_method_alert_delivery_no_branch
            409 -> when (error?.message) {
                "InStore deliveryMethod must in 500 m" -> R.string.delivery_method_error_order_instore_distance_text
                "Branch is closed" -> R.string.delivery_method_branch_is_closed
                else -> R.string.text_error
            }
            1403, 1426 -> when (error?.message) {
                "Out of area" -> R.string.checkout_alert_out_of_zone
                "Close Time" -> R.string.checkout_alert_delivery_time
                "Delivery Time" -> R.string.checkout_alert_specific_time
                "Branch Close" -> R.string.checkout_alert_branch_closed
                else -> R.string.text_error
            }
            else -> R.string.text_error
        }
        AppAlertDialog(mActivity).onBind(content = getString(resId)).show()
    }
}
