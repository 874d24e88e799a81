/*
 * Holds typed references to the views of the show-code dialog layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * funnels into the data binding library's inflateInternal or bind with
 * R.layout.dialog_show_code_app_v2, which creates the concrete subclass that fills the fields. The
 * view fields are final and set once in the constructor, so callers can read them as soon as
 * inflate or bind returns. The layout has no variables, so nothing must be set before the fields
 * are used.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.lb.auto_fit_textview.AutoResizeTextView;

public abstract class DialogShowCodeAppV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCopyCode;

  @NonNull
  public final FrameLayout contentCode;

  @NonNull
  public final LinearLayout contentExpireIn;

  @NonNull
  public final ConstraintLayout contentImage;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ShapeableImageView imgCampaign;

  @NonNull
  public final ImageView imgPoweredBy;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Refers to the view whose id is root inside the layout, which is not the outer view that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabItem tabBarcode;

  @NonNull
  public final TabItem tabCode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabQrCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpireIn;

  @NonNull
  public final TextView tvRedeemOn;

  @NonNull
  public final TextView tvRedeemTitle;

  @NonNull
  public final AutoResizeTextView tvShowCode;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final ConstraintLayout viewCode;

  @NonNull
  public final WebView webView;

  /**
   * Called by the subclass, which passes the views it located in the inflated hierarchy in exactly
   * this parameter order; _localFieldCount is how many observable fields the binding watches.
   */
  protected DialogShowCodeAppV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnCopyCode, FrameLayout contentCode,
      LinearLayout contentExpireIn, ConstraintLayout contentImage, View divider1,
      ImageView imgBarcode, ShapeableImageView imgCampaign, ImageView imgPoweredBy,
      ImageView imgQrCode, LinearLayout root, TabItem tabBarcode, TabItem tabCode,
      TabLayout tabLayout, TabItem tabQrCode, TextView tvDescription, TextView tvExpireIn,
      TextView tvRedeemOn, TextView tvRedeemTitle, AutoResizeTextView tvShowCode, TextView tvTimer,
      ConstraintLayout viewCode, WebView webView) {
    // The superclass must receive the component and root view before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCopyCode = btnCopyCode;
    this.contentCode = contentCode;
    this.contentExpireIn = contentExpireIn;
    this.contentImage = contentImage;
    this.divider1 = divider1;
    this.imgBarcode = imgBarcode;
    this.imgCampaign = imgCampaign;
    this.imgPoweredBy = imgPoweredBy;
    this.imgQrCode = imgQrCode;
    this.root = root;
    this.tabBarcode = tabBarcode;
    this.tabCode = tabCode;
    this.tabLayout = tabLayout;
    this.tabQrCode = tabQrCode;
    this.tvDescription = tvDescription;
    this.tvExpireIn = tvExpireIn;
    this.tvRedeemOn = tvRedeemOn;
    this.tvRedeemTitle = tvRedeemTitle;
    this.tvShowCode = tvShowCode;
    this.tvTimer = tvTimer;
    this.viewCode = viewCode;
    this.webView = webView;
  }

  /**
   * Preferred overload; it uses the component DataBindingUtil holds as default, which is null
   * unless the app has set one.
   */
  @NonNull
  public static DialogShowCodeAppV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShowCodeAppV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the library built for that layout.
    return ViewDataBinding.<DialogShowCodeAppV2Binding>inflateInternal(inflater, R.layout.dialog_show_code_app_v2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned view is detached and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static DialogShowCodeAppV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShowCodeAppV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the caller to add getRoot() to a container itself.
    return ViewDataBinding.<DialogShowCodeAppV2Binding>inflateInternal(inflater, R.layout.dialog_show_code_app_v2, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, such as a dialog's content view, using the
   * default component.
   */
  @NonNull
  public static DialogShowCodeAppV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShowCodeAppV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the view must come
    // from dialog_show_code_app_v2 for the id lookups to find the expected views.
    return (DialogShowCodeAppV2Binding)bind(component, view, R.layout.dialog_show_code_app_v2);
  }
}
