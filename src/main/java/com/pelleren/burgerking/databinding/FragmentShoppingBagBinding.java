/*
 * Exposes the views of the fragment_shopping_bag layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one, which passes the layout id on to ViewDataBinding. The constructor is
 * protected, so a concrete subclass finds the views and hands them in, and the fields never change
 * afterwards.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.burgerking.R;
import com.pelleren.sdk.utils.widget.flow_layout.FlowLayout;

/**
 * Every field is marked non-null and is assigned exactly once in the constructor, so callers can
 * use the views as soon as a factory returns.
 */
public abstract class FragmentShoppingBagBinding extends ViewDataBinding {
  @NonNull
  public final Button checkoutBtn;

  @NonNull
  public final LinearLayout checkoutView;

  @NonNull
  public final RecyclerView completeMealRecyclerView;

  @NonNull
  public final LinearLayout completeMealView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView favouriteRecyclerView;

  @NonNull
  public final LinearLayout favouriteView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final TextView tvCompleteMeal;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectFromFav;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView viewMenuBtn;

  /**
   * Only stores views already found in the inflated tree; _localFieldCount is passed through to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentShoppingBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkoutBtn, LinearLayout checkoutView, RecyclerView completeMealRecyclerView,
      LinearLayout completeMealView, ConstraintLayout emptyView,
      RecyclerView favouriteRecyclerView, LinearLayout favouriteView, FlowLayout flowLayout,
      ImageView imgEmpty, RecyclerView orderRecyclerView, TextView tvCompleteMeal,
      TextView tvEmpty, TextView tvSelectFromFav, TextView tvTotal, TextView tvTotalAmount,
      TextView viewMenuBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow the parameter order, and many parameters share a type (five TextViews
    // end the list), so a subclass that passes views in the wrong order still compiles but wires
    // the wrong view to a field.
    this.checkoutBtn = checkoutBtn;
    this.checkoutView = checkoutView;
    this.completeMealRecyclerView = completeMealRecyclerView;
    this.completeMealView = completeMealView;
    this.emptyView = emptyView;
    this.favouriteRecyclerView = favouriteRecyclerView;
    this.favouriteView = favouriteView;
    this.flowLayout = flowLayout;
    this.imgEmpty = imgEmpty;
    this.orderRecyclerView = orderRecyclerView;
    this.tvCompleteMeal = tvCompleteMeal;
    this.tvEmpty = tvEmpty;
    this.tvSelectFromFav = tvSelectFromFav;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.viewMenuBtn = viewMenuBtn;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies LayoutParams for the root; the root is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads without a component arrive here with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingBagBinding>inflateInternal(inflater, R.layout.fragment_shopping_bag, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static FragmentShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingBagBinding>inflateInternal(inflater, R.layout.fragment_shopping_bag, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new tree.
   */
  @NonNull
  public static FragmentShoppingBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because the layout id passed here is fragment_shopping_bag.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static FragmentShoppingBagBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShoppingBagBinding)bind(component, view, R.layout.fragment_shopping_bag);
  }
}
