/*
 * Concrete binding for fragment_shopping_bag. The public constructor walks the view tree once with
 * mapBindings, which puts each view whose id appears in sViewsWithIds into the array slot paired
 * with that id, and the private constructor casts those slots into the superclass fields. No
 * variables or observed fields are bound, so the dirty flag only records whether a pass is
 * pending: invalidateAll sets it, requestRebind schedules the pass, and executeBindings clears it.
 */
package com.pelleren.burgerking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.burgerking.R;
import com.pelleren.sdk.utils.widget.flow_layout.FlowLayout;

public class FragmentShoppingBagBindingImpl extends FragmentShoppingBagBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with a slot in the bindings array; for example checkout_btn maps to 15,
     * which the private constructor casts to Button. Slot 0 is not listed here; it is read as the
     * FlowLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.img_empty, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
        sViewsWithIds.put(R.id.view_menu_btn, 4);
        sViewsWithIds.put(R.id.order_recyclerView, 5);
        sViewsWithIds.put(R.id.favourite_view, 6);
        sViewsWithIds.put(R.id.tv_select_from_fav, 7);
        sViewsWithIds.put(R.id.favourite_recyclerView, 8);
        sViewsWithIds.put(R.id.complete_meal_view, 9);
        sViewsWithIds.put(R.id.tv_complete_meal, 10);
        sViewsWithIds.put(R.id.complete_meal_recyclerView, 11);
        sViewsWithIds.put(R.id.checkout_view, 12);
        sViewsWithIds.put(R.id.tv_total, 13);
        sViewsWithIds.put(R.id.tv_total_amount, 14);
        sViewsWithIds.put(R.id.checkout_btn, 15);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentShoppingBagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one more than the highest slot (15) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingBagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[6]
            , (FlowLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            );
        // Clears the tag used to find this view during mapping, so it no longer marks a binding
        // slot.
        this.flowLayout.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Marks a first pass as pending and schedules it before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is locked because invalidateAll may run on a different thread from
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inline.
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
