/*
 * Holds typed references to the terms-and-conditions dialog views: a WebView for the text, a
 * title, and two text buttons inside a button row. Its static factories pass
 * R.layout.dialog_term_condition_app to the data binding library. The library inflates the layout
 * or attaches to an existing view and returns the subclass that fills these final fields.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;

public abstract class DialogTermConditionAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentButton;

  @NonNull
  public final WebView textContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views it located in exactly this parameter order, after the superclass
   * receives the component and root.
   */
  protected DialogTermConditionAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentButton, WebView textContent, TextView tvNegative,
      TextView tvPositive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentButton = contentButton;
    this.textContent = textContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTermConditionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTermConditionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DialogTermConditionAppBinding>inflateInternal(inflater, R.layout.dialog_term_condition_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTermConditionAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTermConditionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<DialogTermConditionAppBinding>inflateInternal(inflater, R.layout.dialog_term_condition_app, null, false, component);
  }

  @NonNull
  public static DialogTermConditionAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTermConditionAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_term_condition_app for the library to build and fill this
    // binding.
    return (DialogTermConditionAppBinding)bind(component, view, R.layout.dialog_term_condition_app);
  }
}
