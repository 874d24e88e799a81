/*
 * Collects a shipping address in a dialog: fields are prefilled from the stored profile, zipcode
 * lookups fill a shared list of address rows, and the user picks a district and sub-district from
 * popups built on that list. Province, district and sub-district each keep a display name and a
 * code; setting a name also updates its text view. Listeners are wired only in onBind. The zipcode
 * field's editor action calls the lazy presenter, which answers in responseZipCode and resets the
 * selections through setupView. The positive button checks the fields in a fixed order before
 * passing them to the callback.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogShippingAppBinding
import com.pelleren.burgerking.databinding.LayoutPopupColorSizeBinding
import com.pelleren.burgerking.ui.dialog.adapter.AddressAdapter
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.model.zipcode.ZipcodeModel
import com.pelleren.sdk.action.presenter.zipcode.ZipCodePresenter
import com.pelleren.sdk.action.presenter.zipcode.ZipCodePresenterImpl
import com.pelleren.sdk.action.presenter.zipcode.ZipCodeView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.EditorAction
import com.pelleren.sdk.utils.EditorActionListener
import com.pelleren.sdk.utils.editorActionListener
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value
import kotlin.properties.Delegates

/**
 * Also serves as the ZipCodeView for its own lazy presenter, so lookups started from the zipcode
 * field come back to responseZipCode.
 */
class AppShippingDialog(mContext: Context) :
    BaseDialogBinding<DialogShippingAppBinding>(mContext, R.layout.dialog_shipping_app, false, false), ZipCodeView {

    private var progress: AppProgressDialog? = null
    /**
     * The validation uses these codes, not the display names, so a name shown without a code still
     * fails.
     */
    private var provinceCode: String? = null
    private var districtCode: String? = null
    private var subDistrictCode: String? = null
    /**
     * The presenter is built on first use and reports to this dialog, which means every lookup
     * through it ends in setupView when a list comes back.
     */
    private val zipcodePresenter: ZipCodePresenter by lazy {
        ZipCodePresenterImpl(
            mContext,
            this
        )
    }
    /**
     * Rows from the most recent lookup. Both popups display this same list, and while it is empty
     * the district and sub-district rows do nothing on click.
     */
    private val result = arrayListOf<ZipcodeModel>()
    private val districtAdapter = AddressAdapter()
    private val subDistrictAdapter = AddressAdapter(AddressAdapter.TYPE_SUB_DISTRICT)
    /**
     * The observer runs only on assignment and not for the initial value, so the text view keeps
     * its layout text until onBind or setupView assigns a value.
     */
    private var province: String by Delegates.observable("Province") { _, _, nValue ->
        binding.tvProvince.setText(nValue)
    }

    private var subDistrict: String by Delegates.observable("Sub-District") { _, _, nValue ->
        binding.tvSubDistrict.setText(nValue)
    }

    private var district: String by Delegates.observable("District") { _, _, nValue ->
        binding.tvDistrict.setText(nValue)
    }

    /**
     * The profile is read once when the dialog is constructed. Later changes to the stored profile
     * do not reach an open dialog.
     */
    private val profile: ProfileModel? = com.pelleren.sdk.action.pref.profile

    fun onBind(
        title: String,
        negative: String? = null,
        positive: String? = null,
        callbackNegative: (() -> Unit)? = null,
        callbackPositive: OnShippingAddrPositive? = null
    ): AppShippingDialog {
        binding.tvTitle.setText(title)
        binding.edtFirstName.setEdtText(
            profile?.shippingFirstName.value(profile?.firstName.value())
        )
        binding.edtLastName.setEdtText(
            profile?.shippingLastName.value(profile?.lastName.value())
        )
        binding.edtAddress.setEdtText(
            profile?.shippingAddress.value(profile?.address.value())
        )
        binding.edtZipcode.setEdtText(
            profile?.shippingZipcode.value(profile?.zipcode.value())
        )
        // Each field takes the shipping-specific profile value, and the general profile value is
        // passed to value as the fallback.
        province = profile?.shippingProvinceName.value(profile?.provinceName.value("Province"))
        provinceCode = profile?.shippingProvinceCode.value(profile?.provinceCode.value())
        district = profile?.shippingDistrictName.value(profile?.districtName.value("District"))
        districtCode = profile?.shippingDistrictCode.value(profile?.shippingDistrictCode.value())
        subDistrict =
            profile?.shippingSubDistrictName.value(profile?.subDistrictName.value("Sub-District"))
        subDistrictCode = profile?.shippingSubDistrictCode.value(profile?.shippingSubDistrictCode.value())
        // When a zipcode was prefilled, the rows are fetched right away. This one-off presenter's
        // callback only refills result and does not call setupView, so the province, district and
        // sub-district loaded from the profile stay in place.
        if (profile?.shippingZipcode
                .value(profile?.zipcode.value())
                .notEmptyOrNull()
        ) {
            mContext?.let {
                progress?.show()
                ZipCodePresenterImpl(it, object : ZipCodeView {
                    override fun responseZipCode(
                        success: Boolean,
                        response: BzbsResponse?,
                        result: ArrayList<ZipcodeModel>?
                    ) {
                        progress?.dismiss()
                        // The list is cleared first so that rows from an earlier lookup do not
                        // pile up.
                        this@AppShippingDialog.result.clear()
                        result?.let {
                            this@AppShippingDialog.result.addAll(it)
                        }
                    }

                }).callApiZipCode(
                    zipCode = binding.edtZipcode.edt?.string().value()
                )
            }
        }
        binding.edtZipcode.edt?.let {
            it.editorActionListener(object : EditorActionListener {
                override fun onEditorAction(action: EditorAction) {
                    progress?.show()
                    // The reply arrives in responseZipCode, which replaces result and resets all
                    // three selections.
                    zipcodePresenter.callApiZipCode(zipCode = it.string().value())
                }
            }, 3)
        }
        binding.contentSubDistrict.setOnClickListener {
            // A sub-district can be picked only after a district code exists. A district needs
            // only a non-empty result.
            if (result.size > 0)
                if (districtCode != null) {
                    selectSubDistrictOrDistrict(it, false)
                }
        }
        binding.contentDistrict.setOnClickListener {
            if (result.size > 0) {
                selectSubDistrictOrDistrict(it)
            }
        }
        negative?.let { binding.tvNegative.setText(it) }
        positive?.let { binding.tvPositive.setText(it) }
        binding.tvNegative.setOnClickListener {
            dismiss()
            callbackNegative?.invoke()
        }
        // The checks run in order: first name, last name, address, zipcode, province code,
        // district code, sub-district code. The first one that fails shows an alert and stops
        // there. For example, with names filled and the address empty, "Please Select Address"
        // appears and the dialog stays open.
        binding.tvPositive.setOnClickListener {
            mContext?.let {
                if (binding.edtFirstName.edt?.string().emptyOrNull()) {
                    AppAlertDialog(it).onBind(
                        "Title",
                        "Please Select First Name",
                        getString(R.string.action_close)
                    ).show()
                } else if (binding.edtLastName.edt?.string().emptyOrNull()) {
                    AppAlertDialog(it).onBind(
                        "Title",
                        "Please Select Last Name",
                        getString(R.string.action_close)
                    ).show()
                } else if (binding.edtAddress.edt?.string().emptyOrNull()) {
                    AppAlertDialog(it).onBind(
                        "Title",
                        "Please Select Address",
                        getString(R.string.action_close)
                    ).show()
                } else if (binding.edtZipcode.edt?.string().emptyOrNull()) {
                    AppAlertDialog(it).onBind(
                        "Title",
                        "Please Select Zipcode",
                        getString(R.string.action_close)
                    ).show()
                } else if (provinceCode.emptyOrNull()) {
                    AppAlertDialog(it).onBind(
                        "Title",
                        "Please Select Province",
                        getString(R.string.action_close)
                    ).show()
                } else if (districtCode.emptyOrNull()) {
                    AppAlertDialog(it).onBind(
                        "Title",
                        "Please Select District",
                        getString(R.string.action_close)
                    ).show()
                } else if (subDistrictCode.emptyOrNull()) {
                    AppAlertDialog(it).onBind(
                        "Title",
                        "Please Select Sub-District",
                        getString(R.string.action_close)
                    ).show()
                } else {
                    // The arguments are positional: the save checkbox, the name and address
                    // fields, a full address formatted from the resource (address, sub-district,
                    // district, province), the zipcode, and then the name and code pairs for
                    // province, district and sub-district.
                    callbackPositive?.onSuccess(
                        binding.cbSave.isChecked,
                        binding.edtFirstName.edt?.string().value(),
                        binding.edtLastName.edt?.string().value(),
                        binding.edtAddress.edt?.string().value(),
                        getString(
                            R.string.text_default_app_shipping_address,
                            binding.edtAddress.edt?.string().value(),
                            subDistrict,
                            district,
                            province
                        ),
                        binding.edtZipcode.edt?.string().value(),
                        province,
                        provinceCode.value(),
                        district,
                        districtCode.value(),
                        subDistrict,
                        subDistrictCode.value()
                    )
                    // The dialog closes only after the callback has received the values.
                    dismiss()
                }
            }
        }
        return this
    }

    /**
     * Clears all three codes and puts the placeholder names back, then takes the province only
     * from the first row. For example, after a lookup that returns three rows, the province comes
     * from result[0] and district and sub-district read "District" and "Sub-District" until the
     * user picks them again, so the positive button fails on the district check until then.
     */
    private fun setupView() {
        provinceCode = null
        province = "Province"
        districtCode = null
        district = "District"
        subDistrictCode = null
        subDistrict = "Sub-District"
        if (result.size > 0) {
            mContext?.let {
                // If mContext is null, the province keeps its placeholder and its code stays null.
                province = (if (it.isThai()) result[0].provinceName else result[0].provinceNameEN).value()
                provinceCode = result[0].provinceCode.value()
            }
        }
    }

    /**
     * Shows a popup list anchored under the tapped row. Picking an item stores the name in Thai or
     * English, depending on isThai, stores the code, and closes the popup.
     */
    private fun selectSubDistrictOrDistrict(
        selectView: View,
        isDistrict: Boolean = true
    ) {
        // This local binding shadows the dialog's own binding. Every call inflates a new layout,
        // so each popup gets its own RecyclerView.
        val binding = DataBindingUtil.inflate<LayoutPopupColorSizeBinding>(
            LayoutInflater.from(mContext),
            R.layout.layout_popup_color_size,
            null,
            false
        )
        val root = binding.root
        binding?.let {
            val popup = PopupWindow(mContext).apply {
                contentView = root
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The popup is as wide as the row that was tapped.
                width = selectView.measuredWidth
                isOutsideTouchable = true
                isFocusable = true
            }
            if (isDistrict) {
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
                    binding.recyclerView.adapter = districtAdapter
                    // The listener captures this call's popup, so a click closes the popup that is
                    // currently open.
                    districtAdapter.setOnItemAdapterClickListener(object :
                        OnItemAdapterClickListener {
                        override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                            item?.let {
                                when (it) {
                                    is ZipcodeModel -> {
                                        mContext?.let { c ->
                                            district = (if (c.isThai()) it.districtName else it.districtNameEN).value()
                                            districtCode = it.districtCode.value()
                                            popup.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
                // The adapter gets the whole result list.
                districtAdapter.items = result
            } else {
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
                    binding.recyclerView.adapter = subDistrictAdapter
                    subDistrictAdapter.setOnItemAdapterClickListener(object :
                        OnItemAdapterClickListener {
                        override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                            item?.let {
                                when (it) {
                                    is ZipcodeModel -> {
                                        mContext?.let { c ->
                                            subDistrict = (if (c.isThai()) it.subDistrictName else it.subDistrictNameEN).value()
                                            subDistrictCode = it.subDistrictCode.value()
                                            popup.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
                subDistrictAdapter.items = result
            }
            // A background is set so that touches outside the popup can close it.
            popup.setBackgroundDrawable(BitmapDrawable())
            popup.showAsDropDown(
                selectView,
                0,
                0
            )
        }
    }

    /**
     * The list is cleared whatever the outcome. Only a non-null list triggers the refill and the
     * reset in setupView. A null list leaves result empty and the current selections as they were,
     * and the district and sub-district rows then stop responding.
     */
    override fun responseZipCode(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<ZipcodeModel>?
    ) {
        progress?.dismiss()
        this.result.clear()
        result?.let {
            this.result.addAll(it)
            setupView()
        }
    }
}
