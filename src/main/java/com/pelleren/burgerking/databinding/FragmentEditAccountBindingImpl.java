/*
 * Finds the edit-account layout's views by id once, passes them to FragmentEditAccountBinding, and
 * then only tracks whether a rebind is pending. mapBindings fills an array of 18 slots: slot 0 is
 * the NestedScrollView root and slots 1 to 17 are the ids in sViewsWithIds. The private
 * constructor casts each slot to the type the base constructor expects. With no variables or
 * observed fields, executeBindings writes nothing to the views. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the instance lock.
 */
package com.pelleren.burgerking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelleren.burgerking.R;

public class FragmentEditAccountBindingImpl extends FragmentEditAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below 18, and each must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_group_title, 1);
        sViewsWithIds.put(R.id.radio_mr, 2);
        sViewsWithIds.put(R.id.radio_ms, 3);
        sViewsWithIds.put(R.id.radio_mrs, 4);
        sViewsWithIds.put(R.id.tv_error_title, 5);
        sViewsWithIds.put(R.id.edt_first_name, 6);
        sViewsWithIds.put(R.id.edt_last_name, 7);
        sViewsWithIds.put(R.id.edt_mobile_no, 8);
        sViewsWithIds.put(R.id.edt_birth_date, 9);
        sViewsWithIds.put(R.id.edt_email, 10);
        sViewsWithIds.put(R.id.ll_login_menu_2, 11);
        sViewsWithIds.put(R.id.checkbox_marketing, 12);
        sViewsWithIds.put(R.id.tv_marketing, 13);
        sViewsWithIds.put(R.id.cl_delete_account, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
        sViewsWithIds.put(R.id.btn_update, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentEditAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 covers the 17 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentEditAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order. btn_update is slot
        // 17 and the first view parameter, so bindings[17] becomes btnUpdate. radio_ms is slot 3,
        // but the base lists radioMrs before radioMs, so bindings[4] goes to radioMrs and
        // bindings[3] to radioMs.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[9]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[10]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[6]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[7]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // The root has no mapped id, so it comes from slot 0, and its plain tag is cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so the new binding reports a pending bind until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. A single bit is enough because nothing
                // else is tracked.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
