/*
 * Builds configuration key strings from the stored tier; the search and complete-meal keys extend
 * the campaign key, while the dashboard key ignores tier.
 */
package com.pelleren.burgerking.utils

import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.pref.tier

fun getWelcomeDashboardConfig (): String {
    return "burgerking_" + tier + "_welcome"
}

val menuConfig: String get() {
    return "menu_" + "burgerking_" + tier
}

fun getCampaignConfig (): String {
    return "campaign_" + "burgerking_" + tier
}

val campaignSearchConfig: String get() {
    return getCampaignConfig() + "_search"
}

fun getCompleteYourMealConfig (): String {
    return getCampaignConfig() + "_complete_meal"
}

val dashboardConfig: String get() {
    return ConstantApp.CONFIG_DASHBOARD_NATIONWIDE
}
