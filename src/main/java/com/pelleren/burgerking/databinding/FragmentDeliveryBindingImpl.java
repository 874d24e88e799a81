/*
 * Supplies the concrete FragmentDeliveryBinding that finds each view of fragment_delivery in an
 * inflated tree and hands it to the abstract parent. A static table maps each view id to a slot
 * number. The public constructor has mapBindings fill an array of 62 slots from the tree. The
 * private constructor casts each slot to its widget type and passes it on. The layout has no
 * variables or observable fields. So the rebind cycle only moves the single dirty flag between set
 * and cleared: invalidateAll sets it, and executeBindings clears it.
 */
package com.pelleren.burgerking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelleren.burgerking.R;

public class FragmentDeliveryBindingImpl extends FragmentDeliveryBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids, and values are slots in the bindings array. Slot 0 is left
        // out because it holds the root view.
        sViewsWithIds = new SparseIntArray();
        // mapBindings walks the tree, and when it finds a view whose id is a key here, it stores
        // that view in the mapped slot. For example, R.id.edt_first_name maps to 5, so bindings[5]
        // becomes the EditText passed as edtFirstName.
        sViewsWithIds.put(R.id.nested_scrollview, 1);
        sViewsWithIds.put(R.id.tv_your_info, 2);
        sViewsWithIds.put(R.id.cv_first_name, 3);
        sViewsWithIds.put(R.id.edt_input_first_name, 4);
        sViewsWithIds.put(R.id.edt_first_name, 5);
        sViewsWithIds.put(R.id.del_edt_first_name, 6);
        sViewsWithIds.put(R.id.cv_last_name, 7);
        sViewsWithIds.put(R.id.edt_input_last_name, 8);
        sViewsWithIds.put(R.id.edt_last_name, 9);
        sViewsWithIds.put(R.id.del_edt_last_name, 10);
        sViewsWithIds.put(R.id.cv_phone_no, 11);
        sViewsWithIds.put(R.id.edt_input_phone_no, 12);
        sViewsWithIds.put(R.id.edt_phone_no, 13);
        sViewsWithIds.put(R.id.del_edt_phone_no, 14);
        sViewsWithIds.put(R.id.cv_in_store_order_plan, 15);
        sViewsWithIds.put(R.id.tv_address_header, 16);
        sViewsWithIds.put(R.id.tv_location_name, 17);
        sViewsWithIds.put(R.id.cv_take_out, 18);
        sViewsWithIds.put(R.id.contain_take_out, 19);
        sViewsWithIds.put(R.id.tv_take_out, 20);
        sViewsWithIds.put(R.id.ic_take_out_selected, 21);
        sViewsWithIds.put(R.id.cv_dine_in, 22);
        sViewsWithIds.put(R.id.contain_dine_in, 23);
        sViewsWithIds.put(R.id.tv_dine_in, 24);
        sViewsWithIds.put(R.id.ic_dine_in_selected, 25);
        sViewsWithIds.put(R.id.view_delivery_address, 26);
        sViewsWithIds.put(R.id.tv_delivery_address, 27);
        sViewsWithIds.put(R.id.cv_delivery_address, 28);
        sViewsWithIds.put(R.id.tv_delivery_method, 29);
        sViewsWithIds.put(R.id.tv_delivery_method_address, 30);
        sViewsWithIds.put(R.id.content_delivery_method_time, 31);
        sViewsWithIds.put(R.id.tv_delivery_method_time, 32);
        sViewsWithIds.put(R.id.tv_delivery_method_time_time, 33);
        sViewsWithIds.put(R.id.cv_add_address, 34);
        sViewsWithIds.put(R.id.content_no_address, 35);
        sViewsWithIds.put(R.id.btn_add_address, 36);
        sViewsWithIds.put(R.id.checkbox_request_tax_invoice, 37);
        sViewsWithIds.put(R.id.tv_request_tax_invoice, 38);
        sViewsWithIds.put(R.id.content_tax_info, 39);
        sViewsWithIds.put(R.id.tv_tax_info, 40);
        sViewsWithIds.put(R.id.cv_full_company_name, 41);
        sViewsWithIds.put(R.id.edt_input_full_company_name, 42);
        sViewsWithIds.put(R.id.edt_full_company_name, 43);
        sViewsWithIds.put(R.id.del_edt_full_company_name, 44);
        sViewsWithIds.put(R.id.cv_card_id, 45);
        sViewsWithIds.put(R.id.edt_input_card_id, 46);
        sViewsWithIds.put(R.id.edt_card_id, 47);
        sViewsWithIds.put(R.id.del_edt_card_id, 48);
        sViewsWithIds.put(R.id.cv_branch_id, 49);
        sViewsWithIds.put(R.id.edt_input_branch_id, 50);
        sViewsWithIds.put(R.id.edt_branch_id, 51);
        sViewsWithIds.put(R.id.del_edt_branch_id, 52);
        sViewsWithIds.put(R.id.content_invoice_address, 53);
        sViewsWithIds.put(R.id.view_tax_address, 54);
        sViewsWithIds.put(R.id.tv_invoice_address, 55);
        sViewsWithIds.put(R.id.tv_select_add_tax_address, 56);
        sViewsWithIds.put(R.id.cv_tax_address, 57);
        sViewsWithIds.put(R.id.tv_selected_tax_address, 58);
        sViewsWithIds.put(R.id.content_no_tax_address, 59);
        sViewsWithIds.put(R.id.btn_add_tax_address, 60);
        sViewsWithIds.put(R.id.btn_next, 61);
    }
    /**
     * The root LinearLayout. It is found through its layout tag rather than through an id, so it
     * sits at slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 62 is the array size: slot 0 for the root plus slots 1 to 61 from sViewsWithIds. Adding an
     * id to the table without raising this count would index past the end of the array.
     */
    public FragmentDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed. The
        // arguments follow the parent's parameter order, not slot order: the first, btnAddAddress,
        // comes from bindings[36].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[60]
            , (android.widget.Button) bindings[61]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[57]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[54]
            );
        // Taken from slot 0 before the tag is cleared. A cast failure here would mean the layout's
        // root is no longer a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. That tag has done its job,
        // and leaving it would keep a stale marker on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that later lookups of the binding for this view
        // find this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first binding pass. That pass only clears the
        // flag, because there are no expressions to evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this because mDirtyFlags may be read from executeBindings or
        // hasPendingBindings on the UI thread. mDirtyFlags starts as all ones, and this call
        // replaces it with 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the scheduled executeBindings has run and set the flags to
        // 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout. No value is stored, and the result is true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no field change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flags under the lock. No view is updated, because no expression is
        // bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
