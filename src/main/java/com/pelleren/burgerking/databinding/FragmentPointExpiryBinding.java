package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;

/**
 * Holds the views of R.layout.fragment_point_expiry: the back button, the crown point total and four
 * rows of a title and an expiry text.
 */
public abstract class FragmentPointExpiryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView tvCrownPoint;

  @NonNull
  public final TextView tvPointExpire1;

  @NonNull
  public final TextView tvPointExpire2;

  @NonNull
  public final TextView tvPointExpire3;

  @NonNull
  public final TextView tvPointExpire4;

  @NonNull
  public final TextView tvPointTitle1;

  @NonNull
  public final TextView tvPointTitle2;

  @NonNull
  public final TextView tvPointTitle3;

  @NonNull
  public final TextView tvPointTitle4;

  /**
   * The parameters come in the order FragmentPointExpiryBindingImpl passes its slots: the crown point
   * view (slot 2) before the back button (slot 1), then the expiry and title rows.
   */
  protected FragmentPointExpiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCrownPoint, TextView btnBack, TextView tvPointExpire1, TextView tvPointExpire2,
      TextView tvPointExpire3, TextView tvPointExpire4, TextView tvPointTitle1,
      TextView tvPointTitle2, TextView tvPointTitle3, TextView tvPointTitle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvCrownPoint = tvCrownPoint;
    this.tvPointExpire1 = tvPointExpire1;
    this.tvPointExpire2 = tvPointExpire2;
    this.tvPointExpire3 = tvPointExpire3;
    this.tvPointExpire4 = tvPointExpire4;
    this.tvPointTitle1 = tvPointTitle1;
    this.tvPointTitle2 = tvPointTitle2;
    this.tvPointTitle3 = tvPointTitle3;
    this.tvPointTitle4 = tvPointTitle4;
  }

  @NonNull
  public static FragmentPointExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointExpiryBinding>inflateInternal(inflater, R.layout.fragment_point_expiry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointExpiryBinding>inflateInternal(inflater, R.layout.fragment_point_expiry, null, false, component);
  }

  @NonNull
  public static FragmentPointExpiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointExpiryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPointExpiryBinding)bind(component, view, R.layout.fragment_point_expiry);
  }
}
