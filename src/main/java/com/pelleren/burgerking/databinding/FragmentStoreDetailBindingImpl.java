/*
 * Concrete binding for fragment_store_detail. mapBindings walks the tree once and puts each view
 * listed in sViewsWithIds into its paired slot, and the private constructor casts slots 1 to 10
 * into the superclass fields while keeping slot 0, the root ConstraintLayout, in a private field.
 * With no variables or observed fields, binding only clears a dirty flag that invalidateAll sets
 * and requestRebind acts on.
 */
package com.pelleren.burgerking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.burgerking.R;
import com.pelleren.burgerking.utils.AppToolbar;

public class FragmentStoreDetailBindingImpl extends FragmentStoreDetailBinding {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs view ids with array slots; toolbar maps to 2, so bindings[2] is cast to AppToolbar for
     * the toolbar field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.content_distance, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
        sViewsWithIds.put(R.id.tv_direction, 7);
        sViewsWithIds.put(R.id.tv_tel, 8);
        sViewsWithIds.put(R.id.btn_call_now, 9);
        sViewsWithIds.put(R.id.recycler_view_services, 10);
    }
    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1; executeBindings brings it
     * to 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view held by the binding; no public field exposes it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten ids mapped to 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[10]
            , (AppToolbar) bindings[2]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag that marked the root for mapping.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        setRootTag(root);
        // Schedules the first pass during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flag is written from both the scheduling side and the pass that
        // clears it.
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
            mDirtyFlags = 0;
        }
    }
}
