/*
 * Holds typed references to nine views of the fragment_point_log layout, including a FlowLayout, a
 * RecyclerView and a SwipeRefreshLayout. Static factories create the binding either by inflating
 * that layout or by binding a view already inflated from it. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * counterpart, which passes the layout resource id to ViewDataBinding.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelleren.sdk.utils.widget.flow_layout.FlowLayout;

public abstract class FragmentPointLogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSelectMonth;

  @NonNull
  public final LinearLayout btnSelectYear;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final View noContentLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  /**
   * Subclasses pass in views they have already located in the layout. Each final field is assigned
   * exactly once here. _localFieldCount goes to ViewDataBinding as the number of observable fields
   * the subclass tracks.
   */
  protected FragmentPointLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSelectMonth, LinearLayout btnSelectYear, LinearLayout filterView,
      FlowLayout flowLayout, View noContentLine, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView tvMonth, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectMonth = btnSelectMonth;
    this.btnSelectYear = btnSelectYear;
    this.filterView = filterView;
    this.flowLayout = flowLayout;
    this.noContentLine = noContentLine;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it. With true, the view is attached as it is inflated.
   */
  public static FragmentPointLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointLogBinding>inflateInternal(inflater, com.pelleren.burgerking.R.layout.fragment_point_log, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentPointLogBinding>inflateInternal(inflater, com.pelleren.burgerking.R.layout.fragment_point_log, null, false, component);
  }

  public static FragmentPointLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_point_log and casts the base-class result to
    // this type. The cast only holds for a view from that layout.
    return (FragmentPointLogBinding)bind(component, view, com.pelleren.burgerking.R.layout.fragment_point_log);
  }
}
