/*
 * Gives typed access to three views of the fragment_profile_empty_address layout (two
 * ConstraintLayouts and a LinearLayout). Static factories inflate that layout or bind an already
 * inflated view of it. Overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated variants, which hand the layout id to ViewDataBinding.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileEmptyAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnAddAddress;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout llAddAddress;

  /**
   * Assigns each final field once from views the subclass has already found. Both ConstraintLayout
   * arguments share a type, so they must arrive in the order btnAddAddress, then content, or the
   * fields would be swapped without any compile error.
   */
  protected FragmentProfileEmptyAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnAddAddress, ConstraintLayout content,
      LinearLayout llAddAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.content = content;
    this.llAddAddress = llAddAddress;
  }

  public static FragmentProfileEmptyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEmptyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEmptyAddressBinding>inflateInternal(inflater, com.pelleren.burgerking.R.layout.fragment_profile_empty_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileEmptyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEmptyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root has no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<FragmentProfileEmptyAddressBinding>inflateInternal(inflater, com.pelleren.burgerking.R.layout.fragment_profile_empty_address, null, false, component);
  }

  public static FragmentProfileEmptyAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid for a view inflated from fragment_profile_empty_address. The base-class result is
   * cast to this class.
   */
  @Deprecated
  public static FragmentProfileEmptyAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileEmptyAddressBinding)bind(component, view, com.pelleren.burgerking.R.layout.fragment_profile_empty_address);
  }
}
