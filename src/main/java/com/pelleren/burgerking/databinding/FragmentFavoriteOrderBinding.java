/*
 * Holds final references to the views of R.layout.fragment_favorite_order, including a
 * swipe-refresh container, a list, and many text and image views, and offers static inflate and
 * bind entry points for that layout. A concrete subclass supplies every view through the protected
 * constructor, which assigns each field once. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to deprecated overloads taking an Object. Those
 * pass the layout id to ViewDataBinding, which creates the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelleren.burgerking.R;

public abstract class FragmentFavoriteOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containStatus;

  @NonNull
  public final ImageView icMoreDetails;

  @NonNull
  public final ImageView icShopBranch;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgStatus;

  /**
   * imgStatusBar1 to imgStatusBar5 are five separate fields, not an array, so code that updates
   * them together must name each one.
   */
  @NonNull
  public final ImageView imgStatusBar1;

  @NonNull
  public final ImageView imgStatusBar2;

  @NonNull
  public final ImageView imgStatusBar3;

  @NonNull
  public final ImageView imgStatusBar4;

  @NonNull
  public final ImageView imgStatusBar5;

  @NonNull
  public final LinearLayout llDestination;

  @NonNull
  public final LinearLayout llMoreDetails;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvLabelPaymentDetail;

  @NonNull
  public final TextView tvMoreDetails;

  /**
   * tvOrderNo and tvOrderNo2 are distinct TextView references, and the constructor assigns each
   * from its own parameter.
   */
  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNo2;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPaymentDetail;

  @NonNull
  public final TextView tvReorder;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShippingAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHeader1;

  @NonNull
  public final TextView tvStatusHeader2;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters must arrive in exactly this order. Most are TextView or ImageView, so two swapped
   * views of the same type still compile but end up in the wrong fields.
   */
  protected FragmentFavoriteOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containStatus, ImageView icMoreDetails,
      ImageView icShopBranch, ImageView imgPayment, ImageView imgStatus, ImageView imgStatusBar1,
      ImageView imgStatusBar2, ImageView imgStatusBar3, ImageView imgStatusBar4,
      ImageView imgStatusBar5, LinearLayout llDestination, LinearLayout llMoreDetails,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvBranchName,
      TextView tvDiscount, TextView tvEstimatedTime, TextView tvLabelPaymentDetail,
      TextView tvMoreDetails, TextView tvOrderNo, TextView tvOrderNo2, TextView tvOrderNoTitle,
      TextView tvOrderStatus, TextView tvOrderType, TextView tvPaymentDetail, TextView tvReorder,
      TextView tvShipping, TextView tvShippingAmount, TextView tvStatus, TextView tvStatusHeader1,
      TextView tvStatusHeader2, TextView tvSubTotal, TextView tvTotal) {
    // The observed-field count goes to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containStatus = containStatus;
    this.icMoreDetails = icMoreDetails;
    this.icShopBranch = icShopBranch;
    this.imgPayment = imgPayment;
    this.imgStatus = imgStatus;
    this.imgStatusBar1 = imgStatusBar1;
    this.imgStatusBar2 = imgStatusBar2;
    this.imgStatusBar3 = imgStatusBar3;
    this.imgStatusBar4 = imgStatusBar4;
    this.imgStatusBar5 = imgStatusBar5;
    this.llDestination = llDestination;
    this.llMoreDetails = llMoreDetails;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvBranchName = tvBranchName;
    this.tvDiscount = tvDiscount;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvLabelPaymentDetail = tvLabelPaymentDetail;
    this.tvMoreDetails = tvMoreDetails;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNo2 = tvOrderNo2;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvPaymentDetail = tvPaymentDetail;
    this.tvReorder = tvReorder;
    this.tvShipping = tvShipping;
    this.tvShippingAmount = tvShippingAmount;
    this.tvStatus = tvStatus;
    this.tvStatusHeader1 = tvStatusHeader1;
    this.tvStatusHeader2 = tvStatusHeader2;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentFavoriteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFavoriteOrderBinding>inflateInternal(inflater, R.layout.fragment_favorite_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentFavoriteOrderBinding>inflateInternal(inflater, R.layout.fragment_favorite_order, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteOrderBinding bind(@NonNull View view) {
    // Binds a view that already exists; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_favorite_order.
    return (FragmentFavoriteOrderBinding)bind(component, view, R.layout.fragment_favorite_order);
  }
}
