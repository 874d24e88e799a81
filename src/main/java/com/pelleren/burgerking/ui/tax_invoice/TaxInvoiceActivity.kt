/*
 * Hosts the tax-invoice screens in a single container and picks the list, add or edit fragment
 * from an int tag passed in the launching intent. extra() reads the tag and the optional address
 * item, createLayout adds the matching fragment only on first creation, and setupView sets the
 * toolbar title from the same tag. Back navigation, from the toolbar or the system back button,
 * closes the activity on the list screen; on add or edit it swaps the list fragment back in and
 * resets the tag and title. The tag is written to the instance state so a recreated activity keeps
 * it.
 */
package com.pelleren.burgerking.ui.tax_invoice

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityTaxInvoiceBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.utils.fragmentTaxInvoice
import com.pelleren.burgerking.utils.fragmentTaxInvoiceAdd

class TaxInvoiceActivity : CustomBaseActivityBinding<ActivityTaxInvoiceBinding>(){
    companion object {
        /**
         * Used both as the intent extra key and as the saved-state key for the current screen tag.
         */
        const val EXTRA_TAG = "extra_tag"
        const val EXTRA_TAX_ITEM = "extra_tax_item"
        const val TAG_TAX_INVOICE_LIST = 0
        const val TAG_TAX_INVOICE_ADD = 1
        const val TAG_TAX_INVOICE_EDIT = 2
    }

    /**
     * Starts as the list screen, is overwritten by extra() and then by any saved state, and drives
     * the title and back handling.
     */
    private var tag = TAG_TAX_INVOICE_LIST
    /**
     * Only passed on for the edit tag; it stays null when the intent carries no item.
     */
    private var addressItem: AddressListModel? = null

    override fun layoutId(): Int = R.layout.activity_tax_invoice

    override fun savedInstanceState(state: Bundle) {
        state.putInt(EXTRA_TAG, tag)
    }

    override fun extra() {
        // Both a missing extras bundle and a missing key fall back to the list tag, so launching
        // with no extras opens the list (0).
        tag = intent.extras?.getInt(EXTRA_TAG, TAG_TAX_INVOICE_LIST) ?: TAG_TAX_INVOICE_LIST
        addressItem = intent.extras?.getParcelable(EXTRA_TAX_ITEM)
    }

    override fun createLayout(state: Bundle?) {
        // On recreation the saved tag wins over the intent's, and no fragment is added because the
        // container's fragment is restored by the system; adding again would stack a second one.
        state?.let { tag = it.getInt(EXTRA_TAG, tag) }
        if (state == null) {
            val fragment = when(tag) {
                TAG_TAX_INVOICE_ADD -> fragmentTaxInvoiceAdd()
                // Edit reuses the add fragment with the item; if the intent had no item it
                // receives null.
                TAG_TAX_INVOICE_EDIT -> fragmentTaxInvoiceAdd(addressItem)
                else -> fragmentTaxInvoice()
            }

            addFragment(R.id.container, fragment)
        }
    }

    override fun restoreInstanceState(state: Bundle) {

    }

    override fun initView() {

    }

    override fun setupView() {
        binding.toolbar.setOnNavigationClickListener {
            // Mirrors onBackPressed, so the toolbar arrow and the system back button behave the
            // same.
            if (tag == TAG_TAX_INVOICE_LIST) finish()
            else {
                tag = TAG_TAX_INVOICE_LIST
                addFragment(R.id.container, fragmentTaxInvoice())
                binding.toolbar.setTitle(getString(R.string.tax_invoice_title))
            }
        }
        // Set once from the starting tag; later switches back to the list set the title directly.
        binding.toolbar.setTitle(when(tag) {
            TAG_TAX_INVOICE_ADD -> getString(R.string.tax_invoice_title_add)
            TAG_TAX_INVOICE_EDIT -> getString(R.string.tax_invoice_title_edit)
            else -> getString(R.string.tax_invoice_title)
        })
    }

    override fun onBackPressed() {
        // From add or edit, back returns to the list inside this activity, and resetting the tag
        // makes the next back finish it.
        if (tag == TAG_TAX_INVOICE_LIST) finish()
        else {
            tag = TAG_TAX_INVOICE_LIST
            addFragment(R.id.container, fragmentTaxInvoice())
            binding.toolbar.setTitle(getString(R.string.tax_invoice_title))
        }
    }

    override fun bind() {

    }
}
