/*
 * Gives typed access to the 40 views of the layout_delivery_address layout and static factories
 * that produce it. It has the same field set as the auto-fill address binding plus one more
 * container, contentSelectMap. The views are four LinearLayouts besides the root, eight fields
 * each made of a CardView, a TextInputLayout, an EditText and an ImageView, and three CheckBoxes.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload wraps a view that already exists. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutDeliveryAddressBinding extends ViewDataBinding {
  /**
   * Receives the first view argument of the constructor; the factories here do not fix which view
   * of the layout that is.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentSameDelivery;

  @NonNull
  public final LinearLayout contentSaveDelivery;

  @NonNull
  public final LinearLayout contentSaveTax;

  /**
   * The one field this binding has beyond the auto-fill binding. In the alphabetical parameter
   * order it comes right after contentSaveTax.
   */
  @NonNull
  public final LinearLayout contentSelectMap;

  /**
   * The eight cv fields are CardViews, one for each field suffix: Address, Building, District,
   * HomeOrWork, PostalCode, Province, Street, SubDistrict.
   */
  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvBuilding;

  @NonNull
  public final CardView cvDistrict;

  @NonNull
  public final CardView cvHomeOrWork;

  @NonNull
  public final CardView cvPostalCode;

  @NonNull
  public final CardView cvProvince;

  @NonNull
  public final CardView cvStreet;

  @NonNull
  public final CardView cvSubDistrict;

  /**
   * Eight ImageViews with the same suffixes as the cards.
   */
  @NonNull
  public final ImageView delAddress;

  @NonNull
  public final ImageView delBuilding;

  @NonNull
  public final ImageView delDistrict;

  @NonNull
  public final ImageView delHomeOrWork;

  @NonNull
  public final ImageView delPostalCode;

  @NonNull
  public final ImageView delProvince;

  @NonNull
  public final ImageView delStreet;

  @NonNull
  public final ImageView delSubDistrict;

  /**
   * The EditText fields are declared in alphabetical order. For that reason the edtInput
   * TextInputLayouts sit between edtHomeOrWork and edtPostalCode.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtBuilding;

  @NonNull
  public final EditText edtDistrict;

  @NonNull
  public final EditText edtHomeOrWork;

  /**
   * Eight TextInputLayouts with the same suffixes as the EditTexts.
   */
  @NonNull
  public final TextInputLayout edtInputAddress;

  @NonNull
  public final TextInputLayout edtInputBuilding;

  @NonNull
  public final TextInputLayout edtInputDistrict;

  @NonNull
  public final TextInputLayout edtInputHomeOrWork;

  @NonNull
  public final TextInputLayout edtInputPostalCode;

  @NonNull
  public final TextInputLayout edtInputProvince;

  @NonNull
  public final TextInputLayout edtInputStreet;

  @NonNull
  public final TextInputLayout edtInputSubDistrict;

  @NonNull
  public final EditText edtPostalCode;

  @NonNull
  public final EditText edtProvince;

  @NonNull
  public final EditText edtStreet;

  @NonNull
  public final EditText edtSubDistrict;

  /**
   * The three CheckBoxes are assigned from the last three constructor arguments.
   */
  @NonNull
  public final CheckBox imgSelectDelivery;

  @NonNull
  public final CheckBox imgSelectSameDelivery;

  @NonNull
  public final CheckBox imgSelectTaxInvoice;

  /**
   * The 40 views arrive in alphabetical field order. Many parameters share a type (five
   * LinearLayouts, eight each of CardView, ImageView, EditText and TextInputLayout, three
   * CheckBoxes), so two swapped arguments of the same type still compile and attach the wrong
   * view.
   */
  protected LayoutDeliveryAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, LinearLayout contentSameDelivery,
      LinearLayout contentSaveDelivery, LinearLayout contentSaveTax, LinearLayout contentSelectMap,
      CardView cvAddress, CardView cvBuilding, CardView cvDistrict, CardView cvHomeOrWork,
      CardView cvPostalCode, CardView cvProvince, CardView cvStreet, CardView cvSubDistrict,
      ImageView delAddress, ImageView delBuilding, ImageView delDistrict, ImageView delHomeOrWork,
      ImageView delPostalCode, ImageView delProvince, ImageView delStreet, ImageView delSubDistrict,
      EditText edtAddress, EditText edtBuilding, EditText edtDistrict, EditText edtHomeOrWork,
      TextInputLayout edtInputAddress, TextInputLayout edtInputBuilding,
      TextInputLayout edtInputDistrict, TextInputLayout edtInputHomeOrWork,
      TextInputLayout edtInputPostalCode, TextInputLayout edtInputProvince,
      TextInputLayout edtInputStreet, TextInputLayout edtInputSubDistrict, EditText edtPostalCode,
      EditText edtProvince, EditText edtStreet, EditText edtSubDistrict, CheckBox imgSelectDelivery,
      CheckBox imgSelectSameDelivery, CheckBox imgSelectTaxInvoice) {
    // Must run first so the base binding exists before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentSameDelivery = contentSameDelivery;
    this.contentSaveDelivery = contentSaveDelivery;
    this.contentSaveTax = contentSaveTax;
    // Assigned in the same position as its parameter, between the save-tax container and the first
    // card.
    this.contentSelectMap = contentSelectMap;
    this.cvAddress = cvAddress;
    this.cvBuilding = cvBuilding;
    this.cvDistrict = cvDistrict;
    this.cvHomeOrWork = cvHomeOrWork;
    this.cvPostalCode = cvPostalCode;
    this.cvProvince = cvProvince;
    this.cvStreet = cvStreet;
    this.cvSubDistrict = cvSubDistrict;
    this.delAddress = delAddress;
    this.delBuilding = delBuilding;
    this.delDistrict = delDistrict;
    this.delHomeOrWork = delHomeOrWork;
    this.delPostalCode = delPostalCode;
    this.delProvince = delProvince;
    this.delStreet = delStreet;
    this.delSubDistrict = delSubDistrict;
    this.edtAddress = edtAddress;
    this.edtBuilding = edtBuilding;
    this.edtDistrict = edtDistrict;
    this.edtHomeOrWork = edtHomeOrWork;
    this.edtInputAddress = edtInputAddress;
    this.edtInputBuilding = edtInputBuilding;
    this.edtInputDistrict = edtInputDistrict;
    this.edtInputHomeOrWork = edtInputHomeOrWork;
    this.edtInputPostalCode = edtInputPostalCode;
    this.edtInputProvince = edtInputProvince;
    this.edtInputStreet = edtInputStreet;
    this.edtInputSubDistrict = edtInputSubDistrict;
    this.edtPostalCode = edtPostalCode;
    this.edtProvince = edtProvince;
    this.edtStreet = edtStreet;
    this.edtSubDistrict = edtSubDistrict;
    this.imgSelectDelivery = imgSelectDelivery;
    this.imgSelectSameDelivery = imgSelectSameDelivery;
    this.imgSelectTaxInvoice = imgSelectTaxInvoice;
  }

  public static LayoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; if root is non-null and attachToRoot is false, LayoutInflater
    // only takes layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding, so the cast here depends on this layout id
    // yielding this binding type.
    return (LayoutDeliveryAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_delivery_address, root, attachToRoot, component);
  }

  public static LayoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree.
    return (LayoutDeliveryAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_delivery_address, null, false, component);
  }

  public static LayoutDeliveryAddressBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_delivery_address.
    return (LayoutDeliveryAddressBinding)bind(component, view, R.layout.layout_delivery_address);
  }
}
