/*
 * Binds the point-log layout, whose root view is the SwipeRefreshLayout. The constructor finds the
 * root and eight views by id, passes them to the superclass, and requests a first rebind. With no
 * variables or observed fields, executeBindings just clears mDirtyFlags. The flag therefore only
 * records whether a rebind is pending.
 */
package com.pelleren.burgerking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPointLogBindingImpl extends FragmentPointLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fills slots 1 to 8. Slot 0 holds the root, which is why mapBindings is given 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelleren.burgerking.R.id.filter_view, 1);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.btn_select_month, 2);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_month, 3);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.btn_select_year, 4);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.tv_year, 5);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.no_content_line, 6);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.flow_layout, 7);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.recyclerView, 8);
    }

    public FragmentPointLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPointLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as swipeRefresh, so no separate root field is kept. The
        // other slots follow the parameter order; for example, slot 1 (filter_view) becomes
        // filterView, the third view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelleren.sdk.utils.widget.flow_layout.FlowLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the root view before setRootTag stores this binding on that same view.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. Until it runs, hasPendingBindings returns true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
