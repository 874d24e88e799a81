/*
 * Exposes the views of the fragment_store_map layout (three LinearLayouts, two ImageViews and four
 * TextViews) as public final fields, with static factories that inflate the layout or wrap an
 * existing view from it. Overloads without a component argument take DataBindingUtil's default
 * component and forward to those that call ViewDataBinding with the layout id. A subclass finds
 * the views and passes them to the protected constructor.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;

/**
 * Nine fields, each non-null and set once in the constructor.
 */
public abstract class FragmentStoreMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentDistance;

  @NonNull
  public final LinearLayout contentService;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views; _localFieldCount passes through to ViewDataBinding.
   */
  protected FragmentStoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout contentDistance, LinearLayout contentService,
      ImageView imgClose, ImageView line, TextView tvAddress, TextView tvDirection,
      TextView tvDistance, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Several parameters share a type (three LinearLayouts, then four TextViews), so a subclass
    // must pass them in this exact order or the wrong view ends up in a field without any compile
    // error.
    this.container = container;
    this.contentDistance = contentDistance;
    this.contentService = contentService;
    this.imgClose = imgClose;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvDirection = tvDirection;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies LayoutParams; attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads without a component arrive here with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreMapBinding>inflateInternal(inflater, R.layout.fragment_store_map, parent, attachToParent, component);
  }

  /**
   * Null parent, no attach, and otherwise the same as the four-argument form.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreMapBinding>inflateInternal(inflater, R.layout.fragment_store_map, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one.
   */
  @NonNull
  public static FragmentStoreMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the fragment_store_map layout id.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static FragmentStoreMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreMapBinding)bind(component, view, R.layout.fragment_store_map);
  }
}
