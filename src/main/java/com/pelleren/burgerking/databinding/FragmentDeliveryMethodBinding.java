/*
 * Defines the typed handle for the fragment_delivery_method layout. It holds final, non-null
 * references to its listed views, among them Material's TabLayout. The protected constructor only
 * stores the views it is given, so a concrete subclass must find each one and pass it in parameter
 * order. The static inflate overloads inflate R.layout.fragment_delivery_method and return the
 * binding. The bind overloads attach a binding to a root view that is already inflated. The
 * overloads without a component use the default DataBindingComponent.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so callers get instances only through inflate, bind or a concrete subclass. The fields
 * are final and are set once.
 */
public abstract class FragmentDeliveryMethodBinding extends ViewDataBinding {
  /**
   * The btn fields here are LinearLayouts, not Buttons. Click handling goes through
   * View.setOnClickListener on the container.
   */
  @NonNull
  public final LinearLayout btnApply;

  @NonNull
  public final LinearLayout btnNow;

  @NonNull
  public final LinearLayout btnSpecific;

  /**
   * The contain prefix does not fix the type: containDeliveryAddress and containPickup are
   * CardViews, while containDineIn, containOrderPlace and containTakeOut are LinearLayouts.
   */
  @NonNull
  public final CardView containDeliveryAddress;

  @NonNull
  public final LinearLayout containDineIn;

  @NonNull
  public final LinearLayout containOrderPlace;

  @NonNull
  public final CardView containPickup;

  @NonNull
  public final LinearLayout containTakeOut;

  @NonNull
  public final CardView contentAddress;

  @NonNull
  public final LinearLayout contentBranchAddress;

  @NonNull
  public final LinearLayout contentBranchNoAddress;

  @NonNull
  public final CardView contentNoAddress;

  @NonNull
  public final LinearLayout contentSelectDate;

  @NonNull
  public final LinearLayout contentSelectDateTime;

  @NonNull
  public final LinearLayout contentSelectTime;

  @NonNull
  public final CardView cvNow;

  @NonNull
  public final CardView cvSpecific;

  @NonNull
  public final ImageView icDineInSelected;

  @NonNull
  public final ImageView icEstimatedTime;

  @NonNull
  public final ImageView icSelectedNow;

  @NonNull
  public final ImageView icSelectedPickup;

  @NonNull
  public final ImageView icTakeOutSelected;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView selectTime;

  /**
   * A Material TabLayout. Its tabs and selection listener are managed through that class, and this
   * binding stores only the reference.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangeBranch;

  @NonNull
  public final TextView tvDineIn;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvHeaderSelectMethodTime;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvOpening;

  @NonNull
  public final TextView tvPickUpAt;

  @NonNull
  public final TextView tvPickUpBranchName;

  @NonNull
  public final TextView tvTakeAway;

  /**
   * Parameter order matches field order, and many neighbours share a type, such as the run of
   * TextViews from tvChange to tvTakeAway. Swapping two of them compiles silently but puts the
   * wrong view behind a field.
   */
  protected FragmentDeliveryMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnApply, LinearLayout btnNow, LinearLayout btnSpecific,
      CardView containDeliveryAddress, LinearLayout containDineIn, LinearLayout containOrderPlace,
      CardView containPickup, LinearLayout containTakeOut, CardView contentAddress,
      LinearLayout contentBranchAddress, LinearLayout contentBranchNoAddress,
      CardView contentNoAddress, LinearLayout contentSelectDate, LinearLayout contentSelectDateTime,
      LinearLayout contentSelectTime, CardView cvNow, CardView cvSpecific,
      ImageView icDineInSelected, ImageView icEstimatedTime, ImageView icSelectedNow,
      ImageView icSelectedPickup, ImageView icTakeOutSelected, TextView selectDate,
      TextView selectTime, TabLayout tabLayout, TextView tvChange, TextView tvChangeBranch,
      TextView tvDineIn, TextView tvEstimatedTime, TextView tvForgetPass,
      TextView tvHeaderSelectMethodTime, TextView tvLocationDetail, TextView tvLocationName,
      TextView tvOpening, TextView tvPickUpAt, TextView tvPickUpBranchName, TextView tvTakeAway) {
    // Must come first so that ViewDataBinding records the root and sizes its tracking of observed
    // fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnNow = btnNow;
    this.btnSpecific = btnSpecific;
    this.containDeliveryAddress = containDeliveryAddress;
    this.containDineIn = containDineIn;
    this.containOrderPlace = containOrderPlace;
    this.containPickup = containPickup;
    this.containTakeOut = containTakeOut;
    this.contentAddress = contentAddress;
    this.contentBranchAddress = contentBranchAddress;
    this.contentBranchNoAddress = contentBranchNoAddress;
    this.contentNoAddress = contentNoAddress;
    this.contentSelectDate = contentSelectDate;
    this.contentSelectDateTime = contentSelectDateTime;
    this.contentSelectTime = contentSelectTime;
    this.cvNow = cvNow;
    this.cvSpecific = cvSpecific;
    this.icDineInSelected = icDineInSelected;
    this.icEstimatedTime = icEstimatedTime;
    this.icSelectedNow = icSelectedNow;
    this.icSelectedPickup = icSelectedPickup;
    this.icTakeOutSelected = icTakeOutSelected;
    this.selectDate = selectDate;
    this.selectTime = selectTime;
    this.tabLayout = tabLayout;
    this.tvChange = tvChange;
    this.tvChangeBranch = tvChangeBranch;
    this.tvDineIn = tvDineIn;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvForgetPass = tvForgetPass;
    this.tvHeaderSelectMethodTime = tvHeaderSelectMethodTime;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationName = tvLocationName;
    this.tvOpening = tvOpening;
    this.tvPickUpAt = tvPickUpAt;
    this.tvPickUpBranchName = tvPickUpBranchName;
    this.tvTakeAway = tvTakeAway;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands off to the component overload with DataBindingUtil's default component, which is null
    // unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false makes inflateInternal return a detached tree together
    // with its binding.
    return ViewDataBinding.<FragmentDeliveryMethodBinding>inflateInternal(inflater, R.layout.fragment_delivery_method, null, false, component);
  }

  /**
   * The given root supplies LayoutParams, and when attachToRoot is true the inflated view is also
   * added to it.
   */
  @NonNull
  public static FragmentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryMethodBinding>inflateInternal(inflater, R.layout.fragment_delivery_method, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated fragment_delivery_method tree, because the layout id
   * passed below is matched against that view.
   */
  public static FragmentDeliveryMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDeliveryMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while R.layout.fragment_delivery_method maps to this binding type.
    return (FragmentDeliveryMethodBinding)bind(component, view, R.layout.fragment_delivery_method);
  }
}
