/*
 * Exposes the views of the fragment_store_detail layout, including an AppToolbar and a
 * RecyclerView, as public final fields, and offers static factories that inflate that layout or
 * wrap an existing view from it. Each overload without a component argument uses DataBindingUtil's
 * default component and forwards to the one that takes a component, which calls ViewDataBinding
 * with the layout id. A subclass finds the views and supplies them through the protected
 * constructor.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.burgerking.R;
import com.pelleren.burgerking.utils.AppToolbar;

/**
 * All ten fields are non-null and set only in the constructor.
 */
public abstract class FragmentStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCallNow;

  @NonNull
  public final LinearLayout contentDistance;

  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views it is given; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallNow, LinearLayout contentDistance, RecyclerView recyclerViewServices,
      AppToolbar toolbar, FrameLayout toolbarContainer, TextView tvAddress, TextView tvDirection,
      TextView tvDistance, TextView tvTel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // btnCallNow and the last four parameters are all TextViews, so their order has to match what
    // a subclass passes; a swap compiles but wires the wrong text view.
    this.btnCallNow = btnCallNow;
    this.contentDistance = contentDistance;
    this.recyclerViewServices = recyclerViewServices;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvAddress = tvAddress;
    this.tvDirection = tvDirection;
    this.tvDistance = tvDistance;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent; either way parent supplies the root's
   * LayoutParams.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads without a component reach this one with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, parent, attachToParent, component);
  }

  /**
   * Equivalent to passing a null parent and false to the four-argument form.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_store_detail instead of inflating a new tree.
   */
  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the fragment_store_detail layout id passed in.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static FragmentStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreDetailBinding)bind(component, view, R.layout.fragment_store_detail);
  }
}
