package com.pelleren.burgerking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;

/**
 * Fills FragmentLandingPageBinding from a nine-slot array built by mapBindings. The static table
 * gives slots 1 to 8 to the toolbar, guidelines, close button, logo, locale switch, its container
 * and the list, and slot 0 holds the LinearLayout root, kept in boundRootLayout. After mapping,
 * the constructor clears the root's tag, attaches the binding and sets one dirty bit.
 * invalidateAll, hasPendingBindings and executeBindings share that synchronized flag, and a pass
 * binds no data.
 */
public class FragmentLandingPageBindingImpl extends FragmentLandingPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table values index the bindings array; for example R.id.ic_toggle_locale maps to slot 7,
        // which the constructor casts to SwitchCompat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.start_guideline, 2);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.end_guideline, 3);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.btn_close, 4);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.ic_logo, 5);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.rlLayout, 6);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.ic_toggle_locale, 7);
        sViewsWithIds.put(com.pelleren.burgerking.R.id.recyclerView, 8);
    }
    /**
     * Holds bindings[0], the LinearLayout root, which has no field in the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;

    public FragmentLandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 equals the root slot 0 plus the eight mapped slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here (4, 3, 5, 7, 8, 6, 2, 1) is chosen to match the superclass parameter
        // order, not the table order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has just set all bits; this narrows the flags to 0x1 and schedules
        // the first pass.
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
        // Accepts any id and any value, null included, without keeping it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is watched, so nothing ever requests a rebind
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass, and hasPendingBindings then answers
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
