/*
 * Builds the address-form binding by finding the root LinearLayout and 23 named views in one pass,
 * handing the views to the superclass, and requesting a first rebind. There are no layout
 * variables or observed fields. The rebind path of invalidateAll, requestRebind and
 * executeBindings therefore only sets and clears mDirtyFlags, and hasPendingBindings reports
 * whether the flag is nonzero. Every read and write of the flag holds this object's lock.
 */
package com.pelleren.burgerking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileEditAddAddrBindingImpl extends FragmentProfileEditAddAddrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. The slots run 1 to 23 in the order
        // listed here, and slot 0 is reserved for the root, so the array needs 24 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelleren.burgerking.R.id.content_scroll_view, 1);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_location, 2);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_building, 3);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.cv_addr_no, 4);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_addr_no, 5);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.del_edt_addr_no, 6);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.cv_address, 7);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_address, 8);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.cv_street, 9);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_soi, 10);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.del_edt_street, 11);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.cv_postal_code, 12);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_zipcode, 13);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.del_edt_postal_code, 14);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.cv_province, 15);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_province, 16);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.cv_district, 17);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_district, 18);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.cv_sub_district, 19);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_sub_district, 20);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.contain_use_default_address, 21);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.cb_default_address, 22);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.btn_add_new_addr, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileEditAddAddrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 must stay one more than the highest slot above. An id added at slot 24 without
        // raising this count would have no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentProfileEditAddAddrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are reordered to fit the superclass's alphabetical parameter list: slot 23
        // (btn_add_new_addr) is passed first and slot 13 (edt_zipcode) last. Because many
        // arguments share a type, a mismatched slot would still cast successfully but bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditText2Animation) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditText2Animation) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[13]
            );
        // The root LinearLayout from slot 0 is held only in this private field. Its tag is
        // cleared, and setRootTag then stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the local field count is 0), so no change
        // notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind. Nothing in the form is bound to data, so the
            // views keep whatever values other code has set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
