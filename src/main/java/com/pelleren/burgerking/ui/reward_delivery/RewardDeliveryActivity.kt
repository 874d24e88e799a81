/*
 * Collects the recipient's name, phone number and shipping address for redeeming a reward, then
 * submits the redemption. extra() reads the campaign id. bind() fills name and phone from the
 * stored profile and shows the saved default address. If there is none, it shows an empty address
 * form that GPS reverse geocoding tries to prefill. It also fetches the campaign detail. A
 * postal-code lookup fills zipCodeResult, which the province, district and sub-district pickers
 * filter by the selected codes. The next button validates and calls beforeRedeemCondition; of the
 * RedeemView callbacks, only openShippingAddress and responseRedeem act, confirming and then
 * sending the redeem. State shared across these steps: addressItem, address, hasAddress, the area
 * codes and marketDetailItem.
 */
package com.pelleren.burgerking.ui.reward_delivery

import com.pelleren.burgerking.ConstantApp
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityRewardDeliveryBinding
import com.pelleren.burgerking.databinding.LayoutPopupColorSizeBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.pref.defaultAddress
import com.pelleren.burgerking.pref.getFullText
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppConditionDialog
import com.pelleren.burgerking.ui.dialog.adapter.AddressAdapter
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.burgerking.ui.profile.ProfileActivity
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.intentProfile
import com.pelleren.burgerking.utils.intentRedeemSuccess
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.action.model.zipcode.ZipcodeModel
import com.pelleren.sdk.action.model.zipcode.getDistrictByProvince
import com.pelleren.sdk.action.model.zipcode.getProvinceOnly
import com.pelleren.sdk.action.model.zipcode.getSubDistrictByDistrict
import com.pelleren.sdk.action.pref.getLogin
import com.pelleren.sdk.action.pref.getPoint
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenter
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.action.presenter.redeem.OpenWebType
import com.pelleren.sdk.action.presenter.redeem.RedeemPresenter
import com.pelleren.sdk.action.presenter.redeem.RedeemPresenterImpl
import com.pelleren.sdk.action.presenter.redeem.RedeemView
import com.pelleren.sdk.action.presenter.redeem.ResponseRedeemType
import com.pelleren.sdk.action.presenter.zipcode.ZipCodePresenter
import com.pelleren.sdk.action.presenter.zipcode.ZipCodePresenterImpl
import com.pelleren.sdk.action.presenter.zipcode.ZipCodeView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.RedeemParams
import com.pelleren.sdk.utils.EditorAction
import com.pelleren.sdk.utils.EditorActionListener
import com.pelleren.sdk.utils.GPSTracker
import com.pelleren.sdk.utils.disabledEmoji
import com.pelleren.sdk.utils.editorActionListener
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getLocale
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isMobile
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.numberOnly
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import io.reactivex.disposables.Disposable
import java.io.IOException
import kotlin.properties.Delegates
import java.util.ArrayList

/**
 * Implements three presenter view interfaces, so the redeem, campaign-detail and postal-code
 * presenters each report their results back to this activity through the response methods below.
 */
class RewardDeliveryActivity : CustomBaseActivityBinding<ActivityRewardDeliveryBinding>(), RedeemView, MarketDetailView, ZipCodeView {

    companion object {
        /**
         * Intent extra key for the campaign id, which extra() stores in marketId and
         * callMarketDetail passes to callApiDetail as campaignId.
         */
        const val EXTRA_MARKET_ID = "extra-market-id"
    }

    override fun layoutId(): Int = R.layout.activity_reward_delivery

    override fun createLayout(state: Bundle?) {
    }

    override fun savedInstanceState(state: Bundle) {
    }

    override fun restoreInstanceState(state: Bundle) {
    }

    /**
     * With no extras, or with the key absent, marketId stays an empty string, and the detail
     * request is still sent with it.
     */
    override fun extra() {
        intent.extras?.let {
            marketId = it.getString(EXTRA_MARKET_ID) ?: ""
        }
    }

    /**
     * Configures the toolbar with a back button and no default title, hides the bag icon and its
     * counter, and upper-cases the title with the default locale.
     */
    override fun initView() {
        getBinding().toolbarLayout?.let {
            initToolbar(it.toolbar) {
                setToolbarShowHome()
                setDisplayShowTitleDisabled()
                it.tvTitle.fontBind(mActivity.isThai(), 2)
                it.imgMyBag.hide()
                it.tvMyBagCount.hide()
                it.tvTitle.text = getString(R.string.reward_delivery_title).toUpperCase()
            }
        }
        getBinding().tvYourInfo.fontBind(mActivity.isThai())
        getBinding().tvDeliveryAddress.fontBind(mActivity.isThai())
        getBinding().nextBtn.fontBind(mActivity.isThai(), 2)

        // Only the free-text name and address fields block emoji; the phone and postal code fields
        // are not included.
        getBinding().apply {
            edtFirstName.disabledEmoji()
            edtLastName.disabledEmoji()
            edtLocation.disabledEmoji()
            edtBuilding.disabledEmoji()
            edtAddrNo.disabledEmoji()
            edtStreet.disabledEmoji()
        }
    }

    override fun setupView() {
        getBinding().addEditAddress.setOnClickListener {
            intentProfile()
        }
        // Pressing the keyboard search action on the postal code starts a lookup; the progress
        // shown here is dismissed in responseZipCode.
        getBinding().edtPostalCode.editorActionListener(object : EditorActionListener {
            override fun onEditorAction(action: EditorAction) {
                if (action == EditorAction.SEARCH) {
                    getProgress().show()
                    zipcodePresenter.callApiZipCode(zipCode = getBinding().edtPostalCode.string().value())
                }
            }
        }, EditorInfo.IME_ACTION_SEARCH)

        // Removing the watcher first keeps it registered once, even if setupView runs again on the
        // same view.
        getBinding().edtPostalCode.removeTextChangedListener(onTextChangeListener)
        getBinding().edtPostalCode.addTextChangedListener(onTextChangeListener)

        // Each picker opens only after a lookup has returned rows, because its list is built from
        // zipCodeResult.
        getBinding().viewDistrict.setOnClickListener {
            if (zipCodeResult.size > 0) {
                selectDistrict(it)
            }
        }
        getBinding().viewSubDistrict.setOnClickListener {
            if (zipCodeResult.size > 0) {
                selectSubDistrict(it)
            }
        }
        getBinding().viewProvince.setOnClickListener {
            if (zipCodeResult.size > 0) {
                selectProvince(it)
            }
        }

        // Opens the profile screen in address-selection mode for a result; the chosen address
        // comes back in onActivityResult under REQUEST_SELECT_DELIVERY_ADDRESS.
        getBinding().addEditAddress.setOnClickListener {
            val intent = Intent(mActivity, ProfileActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("tag", 1)
            bundle.putBoolean("isAddAddr", false)
            bundle.putBoolean("isFirstAddress", false)
            bundle.putInt("extra_state", AddressState.SELECT.ordinal)
            intent.putExtras(bundle)
            startActivityForResult(intent, ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS)
        }

        initEdittext()
        setupNextButton()
    }

    /**
     * Links each input to its clear button through delEdittext, then gives the postal-code clear
     * button its own listener below.
     */
    private fun initEdittext() {
        getBinding().edtAddrNo.delEdittext(getBinding().delEdtAddrNo)
        getBinding().edtBuilding.delEdittext(getBinding().delEdtBuilding)
        getBinding().edtFirstName.delEdittext(getBinding().delEdtFirstName)
        getBinding().edtLastName.delEdittext(getBinding().delEdtLastName)
        getBinding().edtLocation.delEdittext(getBinding().delEdtLocation)
        getBinding().edtPhoneNo.delEdittext(getBinding().delEdtPhoneNo)
        getBinding().edtPostalCode.delEdittext(getBinding().delEdtPostalCode)
        getBinding().edtStreet.delEdittext(getBinding().delEdtStreet)

        // Clearing the postal code also clears the fields derived from it
        getBinding().delEdtPostalCode.setOnClickListener {
            getBinding().edtPostalCode.setText("")
            getBinding().edtProvince.setText("")
            getBinding().edtDistrict.setText("")
            getBinding().edtSubDistrict.setText("")
        }
    }

    /**
     * Only an OK result for the address-selection request with data is handled. The
     * "extra_address" string is parsed into addressItem, and setupAddress switches the screen to
     * saved-address mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            addressItem = AddressListModel.parseObj(data.getStringExtra("extra_address").value())
            setupAddress(addressItem!!)
        }
    }

    /**
     * Saved address used for shipping. When it is non-null, openShippingAddress sends its full
     * text and zipcode. When it is null, the address is built from the form fields.
     */
    private var addressItem: AddressListModel? = null

    /**
     * Prefills name and phone from the stored profile; without a profile the fields are left
     * untouched.
     */
    private fun setUserInfo() {
        getProfile()?.let {
            getBinding().edtFirstName.setText(it.firstName)
            getBinding().edtLastName.setText(it.lastName)
            getBinding().edtPhoneNo.setText(it.contact_Number)
        }
    }

    /**
     * Each assignment to province, district or subDistrict is written straight into its EditText.
     * The "Province"-style initial values are never shown, because the observer runs only on
     * assignment.
     */
    private var province: String by Delegates.observable("Province") { _, _, newValue ->
        getBinding().edtProvince.setText(newValue)
    }
    private var subDistrict: String by Delegates.observable("Sub-District") { _, _, newValue ->
        getBinding().edtSubDistrict.setText(newValue)
    }
    private var district: String by Delegates.observable("District") { _, _, newValue ->
        getBinding().edtDistrict.setText(newValue)
    }
    /**
     * Codes of the current selection. They filter the district and sub-district picker lists, and
     * they are set to empty strings when a lookup finds nothing.
     */
    private var provinceCode: String? = null
    private var districtCode: String? = null
    private var subDistrictCode: String? = null
    /**
     * The first lookup row fills all three levels, with Thai or English names by locale. For
     * example, a code that returns three rows preselects row 0, and the user can then change the
     * district or sub-district through the pickers. An empty list blanks every level and shows the
     * incorrect-postal-code alert.
     */
    private fun setZipCodeResult() {
        getBinding().let {
            it.edtDistrict.setText(null)
            it.edtSubDistrict.setText(null)
        }
        if (zipCodeResult.size > 0) {
            province = if (mActivity.isThai()) zipCodeResult[0].provinceName.value() else zipCodeResult[0].provinceNameEN.value()
            provinceCode = zipCodeResult[0].provinceCode.value()
            district = if (mActivity.isThai()) zipCodeResult[0].districtName.value() else zipCodeResult[0].districtNameEN.value()
            districtCode = zipCodeResult[0].districtCode.value()
            subDistrict = if (mActivity.isThai()) zipCodeResult[0].subDistrictName.value() else zipCodeResult[0].subDistrictNameEN.value()
            subDistrictCode = zipCodeResult[0].subDistrictCode.value()
        } else {
            province = ""
            provinceCode = ""
            district = ""
            districtCode = ""
            subDistrict = ""
            subDistrictCode = ""

            AppAlertDialog(mActivity).onBind(content = getString(R.string.reward_alert_zipcode_incorrect)).show()
        }
    }

    /**
     * Uses the stored default address when there is one; otherwise it shows the empty form and
     * tries to prefill it from the device location.
     */
    private fun callAddresses() {
        defaultAddress?.let {
            addressItem = it
            setupAddress(it)
        } ?: setupOnUserAddressNotFound()
    }

    /**
     * Progress stays up until responseDetail dismisses it; until then marketDetailItem is null and
     * the next button sends nothing.
     */
    private fun callMarketDetail() {
        getProgress().show()
        marketDetailPresenter.callApiDetail(campaignId = marketId)
    }

    /**
     * Switches to saved-address mode and joins the address parts with single spaces into the
     * one-line string that is shown and later passed to beforeRedeemCondition. Setting hasAddress
     * true makes validate skip the form checks.
     */
    private fun setupAddress(address: AddressListModel) {
        getBinding().newUserAddress.hide()
        getBinding().cvSelectedAddress.show()
        getBinding().selectedAddress.show()
        this.address = address.addressName.value() + " " + address.building.value() + " " + address.number.value() + " " + address.subDistrictName.value() + " " + address.districtName.value() + " " + address.provinceName.value() + " " + address.zipcode.value()
        getBinding().selectedAddress.text = this.address
        hasAddress = true
    }

    /**
     * An empty address string makes the next button build the address from the form instead, and
     * hasAddress false turns on the form checks in validate.
     */
    private fun setupOnUserAddressNotFound() {
        getBinding().newUserAddress.show()
        getBinding().selectedAddress.hide()
        getBinding().cvSelectedAddress.hide()
        address = ""
        hasAddress = false
        getCurrentLocation()
    }

    /**
     * Coordinates stay 0.0 unless location permission is granted.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var permissionSubscription: Disposable? = null
    /**
     * Asks for fine location. On grant it reads the GPSTracker position once and reverse-geocodes
     * it to at most one address on a worker thread. A denial, an IOException or an empty result
     * leaves the form as it is, with no message.
     */
    private fun getCurrentLocation() {
        try {
            // The subscription is kept so onDestroy can dispose it if the activity closes while
            // the request is pending.
            permissionSubscription = rxPermissions?.request(ACCESS_FINE_LOCATION)?.subscribe { _permission ->
                if (_permission) {
                    val gpsTracker = GPSTracker(mActivity)
                    latitude = gpsTracker.latitude
                    longitude = gpsTracker.longitude
                    // Reverse geocoding blocks, so it runs off the main thread
                    Thread(Runnable {
                        try {
                            val addresses = geoCoder.getFromLocation(latitude, longitude, 1)
                            // Results are applied on the main thread because fillLocation writes
                            // to views.
                            mActivity.runOnUiThread {
                                if (addresses != null) {
                                    if (addresses.isNotEmpty()) {
                                        val address = addresses[0]
                                        fillLocation(address)
                                    }
                                }
                            }
                        } catch (e: IOException) {
                        }
                    }).start()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Copies the postal code and street from the geocoded address and starts a lookup, so
     * province, district and sub-district are filled from the server's postal-code data rather
     * than from the Geocoder.
     */
    private fun fillLocation(address: Address) {
        getBinding().edtPostalCode.setText(address.postalCode.value())
        getBinding().edtStreet.setText(address.thoroughfare.value())
        zipcodePresenter.callApiZipCode(zipCode = getBinding().edtPostalCode.string().value())

    }

    /**
     * After validate passes, the address string sent to beforeRedeemCondition depends on the mode.
     * A saved address sends the string built in setupAddress; otherwise it is composed from the
     * form. Points come from getPoint(), truncated to Int, and default to 0 when missing.
     */
    private fun setupNextButton() {
        getBinding().nextBtn.setOnClickListener {
            if (validate()) {
                if (address.notEmptyOrNull()) {
                    // If the campaign detail has not arrived or failed, marketDetailItem is null
                    // and the click does nothing after validation.
                    marketDetailItem?.let {
                        redeemPresenter.beforeRedeemCondition(it, getBinding().edtFirstName.string(), getBinding().edtLastName.string(), address, getPoint()?.points?.toInt() ?: 0)
                    }
                } else {
                    // Only the location is followed by a comma, so location "Home", building "A",
                    // number "12" and street "Main" give "Home, A 12 Main" plus the area and
                    // postal code. Empty fields leave double spaces.
                    val fullAddress = "${getBinding().edtLocation.string()}, ${getBinding().edtBuilding.string()} ${getBinding().edtAddrNo.string()} ${getBinding().edtStreet.string()} ${getBinding().edtSubDistrict.string()} ${getBinding().edtDistrict.string()} ${getBinding().edtProvince.string()} ${getBinding().edtPostalCode.string()}"
                    marketDetailItem?.let {
                        redeemPresenter.beforeRedeemCondition(it, getBinding().edtFirstName.string(), getBinding().edtLastName.string(), fullAddress, getPoint()?.points?.toInt() ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Holds the saved address as one line; an empty value means the form is in use.
     */
    private var address: String = ""
    private var marketId: String = ""
    private var marketDetailItem: MarketDetailModel? = null
    /**
     * Starts true and turns false only in setupOnUserAddressNotFound; setupAddress sets it back to
     * true.
     */
    private var hasAddress = true

    /**
     * Checks run in order and stop at the first failure, showing one alert and returning false. A
     * phone number must be non-empty, at least 10 characters and pass isMobile; "081234567" (9
     * characters) fails on length before the format check. The address form is checked only in
     * form mode.
     */
    private fun validate(): Boolean {
        when {
            getBinding().edtFirstName.string().emptyOrNull() -> {
                AppAlertDialog(mActivity).onBind(content = getString(R.string.register_alert_empty_firstname)).show()
                return false
            }
            getBinding().edtLastName.string().emptyOrNull() -> {
                AppAlertDialog(mActivity).onBind(content = getString(R.string.register_alert_empty_lastname)).show()
                return false
            }
            getBinding().edtPhoneNo.string().emptyOrNull() -> {
                AppAlertDialog(mActivity).onBind(content = getString(R.string.reward_alert_mobile_empty)).show()
                return false
            }
            getBinding().edtPhoneNo.string().length < 10 -> {
                AppAlertDialog(mActivity).onBind(content = getString(R.string.reward_alert_mobile_length)).show()
                return false
            }
            !getBinding().edtPhoneNo.string().isMobile() -> {
                AppAlertDialog(mActivity).onBind(content = getString(R.string.reward_alert_mobile_format)).show()
                return false
            }
            // The address form is only checked when no saved address is used
            !hasAddress -> {
                when {
                    getBinding().edtLocation.string().emptyOrNull() -> {
                        AppAlertDialog(mActivity).onBind(content = getString(R.string.checkout_alert_home_or_work)).show()
                        return false
                    }
                    getBinding().edtAddrNo.string().emptyOrNull() -> {
                        AppAlertDialog(mActivity).onBind(content = getString(R.string.checkout_alert_home_number)).show()
                        return false
                    }
                    getBinding().edtPostalCode.string().emptyOrNull() -> {
                        AppAlertDialog(mActivity).onBind(content = getString(R.string.reward_alert_zipcode)).show()
                        return false
                    }
                    // The digits check comes before the length check, so "1234a" reports an
                    // incorrect code, while "1234" reports a wrong format.
                    !getBinding().edtPostalCode.string().numberOnly() -> {
                        AppAlertDialog(mActivity).onBind(content = getString(R.string.reward_alert_zipcode_incorrect)).show()
                        return false
                    }
                    getBinding().edtPostalCode.string().length != 5 -> {
                        AppAlertDialog(mActivity).onBind(content = getString(R.string.reward_alert_zipcode_format)).show()
                        return false
                    }
                    getBinding().edtProvince.string().emptyOrNull() -> {
                        AppAlertDialog(mActivity).onBind(content = getString(R.string.profile_add_edit_addr_alert_province)).show()
                        return false
                    }
                    getBinding().edtDistrict.string().emptyOrNull() -> {
                        AppAlertDialog(mActivity).onBind(content = getString(R.string.profile_add_edit_addr_alert_district)).show()
                        return false
                    }
                    getBinding().edtSubDistrict.string().emptyOrNull() -> {
                        AppAlertDialog(mActivity).onBind(content = getString(R.string.profile_add_edit_addr_alert_sub_district)).show()
                        return false
                    }
                }
            }
        }
        // Reached when every applicable check passed, including the case where all inner address
        // checks passed without returning.
        return true
    }

    /**
     * Order on bind: profile fields first, then the address mode (which may start location
     * prefill), then the campaign detail request.
     */
    override fun bind() {
        setUserInfo()
        callAddresses()
        callMarketDetail()
    }

    /**
     * Disposing stops a pending permission result; a geocoding thread that has already started is
     * not stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionSubscription?.dispose()
    }

    /**
     * On success the activity finishes and opens the success screen with a variant chosen by
     * campaign type. "0", "1" and "2" map to 0, 1 and 2; any other or null type uses 1. On failure
     * the response is turned into an error model for the shared error and logout handling.
     */
    override fun responseRedeem(success: Boolean, response: BzbsResponse?, result: RedeemModel?, responseRedeemType: ResponseRedeemType) {
        getProgress().dismiss()
        if (success) {
            finish()
            when (marketDetailItem?.type) {
                "0" -> {
                    mActivity.intentRedeemSuccess(0)
                }
                "1" -> {
                    mActivity.intentRedeemSuccess(1)
                }
                "2" -> {
                    mActivity.intentRedeemSuccess(2)
                }
                else -> {
                    mActivity.intentRedeemSuccess(1)
                }
            }
        } else {
            response.toErrorModel().validateAndShowLogout(this)
        }
    }

    /**
     * These RedeemView outcomes of the condition check have empty bodies here, so such a result
     * shows nothing on this screen.
     */
    override fun openConditionDialog() {
    }

    override fun alertSoldOut() {
    }

    override fun alertRemainingDate() {

    }

    override fun alertMaxPerPerson() {

    }

    override fun alertPointNotEnough() {

    }

    override fun alertNextRedeemDate(nextRedeemDate: Long) {

    }

    override fun alertConditionPass() {
    }

    /**
     * Shows a confirmation dialog; on confirm it shows progress and redeems only if a login userId
     * and the campaign detail exist. info3 is "1" only for campaign type "3". The shipping data
     * comes from addressItem when set, otherwise from the form. In both cases the form's first
     * name, last name and phone number are sent, the phone as a "contact_number" part.
     */
    override fun openShippingAddress() {
        AppConditionDialog(mActivity).onBind(
                getString(R.string.condition_dialog_txt_title),
                getString(R.string.condition_dialog_txt_content),
                getString(R.string.action_cancel),
                getString(R.string.action_confirm),
                callbackPositive = {
                    getProgress().show()

                    val userId = getLogin()?.userId

                    if (userId != null) {
                        marketDetailItem?.let {
                            redeemPresenter.redeem(
                                    locale = mActivity.getLocale(),
                                    userId = userId,
                                    campaign = it,
                                    info1 = null,
                                    info2 = null,
                                    info3 = if (it.type == "3") "1" else null,
                                    androidId = mActivity.getAndroidId(),
                                    type = "theme",
                                    returnUrl = "bgk1351788021633457://",
                                    params = RedeemParams().apply {
                                        setCampaignId(it.id)
                                        addressItem?.let { _addressItem ->
                                            setShippingAddress(_addressItem.getFullText())
                                            setShippingZipcode(_addressItem.zipcode)
                                            setShippingFirstName(getBinding().edtFirstName.string())
                                            setShippingLastName(getBinding().edtLastName.string())
                                            setParams(HttpParams().apply {
                                                addPart("contact_number", getBinding().edtPhoneNo.string())
                                            })
                                        } ?: run {
                                            // Built like the next button's form address but
                                            // without the comma after the location, so the text
                                            // sent here can differ from the one passed to
                                            // beforeRedeemCondition.
                                            val user_address = "${getBinding().edtLocation.string()} ${getBinding().edtBuilding.string()} ${getBinding().edtAddrNo.string()} ${getBinding().edtStreet.string()} ${getBinding().edtSubDistrict.string()} ${getBinding().edtDistrict.string()} ${getBinding().edtProvince.string()} ${getBinding().edtPostalCode.string()}"
                                            setShippingAddress(user_address)
                                            setShippingZipcode(getBinding().edtPostalCode.string())
                                            setShippingFirstName(getBinding().edtFirstName.string())
                                            setShippingLastName(getBinding().edtLastName.string())
                                            setParams(HttpParams().apply {
                                                addPart("contact_number", getBinding().edtPhoneNo.string())
                                            })
                                        }
                                    },
                                    appName = "burgerking"
                            )
                        }
                    }
                }
        ).show()
    }

    override fun openWebsite(url: String, item: MarketDetailModel, openWebType: OpenWebType) {
    }

    /**
     * Each call inflates a new popup as wide as the tapped view, dismissed by an outside touch or
     * a selection. It lists the districts of the current provinceCode. Choosing one sets the
     * district and clears the sub-district, because the old one may not belong to the new
     * district.
     */
    private fun selectDistrict(selectView: View) {
        val layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.layout_popup_color_size, null, false) as LayoutPopupColorSizeBinding
        val popupView = layoutBinding.root
        val popup = PopupWindow(mActivity)
        popup.contentView = popupView
        popup.height = RecyclerView.LayoutParams.WRAP_CONTENT
        popup.width = selectView.measuredWidth
        popup.isOutsideTouchable = true
        popup.isFocusable = true

        // A freshly inflated list has no adapter, so this block runs on every open and reattaches
        // the shared adapter with a listener that dismisses the current popup.
        if (layoutBinding.recyclerView.adapter == null) {
            layoutBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
            layoutBinding.recyclerView.adapter = districtAdapter
            districtAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                override fun clickItem(itemView: View?, viewId: Int, position: Int, data: Any?) {
                    data?.let {
                        when (it) {
                            is ZipcodeModel -> {
                                district = if (mActivity.isThai()) it.districtName.value() else it.districtNameEN.value()
                                districtCode = it.districtCode.value()
                                subDistrict = ""
                                subDistrictCode = ""
                                popup.dismiss()
                            }
                        }
                    }
                }
            })
        }
        districtAdapter.items = getDistrictByProvince(zipCodeResult, provinceCode.value())
        // A background drawable is set because PopupWindow on older Android versions needs one for
        // outside touches to dismiss it.
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.showAsDropDown(selectView, 0, 0)
    }

    /**
     * Lists the sub-districts of the current districtCode. After a province change, districtCode
     * is empty, so this filter is given an empty code.
     */
    private fun selectSubDistrict(selectView: View) {
        val layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.layout_popup_color_size, null, false) as LayoutPopupColorSizeBinding
        val popupView = layoutBinding.root
        val popup = PopupWindow(mActivity)
        popup.contentView = popupView
        popup.height = RecyclerView.LayoutParams.WRAP_CONTENT
        popup.width = selectView.measuredWidth
        popup.isOutsideTouchable = true
        popup.isFocusable = true

        if (layoutBinding.recyclerView.adapter == null) {
            layoutBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
            layoutBinding.recyclerView.adapter = subDistrictAdapter
            subDistrictAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                override fun clickItem(itemView: View?, viewId: Int, position: Int, data: Any?) {
                    data?.let {
                        when (it) {
                            is ZipcodeModel -> {
                                subDistrict = if (mActivity.isThai()) it.subDistrictName.value() else it.subDistrictNameEN.value()
                                subDistrictCode = it.subDistrictCode.value()
                                popup.dismiss()
                            }
                        }
                    }
                }
            })
        }
        subDistrictAdapter.items = getSubDistrictByDistrict(zipCodeResult, districtCode.value())
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.showAsDropDown(selectView, 0, 0)
    }

    /**
     * Lists the distinct provinces from the lookup rows. Choosing one clears the district and
     * sub-district names and codes, which must then be picked again under the new province.
     */
    private fun selectProvince(selectView: View) {
        val layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.layout_popup_color_size, null, false) as LayoutPopupColorSizeBinding
        val popupView = layoutBinding.root
        val popup = PopupWindow(mActivity)
        popup.contentView = popupView
        popup.height = RecyclerView.LayoutParams.WRAP_CONTENT
        popup.width = selectView.measuredWidth
        popup.isOutsideTouchable = true
        popup.isFocusable = true

        if (layoutBinding.recyclerView.adapter == null) {
            layoutBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
            layoutBinding.recyclerView.adapter = provinceAdapter
            provinceAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                override fun clickItem(itemView: View?, viewId: Int, position: Int, data: Any?) {
                    data?.let {
                        when (it) {
                            is ZipcodeModel -> {
                                province = if (mActivity.isThai()) it.provinceName.value() else it.provinceNameEN.value()
                                provinceCode = it.provinceCode.value()
                                district = ""
                                districtCode = ""
                                subDistrict = ""
                                subDistrictCode = ""
                                popup.dismiss()
                            }
                        }
                    }
                }
            })
        }
        provinceAdapter.items = getProvinceOnly(zipCodeResult)
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.showAsDropDown(selectView, 0, 0)
    }

    /**
     * A successful response stores the campaign used by the next button and the redeem call. A
     * success with a null result keeps the previous value, and a failure goes to the shared error
     * and logout handling.
     */
    override fun responseDetail(success: Boolean, response: BzbsResponse?, result: MarketDetailModel?) {
        getProgress().dismiss()
        if (success) {
            result?.let {
                marketDetailItem = it
            }
        } else {
            response.toErrorModel().validateAndShowLogout(this)
        }
    }

    /**
     * Rows from the latest postal-code lookup; each response clears the list before refilling it,
     * and all three pickers read from it.
     */
    private val zipCodeResult = arrayListOf<ZipcodeModel>()
    /**
     * Presenters are created lazily on first use, when the activity is already set up to serve as
     * their context and view.
     */
    private val redeemPresenter: RedeemPresenter by lazy { RedeemPresenterImpl(mActivity, this) }
    private val marketDetailPresenter: MarketDetailPresenter by lazy { MarketDetailPresenterImpl(mActivity, this) }
    /**
     * Each picker keeps its own adapter across opens, so only its items are replaced each time a
     * popup is shown.
     */
    private val districtAdapter = AddressAdapter()
    private val subDistrictAdapter = AddressAdapter(AddressAdapter.TYPE_SUB_DISTRICT)
    private val provinceAdapter = AddressAdapter(AddressAdapter.TYPE_PROVINCE)

    /**
     * The list is cleared on every response. A null result leaves it empty without calling
     * setZipCodeResult, so the fields keep their old text and the pickers stay closed. A failure
     * is also passed to the shared error handling.
     */
    override fun responseZipCode(success: Boolean, response: BzbsResponse?, result: ArrayList<ZipcodeModel>?) {
        getProgress().dismiss()
        zipCodeResult.clear()
        if (result != null) {
            zipCodeResult.addAll(result)
            setZipCodeResult()
        }
        if (!success) {
            response.toErrorModel().validateAndShowLogout(this)
        }
    }

    // Looks the postal code up as soon as five digits have been entered
    private val onTextChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                if (it.length == 5) {
                    getProgress().show()
                    zipcodePresenter.callApiZipCode(zipCode = getBinding().edtPostalCode.string().value())
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Created on first use by getCurrentLocation; getFromLocation is called only from the worker
     * thread there.
     */
    private val geoCoder: Geocoder by lazy {
        Geocoder(mActivity)
    }

    /**
     * Serves all postal-code lookups from the search action, the text watcher and fillLocation,
     * and reports each one to responseZipCode.
     */
    private val zipcodePresenter: ZipCodePresenter by lazy { ZipCodePresenterImpl(mActivity, this) }
}
