/*
 * Lets a user add, edit or delete a saved delivery address, filling province, district and
 * sub-district from a postal-code lookup. Arguments set the mode flags and the address being
 * edited; initView fills the form from that address and wires the delete icon, and setupView wires
 * saving, the postal-code lookup and the district pickers. Lookup replies land in responseZipCode,
 * which refills the result list both picker adapters are given, and save or delete replies land in
 * responseSaveAddress. After a successful save, a second API call stores the address as the
 * delivery method, then preferences are updated, close events are posted and the page finishes.
 */
package com.pelleren.burgerking.ui.profile.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupWindow

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentProfileEditAddAddrBinding
import com.pelleren.burgerking.databinding.LayoutPopupColorSizeBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.ClosePage
import com.pelleren.burgerking.model.DeliveryMethodEvent
import com.pelleren.burgerking.model.LocationModel
import com.pelleren.burgerking.pref.deliveryMethod
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.pref.saveDefaultAddress
import com.pelleren.burgerking.pref.saveDeliveryMethod
import com.pelleren.burgerking.presenter.address.AddressPresenter
import com.pelleren.burgerking.presenter.address.AddressPresenterImpl
import com.pelleren.burgerking.presenter.address.AddressView
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodMVP
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodPresenter
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodViewState
import com.pelleren.burgerking.ui.delivery_method.MethodTime
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppProgressDialog
import com.pelleren.burgerking.ui.dialog.adapter.AddressAdapter
import com.pelleren.burgerking.ui.profile.ProfileActivity
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.burgerking.utils.intentDeliveryMethod
import com.pelleren.burgerking.utils.intentProfile
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.error.ErrorModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.model.zipcode.ZipcodeModel
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.action.presenter.zipcode.ZipCodePresenter
import com.pelleren.sdk.action.presenter.zipcode.ZipCodePresenterImpl
import com.pelleren.sdk.action.presenter.zipcode.ZipCodeView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.pelleren.sdk.utils.EditorAction
import com.pelleren.sdk.utils.EditorActionListener
import com.pelleren.sdk.utils.disabledEmoji
import com.pelleren.sdk.utils.editorActionListener
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Calendar

import kotlin.properties.Delegates

/**
 * Of the view callbacks overridden here, only responseZipCode, responseSaveAddress and getContext
 * do any work; the others have empty bodies.
 */
class ProfileEditAddAddressFragment : CustomBaseFragmentBinding<FragmentProfileEditAddAddrBinding>(),
    ProfileView, AddressView, ZipCodeView, DeliveryMethodMVP.View {

    /**
     * Assigned in initView; as a lateinit property it throws if anything reads it before that
     * runs.
     */
    private lateinit var deliveryMethodPresenter: DeliveryMethodMVP.Presenter
    private var initialMethod: DeliveryMethod? = null
    /**
     * These codes are sent with a save. Whichever happened last sets them: the edited address, the
     * first postal-code match, or a picker choice.
     */
    private var provinceCode: String? = null
    private var districtCode: String? = null
    private var subDistrictCode: String? = null
    /**
     * Parsed from the extra_address argument. On save it supplies latitude, longitude and rowKey,
     * and its rowKey decides between the edit and add success messages.
     */
    var addressItem: AddressListModel? = null
    private var dropDownPopup: PopupWindow? = null
    private var isAddAddress = false
    /**
     * Set only by the delete confirmation and never reset here, so after it is set every
     * successful reply to responseSaveAddress takes the removal branch.
     */
    var isDelete = false
    /**
     * Stays true until extra() reads the argument. A first address starts with the default box
     * checked, and after a successful save its returned address is stored as the default.
     */
    private var isFirstAddress = true
    var isFromMain = false
    var isFromMenu = false
    /**
     * Reports the EDIT state to the delivery-method contract this fragment implements.
     */
    override val state = DeliveryMethodViewState.EDIT
    /**
     * Created on first use, so mActivity must be available by the time a lookup, save or delete
     * happens.
     */
    private val presenter: AddressPresenter by lazy { AddressPresenterImpl(mActivity, this) }
    private val zipCodePresenter: ZipCodePresenter by lazy { ZipCodePresenterImpl(mActivity, this) }
    /**
     * Holds the latest postal-code matches. responseZipCode refills it, the district and
     * sub-district adapters are given it, and an empty list blocks the pickers from opening.
     */
    private val result: ArrayList<ZipcodeModel> = arrayListOf()
    private val districtAdapter = AddressAdapter()
    private val subDistrictAdapter = AddressAdapter(AddressAdapter.TYPE_SUB_DISTRICT)

    /**
     * Assigning this property writes the new value into its field. The "Province" placeholder is
     * never written, because an observable delegate fires only on later assignments; the same
     * holds for the two properties below.
     */
    private var province: String by Delegates.observable("Province") { _, _, new ->
        binding.edtProvince.setText(new)
    }
    private var district: String by Delegates.observable("District") { _, _, new ->
        binding.edtDistrict.setText(new)
    }
    private var subDistrict: String by Delegates.observable("Sub-District") { _, _, new ->
        binding.edtSubDistrict.setText(new)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_profile_edit_add_addr
    }

    /**
     * Reads the mode flags and the address JSON from the arguments. Bundle.getBoolean gives false
     * for a missing key, so arguments without isFirstAddress clear the true default, and a missing
     * extra_address is parsed as an empty string.
     */
    override fun extra() {
        arguments?.apply {
            isFirstAddress = getBoolean("isFirstAddress")
            isAddAddress = getBoolean("isAddAddress")
            isFromMain = getBoolean("isFromMain")
            isFromMenu = getBoolean("isFromMenu")
            addressItem = AddressListModel.parseObj(getString("extra_address").value(""))
        }
    }

    override fun onBind() {}
    override fun onNext() {}
    override fun onFinish() {}


    /**
     * Must run before setupView and before any reply arrives, because both use progress and the
     * presenter assigned here.
     */
    override fun initView() {
        progress = AppProgressDialog(mActivity)

        // The delivery-method presenter always starts on DELIVERY, whatever the stored method is.
        initialMethod = DeliveryMethod.DELIVERY

        deliveryMethodPresenter = DeliveryMethodPresenter()
        deliveryMethodPresenter.setInitialMethod(initialMethod)
        deliveryMethodPresenter.init(this)

        // In edit mode all three clear icons are hidden. In add mode the house-number field is
        // linked to its icon through delEdittext, and the street and postal-code icons stay
        // hidden.
        if (!isAddAddress) {
            binding.delEdtAddrNo.hide()
            binding.delEdtStreet.hide()
            binding.delEdtPostalCode.hide()
        } else {
            binding.edtAddrNo.delEdittext(binding.delEdtAddrNo)
            binding.delEdtStreet.hide()
            binding.delEdtPostalCode.hide()
        }

        binding.edtDistrict.disabledEmoji()
        binding.edtSubDistrict.disabledEmoji()
        binding.edtProvince.disabledEmoji()
        binding.edtAddrNo.disabledEmoji()
        binding.edtBuilding.edt.disabledEmoji()
        binding.edtLocation.edt.disabledEmoji()
        binding.edtSoi.disabledEmoji()
        binding.containUseDefaultAddress.show()

       // The form is filled only when addressItem is non-null; otherwise the fields and the
       // default checkbox keep their layout values.
       addressItem?.apply {
           binding.edtAddress.setText(address.value())
           binding.edtLocation.setText(addressName.value())
           binding.edtBuilding.setText(building.value())
           binding.edtAddrNo.setText(number.value())
           binding.edtSoi.setText(soi.value())
           binding.edtZipcode.setText(zipcode.value())
           district = districtName.value()
           subDistrict = subDistrictName.value()
           province = provinceName.value()
           // Inside apply, a bare provinceCode resolves to the address model's own property, so
           // the fragment label is needed to assign the fragment's field; the same applies to the
           // two lines below.
           this@ProfileEditAddAddressFragment.provinceCode = provinceCode.value()
           this@ProfileEditAddAddressFragment.districtCode = districtCode.value()
           this@ProfileEditAddAddressFragment.subDistrictCode = subDistrictCode.value()

           // A first new address starts checked as default, any other new address starts
           // unchecked, and an edited address mirrors its stored isDefault flag.
           if (isAddAddress && isFirstAddress) {
               binding.cbDefaultAddress.isChecked = true
           } else if (isAddAddress) {
               binding.cbDefaultAddress.isChecked = false
           } else {
               binding.cbDefaultAddress.isChecked = isDefault
           }

           if (rowKey.notEmptyOrNull()) {
               binding.btnAddNewAddr.setText(R.string.profile_add_edit_addr_txt_save)
           } else {
               binding.btnAddNewAddr.setText(R.string.profile_add_edit_addr_txt_save)
           }
       }

        (mActivity as ProfileActivity).imgDelete?.setOnClickListener {
            // The confirmation's callbackNegative marks the page as deleting and builds a request
            // that carries only the row key, and only when that key is non-empty.
            AppAlertDialog(mActivity)
                .onBind(
                    getString(R.string.app_name),
                    getString(R.string.profile_add_edit_addr_confirm_delete),
                    getString(R.string.action_no),
                    getString(R.string.action_yes),
                    callbackNegative = {
                        isDelete = true
                        progress.show()
                        addressItem?.apply {
                            val params = HttpParams().apply {
                                if (rowKey.notEmptyOrNull())
                                    addPart("key", rowKey.value())
                            }
                            // Uses the same endpoint as a save with a trailing true argument.
                            // Because isDelete was set just above, responseSaveAddress shows the
                            // removal alert instead of saving a delivery method.
                            presenter.callApiAddress("YOUR_APP_NAME", profile?.userId!!, params, true)
                        }
                    }
                ).show()
        }
    }

    override fun setupView() {
        // A save is sent only when validate() passes; otherwise its alert is shown and nothing is
        // sent.
        binding.btnAddNewAddr.setOnClickListener {
            if (validate())
                callServiceSaveAddress()
        }

        binding.edtZipcode.editorActionListener(object : EditorActionListener {
            override fun onEditorAction(action: EditorAction) {
                // The keyboard search action starts a lookup for whatever has been typed, whatever
                // its length. This is separate from the five-character trigger in
                // onTextChangeListener.
                if (action == EditorAction.SEARCH) {
                    progress.show()
                    zipCodePresenter.callApiZipCode(zipCode = binding.edtZipcode.string().value())
                }
            }
        }, EditorInfo.IME_ACTION_SEARCH)

        // Removing before adding keeps a second setupView call from attaching the watcher twice,
        // which would send two lookups for each postal code.
        binding.edtZipcode.removeTextChangedListener(onTextChangeListener)
        binding.edtZipcode.addTextChangedListener(onTextChangeListener)

        binding.edtDistrict.setOnClickListener {
            // A picker opens only after a lookup has filled result. Each tap builds a fresh popup,
            // and dropDownPopup keeps the newest one so that an item click can dismiss it.
            if (result.size <= 0) return@setOnClickListener
            dropDownPopup = createPopup(it, districtAdapter)
            dropDownPopup?.showAsDropDown(it)
        }
        binding.edtSubDistrict.setOnClickListener {
            if (result.size <= 0) return@setOnClickListener
            dropDownPopup = createPopup(it, subDistrictAdapter)
            dropDownPopup?.showAsDropDown(it)
        }

        districtAdapter.apply {
            setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                override fun clickItem(v: View?, resId: Int, position: Int, item: Any?) {
                    (item as? ZipcodeModel)?.apply {
                        // The shown name follows the activity language, Thai or English, and the
                        // matching code is stored for the next save.
                        district = (if (mActivity.isThai()) districtName else districtNameEN).value()
                        this@ProfileEditAddAddressFragment.districtCode = districtCode.value()
                        dropDownPopup?.dismiss()
                    }
                }
            })
            // The adapter gets the fragment's result list; setZipCodeResult hands it over again
            // after every successful lookup.
            items = result
        }

        subDistrictAdapter.apply {
            setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                override fun clickItem(v: View?, resId: Int, position: Int, item: Any?) {
                    (item as? ZipcodeModel)?.apply {
                        // Works like the district picker, but sets the sub-district name and code
                        // from the chosen match.
                        subDistrict = (if (mActivity.isThai()) subDistrictName else subDistrictNameEN).value()
                        this@ProfileEditAddAddressFragment.subDistrictCode = subDistrictCode.value()
                        dropDownPopup?.dismiss()
                    }
                }
            })
            items = result
        }
    }

    private fun validate(): Boolean {
        return when {
            // Only the location name is required. House number, soi, building and postal code may
            // all be empty.
            binding.edtLocation.getText().value().emptyOrNull() -> {
                AppAlertDialog(mActivity)
                    .onBind(
                        content = getString(R.string.profile_add_edit_addr_alert_input_location)
                    ).show()
                false
            }
            else -> true
        }
    }

    /**
     * Shows progress at once. Progress is dismissed here only when no user id exists; otherwise
     * responseSaveAddress dismisses it.
     */
    private fun callServiceSaveAddress() {
        progress.show()

        val params = HttpParams().apply {
            // Coordinates, area codes, area names, postal code and key are added only while
            // addressItem is non-null. A null item sends just the five fields that follow.
            addressItem?.apply {
                addPart("latitude", latitude)
                addPart("longitude", longitude)
                addPart("subdistrict_code", this@ProfileEditAddAddressFragment.subDistrictCode)
                // These names come from the delegated properties, so a save sends the value last
                // assigned in code by a lookup or picker, not text read back from the fields.
                addPart("subdistrict_name", subDistrict)
                addPart("district_code", this@ProfileEditAddAddressFragment.districtCode)
                addPart("district_name", district)
                addPart("province_code", this@ProfileEditAddAddressFragment.provinceCode)
                addPart("province_name", province)
                addPart("zipcode", binding.edtZipcode.string().value())
                if (rowKey.notEmptyOrNull())
                    addPart("key", rowKey.value())
            }
            addPart("addressname", binding.edtLocation.getText().value())
            addPart("number", binding.edtAddrNo.text.value())
            // Sends the checkbox state, so an unchecked box is sent as false rather than left out.
            addPart("isdefault", binding.cbDefaultAddress.isChecked)
            addPart("soi", binding.edtSoi.text.value())
            addPart("building", binding.edtBuilding.getText().value())
        }

        val userId = profile?.userId
        // With no logged-in profile the request is skipped and progress is hidden again.
        if (userId != null) presenter.callApiAddress("YOUR_APP_NAME", userId, params) else progress.dismiss()
    }

    /**
     * Overwrites the mode flags and addressItem from the returned intent. The form fields are not
     * refilled here, so they keep what initView put in them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.apply {
            isFirstAddress = getBooleanExtra("isFirstAddress", false)
            isAddAddress = getBooleanExtra("isAddAddr", false)
            addressItem = AddressListModel.parseObj(getStringExtra("extra_address").value(""))
        }
    }

    private val onTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            s?.apply {
                // A lookup fires each time the text becomes exactly five characters. Typing "1050"
                // sends nothing, the fifth digit sends one request, and deleting a digit and
                // retyping it sends another.
                if (s.length == 5) {
                    progress.show()
                    zipCodePresenter.callApiZipCode(zipCode = binding.edtZipcode.string().value())
                }
            }
        }
    }

    /**
     * Fills all three levels from the first match only. The district and sub-district pickers then
     * let the user pick a different row from the same result list.
     */
    private fun setZipCodeResult() {
        if (result.size > 0) {
            // Uses Thai names when the activity reports Thai and the English fields otherwise; the
            // codes are the same in both cases.
            province = (if (mActivity.isThai()) result[0].provinceName else result[0].provinceNameEN).value()
            provinceCode = result[0].provinceCode.value()
            district = (if (mActivity.isThai()) result[0].districtName else result[0].districtNameEN).value()
            districtCode = result[0].districtCode.value()
            subDistrict = (if (mActivity.isThai()) result[0].subDistrictName else result[0].subDistrictNameEN).value()
            subDistrictCode = result[0].subDistrictCode.value()
            districtAdapter.items = result
            subDistrictAdapter.items = result
        } else {
            province = ""
            provinceCode = ""
            district = ""
            districtCode = ""
            subDistrict = ""
            subDistrictCode = ""
            AppAlertDialog(mActivity)
                .onBind(
                    content = getString(R.string.reward_alert_zipcode_incorrect)
                ).show()
        }
    }

    /**
     * Builds a list popup for one picker, using the shared popup layout with the given adapter.
     */
    private fun createPopup(selectView: View, adapter: AddressAdapter): PopupWindow {
        val binding: LayoutPopupColorSizeBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.layout_popup_color_size, null,
                false)
        val view = binding.root

        binding.recyclerView.apply {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(mActivity)
        }

        val popup = PopupWindow(mActivity).apply {
            contentView = view
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The width equals the tapped field's measured width, so the list lines up under it.
            width = selectView.measuredWidth
            isOutsideTouchable = true
            // Being focusable and outside-touchable lets a tap outside close the popup. The
            // background drawable is set because PopupWindow relies on one for outside touches on
            // older platform versions.
            isFocusable = true
            setBackgroundDrawable(BitmapDrawable())
        }

        return popup
    }

    override fun showProgress() {}
    override fun hideProgress() {}
    override fun alert(resId: Int?, text: String?, callbackPositive: (() -> Unit)?, callbackNegative: (() -> Unit)?) {}
    override fun alertAndReScan(resId: Int?, text: String?) {}

    /**
     * Falls back to the hosting activity when the fragment has no context, for example after it is
     * detached, so callers still get a context.
     */
    override fun getContext(): Context? {
        return super.getContext() ?: mActivity
    }

    override fun setAddressFound(name: String?, detail: String?, nameEn: String?, detailEn: String?, model: LocationModel?) {}

    override fun setAddressNotFound() {}

    override fun openSelectAddress() {}

    override fun openSelectPickupLocation() {}

    override fun responseProfile(success: Boolean, response: BzbsResponse?, result: ProfileModel?, actionType: ProfileViewActionType) {}

    /**
     * Progress is always dismissed first. A null result keeps the previous matches, and a non-null
     * result, even an empty one, replaces them and updates the fields.
     */
    override fun responseZipCode(success: Boolean, response: BzbsResponse?, result: ArrayList<ZipcodeModel>?) {
        progress.dismiss()
        result?.let {
            this.result.clear()
            this.result.addAll(it)
            setZipCodeResult()
        }
        // A failed lookup goes through the shared error handler, which may show a logout prompt.
        if (!success) {
            val model = response.toErrorModel()
            validateAndShowLogout(model, requireContext())
        }
    }

    /**
     * Handles both save and delete replies. A success with a null result does nothing beyond
     * dismissing progress.
     */
    override fun responseSaveAddress(success: Boolean, response: BzbsResponse?, result: AddressListModel?) {
        progress.dismiss()
        when {
            success -> result?.let { item ->
                when {
                    // Checked first, so a successful delete never goes on to the delivery-method
                    // call.
                    isDelete -> {
                        AppAlertDialog(mActivity)
                            .onBind(
                                title = getString(R.string.app_name),
                                content = getString(R.string.profile_add_edit_addr_remove_address_success),
                                callbackNegative = {
                                    finish()
                                },
                                headerIcon = R.drawable.ic_complete
                            ).show()
                    }
                    // For a skipped-login session, the address just saved, identified by the key
                    // in the reply, becomes the delivery method with method "Delivery" and plan
                    // "DineIn". Unlike the branch below, it never opens the profile for isFromMenu
                    // and posts no DeliveryMethodEvent.
                    isSkipLogin() -> {
                        progress.show()
                        DeliveryMethodApiPresenterImpl(object : DeliveryMethodApiMVP.View {
                            override fun responseSaveDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryMethodModel?) {
                                progress.dismiss()
                                when {
                                    success -> {
                                        // Stores the returned delivery method. Its address becomes
                                        // the default when this is the first address or the box is
                                        // checked, and both cases do the same thing.
                                        result?.let { item ->
                                            saveDeliveryMethod(item)
                                            when {
                                                isFirstAddress -> item.address?.let { saveDefaultAddress(it) }
                                                binding.cbDefaultAddress.isChecked -> item.address?.let { saveDefaultAddress(it) }
                                            }
                                        }
                                        val message: String =
                                            when {
                                                // A non-empty rowKey on the original item means an
                                                // existing address was edited, so the save message
                                                // is shown; otherwise the add message is shown.
                                                addressItem?.rowKey.notEmptyOrNull() -> getString(R.string.profile_add_edit_addr_txt_save_success)
                                                else -> getString(R.string.profile_add_edit_addr_txt_add_success)
                                            }
                                        AppAlertDialog(mActivity)
                                            .onBind(
                                                title = message,
                                                callbackNegative = {
                                                    if (isFromMain) {
                                                        when {
                                                            // Returns to the delivery-method screen in EDIT
                                                            // state. It preselects delivery only when the stored
                                                            // method equals "Delivery" exactly, with case
                                                            // counted: a stored "delivery" opens IN_STORE.
                                                            deliveryMethod?.deliveryMethod.value().equals("Delivery", false) -> mActivity.intentDeliveryMethod(null, DeliveryMethodViewState.EDIT, DeliveryMethod.DELIVERY)
                                                            else -> mActivity.intentDeliveryMethod(null, DeliveryMethodViewState.EDIT, DeliveryMethod.IN_STORE)
                                                        }
                                                    }
                                                    AppSubscriptionUpdate(ClosePage())
                                                    finish()
                                                },
                                                headerIcon = R.drawable.ic_complete
                                            ).show()
                                    }
                                    else -> {
                                        // If storing the delivery method fails, the server message
                                        // is shown, and closing it still closes the page. The
                                        // address save itself has already succeeded.
                                        val error = response.toErrorModel()
                                        AppAlertDialog(mActivity)
                                            .onBind(
                                                content = error.message.value(),
                                                callbackNegative = {
                                                    AppSubscriptionUpdate(ClosePage())
                                                    finish()
                                                }
                                            ).show()
                                    }
                                }
                            }
                        })
                            .callApiSaveDeliveryMethod(method = "Delivery", addressKey = item.rowKey.value(), locationId = null, deliverTime = null, center = null, orderPlan = "DineIn")
                    }
                    else -> {
                        // The logged-in path makes the same delivery-method call as the branch
                        // above, then navigates, closes the page and posts a DeliveryMethodEvent.
                        progress.show()
                        DeliveryMethodApiPresenterImpl(object : DeliveryMethodApiMVP.View {
                            override fun responseSaveDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryMethodModel?) {
                                progress.dismiss()
                                when {
                                    success -> {
                                        result?.let { item ->
                                            saveDeliveryMethod(item)
                                            when {
                                                isFirstAddress -> item.address?.let { saveDefaultAddress(it) }
                                                binding.cbDefaultAddress.isChecked -> item.address?.let { saveDefaultAddress(it) }
                                            }
                                        }
                                        val message: String =
                                            when {
                                                addressItem?.rowKey.notEmptyOrNull() -> getString(R.string.profile_add_edit_addr_txt_save_success)
                                                else -> getString(R.string.profile_add_edit_addr_txt_add_success)
                                            }
                                        AppAlertDialog(mActivity)
                                            .onBind(
                                                title = message,
                                                callbackNegative = {
                                                    when {
                                                        // The first match wins. A page opened from main
                                                        // returns to the delivery-method screen; otherwise,
                                                        // if it was opened from the menu, the profile opens
                                                        // with argument 1.
                                                        isFromMain ->
                                                            when {
                                                                deliveryMethod?.deliveryMethod.value().equals("Delivery", false) -> mActivity.intentDeliveryMethod(null, DeliveryMethodViewState.EDIT, DeliveryMethod.DELIVERY)
                                                                else -> mActivity.intentDeliveryMethod(null, DeliveryMethodViewState.EDIT, DeliveryMethod.IN_STORE)
                                                            }
                                                        isFromMenu -> mActivity.intentProfile(1)
                                                    }
                                                    AppSubscriptionUpdate(ClosePage())
                                                    AppSubscriptionUpdate(DeliveryMethodEvent())
                                                    finish()
                                                },
                                                headerIcon = R.drawable.ic_complete
                                            ).show()
                                    }
                                    else -> {
                                        val error = response.toErrorModel()
                                        AppAlertDialog(mActivity)
                                            .onBind(
                                                content = error.message.value(),
                                                callbackNegative = {
                                                    AppSubscriptionUpdate(ClosePage())
                                                    finish()
                                                }
                                            ).show()
                                    }
                                }
                            }
                        }).callApiSaveDeliveryMethod(method = "Delivery", addressKey = item.rowKey.value(), locationId = null, deliverTime = null, center = null, orderPlan = "DineIn")
                    }
                }
            }
            else -> {
                // If the shared handler takes care of the failure, nothing more is shown.
                // Otherwise the response's result string is parsed as an ErrorModel to pick an
                // alert.
                val model = response.toErrorModel()
                val isHandled = validateAndShowLogout(model, requireContext())
                if (!isHandled && response != null) {
                    response.result?.let {
                        // Gson reads the raw result JSON; a null parse or a null result shows no
                        // alert at all.
                        val data = Gson().fromJson<ErrorModel>(it, object : TypeToken<ErrorModel>() {}.type)
                        data?.apply {
                            when (error?.id) {
                                // Error 1426: the address is outside the service area
                                1426 -> {
                                    AppAlertDialog(mActivity)
                                        .onBind(
                                            content = getString(R.string.profile_add_edit_addr_alert_out_of_service),
                                            callbackNegative = {
                                                AppSubscriptionUpdate(ClosePage())
                                                finish()
                                            }
                                        ).show()
                                }
                                else -> {
                                    // Any other error id, or none, shows a generic error, and both
                                    // alerts close the page when dismissed.
                                    AppAlertDialog(mActivity)
                                        .onBind(
                                            content = getString(R.string.text_error),
                                            callbackNegative = {
                                                AppSubscriptionUpdate(ClosePage())
                                                finish()
                                            }
                                        ).show()
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * A checked state greys the card and disables the field; an unchecked state restores white and
     * enables it.
     */
    private fun openCLoseField(cardView: CardView, editText: EditText, isChecked: Boolean) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(mActivity,
            if (!isChecked) R.color.material_white else R.color.colorDisabled))
        editText.isEnabled = !isChecked
    }

    /**
     * Has an empty body, so time and method changes from the delivery-method presenter do not
     * change this screen.
     */
    override fun updateUI(method: DeliveryMethod, methodTime: MethodTime, time: Calendar) {}
}
