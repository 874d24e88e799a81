/*
 * Groups analytics identifiers by screen. Each nested object holds a screen name, its event names
 * and, where needed, label templates whose %s placeholders are filled with runtime values. The
 * constants only hold strings and nothing here sends events, so a caller picks a screen, an event
 * and, if needed, a formatted label. Some event strings repeat across screens, so the screen value
 * is what tells them apart.
 */
package com.pelleren.burgerking.utils

object EventTracking {

    object Register {
        /**
         * Screen name that goes with every event in this object; each sibling object follows the
         * same pattern.
         */
        const val screen = "register"

        const val event_view_login = "view_login"
        const val event_click_google_login = "click_google_login"
        const val event_click_facebook_login = "click_facebook_login"
        const val event_click_login = "click_login"
        const val event_click_guest_login = "click_guest_login"
        const val event_click_new_register = "click_new_register"
        const val event_click_submit_new_register = "click_submit_new_register"
        const val event_click_submit_guest_login = "click_submit_guest_login"
    }

    object HomePage {
        const val screen = "homepage"

        const val event_view_home_page = "view_home_page"
        const val event_view_delivery_method = "view_delivery_method"
        const val event_click_start_your_order = "click_start_your_order"
        const val event_click_category_menu = "click_category_menu"
        const val event_click_notification = "click_notification"
        const val event_click_subcategory_menu = "click_subcategory_menu"
        const val event_click_menu = "click_menu"
        const val event_click_apply = "click_apply"

        /**
         * Label templates for home page events, with each %s filled in order: formatting
         * label_click_menu with "burgers" and "whopper" gives "click_burgers|whopper".
         */
        object Label {
            const val label_start_your_order = "%s_start_your_order"
            const val label_click_category_menu = "click_%s"
            const val label_click_subcategory_menu = "click_subcategory_%s"
            const val label_click_menu = "click_%s|%s"
            /**
             * Three pipe-separated values; if this is filled with String.format, passing fewer
             * than three arguments throws MissingFormatArgumentException.
             */
            const val label_click_apply = "%s|%s|%s"
        }
    }

    object MoreMenu {
        const val screen = "moremenu"

        const val event_view_more_menu = "view_more_menu"
        const val event_click_my_favorite = "click_my_favorite"
        const val event_click_point_history = "click_point_history"
        const val event_click_change_language = "click_change_language"
        const val event_click_tier_benefits = "click_tier_benefits"
        const val event_click_account_edit_profile = "click_account_edit_profile"
        const val event_click_change_mobile_pin = "click_change_mobile_pin"
        const val event_click_address = "click_address"
        const val event_click_creditcard = "click_creditcard"
        const val event_click_find_store = "click_find_store"
        const val event_click_contact_us = "click_contact_us"
        const val event_click_confirm_to_signout = "click_confirm_to_signout"
        const val event_click_confirm_account_deletion = "click_confirm_account_deletion"
        const val event_click_crown = "click_crown"
        const val event_click_termandcondition = "click_termandcondition"
        const val event_click_privacy = "click_privacy"
        const val event_click_taxinvoice = "click_taxinvoice"

        object Label {
            /**
             * Formatting with a language code such as "en" gives "change_language_to_en".
             */
            const val label_click_change_language = "change_language_to_%s"
        }
    }

    object QrEarnPoint {
        const val screen = "qr_earn_point"

        const val event_view_qr_earn_point = "view_qr_earn_point"
        /**
         * Same string as the point-history click in MoreMenu, so only the screen value shows which
         * screen the click came from.
         */
        const val event_click_point_history = "click_point_history"
    }

    object Rewards {
        const val screen = "rewards"

        const val event_view_rewards = "view_rewards"
        const val event_click_rewards_list = "click_rewards_list"
        const val event_view_my_coupons = "view_my_coupons"
        const val event_click_my_coupon = "click_my_coupon"
        const val event_click_confirm_to_redeem = "click_confirm_to_redeem"
        const val event_click_get_coupon = "click_get_coupon"

        /**
         * All three templates are the same two-field pipe format and differ only in which event
         * they label.
         */
        object Label {
            const val label_click_rewards_list = "%s|%s"
            const val label_click_confirm_to_redeem = "%s|%s"
            const val label_click_get_coupon = "%s|%s"
        }
    }

    object PointHistory {
        const val screen = "point_history"

        const val event_click_earn_point_history = "click_earn_point_history"
        const val event_click_redeem_point_history = "click_redeem_point_history"
        const val event_click_expire_point_history = "click_expire_point_history"
    }

    object MenuDetail {
        const val screen = "menu_detail"

        const val event_view_menu_detail = "view_menu_detail"
        const val event_add_to_bag = "add_to_bag"

        object Label {
            /**
             * Eight pipe-separated fields, so eight arguments are expected in order; a blank
             * argument still keeps its separators and leaves two pipes side by side.
             */
            const val label_add_to_bag = "%s|%s|%s|%s|%s|%s|%s|%s"
        }
    }

    object ShoppingBag {
        const val screen = "shopping_bag"

        const val event_click_contact1112 = "click_contact1112"
        const val event_view_my_order = "view_my_order"

        object Label {
            /**
             * Fixed label with no placeholder, so it is used as is and needs no formatting.
             */
            const val label_click_contact1112 = "call1112"
            const val label_view_my_order = "order_success|%s"
        }
    }

    object Favorite {
        const val screen = "favorite"

        const val event_view_favorite_list = "view_favorite_list"
        const val event_click_favorite_list = "click_favorite_list"

        object Label {
            const val label_click_favorite_list = "favorite|%s"
        }
    }

    object Notification {
        const val screen = "notification"

        const val event_view_notification_list = "view_notification_list"
        const val event_click_notification_list = "click_notification_list"

        object Label {
            const val label_view_notification_list = "notification|%s"
            /**
             * Campaign notifications get two pipe-separated fields, while message notifications
             * get the single value on the next line.
             */
            const val label_click_notification_list_type_campaign = "%s|%s"
            const val label_click_notification_list_type_message = "%s"
        }
    }

    object Landing {
        const val screen = "landing"

        /**
         * The string has no underscore between landing and page, unlike the constant name, so
         * match on the string when looking up logged events.
         */
        const val event_view_landing_page = "view_landingpage"
        const val event_click_selfpickup = "click_selfpickup"
        const val event_click_delivery = "click_delivery"
        const val event_click_rewards = "click_rewards"
        const val event_click_earnpoint = "click_earnpoint"
        const val event_click_close_landingpage = "click_close_landingpage"
    }
}
