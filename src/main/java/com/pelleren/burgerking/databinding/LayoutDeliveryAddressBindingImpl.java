package com.pelleren.burgerking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;

/**
 * Concrete binding for layout_delivery_address: the auto-fill layout's views plus contentSelectMap (slot
 * 39). The layout has no variables.
 */
public class LayoutDeliveryAddressBindingImpl extends LayoutDeliveryAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_same_delivery, 1);
    sViewsWithIds.put(R.id.img_select_same_delivery, 2);
    sViewsWithIds.put(R.id.cv_home_or_work, 3);
    sViewsWithIds.put(R.id.edt_input_home_or_work, 4);
    sViewsWithIds.put(R.id.edt_home_or_work, 5);
    sViewsWithIds.put(R.id.del_home_or_work, 6);
    sViewsWithIds.put(R.id.cv_building, 7);
    sViewsWithIds.put(R.id.edt_input_building, 8);
    sViewsWithIds.put(R.id.edt_building, 9);
    sViewsWithIds.put(R.id.del_building, 10);
    sViewsWithIds.put(R.id.cv_address, 11);
    sViewsWithIds.put(R.id.edt_input_address, 12);
    sViewsWithIds.put(R.id.edt_address, 13);
    sViewsWithIds.put(R.id.del_address, 14);
    sViewsWithIds.put(R.id.cv_street, 15);
    sViewsWithIds.put(R.id.edt_input_street, 16);
    sViewsWithIds.put(R.id.edt_street, 17);
    sViewsWithIds.put(R.id.del_street, 18);
    sViewsWithIds.put(R.id.cv_postal_code, 19);
    sViewsWithIds.put(R.id.edt_input_postal_code, 20);
    sViewsWithIds.put(R.id.edt_postal_code, 21);
    sViewsWithIds.put(R.id.del_postal_code, 22);
    sViewsWithIds.put(R.id.cv_province, 23);
    sViewsWithIds.put(R.id.edt_input_province, 24);
    sViewsWithIds.put(R.id.edt_province, 25);
    sViewsWithIds.put(R.id.del_province, 26);
    sViewsWithIds.put(R.id.cv_district, 27);
    sViewsWithIds.put(R.id.edt_input_district, 28);
    sViewsWithIds.put(R.id.edt_district, 29);
    sViewsWithIds.put(R.id.del_district, 30);
    sViewsWithIds.put(R.id.cv_sub_district, 31);
    sViewsWithIds.put(R.id.edt_input_sub_district, 32);
    sViewsWithIds.put(R.id.edt_sub_district, 33);
    sViewsWithIds.put(R.id.del_sub_district, 34);
    sViewsWithIds.put(R.id.content_save_delivery, 35);
    sViewsWithIds.put(R.id.img_select_delivery, 36);
    sViewsWithIds.put(R.id.content_save_tax, 37);
    sViewsWithIds.put(R.id.img_select_tax_invoice, 38);
    sViewsWithIds.put(R.id.content_select_map, 39);
  }

  public LayoutDeliveryAddressBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  private LayoutDeliveryAddressBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.LinearLayout) bindings[39]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[27]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[19]
        , (androidx.cardview.widget.CardView) bindings[23]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[31]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[29]
        , (android.widget.EditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[28]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[20]
        , (com.google.android.material.textfield.TextInputLayout) bindings[24]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[32]
        , (android.widget.EditText) bindings[21]
        , (android.widget.EditText) bindings[25]
        , (android.widget.EditText) bindings[17]
        , (android.widget.EditText) bindings[33]
        , (android.widget.CheckBox) bindings[36]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[38]
        );
    this.content.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
