package com.pelleren.burgerking;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.burgerking.databinding.ActivityBranchBindingImpl;
import com.pelleren.burgerking.databinding.ActivityCateringBindingImpl;
import com.pelleren.burgerking.databinding.ActivityCheckoutBindingImpl;
import com.pelleren.burgerking.databinding.ActivityContactUsBindingImpl;
import com.pelleren.burgerking.databinding.ActivityCreditCardBindingImpl;
import com.pelleren.burgerking.databinding.ActivityCropBindingImpl;
import com.pelleren.burgerking.databinding.ActivityDashboardBindingImpl;
import com.pelleren.burgerking.databinding.ActivityDeliveryMethodBindingImpl;
import com.pelleren.burgerking.databinding.ActivityEditAccountBindingImpl;
import com.pelleren.burgerking.databinding.ActivityFavoriteBindingImpl;
import com.pelleren.burgerking.databinding.ActivityForgotPasswordBindingImpl;
import com.pelleren.burgerking.databinding.ActivityGuestLoginBindingImpl;
import com.pelleren.burgerking.databinding.ActivityHistoryBindingImpl;
import com.pelleren.burgerking.databinding.ActivityImageViewBindingImpl;
import com.pelleren.burgerking.databinding.ActivityLevelDetailBindingImpl;
import com.pelleren.burgerking.databinding.ActivityLoginBindingImpl;
import com.pelleren.burgerking.databinding.ActivityMainBindingImpl;
import com.pelleren.burgerking.databinding.ActivityMarketDetailBindingImpl;
import com.pelleren.burgerking.databinding.ActivityMemuDetailBindingImpl;
import com.pelleren.burgerking.databinding.ActivityMyCouponBindingImpl;
import com.pelleren.burgerking.databinding.ActivityNotificationBindingImpl;
import com.pelleren.burgerking.databinding.ActivityOrderDetailBindingImpl;
import com.pelleren.burgerking.databinding.ActivityProfileAddressMapBindingImpl;
import com.pelleren.burgerking.databinding.ActivityQrScannerBindingImpl;
import com.pelleren.burgerking.databinding.ActivityRedeemCongratBindingImpl;
import com.pelleren.burgerking.databinding.ActivityRegisterBindingImpl;
import com.pelleren.burgerking.databinding.ActivityRewardDeliveryBindingImpl;
import com.pelleren.burgerking.databinding.ActivityRouteBindingImpl;
import com.pelleren.burgerking.databinding.ActivityRouteContainerBindingImpl;
import com.pelleren.burgerking.databinding.ActivityRouteContainerNoToolbarBindingImpl;
import com.pelleren.burgerking.databinding.ActivityRouteContainerRevampBindingImpl;
import com.pelleren.burgerking.databinding.ActivitySearchBindingImpl;
import com.pelleren.burgerking.databinding.ActivityShoppingBagBindingImpl;
import com.pelleren.burgerking.databinding.ActivityShowCodeBindingImpl;
import com.pelleren.burgerking.databinding.ActivitySplashBindingImpl;
import com.pelleren.burgerking.databinding.ActivityStoreBindingImpl;
import com.pelleren.burgerking.databinding.ActivityStoreDetailBindingImpl;
import com.pelleren.burgerking.databinding.ActivityTaxInvoiceBindingImpl;
import com.pelleren.burgerking.databinding.ActivityTermAndConditionsBindingImpl;
import com.pelleren.burgerking.databinding.ActivityTrackingBindingImpl;
import com.pelleren.burgerking.databinding.ActivityWebviewBindingImpl;
import com.pelleren.burgerking.databinding.CustomNavigationMainItemBindingImpl;
import com.pelleren.burgerking.databinding.CustomNavigationStoreBindingImpl;
import com.pelleren.burgerking.databinding.DialogAlertAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogAlertForceAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogAlertServerAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogAutoRedeemAppBindingImpl;
import com.pelleren.burgerking.databinding.DialogChangeNationalIdBindingImpl;
import com.pelleren.burgerking.databinding.DialogChooseDeliveryMethodBindingImpl;
import com.pelleren.burgerking.databinding.DialogChooseDistanceAppBindingImpl;

// Turns a layout id into the matching generated binding object, after checking the
// layout tag supplied with it.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one layout, given the view already inflated from it. The id picks the
   * layout, and the tag carried by the view must name that same layout. A known id returns a new
   * binding object on every call, since nothing is cached here. A known id with any other tag
   * throws IllegalArgumentException. An unknown id returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch takes small consecutive indexes from 1 to 50, not layout resource ids. The caller
    // must translate a resource id into this index first. If a layout is inserted or removed,
    // every later index, its tag string and its binding class must shift together. Otherwise a
    // view would be checked against another layout's tag and rejected.
    switch(localizedLayoutId) {
      // Every case follows one shape: compare the tag, construct the binding on a match, or throw
      // naming the expected layout.
      case  1: {
        // The literal is the receiver of equals, so a null tag does not raise a
        // NullPointerException. It fails the comparison and reaches the throw below, where the
        // message reads "Received: null". The match is exact and case-sensitive, including the
        // trailing "_0". A tag that differs by a single character, or names another suffix, is
        // rejected.
        if ("layout/activity_branch_0".equals(tag)) {
          // The component and view are passed to the constructor exactly as received. This method
          // does not check either of them; it checks only the tag.
          return new ActivityBranchBindingImpl(component, view);
        }
        // This throw ends the case block, so control never falls through into the next case. A
        // view whose tag does not match is reported here and is never tried against any other
        // binding. The received tag is concatenated into the message so the mismatch can be seen
        // in the stack trace.
        throw new IllegalArgumentException("The tag for activity_branch is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_catering_0".equals(tag)) {
          return new ActivityCateringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_catering is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new ActivityCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_credit_card_0".equals(tag)) {
          return new ActivityCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_card is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_crop_0".equals(tag)) {
          return new ActivityCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_delivery_method_0".equals(tag)) {
          return new ActivityDeliveryMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_method is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_edit_account_0".equals(tag)) {
          return new ActivityEditAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_account is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_favorite_0".equals(tag)) {
          return new ActivityFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_guest_login_0".equals(tag)) {
          return new ActivityGuestLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guest_login is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_image_view_0".equals(tag)) {
          return new ActivityImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_level_detail_0".equals(tag)) {
          return new ActivityLevelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_level_detail is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_market_detail_0".equals(tag)) {
          return new ActivityMarketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_detail is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_memu_detail_0".equals(tag)) {
          return new ActivityMemuDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memu_detail is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_profile_address_map_0".equals(tag)) {
          return new ActivityProfileAddressMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_address_map is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_qr_scanner_0".equals(tag)) {
          return new ActivityQrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_redeem_congrat_0".equals(tag)) {
          return new ActivityRedeemCongratBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem_congrat is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_reward_delivery_0".equals(tag)) {
          return new ActivityRewardDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_delivery is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_route_0".equals(tag)) {
          return new ActivityRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_route_container_0".equals(tag)) {
          return new ActivityRouteContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_container is invalid. Received: " + tag);
      }
      // The tags in cases 29, 30 and 31 share the prefix "layout/activity_route_container". Since
      // equals compares whole strings, each view matches only its own case. A shared prefix never
      // lets one of these layouts be accepted as another.
      case  30: {
        if ("layout/activity_route_container_no_toolbar_0".equals(tag)) {
          return new ActivityRouteContainerNoToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_container_no_toolbar is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_route_container_revamp_0".equals(tag)) {
          return new ActivityRouteContainerRevampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_container_revamp is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_shopping_bag_0".equals(tag)) {
          return new ActivityShoppingBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_bag is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_show_code_0".equals(tag)) {
          return new ActivityShowCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_code is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_store_0".equals(tag)) {
          return new ActivityStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_store_detail_0".equals(tag)) {
          return new ActivityStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_tax_invoice_0".equals(tag)) {
          return new ActivityTaxInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tax_invoice is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_term_and_conditions_0".equals(tag)) {
          return new ActivityTermAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_term_and_conditions is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_tracking_0".equals(tag)) {
          return new ActivityTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tracking is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // From here on the layouts are navigation items and dialogs rather than activities. The rule
      // is the same: a consecutive index, one exact tag and one binding class per case.
      case  42: {
        if ("layout/custom_navigation_main_item_0".equals(tag)) {
          return new CustomNavigationMainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_navigation_main_item is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/custom_navigation_store_0".equals(tag)) {
          return new CustomNavigationStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_navigation_store is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_alert_app_0".equals(tag)) {
          return new DialogAlertAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_app is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/dialog_alert_force_app_0".equals(tag)) {
          return new DialogAlertForceAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_force_app is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/dialog_alert_server_app_0".equals(tag)) {
          return new DialogAlertServerAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_server_app is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/dialog_auto_redeem_app_0".equals(tag)) {
          return new DialogAutoRedeemAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auto_redeem_app is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/dialog_change_national_id_0".equals(tag)) {
          return new DialogChangeNationalIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_national_id is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/dialog_choose_delivery_method_0".equals(tag)) {
          return new DialogChooseDeliveryMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_delivery_method is invalid. Received: " + tag);
      }
      // This is the highest index. A new layout would take 51, along with its own tag check, its
      // throw and an import for its binding class. Without a case, index 51 would silently return
      // null.
      case  50: {
        if ("layout/dialog_choose_distance_app_0".equals(tag)) {
          return new DialogChooseDistanceAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_distance_app is invalid. Received: " + tag);
      }
    }
    // Any id outside 1 to 50 ends up here and yields null instead of throwing. So null means this
    // method has no binding for that id. A known id paired with a wrong tag is a different case
    // and throws. A raw layout resource id is far larger than 50, so passing one lands here too.
    return null;
  }

}
