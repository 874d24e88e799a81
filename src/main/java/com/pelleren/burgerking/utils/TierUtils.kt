package com.pelleren.burgerking.utils

import com.pelleren.burgerking.pref.tier

fun getWelcomeDashboardConfig (): String {
    // With tier gold this is burgerking_gold_welcome; campaign keys become
    // campaign_burgerking_gold, plus _search or _complete_meal.
    val dynamicInterestKey = "burgerking_" + tier + "_welcome"
    return dynamicInterestKey
}

val menuConfig: String get() {
    val dynamicInterestKey = "menu_" + "burgerking_" + tier
    return dynamicInterestKey
}

fun getCampaignConfig (): String {
    val dynamicInterestKey = "campaign_" + "burgerking_" + tier
    return dynamicInterestKey
}

val campaignSearchConfig: String get() {
    val dynamicInterestKey = getCampaignConfig() + "_search"
    return dynamicInterestKey
}

fun getCompleteYourMealConfig (): String {
    val dynamicInterestKey = getCampaignConfig() + "_complete_meal"
    return dynamicInterestKey
}

val dashboardConfig: String get() {
    // The only key here that ignores tier.
    val dynamicInterestKey = "burgerking_nationwide"
    return dynamicInterestKey
}
