/*
 * Concrete binding for the add-card form. One walk over the inflated tree fills a nine-slot array
 * by view id; eight slots go to the parent constructor, and slot 0, the outer ConstraintLayout, is
 * kept here. The layout declares no variables or expressions, so the only pending work is the
 * first pass, which just clears mDirtyFlags. Every read or write of that flag happens under the
 * instance lock.
 */
package com.pelleren.burgerking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;

public class FragmentAddCreditCardBindingImpl extends FragmentAddCreditCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot per id: card number 1, holder name 2, expiry 3, CVV 4, the default row 5, its checkbox
     * 6, info text 7 and add button 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_card_no, 1);
        sViewsWithIds.put(R.id.edt_card_holder_name, 2);
        sViewsWithIds.put(R.id.edt_card_expire, 3);
        sViewsWithIds.put(R.id.edt_card_cvv, 4);
        sViewsWithIds.put(R.id.content_cb_set_default, 5);
        sViewsWithIds.put(R.id.checkbox_default, 6);
        sViewsWithIds.put(R.id.tv_infor, 7);
        sViewsWithIds.put(R.id.btn_add_card, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order starts with btnAddCard, so bindings[8] comes first; the four
        // EditTextAnimation casts run from slot 4 down to 1 because the parent lists CVV before
        // card number.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[4]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[3]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[2]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once mapping has read it, leaving the ordinary tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one pending bit, so hasPendingBindings
                // stays true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No variables exist; every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit; there is nothing to compute or apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
