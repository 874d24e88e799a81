/*
 * Looks up the views of the delivery-method layout by id once, at construction, and hands them to
 * the FragmentDeliveryMethodBinding base class. After that it only tracks whether a rebind is
 * pending. The static table sViewsWithIds gives each view id a slot, mapBindings fills an array of
 * those slots with slot 0 holding the root, and the private constructor casts each slot to its
 * view type. The layout has no variables or observed fields, so no method here writes to a view.
 * The only shared state is mDirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings read and write under the instance lock.
 */
package com.pelleren.burgerking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelleren.burgerking.R;

public class FragmentDeliveryMethodBindingImpl extends FragmentDeliveryMethodBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 37 are listed
     * below and slot 0 is kept for the root, which is why the constructor asks for 38 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, tab_layout takes slot 1, so the private constructor casts bindings[1] to
        // TabLayout. A new id needs a slot below the array size and a matching cast.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.contain_delivery_address, 2);
        sViewsWithIds.put(R.id.tv_forget_pass, 3);
        sViewsWithIds.put(R.id.tv_change, 4);
        sViewsWithIds.put(R.id.content_address, 5);
        sViewsWithIds.put(R.id.tv_location_name, 6);
        sViewsWithIds.put(R.id.tv_location_detail, 7);
        sViewsWithIds.put(R.id.content_no_address, 8);
        sViewsWithIds.put(R.id.contain_pickup, 9);
        sViewsWithIds.put(R.id.tv_pick_up_at, 10);
        sViewsWithIds.put(R.id.tv_change_branch, 11);
        sViewsWithIds.put(R.id.content_branch_address, 12);
        sViewsWithIds.put(R.id.tv_pick_up_branch_name, 13);
        sViewsWithIds.put(R.id.tv_opening, 14);
        sViewsWithIds.put(R.id.content_branch_no_address, 15);
        sViewsWithIds.put(R.id.contain_order_place, 16);
        sViewsWithIds.put(R.id.contain_take_out, 17);
        sViewsWithIds.put(R.id.tv_take_away, 18);
        sViewsWithIds.put(R.id.ic_take_out_selected, 19);
        sViewsWithIds.put(R.id.contain_dine_in, 20);
        sViewsWithIds.put(R.id.tv_dine_in, 21);
        sViewsWithIds.put(R.id.ic_dine_in_selected, 22);
        sViewsWithIds.put(R.id.tv_header_select_method_time, 23);
        sViewsWithIds.put(R.id.cv_now, 24);
        sViewsWithIds.put(R.id.btn_now, 25);
        sViewsWithIds.put(R.id.ic_estimated_time, 26);
        sViewsWithIds.put(R.id.tv_estimated_time, 27);
        sViewsWithIds.put(R.id.ic_selected_now, 28);
        sViewsWithIds.put(R.id.cv_specific, 29);
        sViewsWithIds.put(R.id.btn_specific, 30);
        sViewsWithIds.put(R.id.ic_selected_pickup, 31);
        sViewsWithIds.put(R.id.content_select_date_time, 32);
        sViewsWithIds.put(R.id.content_select_date, 33);
        sViewsWithIds.put(R.id.select_date, 34);
        sViewsWithIds.put(R.id.content_select_time, 35);
        sViewsWithIds.put(R.id.select_time, 36);
        sViewsWithIds.put(R.id.btn_apply, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeliveryMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 38-slot array that the
        // private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each later argument is one slot cast to the
        // type the base class expects, e.g. bindings[37] (btn_apply) as a LinearLayout and
        // bindings[2] (contain_delivery_address) as a CardView. If a view's type does not match
        // its cast, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        // The root has no id in the table, so it comes from slot 0, and its plain tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from the view later. invalidateAll
        // then marks a first bind as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked. Any non-zero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so requestRebind runs without holding it.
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
        // Returns true for every variableId and stores nothing, so no value passed here reaches a
        // view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so it returns false and requests
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Evaluates no expressions; it only clears the flags, so hasPendingBindings reports false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
