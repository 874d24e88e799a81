/*
 * Exposes the 23 views of the fragment_profile_edit_add_addr address form as final fields: a
 * button text view, a checkbox, a container LinearLayout, a NestedScrollView, seven CardViews,
 * three ImageViews and nine text inputs, two of which are EditText2Animation widgets. Static
 * factories either inflate that layout or bind an existing view from it. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * variants, which hand the layout resource id to ViewDataBinding.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.utils.widget.edittext_animation.EditText2Animation;

public abstract class FragmentProfileEditAddAddrBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddNewAddr;

  @NonNull
  public final CheckBox cbDefaultAddress;

  @NonNull
  public final LinearLayout containUseDefaultAddress;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final CardView cvAddrNo;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvDistrict;

  @NonNull
  public final CardView cvPostalCode;

  @NonNull
  public final CardView cvProvince;

  @NonNull
  public final CardView cvStreet;

  @NonNull
  public final CardView cvSubDistrict;

  @NonNull
  public final ImageView delEdtAddrNo;

  @NonNull
  public final ImageView delEdtPostalCode;

  @NonNull
  public final ImageView delEdtStreet;

  @NonNull
  public final EditText edtAddrNo;

  @NonNull
  public final EditText edtAddress;

  /**
   * Declared as EditText2Animation rather than EditText, so that widget's own methods are
   * reachable without a cast. The same holds for edtLocation.
   */
  @NonNull
  public final EditText2Animation edtBuilding;

  @NonNull
  public final EditText edtDistrict;

  @NonNull
  public final EditText2Animation edtLocation;

  @NonNull
  public final EditText edtProvince;

  @NonNull
  public final EditText edtSoi;

  @NonNull
  public final EditText edtSubDistrict;

  @NonNull
  public final EditText edtZipcode;

  /**
   * Parameters come in alphabetical order of field name, matching the field list. A subclass must
   * pass each view in its matching position. Many parameters share a type (seven CardViews, seven
   * plain EditTexts), so a swapped argument would still compile and would silently wire the wrong
   * view.
   */
  protected FragmentProfileEditAddAddrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddNewAddr, CheckBox cbDefaultAddress,
      LinearLayout containUseDefaultAddress, NestedScrollView contentScrollView, CardView cvAddrNo,
      CardView cvAddress, CardView cvDistrict, CardView cvPostalCode, CardView cvProvince,
      CardView cvStreet, CardView cvSubDistrict, ImageView delEdtAddrNo,
      ImageView delEdtPostalCode, ImageView delEdtStreet, EditText edtAddrNo, EditText edtAddress,
      EditText2Animation edtBuilding, EditText edtDistrict, EditText2Animation edtLocation,
      EditText edtProvince, EditText edtSoi, EditText edtSubDistrict, EditText edtZipcode) {
    // _localFieldCount is handed to ViewDataBinding as the count of observable fields the subclass
    // listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewAddr = btnAddNewAddr;
    this.cbDefaultAddress = cbDefaultAddress;
    this.containUseDefaultAddress = containUseDefaultAddress;
    this.contentScrollView = contentScrollView;
    this.cvAddrNo = cvAddrNo;
    this.cvAddress = cvAddress;
    this.cvDistrict = cvDistrict;
    this.cvPostalCode = cvPostalCode;
    this.cvProvince = cvProvince;
    this.cvStreet = cvStreet;
    this.cvSubDistrict = cvSubDistrict;
    this.delEdtAddrNo = delEdtAddrNo;
    this.delEdtPostalCode = delEdtPostalCode;
    this.delEdtStreet = delEdtStreet;
    this.edtAddrNo = edtAddrNo;
    this.edtAddress = edtAddress;
    this.edtBuilding = edtBuilding;
    this.edtDistrict = edtDistrict;
    this.edtLocation = edtLocation;
    this.edtProvince = edtProvince;
    this.edtSoi = edtSoi;
    this.edtSubDistrict = edtSubDistrict;
    this.edtZipcode = edtZipcode;
  }

  /**
   * Inflates the address form. With attachToRoot true, the form is added to root during inflation;
   * with false, root only supplies layout parameters.
   */
  public static FragmentProfileEditAddAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditAddAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditAddAddrBinding>inflateInternal(inflater, com.pelleren.burgerking.R.layout.fragment_profile_edit_add_addr, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static FragmentProfileEditAddAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditAddAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root carries no parent layout
    // parameters.
    return ViewDataBinding.<FragmentProfileEditAddAddrBinding>inflateInternal(inflater, com.pelleren.burgerking.R.layout.fragment_profile_edit_add_addr, null, false, component);
  }

  public static FragmentProfileEditAddAddrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_profile_edit_add_addr. The base-class result is
   * cast to this type, which is only valid for a view from that layout.
   */
  @Deprecated
  public static FragmentProfileEditAddAddrBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileEditAddAddrBinding)bind(component, view, com.pelleren.burgerking.R.layout.fragment_profile_edit_add_addr);
  }
}
