/*
 * Declares typed handles for the views of R.layout.fragment_landing_page, among them two
 * ConstraintLayout guidelines, a locale SwitchCompat and a RecyclerView. The static inflate and
 * bind methods return instances. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A subclass supplies
 * the located views through the protected constructor, which assigns them once to the public final
 * fields.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.burgerking.R;

public abstract class FragmentLandingPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final SwitchCompat icToggleLocale;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Parameters follow the field order, and a subclass must pass views in exactly this order
   * because several share a type, for example two ImageViews and two Guidelines.
   */
  protected FragmentLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Guideline endGuideline, ImageView icLogo, SwitchCompat icToggleLocale,
      RecyclerView recyclerView, RelativeLayout rlLayout, Guideline startGuideline,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.endGuideline = endGuideline;
    this.icLogo = icLogo;
    this.icToggleLocale = icToggleLocale;
    this.recyclerView = recyclerView;
    this.rlLayout = rlLayout;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent, if given, only shapes the layout parameters; the new
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the null-parent variant, both using
    // R.layout.fragment_landing_page.
    return ViewDataBinding.<FragmentLandingPageBinding>inflateInternal(inflater, R.layout.fragment_landing_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated top element receives no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLandingPageBinding>inflateInternal(inflater, R.layout.fragment_landing_page, null, false, component);
  }

  public static FragmentLandingPageBinding bind(@NonNull View view) {
    // view must come from fragment_landing_page, because the overload below casts the result to
    // this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLandingPageBinding)bind(component, view, R.layout.fragment_landing_page);
  }
}
