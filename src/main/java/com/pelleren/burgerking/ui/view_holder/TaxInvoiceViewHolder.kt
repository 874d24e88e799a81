/*
 * Fills one tax-invoice address row and passes its edit, set-default and delete actions to the
 * shared item click listener, using the view id as the action key. The address line is the
 * optional detail text followed by sub-district, district, province and zipcode.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTaxInvoiceBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.sdk.utils.formatPhone
import com.pelleren.sdk.utils.value

class TaxInvoiceViewHolder(itemView : View): BaseRecyclerHolderBinding<ViewHolderTaxInvoiceBinding>(itemView){

    fun onBind(position: Int,item: AddressListModel){

        binding.tvName.text = item.taxName.value()
        binding.tvTaxId.text = item.taxId.value()
        binding.tvMobileNo.text = formatPhone(item.contactNumber.value())
        var taxAddress = ""
        // The detail prefix and its comma are added only when non-empty, so "12/3" gives "12/3,
        // sub-district, district, province, zip" and an empty detail starts directly with the
        // sub-district.
        if(item.taxDetail.value().isNotEmpty()){taxAddress += "${item.taxDetail.value()}, "}
        taxAddress +="${item.subDistrictName}, ${item.districtName}, ${item.provinceName}, ${item.zipcode}"
        binding.tvAddress.text = taxAddress
        // The old listener is removed before isChecked is set from the model, so restoring the
        // state on a recycled holder does not fire the previous row's callback.
        binding.checkboxDefault.setOnCheckedChangeListener(null)
        binding.checkboxDefault.isChecked = item.isDefaultTax
        binding.icEdit.setOnClickListener {
            // Edit and delete send 0 as the position; only the default checkbox sends the real
            // position.
            onItemAdapterClickListener?.clickItem(it, R.id.ic_edit,0,item)
        }

        binding.checkboxDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                onItemAdapterClickListener?.clickItem(buttonView, R.id.checkbox_default,position,item)
            }
        }

        binding.llDeleteTaxInvoice.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, R.id.ll_delete_tax_invoice,0,item)
        }
    }
}
