package com.pelleren.burgerking;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/*
 * Nested lookup holders that map layout file names to layout resource ids and binding ids to
 * their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds the table from layout key strings to layout resource ids. As a static nested class, it
   * is set up the first time one of its members is used, not when DataBinderMapperImpl loads. The
   * JVM runs that setup once, under the class initialization lock, so any thread that reads the
   * map afterwards sees all of the entries below.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 226 equals the number of put calls below. It is only a sizing hint: HashMap grows as
     * entries are added, so a new layout needs no change here, though the count will then no
     * longer match. The final modifier fixes the reference, not the map's contents.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(226);

    static {
      // Each key is the layout file name with "layout/" in front and "_0" behind, so
      // activity_branch becomes "layout/activity_branch_0". Lookup is by exact string equality. A
      // key that differs in case, prefix or suffix finds nothing, and HashMap.get returns null for
      // it.
      sKeys.put("layout/activity_branch_0", com.pelleren.burgerking.R.layout.activity_branch);
      sKeys.put("layout/activity_catering_0", com.pelleren.burgerking.R.layout.activity_catering);
      sKeys.put("layout/activity_checkout_0", com.pelleren.burgerking.R.layout.activity_checkout);
      sKeys.put("layout/activity_contact_us_0", com.pelleren.burgerking.R.layout.activity_contact_us);
      sKeys.put("layout/activity_credit_card_0", com.pelleren.burgerking.R.layout.activity_credit_card);
      sKeys.put("layout/activity_crop_0", com.pelleren.burgerking.R.layout.activity_crop);
      sKeys.put("layout/activity_dashboard_0", com.pelleren.burgerking.R.layout.activity_dashboard);
      sKeys.put("layout/activity_delivery_method_0", com.pelleren.burgerking.R.layout.activity_delivery_method);
      sKeys.put("layout/activity_edit_account_0", com.pelleren.burgerking.R.layout.activity_edit_account);
      sKeys.put("layout/activity_favorite_0", com.pelleren.burgerking.R.layout.activity_favorite);
      sKeys.put("layout/activity_forgot_password_0", com.pelleren.burgerking.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_guest_login_0", com.pelleren.burgerking.R.layout.activity_guest_login);
      sKeys.put("layout/activity_history_0", com.pelleren.burgerking.R.layout.activity_history);
      sKeys.put("layout/activity_image_view_0", com.pelleren.burgerking.R.layout.activity_image_view);
      sKeys.put("layout/activity_level_detail_0", com.pelleren.burgerking.R.layout.activity_level_detail);
      sKeys.put("layout/activity_login_0", com.pelleren.burgerking.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.pelleren.burgerking.R.layout.activity_main);
      sKeys.put("layout/activity_market_detail_0", com.pelleren.burgerking.R.layout.activity_market_detail);
      // The string must repeat the file name exactly as the R.layout field spells it. If the file
      // is renamed, the R.layout reference stops compiling, but the string does not. So the string
      // has to be edited by hand in the same change, or lookups by the new name return null.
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
      // Keys are matched whole, never by prefix. "layout/activity_route_container_0" and the two
      // longer keys on the next lines are three separate entries. Removing this one would not make
      // a lookup of it fall back to either of them.
      sKeys.put("layout/activity_route_container_0", com.pelleren.burgerking.R.layout.activity_route_container);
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
      // The "_0" goes after the whole file name, even when the name already ends in a suffix of
      // its own. dialog_show_code_app_v2 therefore gives "layout/dialog_show_code_app_v2_0".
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
      sKeys.put("layout/fragment_tax_invoice_add_0", com.pelleren.burgerking.R.layout.fragment_tax_invoice_add);
      sKeys.put("layout/fragment_tracking_0", com.pelleren.burgerking.R.layout.fragment_tracking);
      sKeys.put("layout/fragment_tutorial_0", com.pelleren.burgerking.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_item_0", com.pelleren.burgerking.R.layout.fragment_tutorial_item);
      sKeys.put("layout/fragment_webview_0", com.pelleren.burgerking.R.layout.fragment_webview);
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
      sKeys.put("layout/view_holder_reward_guest_0", com.pelleren.burgerking.R.layout.view_holder_reward_guest);
      sKeys.put("layout/view_holder_reward_list_0", com.pelleren.burgerking.R.layout.view_holder_reward_list);
      sKeys.put("layout/view_holder_reward_profile_0", com.pelleren.burgerking.R.layout.view_holder_reward_profile);
      sKeys.put("layout/view_holder_service_item_0", com.pelleren.burgerking.R.layout.view_holder_service_item);
      sKeys.put("layout/view_holder_shopping_bag_suggest_0", com.pelleren.burgerking.R.layout.view_holder_shopping_bag_suggest);
      sKeys.put("layout/view_holder_store_0", com.pelleren.burgerking.R.layout.view_holder_store);
      sKeys.put("layout/view_holder_sub_menu_category_item_0", com.pelleren.burgerking.R.layout.view_holder_sub_menu_category_item);
      sKeys.put("layout/view_holder_tax_invoice_0", com.pelleren.burgerking.R.layout.view_holder_tax_invoice);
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
      // HashMap.put silently replaces the value of a repeated key, so each layout must appear only
      // once. The entries run in alphabetical order. That order has no effect on lookups, since a
      // HashMap keeps no order, but it puts a repeat next to its twin.
      sKeys.put("layout/view_user_level_progress_new_0", com.pelleren.burgerking.R.layout.view_user_level_progress_new);
    }
  }

  /**
   * Maps binding ids to their names. SparseArray keys are primitive ints, so there is no Integer
   * boxing. Lookups binary-search keys that are kept sorted. Like the layout table, it is set up
   * once, on first use of this class.
   */
  private static class InnerBrLookup {
    /**
     * The 2 matches the two entries below. It is a sizing hint, not a cap: SparseArray grows if
     * more are put. A get for an id that was never put returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all". A second put with id 0 would replace this name rather than add
      // another.
      sKeys.put(0, "_all");
      // SparseArray.put keeps keys sorted whatever the call order, so swapping these two lines
      // changes nothing.
      sKeys.put(1, "menuSelected");
    }
  }
}
