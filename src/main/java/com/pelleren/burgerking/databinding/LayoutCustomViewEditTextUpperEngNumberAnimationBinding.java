/*
 * Gives typed access to the three views of the
 * layout_custom_view_edit_text_upper_eng_number_animation layout and static factories that produce
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each
 * bind overload wraps a view that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). This abstract class only stores the views; a subclass
 * supplies the view objects and the rebind logic through the protected constructor.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;

public abstract class LayoutCustomViewEditTextUpperEngNumberAnimationBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView tvHint;

  /**
   * The views arrive in alphabetical field order (edtInput, layout, tvHint), not layout order;
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected LayoutCustomViewEditTextUpperEngNumberAnimationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText edtInput, FrameLayout layout, TextView tvHint) {
    // The superclass constructor must run before the final fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInput = edtInput;
    this.layout = layout;
    this.tvHint = tvHint;
  }

  public static LayoutCustomViewEditTextUpperEngNumberAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; if root is non-null and attachToRoot is false, LayoutInflater
    // only takes layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomViewEditTextUpperEngNumberAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LayoutCustomViewEditTextUpperEngNumberAnimationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_view_edit_text_upper_eng_number_animation, root, attachToRoot, component);
  }

  public static LayoutCustomViewEditTextUpperEngNumberAnimationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomViewEditTextUpperEngNumberAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout params are
    // not resolved against a parent.
    return (LayoutCustomViewEditTextUpperEngNumberAnimationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_view_edit_text_upper_eng_number_animation, null, false, component);
  }

  public static LayoutCustomViewEditTextUpperEngNumberAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomViewEditTextUpperEngNumberAnimationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this same layout id.
    return (LayoutCustomViewEditTextUpperEngNumberAnimationBinding)bind(component, view, R.layout.layout_custom_view_edit_text_upper_eng_number_animation);
  }
}
