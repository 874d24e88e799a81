package com.pelleren.burgerking;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Static table that maps layout resource IDs to internal layout IDs.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The capacity of 226 equals the number of put calls in the static block below, so filling the
   * table never makes the backing arrays grow. If you add or remove an entry, change this number
   * to match. A wrong number still works, because SparseIntArray resizes itself; it only costs an
   * extra array copy at class load.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(226);

  static {
    // Internal IDs start at 1, not 0, because SparseIntArray.get(key) returns 0 when the key is
    // absent. That means 0 is left free to mean "this layout is not in the table." For example, a
    // lookup of R.layout.activity_branch gives 1, while a layout ID that was never put here gives
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_branch, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_catering, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_checkout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_contact_us, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_credit_card, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_crop, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_dashboard, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_delivery_method, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_edit_account, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_favorite, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_forgot_password, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_guest_login, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_history, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_image_view, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_level_detail, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_login, 16);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_route, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_route_container, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_route_container_no_toolbar, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_route_container_revamp, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_search, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_shopping_bag, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_show_code, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_splash, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_store, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_store_detail, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_tax_invoice, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_term_and_conditions, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_tracking, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.activity_webview, 41);
    // Entries follow the alphabetical order of the layout names, with internal IDs given
    // consecutively in that order. Adding a layout in the middle means shifting the number of
    // every entry after it by one. Keep the sequence dense, so the "no gaps" rule from the last
    // entry still holds.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.custom_navigation_main_item, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.custom_navigation_store, 43);
    // The dialog layouts take IDs 44 through 72. A layout name may appear only once: a second put
    // with the same resource ID would quietly replace the first value. The table would then have
    // fewer entries than the capacity, and one internal ID would have no layout mapped to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_alert_app, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_alert_force_app, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_alert_server_app, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_auto_redeem_app, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_change_national_id, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_choose_delivery_method, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_choose_distance_app, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_confirm_app, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_confirm_guest_login_app, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_confirm_setup_biometric_app, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_confirm_vertical_app, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_congratulation_app, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_continue_as_guest, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_first_login_campaign, 57);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_show_code_app_v2, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_term_condition_app, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.dialog_use_coupon, 72);
    // The fragment layouts take IDs 73 through 123. The keys are generated resource IDs, not these
    // small numbers, so SparseIntArray keeps them in its own sorted key array and finds them by
    // binary search. The order of these put calls does not affect lookups, only the insertion cost
    // while the block runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_add_credit_card, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_branch, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_catering, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_credit_card, 76);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_pin_setup, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_point_expiry, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_point_log, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_profile_edit_add_addr, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_profile_empty_address, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_profile_map_address, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_profile_my_addr, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_progress_dialog, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_redeemed, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_register, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_reward_list, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_rewards, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_search, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_shopping_bag, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_store_detail, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_store_list, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_store_map, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tax_invoice, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tax_invoice_add, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tracking, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tutorial, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_tutorial_item, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_webview, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.fragment_welcome_page, 123);
    // The shared layout pieces, such as toolbars, pin views and the custom edit-text variants,
    // take IDs 124 through 142. Each variant has its own resource, so each gets its own entry even
    // when the names differ by only one word.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_app_pin_view, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_app_toolbar, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_bottom_nav_bar, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_animation, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_animation_address, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_detail_animation, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_email_animation, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_eng_number_animation, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_number_animation, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_password_animation, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_password_eng_number_animation, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_custom_view_edit_text_upper_eng_number_animation, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_delivery_address, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_delivery_address_auto_fill, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_payment, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_popup_color_size, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_toolbar, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_toolbar_detail, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.layout_toolbar_main, 142);
    // The view and view-holder layouts take the rest of the range, 143 through 226. Names are used
    // exactly as the resources define them, so an entry's key must match the resource name letter
    // for letter. A misspelled key would simply not compile, because R.layout would have no such
    // field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_addresses_empty, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_add_on_multiple_list, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_address_sub_and_district, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_appetizer_item, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_branch, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_cart_item, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_cate_header_list, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_catering_dashboard_image, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_choose_add_on_checkbox_item, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_choose_add_on_item, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_choose_meat_item, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_color_size_item, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_credit_card, 155);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_reward_category_item, 200);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_item, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_detail, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_detail_item, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_header_status, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_place, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_status, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_status_item, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_summary, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_tracking_order_thin, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_user_level_benefits, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_welcome_dashboard_big, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_holder_welcome_page, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_obscured_text_pin, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_pin_numbers, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_user_level_progress, 225);
    // This is the last entry. The values run from 1 through 226 with no gaps and no repeats, so
    // the highest internal ID always equals the entry count and the capacity given above. Check
    // that all three still agree after any edit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.burgerking.R.layout.view_user_level_progress_new, 226);
  }
}
