/*
 * Exposes the flow layout, list and swipe-refresh container of R.layout.fragment_favorite_menu as
 * final fields, and offers static inflate and bind entry points that return a binding for that
 * layout. The overloads without a component add DataBindingUtil's default component and delegate
 * to the deprecated ones. Those pass the layout id to ViewDataBinding, which creates the concrete
 * subclass.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelleren.burgerking.R;
import com.pelleren.sdk.utils.widget.flow_layout.FlowLayout;

public abstract class FragmentFavoriteMenuBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Callers must pass views in this order. The subclass passes its root view as swipeRefresh.
   */
  protected FragmentFavoriteMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and construction of the concrete binding happen inside ViewDataBinding for this
    // layout id.
    return ViewDataBinding.<FragmentFavoriteMenuBinding>inflateInternal(inflater, R.layout.fragment_favorite_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentFavoriteMenuBinding>inflateInternal(inflater, R.layout.fragment_favorite_menu, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from fragment_favorite_menu.
    return (FragmentFavoriteMenuBinding)bind(component, view, R.layout.fragment_favorite_menu);
  }
}
