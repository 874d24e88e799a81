/*
 * Resolves a binding class for each of this app's layouts in two steps. A static SparseIntArray
 * first turns each R.layout id into a compact number from 1 to 226. getDataBinder then reads the
 * root view's tag and picks one of five switch methods by (number - 1) / 50. That method builds
 * the matching binding only if the tag equals the expected "layout/<name>_0" string, and throws
 * otherwise. Two nested holders, filled on first use, answer the reverse questions: getLayoutId
 * maps a tag back to its R.layout id, and convertBrIdToString maps a small BR id to its property
 * name. Layouts this mapper does not cover are left to the one mapper returned by
 * collectDependencies.
 */
package com.pelleren.burgerking;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.pelleren.burgerking.databinding.ViewHolderRewardGuestBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderRewardListBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderRewardProfileBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderServiceItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderShoppingBagSuggestBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderStoreBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderSubMenuCategoryItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTaxInvoiceBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTextHeaderBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingFooterBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderDetailBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderDetailItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderHeaderStatusBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderPlaceBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderStatusBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderStatusItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderSummaryBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderThinBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderUserLevelBenefitsBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderWelcomeDashboardBigBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderWelcomePageBindingImpl;
import com.pelleren.burgerking.databinding.ViewObscuredTextPinBindingImpl;
import com.pelleren.burgerking.databinding.ViewPinNumbersBindingImpl;
import com.pelleren.burgerking.databinding.ViewUserLevelProgressBindingImpl;
import com.pelleren.burgerking.databinding.ViewUserLevelProgressNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Static table that maps layout resource IDs to internal layout IDs.
// Turns a layout id into the matching generated binding object, after checking the
// layout tag supplied with it.
/*
 * Nested lookup holders that map layout file names to layout resource ids and binding ids to
 * their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The capacity of 226 equals the number of put calls in the static block below, so filling the
   * table never makes the backing arrays grow. If you add or remove an entry, change this number
   * to match. A wrong number still works, because SparseIntArray resizes itself; it only costs an
   * extra array copy at class load.
   *
   * SparseIntArray.get returns 0 for a key that was never put, so 0 means "not one of these
   * layouts" and every localized id must be 1 or more.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(226);

  static {
    // The number stored here is the only link to its binding. getDataBinder routes 1 to
    // internalGetViewDataBinding0, because (1 - 1) / 50 = 0, and case 1 there expects the tag
    // "layout/activity_branch_0". If this number changes and the case label does not, the table
    // points at a different case, and that case's tag check then throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_branch, 1);
    // put replaces any earlier value for the same key. If one R.layout id were listed twice, only
    // the later number would survive, and the earlier case label would no longer be reached for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_catering, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_checkout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_contact_us, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_credit_card, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_crop, 6);
    // These puts run once, when the class is first initialized. The JVM does that under its
    // class-initialization lock, so threads that call getDataBinder later all see the filled
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_dashboard, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_delivery_method, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_edit_account, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_favorite, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_forgot_password, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_guest_login, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_history, 13);
    // The keys are R.layout ids, which need not be small or contiguous. The values are the compact
    // 1-to-226 numbers that the switches use as labels. SparseIntArray.get finds a key by binary
    // search over its sorted keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_image_view, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_level_detail, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_login, 16);
    // activity_main gets 17, which routes to internalGetViewDataBinding0 because 16 / 50 truncates
    // to 0. Integer division is what keeps the numbers 1 to 50 together in one method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_main, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_market_detail, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_memu_detail, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_my_coupon, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_notification, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_order_detail, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_profile_address_map, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_qr_scanner, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_redeem_congrat, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_register, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_reward_delivery, 27);
    // activity_route (28), activity_route_container (29) and its two longer variants (30, 31) have
    // separate entries. Each R.layout id is its own key, and the shared name prefix has no effect
    // on the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_route, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_route_container, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_route_container_no_toolbar, 30);
    // Numbers are assigned in alphabetical order of the layout names. The lookup never depends on
    // that order; it only needs every number to agree with the case label that carries the same
    // layout's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_route_container_revamp, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_search, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_shopping_bag, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_show_code, 34);
    // activity_splash is 35. The numbering gives no layout any priority, and every key costs the
    // same lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_splash, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_store, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_store_detail, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_tax_invoice, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_term_and_conditions, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_tracking, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_webview, 41);
    // Layouts that are not activities, such as custom_navigation_main_item, share the same
    // numbering and the same tag check. The table makes no distinction by kind of layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.custom_navigation_main_item, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.custom_navigation_store, 43);
    // dialog_alert_app (44) through dialog_choose_distance_app (50) close group 0, and the
    // remaining dialog layouts continue at 51 in group 1. One family of layouts can therefore span
    // two switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_alert_app, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_alert_force_app, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_alert_server_app, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_auto_redeem_app, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_change_national_id, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_choose_delivery_method, 49);
    // 50 is the highest number for internalGetViewDataBinding0: (50 - 1) / 50 = 49 / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_choose_distance_app, 50);
    // 51 begins group 1, because (51 - 1) / 50 = 1. dialog_confirm_app is therefore built by
    // internalGetViewDataBinding1, not by the method that holds the dialogs numbered 44 to 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_confirm_app, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_confirm_guest_login_app, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_confirm_setup_biometric_app, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_confirm_vertical_app, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_congratulation_app, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_continue_as_guest, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_first_login_campaign, 57);
    // Like every value in this table, 58 appears exactly once. If two layouts shared a number,
    // both would reach the same case, and one of them would always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_forgot_password_app, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_free_reward_app, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_get_promotion, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_guest_exiting_app, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_notification_campaign, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_otp_app, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_progress_app, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_register_point, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_reset_password_app, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_reset_pin, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_select_qr_method, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_shipping_app, 69);
    // dialog_show_code_app_v2 maps to 70. Its expected tag puts the name's own _v2 before the
    // final _0, giving "layout/dialog_show_code_app_v2_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_show_code_app_v2, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_term_condition_app, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_use_coupon, 72);
    // Fragment layouts start at 73, still inside group 1 since (73 - 1) / 50 = 1. They run to 123,
    // across groups 1 and 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_add_credit_card, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_branch, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_catering, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_credit_card, 76);
    // fragment_dashboard (77) and activity_dashboard (7) are distinct resources with distinct
    // numbers and bindings. 77 routes to group 1, while 7 routes to group 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_dashboard, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_delivery, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_delivery_method, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_edit_account, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_favorite_menu, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_favorite_order, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_forgot_password, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_landing_page, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_level_detail, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_level_tab_detail, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_logout, 87);
    // fragment_market_detail (88) and activity_market_detail (18) both exist. Their numbers differ
    // by more than the group size, so their bindings live in different switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_market_detail, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_market_list, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_member_card, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_menu, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_menu_detail, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_more, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_more_promotion, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_my_coupon, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_my_order, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_order_history, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_pickup_location, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_pin_login, 99);
    // 100 is the top of group 1, since (100 - 1) / 50 = 1. fragment_pin_setup is therefore the
    // last case in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_pin_setup, 100);
    // 101 opens group 2, since (101 - 1) / 50 = 2, and hands fragment_point_expiry to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_point_expiry, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_point_log, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_profile_edit_add_addr, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_profile_empty_address, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_profile_map_address, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_profile_my_addr, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_progress_dialog, 107);
    // fragment_redeemed is 108, and (108 - 1) / 50 = 107 / 50 = 2 selects the third switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_redeemed, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_register, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_reward_list, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_rewards, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_search, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_shopping_bag, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_store_detail, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_store_list, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_store_map, 116);
    // fragment_tax_invoice (117) and fragment_tax_invoice_add (118) differ only by a suffix. Each
    // case compares the full tag with equals, so a view tagged for one is rejected by the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tax_invoice, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tax_invoice_add, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tracking, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tutorial, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tutorial_item, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_webview, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_welcome_page, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_app_pin_view, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_app_toolbar, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_bottom_nav_bar, 126);
    // The nine layout_custom_view_edit_text_* entries (127 to 135) each get their own number and
    // binding class, and all of them fall in group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_animation, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_animation_address, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_detail_animation, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_email_animation, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_eng_number_animation, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_number_animation, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_password_animation, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_password_eng_number_animation, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_upper_eng_number_animation, 135);
    // layout_delivery_address (136) and layout_delivery_address_auto_fill (137) follow the
    // alphabetical order of their names, with the shorter name first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_delivery_address, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_delivery_address_auto_fill, 137);
    // layout_payment is 138; its case lives in internalGetViewDataBinding2 because 137 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_payment, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_popup_color_size, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_toolbar, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_toolbar_detail, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_toolbar_main, 142);
    // view_addresses_empty (143) is the first view_ layout. The view holder layouts then run from
    // 144 through 222, across groups 2, 3 and 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_addresses_empty, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_add_on_multiple_list, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_address_sub_and_district, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_appetizer_item, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_branch, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_cart_item, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_cate_header_list, 149);
    // 150 is the top of group 2: (150 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_catering_dashboard_image, 150);
    // 151 opens group 3, since (151 - 1) / 50 = 3. Bindings in this group are named in full inside
    // internalGetViewDataBinding3, not through the import list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_choose_add_on_checkbox_item, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_choose_add_on_item, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_choose_meat_item, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_color_size_item, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_credit_card, 155);
    // view_holder_dashboard_big (156), view_holder_landing_dashboard_big (169) and
    // view_holder_welcome_dashboard_big (221) are three separate layouts. 156 and 169 route to
    // group 3, and 221 routes to group 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_dashboard_big, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_dashboard_delivery_method, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_dashboard_medium, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_dashboard_menu_list, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_dashboard_reward_list, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_dashboard_rotate, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_dashboard_small, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_distance, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_empty_item, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_favorite_menu_item, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_favorite_order_list, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_history_purchase, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_ingredient, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_landing_dashboard_big, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_landing_dashboard_medium, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_level_badge, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_level_menu, 172);
    // view_holder_loading (173) has its own binding like any other entry. The table does not treat
    // small or simple layouts differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_loading, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_location, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_location_auto_complete, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_market_detail_image, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_market_list, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_market_menu, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_market_menu_item, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_market_menu_list, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_menu_item, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_menu_list_sub_campaign, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_more_menu_item, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_more_menu_item_language, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_more_menu_item_toggle, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_my_addr, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_my_coupon, 187);
    // view_holder_notification (188) and activity_notification (21) are separate entries in
    // separate groups, 3 and 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_notification, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_order_detail_item, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_order_detail_list, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_order_detail_sub_item, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_order_menu_list, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_order_search, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_order_status, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_other, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_other_item, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_point_log, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_promotion_item, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_related_reward_list, 199);
    // 200 is the top of group 3: (200 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_reward_category_item, 200);
    // 201 opens group 4, since (201 - 1) / 50 = 4. This is the last group that getDataBinder
    // dispatches to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_reward_guest, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_reward_list, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_reward_profile, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_service_item, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_shopping_bag_suggest, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_store, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_sub_menu_category_item, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tax_invoice, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_text_header, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_footer, 210);
    // The view_holder_tracking_* entries 210 to 219 are numbered contiguously by name, all within
    // group 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_item, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_detail, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_detail_item, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_header_status, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_place, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_status, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_status_item, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_summary, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_thin, 219);
    // view_holder_user_level_benefits (220) and the view_user_level_progress layouts (225, 226)
    // share only a theme in their names; each has its own number and case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_user_level_benefits, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_welcome_dashboard_big, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_welcome_page, 222);
    // The pin-related view layouts (223, 224) sit near the end of the table only because of where
    // their names fall alphabetically.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_obscured_text_pin, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_pin_numbers, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_user_level_progress, 225);
    // 226 is the highest number, and (226 - 1) / 50 = 4, so group 4 holds just 26 entries. A new
    // entry numbered 227 would also route to group 4, but it would get null unless
    // internalGetViewDataBinding4 gains a matching case. An entry numbered 251 or more would give
    // methodIndex 5, which no branch handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_user_level_progress_new, 226);
  }

  /**
   * Builds bindings for numbers 1 to 50. The number picks the case, and the tag string then
   * confirms that the view came from that layout. On a mismatch the method throws
   * IllegalArgumentException and constructs no binding.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Only labels 1 to 50 appear here, matching the range getDataBinder sends. The switch relies
    // on that routing and does no range check of its own.
    switch(localizedLayoutId) {
      // activity_branch has table value 1 and is routed here because (1 - 1) / 50 = 0.
      case  1: {
        // The literal is the receiver of equals. A tag of another type, such as an Integer,
        // therefore compares false and reaches the throw below instead of failing with a cast
        // error.
        if ("layout/activity_branch_0".equals(tag)) {
          // A new binding object is created on every call. Nothing here caches or reuses bindings
          // for a view.
          return new ActivityBranchBindingImpl(component, view);
        }
        // Concatenation calls the tag's toString for the message. A null tag never gets this far,
        // because getDataBinder throws its own RuntimeException first.
        throw new IllegalArgumentException("The tag for activity_branch is invalid. Received: " + tag);
      }
      // Every case ends in return or throw inside its braces, so no case falls through into the
      // next, even though none has a break.
      case  2: {
        if ("layout/activity_catering_0".equals(tag)) {
          return new ActivityCateringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_catering is invalid. Received: " + tag);
      }
      // The name in each message is the same layout name embedded in the expected tag, so the
      // exception shows which case rejected the view.
      case  3: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new ActivityCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      // The component argument is passed straight to the constructor; this method neither checks
      // nor stores it.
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
      // activity_dashboard maps to 7, and (7 - 1) / 50 = 0 lands here.
      case  7: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      // activity_delivery_method (8) is handled here. Its fragment counterpart (79) and view
      // holder (157) are matched in other methods, each with its own tag.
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
      // The tag check also guards the table. If the number for activity_login pointed at another
      // case, that case's tag test would throw rather than build the wrong binding class.
      case  16: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // A view tagged "layout/activity_main_0" is accepted only here. Passed with activity_login's
      // id, it reaches case 16 and is rejected there, even though its tag is valid elsewhere: the
      // id chooses the case, and the tag only confirms it.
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
      // The root view handed to the constructor is the same object whose tag getDataBinder read,
      // so the check and the binding concern one view.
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
      // activity_register (26) and fragment_register (109) are routed to different methods,
      // because 25 / 50 = 0 and 108 / 50 = 2.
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
      // activity_route_container and its longer variants at 30 and 31 share a prefix. equals
      // demands the whole string, so "layout/activity_route_container_no_toolbar_0" fails this
      // case.
      case  29: {
        if ("layout/activity_route_container_0".equals(tag)) {
          return new ActivityRouteContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_container is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_route_container_no_toolbar_0".equals(tag)) {
          return new ActivityRouteContainerNoToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_container_no_toolbar is invalid. Received: " + tag);
      }
      // activity_route_container_revamp (31) has its own binding class, and its tag must end in
      // "_revamp_0" exactly.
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
      // activity_webview (41) is the last activity_ entry; the custom navigation layouts follow at
      // 42.
      case  41: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // The custom navigation layouts (42, 43) go through the same check-then-construct step as
      // the activity layouts above.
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
      // dialog_alert_app (44) begins the dialog cases in this method. The dialogs continue at 51
      // in internalGetViewDataBinding1.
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
      // dialog_choose_distance_app is the last case in this method. Its number, 50, is the largest
      // n for which (n - 1) / 50 gives 0.
      case  50: {
        if ("layout/dialog_choose_distance_app_0".equals(tag)) {
          return new DialogChooseDistanceAppBindingImpl(component, view);
        }
        // The exception is unchecked, and nothing in this class catches it, so it propagates out
        // of getDataBinder to whatever asked for the binding.
        throw new IllegalArgumentException("The tag for dialog_choose_distance_app is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case here. Every number from 1 to 50 has one, so ids
    // routed by getDataBinder do not get here. A null return tells the caller that this method
    // built nothing.
    return null;
  }

  /**
   * Follows the same pattern as the first group, for numbers 51 to 100. The parameter is named
   * internalId here but carries the same table value.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // getDataBinder sends only values whose (value - 1) / 50 is 1, which is exactly 51 to 100.
    switch(internalId) {
      // dialog_confirm_app has table value 51, the first in this group.
      case  51: {
        if ("layout/dialog_confirm_app_0".equals(tag)) {
          return new DialogConfirmAppBindingImpl(component, view);
        }
        // A non-null tag with the wrong value, for example one for dialog_confirm_vertical_app,
        // lands here, and the message quotes it verbatim.
        throw new IllegalArgumentException("The tag for dialog_confirm_app is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_confirm_guest_login_app_0".equals(tag)) {
          return new DialogConfirmGuestLoginAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_guest_login_app is invalid. Received: " + tag);
      }
      // The tag check is the same for every dialog; nothing here depends on what the dialog's
      // layout contains.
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
      // dialog_first_login_campaign is 57, and (57 - 1) / 50 = 1.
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
      // dialog_get_promotion is 60: (60 - 1) / 50 = 59 / 50 = 1.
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
      // dialog_progress_app (64) is handled like every other case; no layout in the table skips
      // the tag comparison.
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
      // Case 70 expects the tag with _v2 inside it. A tag without the _v2 is a different string
      // and reaches the throw below.
      case  70: {
        // Only an exact, case-sensitive match of the whole string passes; equals does not trim or
        // ignore case.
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
      // dialog_use_coupon (72) is the last dialog case, and (72 - 1) / 50 = 1.
      case  72: {
        if ("layout/dialog_use_coupon_0".equals(tag)) {
          return new DialogUseCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_coupon is invalid. Received: " + tag);
      }
      // fragment_add_credit_card is the first fragment case, value 73. The fragment layouts
      // continue to 100 here and then into internalGetViewDataBinding2.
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
      // fragment_dashboard (77) is built here, while activity_dashboard (7) is built in
      // internalGetViewDataBinding0. The two tags differ in their activity_ and fragment_
      // prefixes.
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
      // fragment_market_list (89) and view_holder_market_list (177) are different layouts in
      // groups 1 and 3.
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
      // fragment_pin_login (99) sits one below the group boundary: 99 - 1 = 98, and 98 / 50 = 1.
      case  99: {
        if ("layout/fragment_pin_login_0".equals(tag)) {
          return new FragmentPinLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_login is invalid. Received: " + tag);
      }
      // fragment_pin_setup (100) closes this group, since (100 - 1) / 50 = 1, while 101 would
      // already give 2.
      case  100: {
        if ("layout/fragment_pin_setup_0".equals(tag)) {
          return new FragmentPinSetupBindingImpl(component, view);
        }
        // As in every case, the IllegalArgumentException leaves the method at once, and no binding
        // object is created for a rejected tag.
        throw new IllegalArgumentException("The tag for fragment_pin_setup is invalid. Received: " + tag);
      }
    }
    // Only a number outside 51 to 100 reaches here. The routing never passes one, so this null
    // comes into play only if the table and the case labels fall out of step.
    return null;
  }

  /*
   * Maps internal layout ids to binding classes. This method covers ids 101 through 150, and each id
   * pairs with exactly one layout name, one expected tag string and one binding class.
   */
  // Validates the layout tag and creates the matching binding for internal layout ids 101 through 150.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the table value for views that getDataBinder routed with methodIndex 2.
    switch(internalId) {
      // fragment_point_expiry is 101: (101 - 1) / 50 = 2.
      case  101: {
        // Only a String with exactly this content passes; any other object compares false.
        if ("layout/fragment_point_expiry_0".equals(tag)) {
          return new FragmentPointExpiryBindingImpl(component, view);
        }
        // A rejected tag surfaces as IllegalArgumentException, while a missing tag raises a plain
        // RuntimeException in getDataBinder. The two failures can be told apart by exception
        // class, though IllegalArgumentException is itself a RuntimeException.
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
      // fragment_progress_dialog (107) is a fragment_ layout; dialog_progress_app (64) is a
      // separate entry in group 1.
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
      // fragment_reward_list (110) and fragment_rewards (111) are separate layouts with separate
      // bindings.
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
      // fragment_store_detail (114) and activity_store_detail (37) each expect their own prefixed
      // tag.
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
      // The expected tag for fragment_tax_invoice (117) ends in "_tax_invoice_0", so a view tagged
      // for fragment_tax_invoice_add fails here.
      case  117: {
        if ("layout/fragment_tax_invoice_0".equals(tag)) {
          return new FragmentTaxInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tax_invoice is invalid. Received: " + tag);
      }
      // fragment_tax_invoice_add (118) sorts after fragment_tax_invoice, which is why it takes the
      // next number.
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
      // fragment_tutorial (120) and fragment_tutorial_item (121) are adjacent by name and by
      // number, but each accepts only its own tag.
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
      // layout_app_pin_view is the first layout_ entry, value 124. The layout_ family runs to 142
      // within this method.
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
      // The edit-text layouts 127 to 135 each map to a different binding class, so a view tagged
      // for one variant cannot be bound as another.
      case  127: {
        if ("layout/layout_custom_view_edit_text_animation_0".equals(tag)) {
          return new LayoutCustomViewEditTextAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_edit_text_animation is invalid. Received: " + tag);
      }
      // layout_custom_view_edit_text_animation_address (128) extends the name of case 127. equals
      // on the full tag keeps the two apart.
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
      // layout_delivery_address (136) and layout_delivery_address_auto_fill (137) are checked in
      // consecutive cases, and each accepts only its own full tag.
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
      // layout_toolbar (140) is the shortest of three toolbar names. layout_toolbar_detail (141)
      // and layout_toolbar_main (142) each need their full tag.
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
      // view_addresses_empty (143) is the only view_ layout in this group that is not a view
      // holder.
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
      // view_holder_branch (147), fragment_branch (74) and activity_branch (1) are three layouts
      // spread over groups 2, 1 and 0.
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
      // Value 150 is the last case here, since (150 - 1) / 50 = 2; 151 already routes to
      // internalGetViewDataBinding3.
      case  150: {
        if ("layout/view_holder_catering_dashboard_image_0".equals(tag)) {
          return new ViewHolderCateringDashboardImageBindingImpl(component, view);
        }
        // The message names view_holder_catering_dashboard_image, so a failure points to this case
        // among the 226.
        throw new IllegalArgumentException("The tag for view_holder_catering_dashboard_image is invalid. Received: " + tag);
      }
    }
    // A value with no case in 101 to 150 would return null. The routing in getDataBinder never
    // supplies one.
    return null;
  }

  /**
   * Builds the view holder binding for the layout ids 151 to 200 after checking
   * the view's tag; returns null for any other id.
   */
  private final androidx.databinding.ViewDataBinding internalGetViewDataBinding3(
    androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId,
    Object tag) {
    // Cases here test the tag with a negated condition and throw first, then construct. Accepted
    // and rejected tags end the same way as in the other four methods.
    switch(layoutId) {
      // view_holder_choose_add_on_checkbox_item is 151: (151 - 1) / 50 = 3.
      case 151:
        {
          // tag_0 is a final alias of the parameter. It holds the same reference and changes
          // nothing about the comparison.
          final Object tag_0 = tag;
          // Because of the negation, execution continues past this if only when the tag string
          // matches exactly.
          if (!"layout/view_holder_choose_add_on_checkbox_item_0".equals(tag_0)) {
            // This is thrown before any binding is constructed, so this method leaves a rejected
            // view untouched.
            throw new IllegalArgumentException("The tag for view_holder_choose_add_on_checkbox_item is invalid. Received: " + tag_0);
          }
          // The class is named in full because this binding is not in the import list. The
          // constructor takes the same component and root view as everywhere else.
          return new com.pelleren.burgerking.databinding.ViewHolderChooseAddOnCheckboxItemBindingImpl(component, view);
        }
      // Each case block has its own braces, so every case can declare its own tag_0 without a name
      // clash.
      case 152:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_choose_add_on_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_choose_add_on_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderChooseAddOnItemBindingImpl(component, view);
        }
      case 153:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_choose_meat_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_choose_meat_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderChooseMeatItemBindingImpl(component, view);
        }
      case 154:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_color_size_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_color_size_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderColorSizeItemBindingImpl(component, view);
        }
      case 155:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_credit_card_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_credit_card is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderCreditCardBindingImpl(component, view);
        }
      // view_holder_dashboard_big is 156. The welcome and landing variants of this name are
      // separate cases, at 221 and 169.
      case 156:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_big_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_big is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardBigBindingImpl(component, view);
        }
      // view_holder_dashboard_delivery_method (157) is distinct from the delivery method activity
      // (8) and fragment (79) layouts, and each has its own tag.
      case 157:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_delivery_method_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_delivery_method is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardDeliveryMethodBindingImpl(component, view);
        }
      case 158:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_medium_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_medium is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardMediumBindingImpl(component, view);
        }
      case 159:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_menu_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_menu_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardMenuListBindingImpl(component, view);
        }
      case 160:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_reward_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_reward_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardRewardListBindingImpl(component, view);
        }
      // view_holder_dashboard_rotate is 161: (161 - 1) / 50 = 3.
      case 161:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_rotate_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_rotate is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardRotateBindingImpl(component, view);
        }
      case 162:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_small_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_small is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardSmallBindingImpl(component, view);
        }
      case 163:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_distance_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_distance is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDistanceBindingImpl(component, view);
        }
      case 164:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_empty_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_empty_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderEmptyItemBindingImpl(component, view);
        }
      case 165:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_favorite_menu_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_favorite_menu_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderFavoriteMenuItemBindingImpl(component, view);
        }
      case 166:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_favorite_order_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_favorite_order_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderFavoriteOrderListBindingImpl(component, view);
        }
      case 167:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_history_purchase_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_history_purchase is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderHistoryPurchaseBindingImpl(component, view);
        }
      case 168:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_ingredient_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_ingredient is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderIngredientBindingImpl(component, view);
        }
      // view_holder_landing_dashboard_big is 169: (169 - 1) / 50 = 3.
      case 169:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_landing_dashboard_big_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_landing_dashboard_big is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLandingDashboardBigBindingImpl(component, view);
        }
      case 170:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_landing_dashboard_medium_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_landing_dashboard_medium is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLandingDashboardMediumBindingImpl(component, view);
        }
      case 171:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_level_badge_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_level_badge is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLevelBadgeBindingImpl(component, view);
        }
      case 172:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_level_menu_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_level_menu is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLevelMenuBindingImpl(component, view);
        }
      case 173:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_loading_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_loading is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLoadingBindingImpl(component, view);
        }
      // view_holder_location (174) and view_holder_location_auto_complete (175) are separate
      // cases, and each accepts only its own complete tag.
      case 174:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_location_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_location is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLocationBindingImpl(component, view);
        }
      case 175:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_location_auto_complete_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_location_auto_complete is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLocationAutoCompleteBindingImpl(component, view);
        }
      case 176:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_detail_image_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_detail_image is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketDetailImageBindingImpl(component, view);
        }
      case 177:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketListBindingImpl(component, view);
        }
      case 178:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_menu_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_menu is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketMenuBindingImpl(component, view);
        }
      case 179:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_menu_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_menu_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketMenuItemBindingImpl(component, view);
        }
      case 180:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_menu_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_menu_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketMenuListBindingImpl(component, view);
        }
      case 181:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_menu_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_menu_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMenuItemBindingImpl(component, view);
        }
      case 182:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_menu_list_sub_campaign_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_menu_list_sub_campaign is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMenuListSubCampaignBindingImpl(component, view);
        }
      // view_holder_more_menu_item (183) and its _language and _toggle variants at 184 and 185 are
      // three cases. The shorter tag does not match the longer ones.
      case 183:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_more_menu_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_more_menu_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemBindingImpl(component, view);
        }
      case 184:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_more_menu_item_language_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_more_menu_item_language is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemLanguageBindingImpl(component, view);
        }
      case 185:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_more_menu_item_toggle_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_more_menu_item_toggle is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemToggleBindingImpl(component, view);
        }
      case 186:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_my_addr_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_my_addr is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMyAddrBindingImpl(component, view);
        }
      case 187:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_my_coupon_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_my_coupon is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMyCouponBindingImpl(component, view);
        }
      case 188:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_notification_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_notification is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderNotificationBindingImpl(component, view);
        }
      // view_holder_order_detail_item (189), _list (190) and _sub_item (191) are three cases with
      // three bindings.
      case 189:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_detail_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_detail_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderDetailItemBindingImpl(component, view);
        }
      case 190:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_detail_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_detail_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderDetailListBindingImpl(component, view);
        }
      case 191:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_detail_sub_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_detail_sub_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderDetailSubItemBindingImpl(component, view);
        }
      case 192:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_menu_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_menu_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderMenuListBindingImpl(component, view);
        }
      case 193:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_search_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_search is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderSearchBindingImpl(component, view);
        }
      case 194:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_status_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_status is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderStatusBindingImpl(component, view);
        }
      // view_holder_other (195) is matched only by its own full tag; a view tagged for
      // view_holder_other_item (196) is rejected here.
      case 195:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_other_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_other is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOtherBindingImpl(component, view);
        }
      case 196:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_other_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_other_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOtherItemBindingImpl(component, view);
        }
      case 197:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_point_log_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_point_log is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderPointLogBindingImpl(component, view);
        }
      case 198:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_promotion_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_promotion_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderPromotionItemBindingImpl(component, view);
        }
      case 199:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_related_reward_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_related_reward_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderRelatedRewardListBindingImpl(component, view);
        }
      // view_holder_reward_category_item (200) is the last case here. 200 is the largest n for
      // which (n - 1) / 50 gives 3.
      case 200:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_reward_category_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_reward_category_item is invalid. Received: " + tag_0);
          }
          // Reached only after the tag test at the top of this block has passed.
          return new com.pelleren.burgerking.databinding.ViewHolderRewardCategoryItemBindingImpl(component, view);
        }
    }
    // Control leaves the switch only for a value outside 151 to 200, and getDataBinder does not
    // route such values here.
    return null;
  }

  /**
   * Handles values 201 to 226, the final and smallest group. Unlike the groups before it, it has
   * fewer than 50 cases.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Values 227 to 250 would also route here, since (n - 1) / 50 = 4, but none of them is in the
    // table, so the switch lists cases only up to 226.
    switch(localizedLayoutId) {
      // view_holder_reward_guest is 201: (201 - 1) / 50 = 4.
      case  201: {
        // This method returns to the literal-first form used in the first three methods; only an
        // equal String passes.
        if ("layout/view_holder_reward_guest_0".equals(tag)) {
          return new ViewHolderRewardGuestBindingImpl(component, view);
        }
        // Like the other throws, this reports the received tag and leaves the view without a
        // binding.
        throw new IllegalArgumentException("The tag for view_holder_reward_guest is invalid. Received: " + tag);
      }
      // view_holder_reward_list (202) and fragment_reward_list (110) are different layouts routed
      // to different methods: 202 gives 4, and 110 gives 2.
      case  202: {
        if ("layout/view_holder_reward_list_0".equals(tag)) {
          return new ViewHolderRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_reward_list is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/view_holder_reward_profile_0".equals(tag)) {
          return new ViewHolderRewardProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_reward_profile is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/view_holder_service_item_0".equals(tag)) {
          return new ViewHolderServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_service_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/view_holder_shopping_bag_suggest_0".equals(tag)) {
          return new ViewHolderShoppingBagSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_shopping_bag_suggest is invalid. Received: " + tag);
      }
      // view_holder_store (206) is a separate layout from activity_store (36), with a different
      // tag and binding.
      case  206: {
        if ("layout/view_holder_store_0".equals(tag)) {
          return new ViewHolderStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_store is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/view_holder_sub_menu_category_item_0".equals(tag)) {
          return new ViewHolderSubMenuCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_sub_menu_category_item is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_holder_tax_invoice_0".equals(tag)) {
          return new ViewHolderTaxInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tax_invoice is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/view_holder_text_header_0".equals(tag)) {
          return new ViewHolderTextHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_text_header is invalid. Received: " + tag);
      }
      // The tracking view holders 210 to 219 are ten separate cases, each tied to its own tag
      // string.
      case  210: {
        if ("layout/view_holder_tracking_footer_0".equals(tag)) {
          return new ViewHolderTrackingFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_footer is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/view_holder_tracking_item_0".equals(tag)) {
          return new ViewHolderTrackingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_item is invalid. Received: " + tag);
      }
      // view_holder_tracking_order_detail (212) and its _item variant (213) are adjacent cases,
      // and equals keeps their tags apart.
      case  212: {
        if ("layout/view_holder_tracking_order_detail_0".equals(tag)) {
          return new ViewHolderTrackingOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_detail is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_holder_tracking_order_detail_item_0".equals(tag)) {
          return new ViewHolderTrackingOrderDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_detail_item is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/view_holder_tracking_order_header_status_0".equals(tag)) {
          return new ViewHolderTrackingOrderHeaderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_header_status is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_holder_tracking_order_place_0".equals(tag)) {
          return new ViewHolderTrackingOrderPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_place is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_holder_tracking_order_status_0".equals(tag)) {
          return new ViewHolderTrackingOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_status is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_holder_tracking_order_status_item_0".equals(tag)) {
          return new ViewHolderTrackingOrderStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_status_item is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_holder_tracking_order_summary_0".equals(tag)) {
          return new ViewHolderTrackingOrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_summary is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_holder_tracking_order_thin_0".equals(tag)) {
          return new ViewHolderTrackingOrderThinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_thin is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/view_holder_user_level_benefits_0".equals(tag)) {
          return new ViewHolderUserLevelBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_user_level_benefits is invalid. Received: " + tag);
      }
      // view_holder_welcome_dashboard_big (221) lands in this last group. Its tag is not equal to
      // the one for view_holder_dashboard_big in case 156.
      case  221: {
        if ("layout/view_holder_welcome_dashboard_big_0".equals(tag)) {
          return new ViewHolderWelcomeDashboardBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_welcome_dashboard_big is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_holder_welcome_page_0".equals(tag)) {
          return new ViewHolderWelcomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_welcome_page is invalid. Received: " + tag);
      }
      // view_obscured_text_pin (223) and view_pin_numbers (224) are plain view layouts, checked
      // the same way as the view holders.
      case  223: {
        if ("layout/view_obscured_text_pin_0".equals(tag)) {
          return new ViewObscuredTextPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_obscured_text_pin is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/view_pin_numbers_0".equals(tag)) {
          return new ViewPinNumbersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pin_numbers is invalid. Received: " + tag);
      }
      // view_user_level_progress (225) and its _new variant (226) are the last two cases, and each
      // accepts only its own tag.
      case  225: {
        if ("layout/view_user_level_progress_0".equals(tag)) {
          return new ViewUserLevelProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_level_progress is invalid. Received: " + tag);
      }
      // 226 is the highest table value and the last case in the class: (226 - 1) / 50 = 4.
      case  226: {
        if ("layout/view_user_level_progress_new_0".equals(tag)) {
          return new ViewUserLevelProgressNewBindingImpl(component, view);
        }
        // Thrown for any tag that does not match, including one for view_user_level_progress
        // (225), whose tag lacks the _new part.
        throw new IllegalArgumentException("The tag for view_user_level_progress_new is invalid. Received: " + tag);
      }
    }
    // Null here means no case matched a value between 201 and 250. With the table as it stands,
    // only 201 to 226 are ever passed.
    return null;
  }

  /**
   * Single-root entry point. It finds the table number for layoutId, requires a tag on the root
   * view, then hands off to one of five methods by group. It returns null for an unknown layout id
   * and throws for a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // One SparseIntArray lookup; a layout id that is not in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown id skips the tag read entirely, so views from layouts this mapper does not know
    // are never required to carry a tag here.
    if(localizedLayoutId > 0) {
      // getTag runs only after the id is known to be in the table. A null view would throw
      // NullPointerException at this call.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagged root is required before any switch runs, so the per-case
        // IllegalArgumentException never sees null.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // methodIndex 0 covers values 1 to 50; for example, 17 gives 16 / 50 = 0.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // methodIndex 1 covers values 51 to 100; for example, 77 gives 76 / 50 = 1.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // methodIndex 2 covers values 101 to 150; for example, 128 gives 127 / 50 = 2.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // methodIndex 3 covers values 151 to 200; for example, 183 gives 182 / 50 = 3.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // methodIndex 4 covers values 201 to 226; for example, 226 gives 225 / 50 = 4. Each branch
      // returns, so at most one switch method runs per call.
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the id is not in the table, in which case no tag was read, or if a table value
    // ever produced a methodIndex above 4.
    return null;
  }

  /**
   * Multi-view entry point, taking an array of root views for one layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, before the table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, where 0 means the id is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are not examined. A null first element
      // throws NullPointerException here.
      final Object tag = views[0].getTag();
      // A missing tag on the first view throws, just as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the id was in the table,
    // so none of these layouts is built through this overload.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, pairing with the tags that the
   * switch methods check.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here also avoids touching InnerLayoutIdLookup, so a null tag never triggers that
    // holder's static block.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block once to fill the map;
    // later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only when it is non-null, so an unknown tag gives 0 instead
    // of a NullPointerException. For "layout/activity_login_0" it returns R.layout.activity_login.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its property name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block once; later calls read the
    // filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No default is substituted: whatever SparseArray.get gives is handed straight back to the
    // caller.
    return tmpVal;
  }

  /**
   * Returns the mappers that this mapper names as dependencies. Here that is the single
   * base-adapters mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance and a new list are built on every call; nothing is cached in this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The returned ArrayList is mutable, but a new list is made on each call, so changes a caller
    // makes never reach this mapper's state.
    return result;
  }

  /**
   * Holds the BR id names in its own nested class, so its table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The 2 matches the two entries below. It is a sizing hint, not a cap: SparseArray grows if
     * more are put. A get for an id that was never put returns null.
     *
     * BR id 0 is the "_all" entry and id 1 is "menuSelected". The capacity of 2 matches these two
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The order of these puts does not matter: SparseArray keeps its keys sorted and looks them
      // up by binary search.
      sKeys.put(0, "_all");
      // Key 1 is the only named property listed besides "_all", so convertBrIdToString(1) returns
      // "menuSelected".
      sKeys.put(1, "menuSelected");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. Because it is a nested class, the map is
   * filled on first use rather than when the outer mapper loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 226 equals the number of put calls below. It is only a sizing hint: HashMap grows as
     * entries are added, so a new layout needs no change here, though the count will then no
     * longer match. The final modifier fixes the reference, not the map's contents.
     *
     * 226 is only the starting capacity, matching the lookup array above. It does not limit how
     * many tags can be stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(226);

    static {
      // The key is exactly the tag that case 1 of internalGetViewDataBinding0 accepts, and the
      // value is the R.layout id the outer table maps to 1. So
      // getLayoutId("layout/activity_branch_0"), followed by getDataBinder with that id, reaches
      // ActivityBranchBindingImpl.
      sKeys.put("layout/activity_branch_0", com.pelleren.burgerking.R.layout.activity_branch);
      sKeys.put("layout/activity_catering_0", com.pelleren.burgerking.R.layout.activity_catering);
      sKeys.put("layout/activity_checkout_0", com.pelleren.burgerking.R.layout.activity_checkout);
      sKeys.put("layout/activity_contact_us_0", com.pelleren.burgerking.R.layout.activity_contact_us);
      sKeys.put("layout/activity_credit_card_0", com.pelleren.burgerking.R.layout.activity_credit_card);
      sKeys.put("layout/activity_crop_0", com.pelleren.burgerking.R.layout.activity_crop);
      sKeys.put("layout/activity_dashboard_0", com.pelleren.burgerking.R.layout.activity_dashboard);
      // Each value is a resource id, not one of the 1-to-226 table numbers. getLayoutId returns it
      // unchanged for the caller to pass back into getDataBinder.
      sKeys.put("layout/activity_delivery_method_0", com.pelleren.burgerking.R.layout.activity_delivery_method);
      sKeys.put("layout/activity_edit_account_0", com.pelleren.burgerking.R.layout.activity_edit_account);
      sKeys.put("layout/activity_favorite_0", com.pelleren.burgerking.R.layout.activity_favorite);
      sKeys.put("layout/activity_forgot_password_0", com.pelleren.burgerking.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_guest_login_0", com.pelleren.burgerking.R.layout.activity_guest_login);
      sKeys.put("layout/activity_history_0", com.pelleren.burgerking.R.layout.activity_history);
      sKeys.put("layout/activity_image_view_0", com.pelleren.burgerking.R.layout.activity_image_view);
      sKeys.put("layout/activity_level_detail_0", com.pelleren.burgerking.R.layout.activity_level_detail);
      sKeys.put("layout/activity_login_0", com.pelleren.burgerking.R.layout.activity_login);
      // If this key and the literal in case 17 ever differed, getLayoutId would return an id whose
      // case then rejects the very tag that produced it.
      sKeys.put("layout/activity_main_0", com.pelleren.burgerking.R.layout.activity_main);
      sKeys.put("layout/activity_market_detail_0", com.pelleren.burgerking.R.layout.activity_market_detail);
      sKeys.put("layout/activity_memu_detail_0", com.pelleren.burgerking.R.layout.activity_memu_detail);
      sKeys.put("layout/activity_my_coupon_0", com.pelleren.burgerking.R.layout.activity_my_coupon);
      sKeys.put("layout/activity_notification_0", com.pelleren.burgerking.R.layout.activity_notification);
      sKeys.put("layout/activity_order_detail_0", com.pelleren.burgerking.R.layout.activity_order_detail);
      sKeys.put("layout/activity_profile_address_map_0", com.pelleren.burgerking.R.layout.activity_profile_address_map);
      sKeys.put("layout/activity_qr_scanner_0", com.pelleren.burgerking.R.layout.activity_qr_scanner);
      sKeys.put("layout/activity_redeem_congrat_0", com.pelleren.burgerking.R.layout.activity_redeem_congrat);
      sKeys.put("layout/activity_register_0", com.pelleren.burgerking.R.layout.activity_register);
      sKeys.put("layout/activity_reward_delivery_0", com.pelleren.burgerking.R.layout.activity_reward_delivery);
      sKeys.put("layout/activity_route_0", com.pelleren.burgerking.R.layout.activity_route);
      sKeys.put("layout/activity_route_container_0", com.pelleren.burgerking.R.layout.activity_route_container);
      // Keys are compared by String hashCode and equals, so
      // "layout/activity_route_container_no_toolbar_0" and the shorter container tag are unrelated
      // entries.
      sKeys.put("layout/activity_route_container_no_toolbar_0", com.pelleren.burgerking.R.layout.activity_route_container_no_toolbar);
      sKeys.put("layout/activity_route_container_revamp_0", com.pelleren.burgerking.R.layout.activity_route_container_revamp);
      sKeys.put("layout/activity_search_0", com.pelleren.burgerking.R.layout.activity_search);
      sKeys.put("layout/activity_shopping_bag_0", com.pelleren.burgerking.R.layout.activity_shopping_bag);
      sKeys.put("layout/activity_show_code_0", com.pelleren.burgerking.R.layout.activity_show_code);
      sKeys.put("layout/activity_splash_0", com.pelleren.burgerking.R.layout.activity_splash);
      sKeys.put("layout/activity_store_0", com.pelleren.burgerking.R.layout.activity_store);
      sKeys.put("layout/activity_store_detail_0", com.pelleren.burgerking.R.layout.activity_store_detail);
      sKeys.put("layout/activity_tax_invoice_0", com.pelleren.burgerking.R.layout.activity_tax_invoice);
      sKeys.put("layout/activity_term_and_conditions_0", com.pelleren.burgerking.R.layout.activity_term_and_conditions);
      sKeys.put("layout/activity_tracking_0", com.pelleren.burgerking.R.layout.activity_tracking);
      sKeys.put("layout/activity_webview_0", com.pelleren.burgerking.R.layout.activity_webview);
      sKeys.put("layout/custom_navigation_main_item_0", com.pelleren.burgerking.R.layout.custom_navigation_main_item);
      sKeys.put("layout/custom_navigation_store_0", com.pelleren.burgerking.R.layout.custom_navigation_store);
      sKeys.put("layout/dialog_alert_app_0", com.pelleren.burgerking.R.layout.dialog_alert_app);
      sKeys.put("layout/dialog_alert_force_app_0", com.pelleren.burgerking.R.layout.dialog_alert_force_app);
      sKeys.put("layout/dialog_alert_server_app_0", com.pelleren.burgerking.R.layout.dialog_alert_server_app);
      sKeys.put("layout/dialog_auto_redeem_app_0", com.pelleren.burgerking.R.layout.dialog_auto_redeem_app);
      sKeys.put("layout/dialog_change_national_id_0", com.pelleren.burgerking.R.layout.dialog_change_national_id);
      sKeys.put("layout/dialog_choose_delivery_method_0", com.pelleren.burgerking.R.layout.dialog_choose_delivery_method);
      sKeys.put("layout/dialog_choose_distance_app_0", com.pelleren.burgerking.R.layout.dialog_choose_distance_app);
      // Unlike in the switch methods, position here has no effect: HashMap lookups do not depend
      // on the order of the puts.
      sKeys.put("layout/dialog_confirm_app_0", com.pelleren.burgerking.R.layout.dialog_confirm_app);
      sKeys.put("layout/dialog_confirm_guest_login_app_0", com.pelleren.burgerking.R.layout.dialog_confirm_guest_login_app);
      sKeys.put("layout/dialog_confirm_setup_biometric_app_0", com.pelleren.burgerking.R.layout.dialog_confirm_setup_biometric_app);
      sKeys.put("layout/dialog_confirm_vertical_app_0", com.pelleren.burgerking.R.layout.dialog_confirm_vertical_app);
      sKeys.put("layout/dialog_congratulation_app_0", com.pelleren.burgerking.R.layout.dialog_congratulation_app);
      sKeys.put("layout/dialog_continue_as_guest_0", com.pelleren.burgerking.R.layout.dialog_continue_as_guest);
      sKeys.put("layout/dialog_first_login_campaign_0", com.pelleren.burgerking.R.layout.dialog_first_login_campaign);
      sKeys.put("layout/dialog_forgot_password_app_0", com.pelleren.burgerking.R.layout.dialog_forgot_password_app);
      sKeys.put("layout/dialog_free_reward_app_0", com.pelleren.burgerking.R.layout.dialog_free_reward_app);
      sKeys.put("layout/dialog_get_promotion_0", com.pelleren.burgerking.R.layout.dialog_get_promotion);
      sKeys.put("layout/dialog_guest_exiting_app_0", com.pelleren.burgerking.R.layout.dialog_guest_exiting_app);
      sKeys.put("layout/dialog_notification_campaign_0", com.pelleren.burgerking.R.layout.dialog_notification_campaign);
      sKeys.put("layout/dialog_otp_app_0", com.pelleren.burgerking.R.layout.dialog_otp_app);
      sKeys.put("layout/dialog_progress_app_0", com.pelleren.burgerking.R.layout.dialog_progress_app);
      sKeys.put("layout/dialog_register_point_0", com.pelleren.burgerking.R.layout.dialog_register_point);
      sKeys.put("layout/dialog_reset_password_app_0", com.pelleren.burgerking.R.layout.dialog_reset_password_app);
      sKeys.put("layout/dialog_reset_pin_0", com.pelleren.burgerking.R.layout.dialog_reset_pin);
      sKeys.put("layout/dialog_select_qr_method_0", com.pelleren.burgerking.R.layout.dialog_select_qr_method);
      sKeys.put("layout/dialog_shipping_app_0", com.pelleren.burgerking.R.layout.dialog_shipping_app);
      // The _v2 key maps to dialog_show_code_app_v2, matching the tag that case 70 expects.
      sKeys.put("layout/dialog_show_code_app_v2_0", com.pelleren.burgerking.R.layout.dialog_show_code_app_v2);
      sKeys.put("layout/dialog_term_condition_app_0", com.pelleren.burgerking.R.layout.dialog_term_condition_app);
      sKeys.put("layout/dialog_use_coupon_0", com.pelleren.burgerking.R.layout.dialog_use_coupon);
      sKeys.put("layout/fragment_add_credit_card_0", com.pelleren.burgerking.R.layout.fragment_add_credit_card);
      sKeys.put("layout/fragment_branch_0", com.pelleren.burgerking.R.layout.fragment_branch);
      sKeys.put("layout/fragment_catering_0", com.pelleren.burgerking.R.layout.fragment_catering);
      sKeys.put("layout/fragment_credit_card_0", com.pelleren.burgerking.R.layout.fragment_credit_card);
      sKeys.put("layout/fragment_dashboard_0", com.pelleren.burgerking.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_delivery_0", com.pelleren.burgerking.R.layout.fragment_delivery);
      sKeys.put("layout/fragment_delivery_method_0", com.pelleren.burgerking.R.layout.fragment_delivery_method);
      sKeys.put("layout/fragment_edit_account_0", com.pelleren.burgerking.R.layout.fragment_edit_account);
      sKeys.put("layout/fragment_favorite_menu_0", com.pelleren.burgerking.R.layout.fragment_favorite_menu);
      sKeys.put("layout/fragment_favorite_order_0", com.pelleren.burgerking.R.layout.fragment_favorite_order);
      sKeys.put("layout/fragment_forgot_password_0", com.pelleren.burgerking.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_landing_page_0", com.pelleren.burgerking.R.layout.fragment_landing_page);
      sKeys.put("layout/fragment_level_detail_0", com.pelleren.burgerking.R.layout.fragment_level_detail);
      sKeys.put("layout/fragment_level_tab_detail_0", com.pelleren.burgerking.R.layout.fragment_level_tab_detail);
      sKeys.put("layout/fragment_logout_0", com.pelleren.burgerking.R.layout.fragment_logout);
      sKeys.put("layout/fragment_market_detail_0", com.pelleren.burgerking.R.layout.fragment_market_detail);
      sKeys.put("layout/fragment_market_list_0", com.pelleren.burgerking.R.layout.fragment_market_list);
      sKeys.put("layout/fragment_member_card_0", com.pelleren.burgerking.R.layout.fragment_member_card);
      sKeys.put("layout/fragment_menu_0", com.pelleren.burgerking.R.layout.fragment_menu);
      sKeys.put("layout/fragment_menu_detail_0", com.pelleren.burgerking.R.layout.fragment_menu_detail);
      sKeys.put("layout/fragment_more_0", com.pelleren.burgerking.R.layout.fragment_more);
      sKeys.put("layout/fragment_more_promotion_0", com.pelleren.burgerking.R.layout.fragment_more_promotion);
      sKeys.put("layout/fragment_my_coupon_0", com.pelleren.burgerking.R.layout.fragment_my_coupon);
      sKeys.put("layout/fragment_my_order_0", com.pelleren.burgerking.R.layout.fragment_my_order);
      sKeys.put("layout/fragment_order_history_0", com.pelleren.burgerking.R.layout.fragment_order_history);
      sKeys.put("layout/fragment_pickup_location_0", com.pelleren.burgerking.R.layout.fragment_pickup_location);
      sKeys.put("layout/fragment_pin_login_0", com.pelleren.burgerking.R.layout.fragment_pin_login);
      sKeys.put("layout/fragment_pin_setup_0", com.pelleren.burgerking.R.layout.fragment_pin_setup);
      // Entries continue past the 100/101 group boundary without any break. Grouping by 50 exists
      // only in the switch methods, not in this map.
      sKeys.put("layout/fragment_point_expiry_0", com.pelleren.burgerking.R.layout.fragment_point_expiry);
      sKeys.put("layout/fragment_point_log_0", com.pelleren.burgerking.R.layout.fragment_point_log);
      sKeys.put("layout/fragment_profile_edit_add_addr_0", com.pelleren.burgerking.R.layout.fragment_profile_edit_add_addr);
      sKeys.put("layout/fragment_profile_empty_address_0", com.pelleren.burgerking.R.layout.fragment_profile_empty_address);
      sKeys.put("layout/fragment_profile_map_address_0", com.pelleren.burgerking.R.layout.fragment_profile_map_address);
      sKeys.put("layout/fragment_profile_my_addr_0", com.pelleren.burgerking.R.layout.fragment_profile_my_addr);
      sKeys.put("layout/fragment_progress_dialog_0", com.pelleren.burgerking.R.layout.fragment_progress_dialog);
      sKeys.put("layout/fragment_redeemed_0", com.pelleren.burgerking.R.layout.fragment_redeemed);
      sKeys.put("layout/fragment_register_0", com.pelleren.burgerking.R.layout.fragment_register);
      sKeys.put("layout/fragment_reward_list_0", com.pelleren.burgerking.R.layout.fragment_reward_list);
      sKeys.put("layout/fragment_rewards_0", com.pelleren.burgerking.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_search_0", com.pelleren.burgerking.R.layout.fragment_search);
      sKeys.put("layout/fragment_shopping_bag_0", com.pelleren.burgerking.R.layout.fragment_shopping_bag);
      sKeys.put("layout/fragment_store_detail_0", com.pelleren.burgerking.R.layout.fragment_store_detail);
      sKeys.put("layout/fragment_store_list_0", com.pelleren.burgerking.R.layout.fragment_store_list);
      sKeys.put("layout/fragment_store_map_0", com.pelleren.burgerking.R.layout.fragment_store_map);
      sKeys.put("layout/fragment_tax_invoice_0", com.pelleren.burgerking.R.layout.fragment_tax_invoice);
      // put replaces the existing value for an equal key, so a tag listed twice would keep only
      // its last layout id.
      sKeys.put("layout/fragment_tax_invoice_add_0", com.pelleren.burgerking.R.layout.fragment_tax_invoice_add);
      sKeys.put("layout/fragment_tracking_0", com.pelleren.burgerking.R.layout.fragment_tracking);
      sKeys.put("layout/fragment_tutorial_0", com.pelleren.burgerking.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_item_0", com.pelleren.burgerking.R.layout.fragment_tutorial_item);
      sKeys.put("layout/fragment_webview_0", com.pelleren.burgerking.R.layout.fragment_webview);
      // fragment_welcome_page closes the fragment entries; view_holder_welcome_page appears
      // separately further down.
      sKeys.put("layout/fragment_welcome_page_0", com.pelleren.burgerking.R.layout.fragment_welcome_page);
      sKeys.put("layout/layout_app_pin_view_0", com.pelleren.burgerking.R.layout.layout_app_pin_view);
      sKeys.put("layout/layout_app_toolbar_0", com.pelleren.burgerking.R.layout.layout_app_toolbar);
      sKeys.put("layout/layout_bottom_nav_bar_0", com.pelleren.burgerking.R.layout.layout_bottom_nav_bar);
      sKeys.put("layout/layout_custom_view_edit_text_animation_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_animation);
      sKeys.put("layout/layout_custom_view_edit_text_animation_address_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_animation_address);
      sKeys.put("layout/layout_custom_view_edit_text_detail_animation_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_detail_animation);
      sKeys.put("layout/layout_custom_view_edit_text_email_animation_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_email_animation);
      sKeys.put("layout/layout_custom_view_edit_text_eng_number_animation_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_eng_number_animation);
      sKeys.put("layout/layout_custom_view_edit_text_number_animation_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_number_animation);
      sKeys.put("layout/layout_custom_view_edit_text_password_animation_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_password_animation);
      sKeys.put("layout/layout_custom_view_edit_text_password_eng_number_animation_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_password_eng_number_animation);
      sKeys.put("layout/layout_custom_view_edit_text_upper_eng_number_animation_0", com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_upper_eng_number_animation);
      sKeys.put("layout/layout_delivery_address_0", com.pelleren.burgerking.R.layout.layout_delivery_address);
      sKeys.put("layout/layout_delivery_address_auto_fill_0", com.pelleren.burgerking.R.layout.layout_delivery_address_auto_fill);
      sKeys.put("layout/layout_payment_0", com.pelleren.burgerking.R.layout.layout_payment);
      sKeys.put("layout/layout_popup_color_size_0", com.pelleren.burgerking.R.layout.layout_popup_color_size);
      sKeys.put("layout/layout_toolbar_0", com.pelleren.burgerking.R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_detail_0", com.pelleren.burgerking.R.layout.layout_toolbar_detail);
      sKeys.put("layout/layout_toolbar_main_0", com.pelleren.burgerking.R.layout.layout_toolbar_main);
      sKeys.put("layout/view_addresses_empty_0", com.pelleren.burgerking.R.layout.view_addresses_empty);
      sKeys.put("layout/view_holder_add_on_multiple_list_0", com.pelleren.burgerking.R.layout.view_holder_add_on_multiple_list);
      sKeys.put("layout/view_holder_address_sub_and_district_0", com.pelleren.burgerking.R.layout.view_holder_address_sub_and_district);
      sKeys.put("layout/view_holder_appetizer_item_0", com.pelleren.burgerking.R.layout.view_holder_appetizer_item);
      sKeys.put("layout/view_holder_branch_0", com.pelleren.burgerking.R.layout.view_holder_branch);
      sKeys.put("layout/view_holder_cart_item_0", com.pelleren.burgerking.R.layout.view_holder_cart_item);
      sKeys.put("layout/view_holder_cate_header_list_0", com.pelleren.burgerking.R.layout.view_holder_cate_header_list);
      sKeys.put("layout/view_holder_catering_dashboard_image_0", com.pelleren.burgerking.R.layout.view_holder_catering_dashboard_image);
      // This key pairs with case 151 in internalGetViewDataBinding3, where the binding class is
      // named in full.
      sKeys.put("layout/view_holder_choose_add_on_checkbox_item_0", com.pelleren.burgerking.R.layout.view_holder_choose_add_on_checkbox_item);
      sKeys.put("layout/view_holder_choose_add_on_item_0", com.pelleren.burgerking.R.layout.view_holder_choose_add_on_item);
      sKeys.put("layout/view_holder_choose_meat_item_0", com.pelleren.burgerking.R.layout.view_holder_choose_meat_item);
      sKeys.put("layout/view_holder_color_size_item_0", com.pelleren.burgerking.R.layout.view_holder_color_size_item);
      sKeys.put("layout/view_holder_credit_card_0", com.pelleren.burgerking.R.layout.view_holder_credit_card);
      sKeys.put("layout/view_holder_dashboard_big_0", com.pelleren.burgerking.R.layout.view_holder_dashboard_big);
      sKeys.put("layout/view_holder_dashboard_delivery_method_0", com.pelleren.burgerking.R.layout.view_holder_dashboard_delivery_method);
      sKeys.put("layout/view_holder_dashboard_medium_0", com.pelleren.burgerking.R.layout.view_holder_dashboard_medium);
      sKeys.put("layout/view_holder_dashboard_menu_list_0", com.pelleren.burgerking.R.layout.view_holder_dashboard_menu_list);
      sKeys.put("layout/view_holder_dashboard_reward_list_0", com.pelleren.burgerking.R.layout.view_holder_dashboard_reward_list);
      sKeys.put("layout/view_holder_dashboard_rotate_0", com.pelleren.burgerking.R.layout.view_holder_dashboard_rotate);
      sKeys.put("layout/view_holder_dashboard_small_0", com.pelleren.burgerking.R.layout.view_holder_dashboard_small);
      sKeys.put("layout/view_holder_distance_0", com.pelleren.burgerking.R.layout.view_holder_distance);
      sKeys.put("layout/view_holder_empty_item_0", com.pelleren.burgerking.R.layout.view_holder_empty_item);
      sKeys.put("layout/view_holder_favorite_menu_item_0", com.pelleren.burgerking.R.layout.view_holder_favorite_menu_item);
      sKeys.put("layout/view_holder_favorite_order_list_0", com.pelleren.burgerking.R.layout.view_holder_favorite_order_list);
      sKeys.put("layout/view_holder_history_purchase_0", com.pelleren.burgerking.R.layout.view_holder_history_purchase);
      sKeys.put("layout/view_holder_ingredient_0", com.pelleren.burgerking.R.layout.view_holder_ingredient);
      sKeys.put("layout/view_holder_landing_dashboard_big_0", com.pelleren.burgerking.R.layout.view_holder_landing_dashboard_big);
      sKeys.put("layout/view_holder_landing_dashboard_medium_0", com.pelleren.burgerking.R.layout.view_holder_landing_dashboard_medium);
      sKeys.put("layout/view_holder_level_badge_0", com.pelleren.burgerking.R.layout.view_holder_level_badge);
      sKeys.put("layout/view_holder_level_menu_0", com.pelleren.burgerking.R.layout.view_holder_level_menu);
      // view_holder_loading maps to its own R.layout id like every other layout; the map stores
      // nothing else per entry.
      sKeys.put("layout/view_holder_loading_0", com.pelleren.burgerking.R.layout.view_holder_loading);
      sKeys.put("layout/view_holder_location_0", com.pelleren.burgerking.R.layout.view_holder_location);
      sKeys.put("layout/view_holder_location_auto_complete_0", com.pelleren.burgerking.R.layout.view_holder_location_auto_complete);
      sKeys.put("layout/view_holder_market_detail_image_0", com.pelleren.burgerking.R.layout.view_holder_market_detail_image);
      sKeys.put("layout/view_holder_market_list_0", com.pelleren.burgerking.R.layout.view_holder_market_list);
      sKeys.put("layout/view_holder_market_menu_0", com.pelleren.burgerking.R.layout.view_holder_market_menu);
      sKeys.put("layout/view_holder_market_menu_item_0", com.pelleren.burgerking.R.layout.view_holder_market_menu_item);
      sKeys.put("layout/view_holder_market_menu_list_0", com.pelleren.burgerking.R.layout.view_holder_market_menu_list);
      sKeys.put("layout/view_holder_menu_item_0", com.pelleren.burgerking.R.layout.view_holder_menu_item);
      sKeys.put("layout/view_holder_menu_list_sub_campaign_0", com.pelleren.burgerking.R.layout.view_holder_menu_list_sub_campaign);
      sKeys.put("layout/view_holder_more_menu_item_0", com.pelleren.burgerking.R.layout.view_holder_more_menu_item);
      sKeys.put("layout/view_holder_more_menu_item_language_0", com.pelleren.burgerking.R.layout.view_holder_more_menu_item_language);
      sKeys.put("layout/view_holder_more_menu_item_toggle_0", com.pelleren.burgerking.R.layout.view_holder_more_menu_item_toggle);
      sKeys.put("layout/view_holder_my_addr_0", com.pelleren.burgerking.R.layout.view_holder_my_addr);
      sKeys.put("layout/view_holder_my_coupon_0", com.pelleren.burgerking.R.layout.view_holder_my_coupon);
      sKeys.put("layout/view_holder_notification_0", com.pelleren.burgerking.R.layout.view_holder_notification);
      sKeys.put("layout/view_holder_order_detail_item_0", com.pelleren.burgerking.R.layout.view_holder_order_detail_item);
      sKeys.put("layout/view_holder_order_detail_list_0", com.pelleren.burgerking.R.layout.view_holder_order_detail_list);
      sKeys.put("layout/view_holder_order_detail_sub_item_0", com.pelleren.burgerking.R.layout.view_holder_order_detail_sub_item);
      sKeys.put("layout/view_holder_order_menu_list_0", com.pelleren.burgerking.R.layout.view_holder_order_menu_list);
      sKeys.put("layout/view_holder_order_search_0", com.pelleren.burgerking.R.layout.view_holder_order_search);
      sKeys.put("layout/view_holder_order_status_0", com.pelleren.burgerking.R.layout.view_holder_order_status);
      sKeys.put("layout/view_holder_other_0", com.pelleren.burgerking.R.layout.view_holder_other);
      sKeys.put("layout/view_holder_other_item_0", com.pelleren.burgerking.R.layout.view_holder_other_item);
      sKeys.put("layout/view_holder_point_log_0", com.pelleren.burgerking.R.layout.view_holder_point_log);
      sKeys.put("layout/view_holder_promotion_item_0", com.pelleren.burgerking.R.layout.view_holder_promotion_item);
      sKeys.put("layout/view_holder_related_reward_list_0", com.pelleren.burgerking.R.layout.view_holder_related_reward_list);
      sKeys.put("layout/view_holder_reward_category_item_0", com.pelleren.burgerking.R.layout.view_holder_reward_category_item);
      // view_holder_reward_guest pairs with value 201, the first case of
      // internalGetViewDataBinding4.
      sKeys.put("layout/view_holder_reward_guest_0", com.pelleren.burgerking.R.layout.view_holder_reward_guest);
      sKeys.put("layout/view_holder_reward_list_0", com.pelleren.burgerking.R.layout.view_holder_reward_list);
      sKeys.put("layout/view_holder_reward_profile_0", com.pelleren.burgerking.R.layout.view_holder_reward_profile);
      sKeys.put("layout/view_holder_service_item_0", com.pelleren.burgerking.R.layout.view_holder_service_item);
      sKeys.put("layout/view_holder_shopping_bag_suggest_0", com.pelleren.burgerking.R.layout.view_holder_shopping_bag_suggest);
      sKeys.put("layout/view_holder_store_0", com.pelleren.burgerking.R.layout.view_holder_store);
      sKeys.put("layout/view_holder_sub_menu_category_item_0", com.pelleren.burgerking.R.layout.view_holder_sub_menu_category_item);
      sKeys.put("layout/view_holder_tax_invoice_0", com.pelleren.burgerking.R.layout.view_holder_tax_invoice);
      // Any string not listed here, however close it is to a listed one, gives getLayoutId 0.
      sKeys.put("layout/view_holder_text_header_0", com.pelleren.burgerking.R.layout.view_holder_text_header);
      sKeys.put("layout/view_holder_tracking_footer_0", com.pelleren.burgerking.R.layout.view_holder_tracking_footer);
      sKeys.put("layout/view_holder_tracking_item_0", com.pelleren.burgerking.R.layout.view_holder_tracking_item);
      sKeys.put("layout/view_holder_tracking_order_detail_0", com.pelleren.burgerking.R.layout.view_holder_tracking_order_detail);
      sKeys.put("layout/view_holder_tracking_order_detail_item_0", com.pelleren.burgerking.R.layout.view_holder_tracking_order_detail_item);
      sKeys.put("layout/view_holder_tracking_order_header_status_0", com.pelleren.burgerking.R.layout.view_holder_tracking_order_header_status);
      sKeys.put("layout/view_holder_tracking_order_place_0", com.pelleren.burgerking.R.layout.view_holder_tracking_order_place);
      sKeys.put("layout/view_holder_tracking_order_status_0", com.pelleren.burgerking.R.layout.view_holder_tracking_order_status);
      sKeys.put("layout/view_holder_tracking_order_status_item_0", com.pelleren.burgerking.R.layout.view_holder_tracking_order_status_item);
      sKeys.put("layout/view_holder_tracking_order_summary_0", com.pelleren.burgerking.R.layout.view_holder_tracking_order_summary);
      sKeys.put("layout/view_holder_tracking_order_thin_0", com.pelleren.burgerking.R.layout.view_holder_tracking_order_thin);
      sKeys.put("layout/view_holder_user_level_benefits_0", com.pelleren.burgerking.R.layout.view_holder_user_level_benefits);
      sKeys.put("layout/view_holder_welcome_dashboard_big_0", com.pelleren.burgerking.R.layout.view_holder_welcome_dashboard_big);
      sKeys.put("layout/view_holder_welcome_page_0", com.pelleren.burgerking.R.layout.view_holder_welcome_page);
      sKeys.put("layout/view_obscured_text_pin_0", com.pelleren.burgerking.R.layout.view_obscured_text_pin);
      sKeys.put("layout/view_pin_numbers_0", com.pelleren.burgerking.R.layout.view_pin_numbers);
      sKeys.put("layout/view_user_level_progress_0", com.pelleren.burgerking.R.layout.view_user_level_progress);
      // This is the last of the 226 entries. It pairs with case 226 and with the final put of the
      // outer table, so the three listings stay aligned entry for entry.
      sKeys.put("layout/view_user_level_progress_new_0", com.pelleren.burgerking.R.layout.view_user_level_progress_new);
    }
  }
}
