/*
 * Holds typed references to the use-coupon dialog views: a close image, a message text and two
 * text buttons. Static inflate and bind methods hand R.layout.dialog_use_coupon to the data
 * binding library, which builds the subclass that fills these final fields. Nothing needs to be
 * set before the fields are read.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;

public abstract class DialogUseCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMyCoupon;

  @NonNull
  public final ImageView btnNegative;

  @NonNull
  public final TextView btnUseNow;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameter order is the contract with the subclass, which passes each view it found by id.
   */
  protected DialogUseCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMyCoupon, ImageView btnNegative, TextView btnUseNow, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyCoupon = btnMyCoupon;
    this.btnNegative = btnNegative;
    this.btnUseNow = btnUseNow;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component from DataBindingUtil, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<DialogUseCouponBinding>inflateInternal(inflater, R.layout.dialog_use_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is left detached; the caller adds getRoot() to its container.
    return ViewDataBinding.<DialogUseCouponBinding>inflateInternal(inflater, R.layout.dialog_use_coupon, null, false, component);
  }

  @NonNull
  public static DialogUseCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUseCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from dialog_use_coupon; the library creates or returns the binding
    // tied to that view.
    return (DialogUseCouponBinding)bind(component, view, R.layout.dialog_use_coupon);
  }
}
