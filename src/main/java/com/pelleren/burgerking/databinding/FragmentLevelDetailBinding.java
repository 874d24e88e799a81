/*
 * Declares typed handles for the three views of R.layout.fragment_level_detail: a FlowLayout, a
 * RecyclerView and a SwipeViewPager. The static inflate overloads create that layout and the bind
 * overloads wrap an existing view. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated partner, which reaches ViewDataBinding
 * with this layout id. The protected constructor stores the views a subclass has found.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.burgerking.R;
import com.pelleren.sdk.utils.widget.flow_layout.FlowLayout;
import com.pelleren.sdk.utils.widget.viewpager.SwipeViewPager;

public abstract class FragmentLevelDetailBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeViewPager viewPager;

  /**
   * Assigns each view once to its final field; the subclass decides which mapped view goes where.
   */
  protected FragmentLevelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, RecyclerView recyclerView, SwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is only used for layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelDetailBinding>inflateInternal(inflater, R.layout.fragment_level_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so no container layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelDetailBinding>inflateInternal(inflater, R.layout.fragment_level_detail, null, false, component);
  }

  public static FragmentLevelDetailBinding bind(@NonNull View view) {
    // view must belong to fragment_level_detail, since the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLevelDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLevelDetailBinding)bind(component, view, R.layout.fragment_level_detail);
  }
}
