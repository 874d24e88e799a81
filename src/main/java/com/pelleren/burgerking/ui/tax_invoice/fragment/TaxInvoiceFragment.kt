/*
 * Shows the user's tax addresses and lets them set one as default, edit it or delete it, all
 * through AddressPresenter. The list is reloaded on every onResume and again after any successful
 * save or delete. Results come back through the AddressView callbacks responseAddress and
 * responseSaveAddress, each of which dismisses the progress shown before the call. Adding and
 * editing happen elsewhere: the fragment relaunches TaxInvoiceActivity with the add or edit tag
 * and then calls finish(). No request is sent when the profile has no user id.
 */
package com.pelleren.burgerking.ui.tax_invoice.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentTaxInvoiceBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.presenter.address.AddressPresenter
import com.pelleren.burgerking.presenter.address.AddressPresenterImpl
import com.pelleren.burgerking.presenter.address.AddressView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.tax_invoice.TaxInvoiceActivity
import com.pelleren.burgerking.ui.tax_invoice.adapter.TaxInvoiceAdapter
import com.pelleren.burgerking.utils.intentTaxInvoice
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class TaxInvoiceFragment : CustomBaseFragmentBinding<FragmentTaxInvoiceBinding>(), AddressView {
    private val adapter = TaxInvoiceAdapter()
    /**
     * Built on first use rather than at construction; the first use comes from onResume.
     */
    private val addressPresenter: AddressPresenter by lazy {
        AddressPresenterImpl(mActivity, this)
    }
    
    override fun layoutId(): Int = R.layout.fragment_tax_invoice

    override fun extra() {

    }

    override fun onBind() {

    }

    override fun initView() {}

    override fun setupView() {
        // Adding leaves this screen: the activity is started again with the add tag and this
        // fragment then calls finish().
        binding.btnAddTaxAddress.setOnClickListener {
            mActivity.intentTaxInvoice(TaxInvoiceActivity.TAG_TAX_INVOICE_ADD)
            finish()
        }

        // Dispatches on the view id the holder reports, and casts item to AddressListModel, so the
        // holder must pass that type.
        adapter.setOnItemAdapterClickListener(object: OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when(resId) {
                    R.id.checkbox_default -> {
                        callSaveDefaultTaxAddress(item as AddressListModel)
                    }
                    R.id.ic_edit -> {
                        mActivity.intentTaxInvoice(TaxInvoiceActivity.TAG_TAX_INVOICE_EDIT, item as AddressListModel)
                        finish()
                    }
                    R.id.ll_delete_tax_invoice -> {
                        val model = item as AddressListModel
                        // Deletion happens only after the user confirms, and uses the rowKey of
                        // the clicked model.
                        val dialog = AppAlertDialog(mActivity)
                        dialog.onBind(getString(R.string.tax_invoice_confirm_delete),
                            positive = getString(R.string.action_confirm),
                            negative = getString(R.string.action_no),
                            callbackPositive = {
                                deleteTaxInvoice(model.rowKey.value())
                            }).show()
                    }
                }
            }
        })

        binding.rvTaxInvoice.apply {
            layoutManager = LinearLayoutManager(mActivity)
            // Lets RecyclerView skip re-measuring itself when its items change.
            setHasFixedSize(true)
            adapter = this@TaxInvoiceFragment.adapter
        }
    }

    /**
     * Resends every field of the address with isTax and isdefaulttax set to true, keyed by its
     * rowKey; each field goes through value() before it is added.
     */
    private fun callSaveDefaultTaxAddress(model: AddressListModel) {
        progress.show()
        val requestParams = HttpParams().apply {
            addPart("isTax", true)
            addPart("province_code", model.provinceCode.value())
            addPart("province_name", model.provinceName.value())
            addPart("district_code", model.districtCode.value())
            addPart("district_name", model.districtName.value())
            addPart("subdistrict_code", model.subDistrictCode.value())
            addPart("subdistrict_name", model.subDistrictName.value())
            addPart("taxName", model.taxName.value())
            addPart("taxId", model.taxId.value())
            addPart("contact_number", model.contactNumber.value())
            addPart("addressname", model.addressName.value())
            addPart("zipcode", model.zipcode.value())
            addPart("isdefaulttax", true)
            addPart("taxDetail", model.taxDetail.value())
            addPart("key", model.rowKey.value())
        }

        // Without a logged-in user id the request is skipped.
        profile?.userId?.let {
            addressPresenter.callApiAddress("burgerking", it, requestParams)
        }
    }

    /**
     * Reloading on each resume keeps the list current when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        callTaxInvoiceList()
    }

    /**
     * The request carries only the key, which is left out when rowKey is null or empty; the
     * trailing true is the only difference from the save-default call.
     */
    fun deleteTaxInvoice(rowKey: String?) {
        progress.show()
        val requestParams = HttpParams().apply {
            if (rowKey.notEmptyOrNull()) addPart("key", rowKey)
        }

        profile?.userId?.let {
            addressPresenter.callApiAddress("burgerking", it, requestParams, true)
        }
    }

    private fun callTaxInvoiceList() {
        progress.show()

        profile?.userId?.let {
            addressPresenter.callApiAddressList("burgerking", it, true)
        }
    }

    /**
     * A successful response with a null result leaves the list and views unchanged; otherwise an
     * empty list hides the RecyclerView and shows the add prompt, and a non-empty one does the
     * reverse.
     */
    override fun responseAddress(success: Boolean, response: BzbsResponse?, result: ArrayList<AddressListModel>?) {
        progress.dismiss()
        if (success) {
            result?.let {
                adapter.items = it
                binding.rvTaxInvoice.hideOrShow(it.isNotEmpty())
                binding.llAddTaxInvoice.hideOrShow(it.isEmpty())
            }
        } else {
            toErrorModel(response).validateAndShowLogout(requireContext())
        }
    }

    /**
     * Handles the results of both save-default and delete; on success the whole list is fetched
     * again rather than patched in the adapter.
     */
    override fun responseSaveAddress(
        success: Boolean,
        response: BzbsResponse?,
        result: AddressListModel?
    ) {
        progress.dismiss()
        if (success) {
            callTaxInvoiceList()
        } else {
            toErrorModel(response).validateAndShowLogout(requireContext())
        }
    }
}
