/*
 * Declares typed handles for R.layout.fragment_level_tab_detail: a RecyclerView and two TextViews.
 * Static inflate methods create the layout and bind wraps an existing view. Each overload without
 * a component hands DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls
 * ViewDataBinding with this layout id. The protected constructor keeps the views found by a
 * subclass in final fields.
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

import com.pelleren.burgerking.R;

public abstract class FragmentLevelTabDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvConditionDetail;

  @NonNull
  public final TextView tvLevelName;

  /**
   * The two TextViews share a type, so a subclass must keep the argument order, or
   * tvConditionDetail and tvLevelName would swap views.
   */
  protected FragmentLevelTabDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBenefits, TextView tvConditionDetail,
      TextView tvLevelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBenefits = rvBenefits;
    this.tvConditionDetail = tvConditionDetail;
    this.tvLevelName = tvLevelName;
  }

  @NonNull
  public static FragmentLevelTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters; the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLevelTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelTabDetailBinding>inflateInternal(inflater, R.layout.fragment_level_tab_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLevelTabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated top element gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLevelTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelTabDetailBinding>inflateInternal(inflater, R.layout.fragment_level_tab_detail, null, false, component);
  }

  public static FragmentLevelTabDetailBinding bind(@NonNull View view) {
    // view is expected to be the root of fragment_level_tab_detail, because the overload below
    // casts to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLevelTabDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for view under the given component and layout id and narrows it to this
    // type.
    return (FragmentLevelTabDetailBinding)bind(component, view, R.layout.fragment_level_tab_detail);
  }
}
