/*
 * Wires the 33 views of one fragment layout into the typed fields of FragmentFavoriteOrderBinding.
 * The public constructor has mapBindings walk the root and fill a 33-slot array using the static
 * id table. The private constructor then casts each slot and passes it to the superclass, with
 * slot 0 being the SwipeRefreshLayout root. One dirty-flag word, guarded by synchronized(this),
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reads it. No variables or observable fields are bound, so a
 * pass changes no view.
 */
package com.pelleren.burgerking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;

public class FragmentFavoriteOrderBindingImpl extends FragmentFavoriteOrderBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, so the listed views take 1 through 32. For example, a view with R.id.tv_reorder
        // ends up in bindings[32].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contain_status, 1);
        sViewsWithIds.put(R.id.tv_order_no_title, 2);
        sViewsWithIds.put(R.id.tv_order_no, 3);
        sViewsWithIds.put(R.id.img_status, 4);
        sViewsWithIds.put(R.id.tv_status_header1, 5);
        sViewsWithIds.put(R.id.tv_status_header2, 6);
        sViewsWithIds.put(R.id.img_status_bar1, 7);
        sViewsWithIds.put(R.id.img_status_bar2, 8);
        sViewsWithIds.put(R.id.img_status_bar3, 9);
        sViewsWithIds.put(R.id.img_status_bar4, 10);
        sViewsWithIds.put(R.id.img_status_bar5, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.ic_shop_branch, 13);
        sViewsWithIds.put(R.id.tv_branch_name, 14);
        sViewsWithIds.put(R.id.ll_destination, 15);
        sViewsWithIds.put(R.id.tv_order_no_2, 16);
        sViewsWithIds.put(R.id.tv_order_type, 17);
        sViewsWithIds.put(R.id.tv_estimated_time, 18);
        sViewsWithIds.put(R.id.tv_order_status, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.ll_more_details, 21);
        sViewsWithIds.put(R.id.tv_more_details, 22);
        sViewsWithIds.put(R.id.ic_more_details, 23);
        sViewsWithIds.put(R.id.tv_sub_total, 24);
        sViewsWithIds.put(R.id.tv_shipping, 25);
        sViewsWithIds.put(R.id.tv_shipping_amount, 26);
        sViewsWithIds.put(R.id.tv_discount, 27);
        sViewsWithIds.put(R.id.tv_total, 28);
        sViewsWithIds.put(R.id.tv_label_payment_detail, 29);
        sViewsWithIds.put(R.id.img_payment, 30);
        sViewsWithIds.put(R.id.tv_payment_detail, 31);
        sViewsWithIds.put(R.id.tv_reorder, 32);
    }

    public FragmentFavoriteOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array length: the root at index 0 plus the 32 mapped slots, so it must stay
        // one above the highest table value, 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The casts are passed
        // by position, so their order must follow the superclass constructor's parameters, not the
        // slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            );
        // swipeRefresh is bindings[0], the root; its tag is cleared before setRootTag attaches
        // this binding to the root.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that with
        // 0x1, so a new binding reports pending work until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind means hasPendingBindings already answers
                // true once the pass is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from construction or invalidateAll, until
            // executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id, null values included, and stores nothing, since no variable
        // fields exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification
        // ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the dirty word; with no expressions to evaluate, the views keep
        // whatever state the fragment code gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
