package com.pelleren.burgerking;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelleren.burgerking.databinding.FragmentPointExpiryBindingImpl;
import com.pelleren.burgerking.databinding.FragmentPointLogBindingImpl;
import com.pelleren.burgerking.databinding.FragmentProfileEditAddAddrBindingImpl;
import com.pelleren.burgerking.databinding.FragmentProfileEmptyAddressBindingImpl;
import com.pelleren.burgerking.databinding.FragmentProfileMapAddressBindingImpl;
import com.pelleren.burgerking.databinding.FragmentProfileMyAddrBindingImpl;
import com.pelleren.burgerking.databinding.FragmentProgressDialogBindingImpl;
import com.pelleren.burgerking.databinding.FragmentRedeemedBindingImpl;
import com.pelleren.burgerking.databinding.FragmentRegisterBindingImpl;
import com.pelleren.burgerking.databinding.FragmentRewardListBindingImpl;
import com.pelleren.burgerking.databinding.FragmentRewardsBindingImpl;
import com.pelleren.burgerking.databinding.FragmentSearchBindingImpl;
import com.pelleren.burgerking.databinding.FragmentShoppingBagBindingImpl;
import com.pelleren.burgerking.databinding.FragmentStoreDetailBindingImpl;
import com.pelleren.burgerking.databinding.FragmentStoreListBindingImpl;
import com.pelleren.burgerking.databinding.FragmentStoreMapBindingImpl;
import com.pelleren.burgerking.databinding.FragmentTaxInvoiceAddBindingImpl;
import com.pelleren.burgerking.databinding.FragmentTaxInvoiceBindingImpl;
import com.pelleren.burgerking.databinding.FragmentTrackingBindingImpl;
import com.pelleren.burgerking.databinding.FragmentTutorialBindingImpl;
import com.pelleren.burgerking.databinding.FragmentTutorialItemBindingImpl;
import com.pelleren.burgerking.databinding.FragmentWebviewBindingImpl;
import com.pelleren.burgerking.databinding.FragmentWelcomePageBindingImpl;
import com.pelleren.burgerking.databinding.LayoutAppPinViewBindingImpl;
import com.pelleren.burgerking.databinding.LayoutAppToolbarBindingImpl;
import com.pelleren.burgerking.databinding.LayoutBottomNavBarBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextAnimationAddressBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextAnimationBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextDetailAnimationBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextEmailAnimationBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextEngNumberAnimationBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextNumberAnimationBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextPasswordAnimationBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextPasswordEngNumberAnimationBindingImpl;
import com.pelleren.burgerking.databinding.LayoutCustomViewEditTextUpperEngNumberAnimationBindingImpl;
import com.pelleren.burgerking.databinding.LayoutDeliveryAddressAutoFillBindingImpl;
import com.pelleren.burgerking.databinding.LayoutDeliveryAddressBindingImpl;
import com.pelleren.burgerking.databinding.LayoutPaymentBindingImpl;
import com.pelleren.burgerking.databinding.LayoutPopupColorSizeBindingImpl;
import com.pelleren.burgerking.databinding.LayoutToolbarBindingImpl;
import com.pelleren.burgerking.databinding.LayoutToolbarDetailBindingImpl;
import com.pelleren.burgerking.databinding.LayoutToolbarMainBindingImpl;
import com.pelleren.burgerking.databinding.ViewAddressesEmptyBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderAddOnMultipleListBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderAddressSubAndDistrictBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderAppetizerItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderBranchBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderCartItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderCateHeaderListBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderCateringDashboardImageBindingImpl;

/**
 * Maps internal layout ids to binding classes. This method covers ids 101 through 150, and each id
 * pairs with exactly one layout name, one expected tag string and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Validates the layout tag and creates the matching binding for internal layout ids 101 through 150.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // Only ids outside 101 through 150 reach the null return at the end.
    switch(internalId) {
      // Within this range the ids follow the alphabetical order of layout names, from
      // fragment_point_expiry at 101 to view_holder_catering_dashboard_image at 150. The case
      // label, the tag string and the binding class in each case must name the same layout. If the
      // tag string drifts from the layout, every view of that layout is rejected with the
      // exception below.
      case  101: {
        // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. For
        // example, "layout/fragment_point_expiry" without the suffix is rejected. Calling equals
        // on the literal keeps a null tag from raising a NullPointerException, so a missing tag
        // also falls through to the throw.
        if ("layout/fragment_point_expiry_0".equals(tag)) {
          // A new binding object is built on every call over the given view. The component is
          // passed to the constructor unchanged.
          return new FragmentPointExpiryBindingImpl(component, view);
        }
        // This is thrown when the view carries another layout's tag or none at all. The message
        // names the expected layout and echoes the received tag, which reads "Received: null" for
        // an untagged view. Nothing here catches it, so it reaches the caller.
        throw new IllegalArgumentException("The tag for fragment_point_expiry is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_point_log_0".equals(tag)) {
          return new FragmentPointLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_point_log is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_profile_edit_add_addr_0".equals(tag)) {
          return new FragmentProfileEditAddAddrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_add_addr is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_profile_empty_address_0".equals(tag)) {
          return new FragmentProfileEmptyAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_empty_address is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_profile_map_address_0".equals(tag)) {
          return new FragmentProfileMapAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_map_address is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_profile_my_addr_0".equals(tag)) {
          return new FragmentProfileMyAddrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_my_addr is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_progress_dialog_0".equals(tag)) {
          return new FragmentProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progress_dialog is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_redeemed_0".equals(tag)) {
          return new FragmentRedeemedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeemed is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_reward_list_0".equals(tag)) {
          return new FragmentRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_list is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_shopping_bag_0".equals(tag)) {
          return new FragmentShoppingBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_bag is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_store_detail_0".equals(tag)) {
          return new FragmentStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_store_list_0".equals(tag)) {
          return new FragmentStoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_list is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_store_map_0".equals(tag)) {
          return new FragmentStoreMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_map is invalid. Received: " + tag);
      }
      // fragment_tax_invoice takes 117 and fragment_tax_invoice_add takes 118 because the shorter
      // name sorts first. The same holds for layout_delivery_address at 136 before
      // layout_delivery_address_auto_fill at 137.
      case  117: {
        if ("layout/fragment_tax_invoice_0".equals(tag)) {
          return new FragmentTaxInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tax_invoice is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_tax_invoice_add_0".equals(tag)) {
          return new FragmentTaxInvoiceAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tax_invoice_add is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_tracking_0".equals(tag)) {
          return new FragmentTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracking is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_tutorial_item_0".equals(tag)) {
          return new FragmentTutorialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_item is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_welcome_page_0".equals(tag)) {
          return new FragmentWelcomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_page is invalid. Received: " + tag);
      }
      // From here on the names carry the layout_ prefix instead of fragment_. The id sequence
      // continues across the prefix change without a gap.
      case  124: {
        if ("layout/layout_app_pin_view_0".equals(tag)) {
          return new LayoutAppPinViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_pin_view is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/layout_app_toolbar_0".equals(tag)) {
          return new LayoutAppToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_toolbar is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/layout_bottom_nav_bar_0".equals(tag)) {
          return new LayoutBottomNavBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_nav_bar is invalid. Received: " + tag);
      }
      // Names sharing the layout_custom_view_edit_text_ prefix run from 127 to 135 in alphabetical
      // order. This is why the plain animation layout at 127 comes before its address variant at
      // 128.
      case  127: {
        if ("layout/layout_custom_view_edit_text_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_animation is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/layout_custom_view_edit_text_animation_address_0".equals(tag)) {
          return new LayoutCustomViewEditTextAnimationAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_animation_address is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/layout_custom_view_edit_text_detail_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextDetailAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_detail_animation is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/layout_custom_view_edit_text_email_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextEmailAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_email_animation is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/layout_custom_view_edit_text_eng_number_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextEngNumberAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_eng_number_animation is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/layout_custom_view_edit_text_number_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextNumberAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_number_animation is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/layout_custom_view_edit_text_password_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextPasswordAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_password_animation is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/layout_custom_view_edit_text_password_eng_number_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextPasswordEngNumberAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_password_eng_number_animation is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/layout_custom_view_edit_text_upper_eng_number_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextUpperEngNumberAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_upper_eng_number_animation is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/layout_delivery_address_0".equals(tag)) {
          return new LayoutDeliveryAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_address is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/layout_delivery_address_auto_fill_0".equals(tag)) {
          return new LayoutDeliveryAddressAutoFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_address_auto_fill is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/layout_payment_0".equals(tag)) {
          return new LayoutPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/layout_popup_color_size_0".equals(tag)) {
          return new LayoutPopupColorSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_color_size is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/layout_toolbar_detail_0".equals(tag)) {
          return new LayoutToolbarDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_detail is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/layout_toolbar_main_0".equals(tag)) {
          return new LayoutToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_main is invalid. Received: " + tag);
      }
      // Names with the view_ prefix start at 143 and run to the end of this range at 150.
      case  143: {
        if ("layout/view_addresses_empty_0".equals(tag)) {
          return new ViewAddressesEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_addresses_empty is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/view_holder_add_on_multiple_list_0".equals(tag)) {
          return new ViewHolderAddOnMultipleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_add_on_multiple_list is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/view_holder_address_sub_and_district_0".equals(tag)) {
          return new ViewHolderAddressSubAndDistrictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_address_sub_and_district is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/view_holder_appetizer_item_0".equals(tag)) {
          return new ViewHolderAppetizerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_appetizer_item is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/view_holder_branch_0".equals(tag)) {
          return new ViewHolderBranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_branch is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/view_holder_cart_item_0".equals(tag)) {
          return new ViewHolderCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_cart_item is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/view_holder_cate_header_list_0".equals(tag)) {
          return new ViewHolderCateHeaderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_cate_header_list is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/view_holder_catering_dashboard_image_0".equals(tag)) {
          return new ViewHolderCateringDashboardImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_catering_dashboard_image is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 101 through 150. The method returns null rather than
    // throwing, so a caller gets null, not an exception, for an id that no case here lists.
    return null;
  }
}
