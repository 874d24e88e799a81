/*
 * Holds app-wide identifiers: request codes, intent extra keys, config keys, deep-link page names,
 * fixed URLs and two builders for consent-document URLs. All members are compile-time constants
 * except isLanding and the two URL functions. Several values are composed from APP_NAME and APP_ID
 * through string templates, so changing those two constants changes every URL and the scheme built
 * from them.
 */
package com.pelleren.burgerking

object ConstantApp {
    /**
     * Process-wide mutable flag that starts as false. It is the only member that is not a constant
     * or a function.
     */
    var isLanding = false

    const val APP_NAME = "burgerking"
    const val APP_ID = "YOUR_APP_ID"
    /**
     * The scheme is "bgk" followed by APP_ID and "://".
     */
    const val schemeApp = "bgk${APP_ID}://"
    const val themeApp = "theme"

    const val DISTANCE_KM_10 = 10000 //10000 = 10 km.
    /**
     * Uses the same unit as DISTANCE_KM_10 and is 1000 times larger.
     */
    const val MAX_DISTANCE = 10000000

    //request codes for start activity for result
    const val REQUEST_LOGIN = 1001
    /**
     * All request codes in this block are distinct, so a returned result can be matched to exactly
     * one request.
     */
    const val REQUEST_QR_SCANNER = 9952
    const val REQUEST_SET_UP_PIN = 9958
    const val REQUEST_LOGIN_PIN = 9959
    const val REQUEST_EDIT_ACCOUNT = 9960
    const val REQUEST_NOTIFICATION = 9961
    const val REQUEST_BIOMETRIC = 9962
    const val REQUEST_DELIVERY = 9963
    const val REQUEST_GALLERY_PICK = 8989
    const val REQUEST_SELECT_DELIVERY_ADDRESS = 4354
    const val REQUEST_SELECT_TAX_DELIVERY_ADDRESS = 4355
    const val REQUEST_SELECT_BRANCH_ADDRESS = 4356
    const val REQUEST_LOCATION_ID = 8956
    const val REQUEST_PICKUP_LOCATION = 1234
    const val REQUEST_LOCATION_RESOLUTION = 7788
    const val REQUEST_LOCATION_SERVICE = 9999

    //Extra for activity
    const val EXTRA_IS_SET_TIER = "extra_is_set_tier"
    const val EXTRA_NAME = "extra_name"
    const val EXTRA_USERNAME = "extra_username"
    const val EXTRA_REF_CODE = "extra_ref_code"
    const val EXTRA_DEEPLINK_PAGE = "extra_deeplink_page"
    const val EXTRA_REGION = "extra_region"
    const val EXTRA_STATE = "extra_state"
    const val EXTRA_PASSWORD = "extra_password"
    const val EXTRA_LOGIN_FROM_SKIP = "extra_login_from_skip"
    const val EXTRA_QR_RESULT = "extra_qr_result"
    const val EXTRA_QR_RESULT_FORMAT = "extra_qr_result_format"
    const val EXTRA_CAT_ID = "extra_cat_id"
    const val EXTRA_JSON = "extra_json"
    const val EXTRA_LOCATION_ID = "extra_location_id"
    const val EXTRA_TRANID = "extra_tran_id"
    const val EXTRA_ADDRESS = "extra_address"
    const val EXTRA_OPEN_GALLERY = "extra_open_gallery"
    const val EXTRA_METHOD = "extra_method"
    const val EXTRA_NAME_EN = "extra_name_en"
    const val EXTRA_SELECT_BRANCH = "extra_select_branch"
    const val EXTRA_PARENT_CAT_ID = "extra_parent_cat_id"
    const val EXTRA_CAMPAIGN_ID = "extra_campaign_id"
    const val EXTRA_WITH_FACEBOOK = "extra_with_facebook"
    /**
     * The two tier values; most CONFIG_ keys below come in matching nationwide and tourist pairs.
     */
    const val TIER_NATIONWIDE = "nationwide"
    const val TIER_TOURIST = "tourist"

    const val GENDER_MALE = "male"
    const val GENDER_FEMALE = "female"
    const val DEFAULT_CENTER = "13.7473015,100.5396316"
    const val SELECTED = "SELECTED"
    const val UNSELECTED = "UNSELECTED"

    const val CALL_1112 = "1000"
    const val CALL_026819512 = "020000000"

    const val CREDIT_CARD_ADD = "add_card"
    const val CREDIT_CARD_LIST = "card_list"

    const val DASHBOARD_ROTATE_INTERVAL_SEC = 5

    // config
    const val CONFIG_DASHBOARD_NATIONWIDE = "burgerking_nationwide"
    const val CONFIG_DASHBOARD_TOURIST = "burgerking_tourist"
    const val CONFIG_WELCOME_DASHBOARD_NATIONWIDE = "burgerking_nationwide_welcome"
    const val CONFIG_WELCOME_DASHBOARD_TOURIST = "burgerking_tourist_welcome"
    const val CONFIG_MENU_NATIONWIDE = "menu_burgerking_nationwide"
    const val CONFIG_MENU_TOURIST = "menu_burgerking_tourist"
    const val CONFIG_MENU_BURGERKING_REWARDS = "menu_burgerking_rewards"
    const val CONFIG_BURGERKING_REWARDS = "campaign_burgerking_rewards"
    const val CONFIG_CAMPAIGN_NATIONWIDE = "campaign_burgerking_nationwide"
    const val CONFIG_CAMPAIGN_TOURIST = "campaign_burgerking_tourist"
    const val CONFIG_BURGERKING_REWARDS_LEVEL = "campaign_burgerking_rewards_level"
    const val CONFIG_CART_COMPLETE_YOUR_MEAL_NATIONWIDE = "campaign_burgerking_nationwide_complete_meal"
    const val CONFIG_CART_COMPLETE_YOUR_MEAL_TOURIST = "campaign_burgerking_tourist_complete_meal"
    const val CONFIG_MORE_FRESH_TASTE = "burgerking_freshtaste"
    const val CONFIG_MORE_MADE_TO_ORDER = "burgerking_madetoorder"
    const val CONFIG_MORE_PROMOTION = "burgerking_promotion"


    //deep link target pages
    const val TARGET_PAGE_REWARD = "reward"
    const val TARGET_PAGE_PRODUCT = "product"
    const val TARGET_PAGE_EARNPOINT = "earnpoint"
    const val TARGET_PAGE_MYORDER = "myorder"
    const val TARGET_PAGE_HOME = "home"
    const val TARGET_PAGE_SELECT_BRANCH = "selectbranch"

    /**
     * Built from APP_NAME, so the path segment is "burgerking".
     */
    const val URL_SPLASH_GIFT = "https://blob.loyaltyhub.example/$APP_NAME/Splashscreen/Splashscreen.gif"
    /**
     * Differs from the WHITE variant only by a trailing "_", so any name appended to it gets an
     * underscore prefix.
     */
    const val URL_STORE_SERVICES_BLOB_BLACK= "https://blob.loyaltyhub.example/agencylocationservices/$APP_ID/_"
    const val URL_STORE_SERVICES_BLOB_WHITE = "https://blob.loyaltyhub.example/agencylocationservices/$APP_ID/"

    /**
     * Ends with "token=", so callers append the token value directly.
     */
    const val URL_POINT_EXPIRY = "https://points.loyaltyhub.example/Views/Point/Expire.aspx?theme=burgerking&token="
    /**
     * Ends with "locale=", so callers append the locale value directly.
     */
    const val URL_CROWN_POINT = "https://web-staging.restaurant.example/crownpoint?locale="
    const val URL_BURGERKING_AFFILIATE_EN = "https://www.foodgroup.example/en/privacy/companies"
    const val URL_BURGERKING_AFFILIATE_TH = "https://www.foodgroup.example/th/privacy/companies"
    const val URL_BURGERKING_DELETE_ACCOUNT_EN = "https://www.foodgroup.example/en/privacy/dsar"
    const val URL_BURGERKING_DELETE_ACCOUNT_TH = "https://www.foodgroup.example/th/privacy/dsar"
    const val BURGERKING_EMAIL = "contact@restaurant.example"
    const val BURGERKING_FACEBOOK = "https://www.facebook.com/examplerestaurant/"
    const val BURGERKING_INSTAGRAM = "https://instagram.com/examplerestaurant"

    /**
     * An empty version falls back to "1", and isThai chooses 1054 instead of 1033. For example,
     * isThai=false with version "" gives ".../pdpaconsent/<APP_ID>/terms/1/1033.txt".
     */
    fun URL_TERMS(isThai: Boolean = true, version: String): String =
        "https://blob.loyaltyhub.example/pdpaconsent/$APP_ID/terms/${version.ifEmpty { "1" }}/${if (isThai) "1054" else "1033"}.txt"

    /**
     * Same layout as URL_TERMS but under the privacy folder. For example, isThai=true with version
     * "2" ends in "/privacy/2/1054.txt".
     */
    fun URL_PRIVACY_POLICY(isThai: Boolean = true, version: String): String =
        "https://blob.loyaltyhub.example/pdpaconsent/$APP_ID/privacy/${version.ifEmpty { "1" }}/${if (isThai) "1054" else "1033"}.txt"
}
