package com.pelleren.burgerking;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelleren.burgerking.databinding.DialogConfirmAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogConfirmGuestLoginAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogConfirmSetupBiometricAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogConfirmVerticalAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogCongratulationAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogContinueAsGuestBindingImpl;
import com.pelleren.burgerking.databinding.DialogFirstLoginCampaignBindingImpl;
import com.pelleren.burgerking.databinding.DialogForgotPasswordAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogFreeRewardAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogGetPromotionBindingImpl;
import com.pelleren.burgerking.databinding.DialogGuestExitingAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogNotificationCampaignBindingImpl;
import com.pelleren.burgerking.databinding.DialogOtpAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogProgressAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogRegisterPointBindingImpl;
import com.pelleren.burgerking.databinding.DialogResetPasswordAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogResetPinBindingImpl;
import com.pelleren.burgerking.databinding.DialogSelectQrMethodBindingImpl;
import com.pelleren.burgerking.databinding.DialogShippingAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogShowCodeAppV2BindingImpl;
import com.pelleren.burgerking.databinding.DialogTermConditionAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogUseCouponBindingImpl;
import com.pelleren.burgerking.databinding.FragmentAddCreditCardBindingImpl;
import com.pelleren.burgerking.databinding.FragmentBranchBindingImpl;
import com.pelleren.burgerking.databinding.FragmentCateringBindingImpl;
import com.pelleren.burgerking.databinding.FragmentCreditCardBindingImpl;
import com.pelleren.burgerking.databinding.FragmentDashboardBindingImpl;
import com.pelleren.burgerking.databinding.FragmentDeliveryBindingImpl;
import com.pelleren.burgerking.databinding.FragmentDeliveryMethodBindingImpl;
import com.pelleren.burgerking.databinding.FragmentEditAccountBindingImpl;
import com.pelleren.burgerking.databinding.FragmentFavoriteMenuBindingImpl;
import com.pelleren.burgerking.databinding.FragmentFavoriteOrderBindingImpl;
import com.pelleren.burgerking.databinding.FragmentForgotPasswordBindingImpl;
import com.pelleren.burgerking.databinding.FragmentLandingPageBindingImpl;
import com.pelleren.burgerking.databinding.FragmentLevelDetailBindingImpl;
import com.pelleren.burgerking.databinding.FragmentLevelTabDetailBindingImpl;
import com.pelleren.burgerking.databinding.FragmentLogoutBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMarketDetailBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMarketListBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMemberCardBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMenuBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMenuDetailBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMoreBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMorePromotionBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMyCouponBindingImpl;
import com.pelleren.burgerking.databinding.FragmentMyOrderBindingImpl;
import com.pelleren.burgerking.databinding.FragmentOrderHistoryBindingImpl;
import com.pelleren.burgerking.databinding.FragmentPickupLocationBindingImpl;
import com.pelleren.burgerking.databinding.FragmentPinLoginBindingImpl;
import com.pelleren.burgerking.databinding.FragmentPinSetupBindingImpl;

/**
 * Maps the numeric layout ids 51 to 100 onto their binding classes. Each id is tied to exactly one
 * layout, and that layout's root view must carry the tag listed in its branch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for the view whose layout has internal id internalId, using tag as a check
   * that the view really came from that layout. It returns a new binding object on every call and
   * never reuses one. Ids from 51 to 100 either return a binding or throw. Any other id returns
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // The ids form one unbroken run, and the layouts sit in alphabetical order of name:
    // dialog_confirm_app is 51 and fragment_pin_setup is 100. The caller has to use the same
    // numbering, so renumbering or inserting a layout in the middle means shifting every case
    // after it.
    switch(internalId) {
      // Each case has the same shape: a fixed tag string is compared with the given tag, and any
      // mismatch throws. A mismatch means the view and the id disagree about which layout it is.
      case  51: {
        // The constant is on the left of equals, so a null tag is a mismatch rather than a
        // NullPointerException. It reaches the throw below and is reported as "Received: null".
        // The match is exact, so only the "layout/" folder form with the "_0" suffix is accepted.
        // A tag from any other folder name for the same layout is rejected.
        if ("layout/dialog_confirm_app_0".equals(tag)) {
          return new DialogConfirmAppBindingImpl(component, view);
        }
        // The unchecked exception reaches whoever asked for the binding. It names the layout and
        // echoes the tag it got, for example "The tag for dialog_confirm_app is invalid. Received:
        // null".
        throw new IllegalArgumentException("The tag for dialog_confirm_app is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_confirm_guest_login_app_0".equals(tag)) {
          return new DialogConfirmGuestLoginAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_guest_login_app is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_confirm_setup_biometric_app_0".equals(tag)) {
          return new DialogConfirmSetupBiometricAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_setup_biometric_app is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_confirm_vertical_app_0".equals(tag)) {
          return new DialogConfirmVerticalAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_vertical_app is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_congratulation_app_0".equals(tag)) {
          return new DialogCongratulationAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_congratulation_app is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/dialog_continue_as_guest_0".equals(tag)) {
          return new DialogContinueAsGuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_continue_as_guest is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_first_login_campaign_0".equals(tag)) {
          return new DialogFirstLoginCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_login_campaign is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_forgot_password_app_0".equals(tag)) {
          return new DialogForgotPasswordAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_password_app is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/dialog_free_reward_app_0".equals(tag)) {
          return new DialogFreeRewardAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_reward_app is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_get_promotion_0".equals(tag)) {
          return new DialogGetPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_promotion is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_guest_exiting_app_0".equals(tag)) {
          return new DialogGuestExitingAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guest_exiting_app is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/dialog_notification_campaign_0".equals(tag)) {
          return new DialogNotificationCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_campaign is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_otp_app_0".equals(tag)) {
          return new DialogOtpAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_otp_app is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_progress_app_0".equals(tag)) {
          return new DialogProgressAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress_app is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_register_point_0".equals(tag)) {
          return new DialogRegisterPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_register_point is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_reset_password_app_0".equals(tag)) {
          return new DialogResetPasswordAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset_password_app is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/dialog_reset_pin_0".equals(tag)) {
          return new DialogResetPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset_pin is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/dialog_select_qr_method_0".equals(tag)) {
          return new DialogSelectQrMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_qr_method is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/dialog_shipping_app_0".equals(tag)) {
          return new DialogShippingAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shipping_app is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/dialog_show_code_app_v2_0".equals(tag)) {
          return new DialogShowCodeAppV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_code_app_v2 is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/dialog_term_condition_app_0".equals(tag)) {
          return new DialogTermConditionAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_term_condition_app is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/dialog_use_coupon_0".equals(tag)) {
          return new DialogUseCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_coupon is invalid. Received: " + tag);
      }
      // The fragment_ layouts continue the same run straight after the dialog_ layouts, starting
      // at 73. There is no gap between the two groups.
      case  73: {
        if ("layout/fragment_add_credit_card_0".equals(tag)) {
          return new FragmentAddCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_credit_card is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_branch_0".equals(tag)) {
          return new FragmentBranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_branch is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_catering_0".equals(tag)) {
          return new FragmentCateringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catering is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_credit_card_0".equals(tag)) {
          return new FragmentCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_delivery_0".equals(tag)) {
          return new FragmentDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_delivery_method_0".equals(tag)) {
          return new FragmentDeliveryMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_method is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_edit_account_0".equals(tag)) {
          return new FragmentEditAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_account is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_favorite_menu_0".equals(tag)) {
          return new FragmentFavoriteMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_menu is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_favorite_order_0".equals(tag)) {
          return new FragmentFavoriteOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_order is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_landing_page_0".equals(tag)) {
          return new FragmentLandingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_level_detail_0".equals(tag)) {
          return new FragmentLevelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_level_detail is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_level_tab_detail_0".equals(tag)) {
          return new FragmentLevelTabDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_level_tab_detail is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_logout_0".equals(tag)) {
          return new FragmentLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_market_detail_0".equals(tag)) {
          return new FragmentMarketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_market_list_0".equals(tag)) {
          return new FragmentMarketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_member_card_0".equals(tag)) {
          return new FragmentMemberCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_card is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new FragmentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_menu_detail_0".equals(tag)) {
          return new FragmentMenuDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_detail is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_more_promotion_0".equals(tag)) {
          return new FragmentMorePromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_promotion is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_my_coupon_0".equals(tag)) {
          return new FragmentMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_my_order_0".equals(tag)) {
          return new FragmentMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new FragmentOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_pickup_location_0".equals(tag)) {
          return new FragmentPickupLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pickup_location is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_pin_login_0".equals(tag)) {
          return new FragmentPinLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_login is invalid. Received: " + tag);
      }
      // This is the highest id handled here. An id above 100 falls through to the null return
      // below instead of throwing.
      case  100: {
        if ("layout/fragment_pin_setup_0".equals(tag)) {
          return new FragmentPinSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_setup is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 51 to 100. It signals "not handled here" to the caller.
    // A bad tag for a known id never gets here, because it throws inside its case.
    return null;
  }

}
