/*
 * Defines the typed handle for the fragment_delivery layout. It keeps one final, non-null
 * reference to each listed view, so callers can reach them as fields instead of looking each one
 * up by id. The static inflate methods create the view tree and a binding together. The bind
 * methods wrap a view tree that already exists. The protected constructor only stores the views. A
 * concrete subclass must find each view in the inflated tree and pass it in, in the exact
 * parameter order, before any field can be used.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.pelleren.burgerking.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so instances only come from a subclass such as FragmentDeliveryBindingImpl. Every view
 * field below is final and is assigned exactly once, in the constructor. Code that keeps a binding
 * therefore sees the same view objects for its whole life.
 */
public abstract class FragmentDeliveryBinding extends ViewDataBinding {
  /**
   * Typed as a TextView even though it has a btn prefix. Click listeners attach to it as they
   * would to any View, and code that expects a Button will not compile against it.
   */
  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final TextView btnAddTaxAddress;

  /**
   * btnNext is the only field of type Button in this binding. The two other btn fields are
   * TextViews.
   */
  @NonNull
  public final Button btnNext;

  /**
   * Its checked state is read and changed through the CheckBox API. This binding does not observe
   * it, and it holds no variables that would mirror it.
   */
  @NonNull
  public final CheckBox checkboxRequestTaxInvoice;

  @NonNull
  public final LinearLayout containDineIn;

  @NonNull
  public final LinearLayout containTakeOut;

  @NonNull
  public final LinearLayout contentDeliveryMethodTime;

  @NonNull
  public final LinearLayout contentInvoiceAddress;

  @NonNull
  public final LinearLayout contentNoAddress;

  @NonNull
  public final LinearLayout contentNoTaxAddress;

  @NonNull
  public final LinearLayout contentTaxInfo;

  /**
   * Fourteen CardView fields follow, all named with the cv prefix. Their types are fixed here, so
   * changing a card to another widget in the layout also means changing this field and the
   * matching constructor parameter.
   */
  @NonNull
  public final CardView cvAddAddress;

  @NonNull
  public final CardView cvBranchId;

  @NonNull
  public final CardView cvCardId;

  @NonNull
  public final CardView cvDeliveryAddress;

  @NonNull
  public final CardView cvDineIn;

  @NonNull
  public final CardView cvFirstName;

  @NonNull
  public final CardView cvFullCompanyName;

  @NonNull
  public final CardView cvInStoreOrderPlan;

  @NonNull
  public final CardView cvLastName;

  @NonNull
  public final CardView cvPhoneNo;

  @NonNull
  public final CardView cvTakeOut;

  @NonNull
  public final CardView cvTaxAddress;

  /**
   * Six delEdt ImageViews share a suffix with an edt EditText and an edtInput TextInputLayout. For
   * example, delEdtFirstName goes with edtFirstName and edtInputFirstName. Keep all three in step
   * when adding or removing a field.
   */
  @NonNull
  public final ImageView delEdtBranchId;

  @NonNull
  public final ImageView delEdtCardId;

  @NonNull
  public final ImageView delEdtFirstName;

  @NonNull
  public final ImageView delEdtFullCompanyName;

  @NonNull
  public final ImageView delEdtLastName;

  @NonNull
  public final ImageView delEdtPhoneNo;

  @NonNull
  public final EditText edtBranchId;

  @NonNull
  public final EditText edtCardId;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtFullCompanyName;

  /**
   * These are Material TextInputLayout containers, typed apart from the EditText fields with the
   * same suffix. Text is read from the EditText, while TextInputLayout features such as error text
   * are set on these.
   */
  @NonNull
  public final TextInputLayout edtInputBranchId;

  @NonNull
  public final TextInputLayout edtInputCardId;

  @NonNull
  public final TextInputLayout edtInputFirstName;

  @NonNull
  public final TextInputLayout edtInputFullCompanyName;

  @NonNull
  public final TextInputLayout edtInputLastName;

  @NonNull
  public final TextInputLayout edtInputPhoneNo;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtPhoneNo;

  @NonNull
  public final ImageView icDineInSelected;

  @NonNull
  public final ImageView icTakeOutSelected;

  /**
   * The scroll container of the form. Its scroll position is kept by the view itself, not by this
   * binding.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView tvAddressHeader;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryMethod;

  @NonNull
  public final TextView tvDeliveryMethodAddress;

  @NonNull
  public final TextView tvDeliveryMethodTime;

  @NonNull
  public final TextView tvDeliveryMethodTimeTime;

  @NonNull
  public final TextView tvDineIn;

  @NonNull
  public final TextView tvInvoiceAddress;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvRequestTaxInvoice;

  @NonNull
  public final TextView tvSelectAddTaxAddress;

  @NonNull
  public final TextView tvSelectedTaxAddress;

  @NonNull
  public final TextView tvTakeOut;

  @NonNull
  public final TextView tvTaxInfo;

  @NonNull
  public final TextView tvYourInfo;

  @NonNull
  public final LinearLayout viewDeliveryAddress;

  @NonNull
  public final LinearLayout viewTaxAddress;

  /**
   * The parameters follow the same order as the fields. Many neighbouring parameters share a type;
   * for example, tvAddressHeader through tvYourInfo are all TextViews. A subclass that passes two
   * of them in the wrong order still compiles, but the wrong view ends up behind a field name.
   */
  protected FragmentDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddAddress, TextView btnAddTaxAddress, Button btnNext,
      CheckBox checkboxRequestTaxInvoice, LinearLayout containDineIn, LinearLayout containTakeOut,
      LinearLayout contentDeliveryMethodTime, LinearLayout contentInvoiceAddress,
      LinearLayout contentNoAddress, LinearLayout contentNoTaxAddress, LinearLayout contentTaxInfo,
      CardView cvAddAddress, CardView cvBranchId, CardView cvCardId, CardView cvDeliveryAddress,
      CardView cvDineIn, CardView cvFirstName, CardView cvFullCompanyName,
      CardView cvInStoreOrderPlan, CardView cvLastName, CardView cvPhoneNo, CardView cvTakeOut,
      CardView cvTaxAddress, ImageView delEdtBranchId, ImageView delEdtCardId,
      ImageView delEdtFirstName, ImageView delEdtFullCompanyName, ImageView delEdtLastName,
      ImageView delEdtPhoneNo, EditText edtBranchId, EditText edtCardId, EditText edtFirstName,
      EditText edtFullCompanyName, TextInputLayout edtInputBranchId,
      TextInputLayout edtInputCardId, TextInputLayout edtInputFirstName,
      TextInputLayout edtInputFullCompanyName, TextInputLayout edtInputLastName,
      TextInputLayout edtInputPhoneNo, EditText edtLastName, EditText edtPhoneNo,
      ImageView icDineInSelected, ImageView icTakeOutSelected, NestedScrollView nestedScrollview,
      TextView tvAddressHeader, TextView tvDeliveryAddress, TextView tvDeliveryMethod,
      TextView tvDeliveryMethodAddress, TextView tvDeliveryMethodTime,
      TextView tvDeliveryMethodTimeTime, TextView tvDineIn, TextView tvInvoiceAddress,
      TextView tvLocationName, TextView tvRequestTaxInvoice, TextView tvSelectAddTaxAddress,
      TextView tvSelectedTaxAddress, TextView tvTakeOut, TextView tvTaxInfo, TextView tvYourInfo,
      LinearLayout viewDeliveryAddress, LinearLayout viewTaxAddress) {
    // Must run first: ViewDataBinding keeps the root view, and _localFieldCount sets how many
    // observable fields it tracks for later rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.btnAddTaxAddress = btnAddTaxAddress;
    this.btnNext = btnNext;
    this.checkboxRequestTaxInvoice = checkboxRequestTaxInvoice;
    this.containDineIn = containDineIn;
    this.containTakeOut = containTakeOut;
    this.contentDeliveryMethodTime = contentDeliveryMethodTime;
    this.contentInvoiceAddress = contentInvoiceAddress;
    this.contentNoAddress = contentNoAddress;
    this.contentNoTaxAddress = contentNoTaxAddress;
    this.contentTaxInfo = contentTaxInfo;
    this.cvAddAddress = cvAddAddress;
    this.cvBranchId = cvBranchId;
    this.cvCardId = cvCardId;
    this.cvDeliveryAddress = cvDeliveryAddress;
    this.cvDineIn = cvDineIn;
    this.cvFirstName = cvFirstName;
    this.cvFullCompanyName = cvFullCompanyName;
    this.cvInStoreOrderPlan = cvInStoreOrderPlan;
    this.cvLastName = cvLastName;
    this.cvPhoneNo = cvPhoneNo;
    this.cvTakeOut = cvTakeOut;
    this.cvTaxAddress = cvTaxAddress;
    this.delEdtBranchId = delEdtBranchId;
    this.delEdtCardId = delEdtCardId;
    this.delEdtFirstName = delEdtFirstName;
    this.delEdtFullCompanyName = delEdtFullCompanyName;
    this.delEdtLastName = delEdtLastName;
    this.delEdtPhoneNo = delEdtPhoneNo;
    this.edtBranchId = edtBranchId;
    this.edtCardId = edtCardId;
    this.edtFirstName = edtFirstName;
    this.edtFullCompanyName = edtFullCompanyName;
    this.edtInputBranchId = edtInputBranchId;
    this.edtInputCardId = edtInputCardId;
    this.edtInputFirstName = edtInputFirstName;
    this.edtInputFullCompanyName = edtInputFullCompanyName;
    this.edtInputLastName = edtInputLastName;
    this.edtInputPhoneNo = edtInputPhoneNo;
    this.edtLastName = edtLastName;
    this.edtPhoneNo = edtPhoneNo;
    this.icDineInSelected = icDineInSelected;
    this.icTakeOutSelected = icTakeOutSelected;
    this.nestedScrollview = nestedScrollview;
    this.tvAddressHeader = tvAddressHeader;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvDeliveryMethodAddress = tvDeliveryMethodAddress;
    this.tvDeliveryMethodTime = tvDeliveryMethodTime;
    this.tvDeliveryMethodTimeTime = tvDeliveryMethodTimeTime;
    this.tvDineIn = tvDineIn;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvLocationName = tvLocationName;
    this.tvRequestTaxInvoice = tvRequestTaxInvoice;
    this.tvSelectAddTaxAddress = tvSelectAddTaxAddress;
    this.tvSelectedTaxAddress = tvSelectedTaxAddress;
    this.tvTakeOut = tvTakeOut;
    this.tvTaxInfo = tvTaxInfo;
    this.tvYourInfo = tvYourInfo;
    this.viewDeliveryAddress = viewDeliveryAddress;
    this.viewTaxAddress = viewTaxAddress;
  }

  /**
   * Inflates with no parent ViewGroup. The root element's layout_ attributes are therefore not
   * turned into LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component-taking overload using the default DataBindingComponent, which
    // is null unless one was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal, which inflates
    // R.layout.fragment_delivery and returns the binding object for the new tree.
    return ViewDataBinding.<FragmentDeliveryBinding>inflateInternal(inflater, R.layout.fragment_delivery, null, false, component);
  }

  /**
   * The given root supplies LayoutParams for the inflated view. With attachToRoot true the view is
   * also added to root, and the binding is returned either way.
   */
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflateInternal path as the parentless overload, but with the caller's parent and
    // attach flag.
    return ViewDataBinding.<FragmentDeliveryBinding>inflateInternal(inflater, R.layout.fragment_delivery, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated. The view must be the root of a fragment_delivery tree,
   * because the layout id passed below is checked against the view's tag.
   */
  public static FragmentDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the given layout id, so the cast is
    // needed. It holds as long as R.layout.fragment_delivery resolves to this binding class.
    return (FragmentDeliveryBinding)bind(component, view, R.layout.fragment_delivery);
  }
}
