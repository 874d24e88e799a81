/*
 * Fills FragmentForgotPasswordBinding from a seven-slot array. The static table gives slots 1 to 6
 * to the toolbar, info text, two input fields, date row and send button, and slot 0 holds the
 * LinearLayout root, kept in boundRootLayout. The constructor clears the root's tag, attaches the
 * binding to the root and marks it dirty. A rebind only resets the dirty word, because no
 * variables or observable fields exist.
 */
package com.pelleren.burgerking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are array slots, not positions in the constructor call: R.id.btn_send maps to
        // slot 6, yet it is the first view passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_reset_pin_info, 2);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_phone_no, 3);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.edt_birth_day, 4);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.rl_date, 5);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.btn_send, 6);
    }
    /**
     * The superclass has no field for the root, so it is kept here from bindings[0].
     */
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root at index 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[4]
            , (com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.pelleren.burgerking.utils.AppToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, leaving exactly one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports success for any id and stores nothing, because this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, executing a pass amounts to marking the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
