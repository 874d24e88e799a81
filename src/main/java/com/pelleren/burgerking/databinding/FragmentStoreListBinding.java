/*
 * Exposes four views of the fragment_store_list layout (a FlowLayout, a RecyclerView, a
 * SwipeRefreshLayout and a TextView) as public final fields. The static factories inflate the
 * layout or wrap an existing view from it; those without a component argument add
 * DataBindingUtil's default component and forward to the overloads that pass the layout id to
 * ViewDataBinding.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelleren.burgerking.R;
import com.pelleren.sdk.utils.widget.flow_layout.FlowLayout;

/**
 * The fields are non-null and assigned once, in the constructor.
 */
public abstract class FragmentStoreListBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNearby;

  /**
   * Only stores the views a subclass has already found; the parameter types all differ, so a
   * misordered call fails to compile.
   */
  protected FragmentStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView tvNearby) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvNearby = tvNearby;
  }

  /**
   * No parent, so the root receives no LayoutParams from a container.
   */
  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent provides LayoutParams; the root joins parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads without a component land here with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreListBinding>inflateInternal(inflater, R.layout.fragment_store_list, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form with a null parent and no attach.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreListBinding>inflateInternal(inflater, R.layout.fragment_store_list, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating.
   */
  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the fragment_store_list layout id given here.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static FragmentStoreListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreListBinding)bind(component, view, R.layout.fragment_store_list);
  }
}
