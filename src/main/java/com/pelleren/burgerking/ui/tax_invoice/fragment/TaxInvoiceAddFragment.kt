/*
 * Collects a tax invoice name, tax ID, mobile number, address details and zipcode, then saves them
 * through AddressPresenter. Entering a five-character zipcode triggers a lookup through
 * ZipCodePresenter. Its rows fill the shared result list, and the first row preselects the
 * province, district and sub-district. The district and sub-district dropdowns then let the user
 * pick other rows from the same list. The Add button enables once four fields have text;
 * validate() re-checks them before callSaveTaxAddress() posts the form. When an existing
 * AddressListModel arrives in the arguments, its values are prefilled and its rowKey is sent with
 * the save.
 */
package com.pelleren.burgerking.ui.tax_invoice.fragment

import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentTaxInvoiceAddBinding
import com.pelleren.burgerking.databinding.LayoutPopupColorSizeBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.presenter.address.AddressPresenter
import com.pelleren.burgerking.presenter.address.AddressPresenterImpl
import com.pelleren.burgerking.presenter.address.AddressView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.adapter.AddressAdapter
import com.pelleren.burgerking.utils.intentTaxInvoice
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.widget.edittext_animation.onTextChange
import com.pelleren.sdk.action.model.error.ErrorModel
import com.pelleren.sdk.action.model.zipcode.ZipcodeModel
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.presenter.zipcode.ZipCodePresenter
import com.pelleren.sdk.action.presenter.zipcode.ZipCodePresenterImpl
import com.pelleren.sdk.action.presenter.zipcode.ZipCodeView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.isMobile
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.Delegates

class TaxInvoiceAddFragment : CustomBaseFragmentBinding<FragmentTaxInvoiceAddBinding>(), AddressView, ZipCodeView {

    /**
     * Created on first use; the fragment itself is passed as the view, so results come back
     * through responseSaveAddress and responseZipCode.
     */
    private val addressPresenter: AddressPresenter by lazy { AddressPresenterImpl(mActivity, this) }
    private val zipCodePresenter: ZipCodePresenter by lazy { ZipCodePresenterImpl(mActivity, this) }

    /**
     * One list instance is handed to both adapters, so refilling it in responseZipCode changes
     * what both dropdowns show without reassigning anything.
     */
    private val result = ArrayList<ZipcodeModel>()
    private val districtAdapter = AddressAdapter()
    private val subDistrictAdapter = AddressAdapter(AddressAdapter.TYPE_SUB_DISTRICT)

    /**
     * These codes go into the save request; validate() refuses to save while provinceCode is null
     * or empty, which holds until a lookup succeeds.
     */
    private var provinceCode: String? = null
    private var districtCode: String? = null
    private var subDistrictCode: String? = null

    /**
     * Every assignment writes the new name into its field, so setZipCodeResult and the dropdown
     * clicks update the screen just by setting these. The initial strings are never written,
     * because observable fires only on assignment. setValue fills the fields directly and leaves
     * these properties and the codes untouched.
     */
    private var province by Delegates.observable("Province") { _, _, newValue -> binding.edtProvince.setText(newValue) }
    private var district by Delegates.observable("District") { _, _, newValue -> binding.edtDistrict.setText(newValue) }
    private var subDistrict by Delegates.observable("Sub-District") { _, _, newValue -> binding.edtSubDistrict.setText(newValue) }

    /**
     * Holds only the most recently opened dropdown, so the adapter click handlers dismiss
     * whichever one is showing.
     */
    private var dropDownPopup: PopupWindow? = null

    /**
     * Non-null means an existing entry is being edited; it drives the prefill and adds the rowKey
     * to the save.
     */
    private var addressItem: AddressListModel? = null

    override fun extra() {
        arguments?.let {
            addressItem = it.getParcelable("extra_tax_item")
        }
    }

    override fun setupView() {
        // The lookup fires only when the length is exactly 5. Typing "10110" calls the API once,
        // on the fifth character. Deleting one character and retyping it calls it again. The
        // progress shown here is dismissed in responseZipCode.
        binding.edtZipcode.setCallbackTextChange(object : onTextChange {
            override fun textChange(length: Int) {
                if (length == 5) {
                    progress.show()
                    zipCodePresenter.callApiZipCode(zipCode = binding.edtZipcode.getText().value())
                }
            }
        })

        // Province has no picker; it only changes through setZipCodeResult.
        binding.edtProvince.setOnClick {

        }

        binding.edtDistrict.setOnClick {
            // result is empty until a lookup returns rows, so the dropdown stays closed before
            // that. Each click builds a new popup and replaces the stored reference.
            if (result.isNotEmpty()) {
                dropDownPopup = createPopup(binding.edtDistrict, districtAdapter)
                dropDownPopup?.showAsDropDown(binding.edtDistrict)
            }
        }

        binding.edtSubDistrict.setOnClick {
            if (result.isNotEmpty()) {
                dropDownPopup = createPopup(binding.edtSubDistrict, subDistrictAdapter)
                dropDownPopup?.showAsDropDown(binding.edtSubDistrict)
            }
        }

        binding.btnAdd.setOnClickListener {
            validate()
        }

        // Starts disabled; the text watchers below call validateBtn to turn it on.
        binding.btnAdd.isEnabled = false

        (binding.edtName.edt as TextView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each of these watchers re-evaluates the button on every keystroke; the details field
            // has no watcher, so it never affects the button.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                validateBtn()
            }
        })

        (binding.edtId.edt as TextView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                validateBtn()
            }
        })

        (binding.edtMobileNo.edt as TextView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                validateBtn()
            }
        })

        (binding.edtZipcode.edt as TextView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                validateBtn()
            }
        })

        // Registered with an empty body, so province text changes trigger nothing.
        binding.edtProvince.setCallbackTextChange(object : onTextChange {
            override fun textChange(length: Int) {
            }
        })

        // Wires the click handlers and shared list before any prefill.
        setAdapter()

        // Prefill only runs when an existing item was passed in.
        if (notEmptyOrNull(addressItem)) {
            setValue()
        }
    }

    private fun setValue() {
        addressItem?.let {
            binding.edtName.setText(it.taxName.value())
            binding.edtId.setText(it.taxId.value())
            binding.edtMobileNo.setText(it.contactNumber.value())
            binding.edtDetails.setText(it.addressName.value())
            binding.edtZipcode.setText(it.zipcode.value())
            binding.edtProvince.setText(it.provinceName.value())
            binding.edtDistrict.setText(it.districtName.value())
            binding.edtSubDistrict.setText(it.subDistrictName.value())
            binding.cbSetAsDefault.isChecked = it.isDefaultTax
        }
    }

    /**
     * Both adapters list the same zip rows. Picking a row sets only that level's name and code, in
     * Thai or English by locale. So choosing a district leaves the sub-district as it was, even if
     * that came from another row.
     */
    private fun setAdapter() {
        districtAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                (item as? ZipcodeModel)?.let {
                    district = (if (mActivity.isThai()) it.getDistrictName() else it.getDistrictNameEN()).value()
                    districtCode = it.getDistrictCode().value()
                    dropDownPopup?.dismiss()
                }
            }
        })
        districtAdapter.items = result

        subDistrictAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                (item as? ZipcodeModel)?.let {
                    subDistrict = (if (mActivity.isThai()) it.getSubDistrictName() else it.getSubDistrictNameEN()).value()
                    subDistrictCode = it.getSubDistrictCode().value()
                    dropDownPopup?.dismiss()
                }
            }
        })
        subDistrictAdapter.items = result
    }

    /**
     * The local binding shadows the fragment's binding and holds only the popup layout, whose
     * RecyclerView gets the given adapter. The popup matches the anchor's measured width, and its
     * content height wraps. Being focusable and outside-touchable, it can be dismissed by touching
     * outside.
     */
    private fun createPopup(selectView: View, adapter: AddressAdapter): PopupWindow {

        val binding: LayoutPopupColorSizeBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.layout_popup_color_size, null, false)
        val popupView = binding.root

        binding?.recyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(mActivity)
        }

        val popupWindow = PopupWindow(mActivity)
        popupWindow.contentView = popupView
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = selectView.measuredWidth
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())

        return popupWindow
    }

    /**
     * A non-empty result preselects row 0 for all three levels; for example, three rows sharing
     * one province show row 0's district and sub-district. An empty result blanks every name and
     * code and shows the incorrect-zipcode alert, and the blank provinceCode then blocks
     * validate().
     */
    private fun setZipCodeResult() {
        if (result.size > 0) {
            province = (if (mActivity.isThai()) result[0].getProvinceName() else result[0].getProvinceNameEN()).value()
            provinceCode = result[0].getProvinceCode().value()

            district = (if (mActivity.isThai()) result[0].getDistrictName() else result[0].getDistrictNameEN()).value()
            districtCode = result[0].getDistrictCode().value()

            subDistrict = (if (mActivity.isThai()) result[0].getSubDistrictName() else result[0].getSubDistrictNameEN()).value()
            subDistrictCode = result[0].getSubDistrictCode().value()

            districtAdapter.items = result
            subDistrictAdapter.items = result
        } else {
            province = ""
            provinceCode = ""

            district = ""
            districtCode = ""

            subDistrict = ""
            subDistrictCode = ""

            AppAlertDialog(mActivity).onBind(getString(R.string.reward_alert_zipcode_incorrect)).show()
        }
    }

    /**
     * Progress is dismissed in responseSaveAddress. The details text is sent twice, as both
     * addressname and taxDetail. The key part is added only in edit mode.
     */
    private fun callSaveTaxAddress() {
        progress.show()

        val params = HttpParams()
        params.addPart("isTax", true)
        params.addPart("province_code", provinceCode.value())
        params.addPart("province_name", province.value())
        params.addPart("district_code", districtCode.value())
        params.addPart("district_name", district.value())
        params.addPart("subdistrict_code", subDistrictCode.value())
        params.addPart("subdistrict_name", subDistrict.value())

        params.addPart("taxName", binding.edtName.getText())
        params.addPart("taxId", binding.edtId.getText())
        params.addPart("contact_number", binding.edtMobileNo.getText())
        params.addPart("addressname", binding.edtDetails.getText())

        params.addPart("zipcode", binding.edtZipcode.getText())
        params.addPart("isdefaulttax", binding.cbSetAsDefault.isChecked)
        params.addPart("taxDetail", binding.edtDetails.getText())

        addressItem?.let {
            params.addPart("key", it.rowKey.value())
        }

        // The request is made only when the stored profile has a userId.
        getProfile()?.userId?.let { addressPresenter.callApiAddress("burgerking", it, params) }
    }

    /**
     * All errors are cleared first, then every check runs without stopping early, so each bad
     * field shows its message at once. The zipcode field also carries the error when provinceCode
     * is missing, for example when five digits were typed but the lookup returned no rows.
     */
    private fun validate() {
        var isValid = true
        binding.edtName.setError(false)
        binding.edtId.setError(false)
        binding.edtMobileNo.setError(false)
        binding.edtZipcode.setError(false)

        if (emptyOrNull(binding.edtName.getText())) {
            isValid = false
            binding.edtName.setError(getString(R.string.tax_invoice_error_fill_tax_name))
        }
        if (emptyOrNull(binding.edtId.getText())) {
            isValid = false
            binding.edtId.setError(getString(R.string.tax_invoice_error_fill_tax_id))
        }
        // A mobile number fails if it is empty or if isMobile() rejects it.
        if (emptyOrNull(binding.edtMobileNo.getText()) || !binding.edtMobileNo.getText().isMobile()) {
            isValid = false
            binding.edtMobileNo.setError(getString(R.string.tax_invoice_error_fill_tax_mobile))
        }
        if (emptyOrNull(binding.edtZipcode.getText()) || binding.edtZipcode.getLength() != 5) {
            isValid = false
            binding.edtZipcode.setError(getString(R.string.tax_invoice_error_fill_tax_zipcode))
        }
        if (provinceCode.isNullOrEmpty()) {
            isValid = false
            binding.edtZipcode.setError(getString(R.string.tax_invoice_error_fill_tax_zipcode))
        }

        if (isValid) {
            callSaveTaxAddress()
        }
    }

    /**
     * Only checks that the four fields are non-empty; format, length and province checks are left
     * to validate().
     */
    private fun validateBtn() {
        binding.btnAdd.isEnabled = binding.edtName.getText().length > 0 &&
                binding.edtId.getText().length > 0 &&
                binding.edtMobileNo.getText().length > 0 &&
                binding.edtZipcode.getText().length > 0
    }

    override fun onBind() {

    }

    override fun initView() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_tax_invoice_add
    }

    /**
     * A non-null list replaces the current rows even when success is false, and an empty list
     * leads to the incorrect-zipcode alert. Errors are handled separately through
     * validateAndShowLogout.
     */
    override fun responseZipCode(success: Boolean, response: BzbsResponse?, result: ArrayList<ZipcodeModel>?) {
        progress.dismiss()
        if (null != result) {
            this.result.clear()
            this.result.addAll(result)
            setZipCodeResult()
        }

        if (!success) {
            response.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

    /**
     * On success with a non-null result, the confirm button navigates with intentTaxInvoice(0) and
     * closes this screen. A success with a null result only dismisses the progress.
     */
    override fun responseSaveAddress(success: Boolean, response: BzbsResponse?, result: AddressListModel?) {
        progress.dismiss()
        if (success) {
            result?.let {
                AppAlertDialog(mActivity).onBind(
                    getString(R.string.profile_add_edit_addr_txt_save_success),
                    positive = getString(R.string.action_confirm),
                    callbackPositive = {
                        mActivity.intentTaxInvoice(0)
                        finish()
                    }
                ).show()
            }
        } else {
            // When validateAndShowLogout returns false, the raw result is parsed as an ErrorModel.
            // Error id 1426 shows the out-of-service message and any other id shows the generic
            // error. If parsing yields nothing, no dialog appears.
            if (!response.toErrorModel().validateAndShowLogout(requireContext())) {
                response?.result?.let {
                    (Gson().fromJson(it, object : TypeToken<ErrorModel>() {}.type) as? ErrorModel)?.let {
                        when (it.error?.id) {
                            1426 -> {
                                AppAlertDialog(mActivity).onBind(
                                    content = getString(R.string.profile_add_edit_addr_alert_out_of_service),
                                    positive = getString(R.string.action_confirm)
                                ).show()
                            }
                            else -> {
                                AppAlertDialog(mActivity).onBind(
                                    content = getString(R.string.text_error),
                                    positive = getString(R.string.action_confirm)
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
