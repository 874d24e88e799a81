/*
 * Acts as the passive view of DeliveryMethodMVP. Clicks, picker results and returning screens are
 * passed to the presenter, which calls back updateUI, setAddressFound or setAddressNotFound, alert
 * and the navigation methods. The presenter gets this view in initView, receives preset data from
 * the arguments in extra and initView, loads in onBind, and is destroyed together with the view.
 * Branch and address choices come back through onActivityResult, carrying the same extras as the
 * arguments.
 */
package com.pelleren.burgerking.ui.delivery_method

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentDeliveryMethodBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.LocationModel
import com.pelleren.burgerking.pref.deliveryMethod
import com.pelleren.burgerking.ui.branch.activity.BranchActivity
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.burgerking.ui.profile.ProfileActivity
import com.pelleren.burgerking.utils.LocationTracker
import com.pelleren.burgerking.utils.intentCheckout
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The delivery-method choice screen: delivery to an address or in-store at a branch (take out or
 * dine in), now or at a chosen time. The launching intent's extras (extra_state, extra_method,
 * extra_json, extra_address, extra_location_id, LOCATION_MODEL) preset it. Apply saves the choice
 * (EDIT) or the cart with it (CHECK_OUT) through DeliveryMethodPresenter.
 */
class DeliveryMethodFragment : CustomBaseFragmentBinding<FragmentDeliveryMethodBinding>(), DeliveryMethodMVP.View {

    /**
     * Owns the choice being edited; the fragment keeps only method and state.
     */
    private val presenter: DeliveryMethodMVP.Presenter = DeliveryMethodPresenter()
    /**
     * Mirrors the last method given to updateUI and decides whether setAddressFound and
     * setAddressNotFound fill the delivery views or the branch views.
     */
    private var method = DeliveryMethod.DELIVERY
    override var state = DeliveryMethodViewState.EDIT

    override fun layoutId(): Int = R.layout.fragment_delivery_method

    override fun extra() {
        // The state travels as an enum ordinal and stays EDIT when the extra is absent.
        // extra_method is read only when it is present, so an absent one leaves the presenter's
        // own initial method in place rather than whatever ordinal 0 is.
        arguments?.let { args ->
            state = DeliveryMethodViewState.values()[args.getInt("extra_state", DeliveryMethodViewState.EDIT.ordinal)]
            if (args.containsKey("extra_method")) presenter.setInitialMethod(DeliveryMethod.values()[args.getInt("extra_method")])
            args.getString("extra_json")?.let { presenter.setCartJson(it) }
        }
    }

    override fun initView() {
        // init runs first so that the presenter already has its view when the preset address,
        // branch and location id are handed over.
        presenter.init(this)
        arguments?.let { args ->
            args.getString("extra_address")?.let { json -> AddressListModel.parseObj(json)?.let { presenter.setDeliveryAddressResult(it) } }
            args.getParcelable<LocationModel>("LOCATION_MODEL")?.let { presenter.setInStoreLocation(it) }
            args.getString("extra_location_id")?.let { presenter.setStoreLocationID(it) }
        }
        // The last known location is fetched asynchronously and reaches the presenter as its
        // centre only on success.
        locateCenter()
    }

    override fun setupView() {
        binding.apply {
            // Tab 0 is delivery and tab 1 is in store; updateUI selects tabs by the same indices.
            tabLayout.addTab(tabLayout.newTab().setText(R.string.delivery_method_btn_delivery))
            tabLayout.addTab(tabLayout.newTab().setText(R.string.delivery_method_btn_in_store))
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Any position other than 1, including a null tab, selects delivery.
                    if (tab?.position == 1) presenter.selectInStore() else presenter.selectDelivery()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            tvChange.setOnClickListener { presenter.selectAddress() }
            contentNoAddress.setOnClickListener { presenter.selectAddress() }
            tvChangeBranch.setOnClickListener { openSelectBranch() }
            contentBranchNoAddress.setOnClickListener { openSelectBranch() }
            containTakeOut.setOnClickListener { setOrderPlan("TakeOut") }
            containDineIn.setOnClickListener { setOrderPlan("DineIn") }
            btnNow.setOnClickListener { presenter.selectNow() }
            btnSpecific.setOnClickListener { presenter.selectSpecificTime() }
            selectDate.setOnClickListener { pickDate() }
            selectTime.setOnClickListener { pickTime() }
            btnApply.setOnClickListener {
                // Apply is tracked before save runs.
                presenter.trackApply()
                presenter.save()
            }
        }
        // The saved plan is shown again, as the checkout does: take out only when it was chosen.
        setOrderPlan(if (deliveryMethod?.orderPlan == "TakeOut") "TakeOut" else "DineIn")
    }

    override fun onBind() {
        presenter.callService()
    }

    override fun onDestroyView() {
        // The presenter is released before the view is torn down.
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * The presenter and the two tick icons get the same plan string, so they stay in step.
     */
    private fun setOrderPlan(plan: String) {
        presenter.setOrderPlan(plan)
        binding.icTakeOutSelected.hideOrShow(plan == "TakeOut")
        binding.icDineInSelected.hideOrShow(plan == "DineIn")
    }

    private fun locateCenter() {
        LocationTracker(mActivity).getLastKnownLocationAsync(callbackSuccess = { presenter.setCenter(it) })
    }

    private fun openSelectBranch() {
        startActivityForResult(Intent(mActivity, BranchActivity::class.java), ConstantApp.REQUEST_SELECT_BRANCH_ADDRESS)
    }

    private fun pickDate() {
        // The picker opens on the presenter's minimum time and is bounded by its minimum and
        // maximum. DatePicker months are zero-based and are passed to setDate unchanged.
        val time = presenter.getMinTime()
        DatePickerDialog(mActivity, { _, year, month, day -> presenter.setDate(day, month, year) },
            time[Calendar.YEAR], time[Calendar.MONTH], time[Calendar.DAY_OF_MONTH]).apply {
            datePicker.minDate = presenter.getMinTime().timeInMillis
            datePicker.maxDate = presenter.getMaxTime().timeInMillis
        }.show()
    }

    private fun pickTime() {
        // The clock starts at the current time in 24-hour form. A time the presenter rejects
        // brings up the specific-time alert, while an accepted time shows nothing.
        val now = Calendar.getInstance()
        TimePickerDialog(mActivity, { _, hour, minute ->
            if (!presenter.validateTime(hour, minute)) alert(R.string.checkout_alert_specific_time)
        }, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], true).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled returns and returns without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The chosen address comes back as JSON and is dropped when parseObj gives null.
            ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS -> data.getStringExtra("extra_address")?.let { json ->
                AddressListModel.parseObj(json)?.let { presenter.setDeliveryAddressResult(it) }
            }
            ConstantApp.REQUEST_SELECT_BRANCH_ADDRESS -> {
                // A branch result may bring the LocationModel, the location id or both, and each
                // one that is present goes to the presenter.
                data.getParcelableExtra<LocationModel>("LOCATION_MODEL")?.let { presenter.setInStoreLocation(it) }
                data.getStringExtra("extra_location_id")?.let { presenter.setStoreLocationID(it) }
            }
        }
    }

    /**
     * Falls back to the activity when the fragment has no context, such as after it is detached.
     */
    override fun getContext(): Context? = super.getContext() ?: mActivity

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    // The cart was saved with the chosen method; checkout goes on with the delivery details.
    override fun onNext() {
        mActivity.intentCheckout()
    }

    override fun onFinish() {
        finishWithResult()
    }

    override fun openSelectPickupLocation() {
        openSelectBranch()
    }

    override fun openSelectAddress() {
        startActivityForResult(
            Intent(mActivity, ProfileActivity::class.java)
                .putExtra("tag", 1)
                .putExtra("extra_state", AddressState.SELECT.ordinal),
            ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS
        )
    }

    override fun updateUI(method: DeliveryMethod, methodTime: MethodTime, time: Calendar) {
        this.method = method
        binding.apply {
            val tab = if (method == DeliveryMethod.DELIVERY) 0 else 1
            // Selecting a different tab fires onTabSelected, which calls the presenter again. If
            // that leads back here, the positions already match, so select is not repeated.
            if (tabLayout.selectedTabPosition != tab) tabLayout.getTabAt(tab)?.select()
            containDeliveryAddress.hideOrShow(method == DeliveryMethod.DELIVERY)
            containPickup.hideOrShow(method != DeliveryMethod.DELIVERY)
            containOrderPlace.hideOrShow(method != DeliveryMethod.DELIVERY)
            // Now and specific are ticked as opposites, and the date and time pickers show only
            // for a specific time.
            icSelectedNow.hideOrShow(methodTime == MethodTime.NOW)
            icSelectedPickup.hideOrShow(methodTime == MethodTime.SPECIFIC)
            contentSelectDateTime.hideOrShow(methodTime == MethodTime.SPECIFIC)
            // Both labels show time even when now is chosen; the English locale keeps the digits
            // Western.
            selectDate.text = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(time.time)
            selectTime.text = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(time.time)
        }
    }

    override fun setAddressFound(name: String?, detail: String?, nameEn: String?, detailEn: String?, model: LocationModel?) {
        // The Thai or English text is picked by the activity language. For a branch, the detail
        // goes to tvOpening.
        val thai = mActivity.isThai()
        binding.apply {
            if (method == DeliveryMethod.DELIVERY) {
                contentAddress.show()
                contentNoAddress.hide()
                tvLocationName.text = if (thai) name else nameEn
                tvLocationDetail.text = if (thai) detail else detailEn
            } else {
                contentBranchAddress.show()
                contentBranchNoAddress.hide()
                tvPickUpBranchName.text = if (thai) name else nameEn
                tvOpening.text = if (thai) detail else detailEn
            }
        }
    }

    override fun setAddressNotFound() {
        binding.apply {
            if (method == DeliveryMethod.DELIVERY) {
                contentAddress.hide()
                contentNoAddress.show()
            } else {
                contentBranchAddress.hide()
                contentBranchNoAddress.show()
            }
        }
    }

    override fun alert(resId: Int?, text: String?, callbackPositive: (() -> Unit)?, callbackNegative: (() -> Unit)?) {
        // A resId of 0 counts as absent, so alert(0, "text") shows the text, while a valid resId
        // takes precedence over text.
        AppAlertDialog(mActivity).onBind(
            content = resId?.takeIf { it != 0 }?.let { getString(it) } ?: text,
            callbackNegative = callbackNegative,
            callbackPositive = callbackPositive
        ).show()
    }

    // The server refused the in-store place (too far, branch closed...): after the alert the
    // current location is read again for the next try.
    override fun alertAndReScan(resId: Int?, text: String?) {
        // The positive button reads the location again, and no negative callback is passed.
        alert(resId, text, { locateCenter() })
    }
}
