/*
 * Binds the point-expiry layout. The constructor finds the root FrameLayout and ten views by id,
 * passes the views to the superclass constructor, and marks the binding dirty. The layout has no
 * variables or observed fields. So the cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears mDirtyFlags and never changes a view. Each access to that
 * flag holds this object's lock.
 */
package com.pelleren.burgerking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPointExpiryBindingImpl extends FragmentPointExpiryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so these ten ids take slots 1 to 10 and the array passed below is sized
        // 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelleren.burgerking.R.id.btn_back, 1);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_crown_point, 2);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_point_title_1, 3);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_point_expire_1, 4);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_point_title_2, 5);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_point_expire_2, 6);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_point_title_3, 7);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_point_expire_3, 8);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_point_title_4, 9);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_point_expire_4, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPointExpiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPointExpiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, slot 4
        // (tv_point_expire_1) is the third view passed and slot 3 (tv_point_title_1) the seventh.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once it has been found, before setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so a first rebind is scheduled and hasPendingBindings reports true until it
        // runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
