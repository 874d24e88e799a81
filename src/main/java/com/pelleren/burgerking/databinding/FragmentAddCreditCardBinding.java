/*
 * Holds typed references to the add-card form: four EditTextAnimation inputs for card number,
 * holder name, expiry and CVV, a default checkbox with its row, an info text and the add button.
 * Static factories hand R.layout.fragment_add_credit_card to the data binding library. The library
 * inflates the layout or attaches to an existing view and builds the subclass that assigns these
 * final fields once. The class only exposes views; reading the input and handling the button are
 * left to whoever holds the binding.
 */
package com.pelleren.burgerking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.R;
import com.pelleren.burgerking.utils.widget.edittext_animation.EditTextAnimation;

public abstract class FragmentAddCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final CheckBox checkboxDefault;

  @NonNull
  public final LinearLayout contentCbSetDefault;

  @NonNull
  public final EditTextAnimation edtCardCvv;

  @NonNull
  public final EditTextAnimation edtCardExpire;

  @NonNull
  public final EditTextAnimation edtCardHolderName;

  @NonNull
  public final EditTextAnimation edtCardNo;

  @NonNull
  public final TextView tvInfor;

  /**
   * The subclass supplies the views in exactly this parameter order, after the superclass receives
   * the component and root.
   */
  protected FragmentAddCreditCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddCard, CheckBox checkboxDefault,
      LinearLayout contentCbSetDefault, EditTextAnimation edtCardCvv, EditTextAnimation edtCardExpire,
      EditTextAnimation edtCardHolderName, EditTextAnimation edtCardNo, TextView tvInfor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.checkboxDefault = checkboxDefault;
    this.contentCbSetDefault = contentCbSetDefault;
    this.edtCardCvv = edtCardCvv;
    this.edtCardExpire = edtCardExpire;
    this.edtCardHolderName = edtCardHolderName;
    this.edtCardNo = edtCardNo;
    this.tvInfor = tvInfor;
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true; with false the caller still
    // owns adding getRoot() to the hierarchy.
    return ViewDataBinding.<FragmentAddCreditCardBinding>inflateInternal(inflater, R.layout.fragment_add_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCreditCardBinding>inflateInternal(inflater, R.layout.fragment_add_credit_card, null, false, component);
  }

  @NonNull
  public static FragmentAddCreditCardBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as the view a fragment receives in
    // onViewCreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_add_credit_card for the library to build and fill this
    // binding.
    return (FragmentAddCreditCardBinding)bind(component, view, R.layout.fragment_add_credit_card);
  }
}
