/*
 * Holds direct references to the views of R.layout.fragment_edit_account and offers static ways to
 * get a binding, either by inflating that layout or by binding a view that already exists. Each
 * public field is final and set once by the protected constructor, which a concrete subclass calls
 * with the views it found. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take an Object. Those overloads hand the layout
 * resource to ViewDataBinding, which creates the concrete binding.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;
import com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation;

public abstract class FragmentEditAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final CheckBox checkboxMarketing;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  /**
   * The five EditTextAnimation fields use the project's own widget type. The subclass casts its
   * slots to that type, so the layout must keep using that widget for these ids.
   */
  @NonNull
  public final EditTextAnimation edtBirthDate;

  @NonNull
  public final EditTextAnimation edtEmail;

  @NonNull
  public final EditTextAnimation edtFirstName;

  @NonNull
  public final EditTextAnimation edtLastName;

  @NonNull
  public final EditTextAnimation edtMobileNo;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llLoginMenu2;

  /**
   * radioGroupTitle and the three radio buttons are held as four independent references. This
   * class does not link the buttons to the group.
   */
  @NonNull
  public final RadioGroup radioGroupTitle;

  @NonNull
  public final AppCompatRadioButton radioMr;

  @NonNull
  public final AppCompatRadioButton radioMrs;

  @NonNull
  public final AppCompatRadioButton radioMs;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvMarketing;

  /**
   * Callers must pass views in exactly this order. Several parameters share a type, such as the
   * four TextViews and the three AppCompatRadioButtons, so a swap still compiles but binds the
   * wrong view. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentEditAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpdate, CheckBox checkboxMarketing, ConstraintLayout clDeleteAccount,
      EditTextAnimation edtBirthDate, EditTextAnimation edtEmail, EditTextAnimation edtFirstName,
      EditTextAnimation edtLastName, EditTextAnimation edtMobileNo, ImageView imageView2,
      LinearLayout llLoginMenu2, RadioGroup radioGroupTitle, AppCompatRadioButton radioMr,
      AppCompatRadioButton radioMrs, AppCompatRadioButton radioMs, TextView tvDelete,
      TextView tvErrorTitle, TextView tvMarketing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.checkboxMarketing = checkboxMarketing;
    this.clDeleteAccount = clDeleteAccount;
    this.edtBirthDate = edtBirthDate;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobileNo = edtMobileNo;
    this.imageView2 = imageView2;
    this.llLoginMenu2 = llLoginMenu2;
    this.radioGroupTitle = radioGroupTitle;
    this.radioMr = radioMr;
    this.radioMrs = radioMrs;
    this.radioMs = radioMs;
    this.tvDelete = tvDelete;
    this.tvErrorTitle = tvErrorTitle;
    this.tvMarketing = tvMarketing;
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot true the view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentEditAccountBinding>inflateInternal(inflater, R.layout.fragment_edit_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and delegates to the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentEditAccountBinding>inflateInternal(inflater, R.layout.fragment_edit_account, null, false, component);
  }

  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View view) {
    // Nothing is inflated here; the view must already exist.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view under this layout id and casts it to this type, so
    // the view must have been inflated from fragment_edit_account.
    return (FragmentEditAccountBinding)bind(component, view, R.layout.fragment_edit_account);
  }
}
