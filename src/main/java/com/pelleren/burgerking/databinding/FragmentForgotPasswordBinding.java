/*
 * Declares typed handles for the views of R.layout.fragment_forgot_password, plus the static ways
 * to obtain an instance. inflate creates that layout and returns its binding, and bind wraps a
 * view already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one,
 * which call into ViewDataBinding. A subclass locates and casts the views and hands them to the
 * protected constructor, which stores them in final fields.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;
import com.pelleren.burgerking.utils.AppToolbar;
import com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditTextAnimation edtBirthDay;

  @NonNull
  public final EditTextAnimation edtPhoneNo;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvResetPinInfo;

  /**
   * Each view arrives already found and cast; the final fields are set once here and keep pointing
   * at the same views for the binding's lifetime.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, EditTextAnimation edtBirthDay, EditTextAnimation edtPhoneNo,
      RelativeLayout rlDate, AppToolbar toolbar, TextView tvResetPinInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtBirthDay = edtBirthDay;
    this.edtPhoneNo = edtPhoneNo;
    this.rlDate = rlDate;
    this.toolbar = toolbar;
    this.tvResetPinInfo = tvResetPinInfo;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root and the
    // new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the layout's top element gets no parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the attached variant, but a null parent is always used here.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    // view is expected to be the root of a fragment_forgot_password hierarchy, since the overload
    // below casts the result to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
