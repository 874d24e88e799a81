package com.pelleren.sdk.domain.model

/** The outcome of the redeem checks on a campaign: the alert to show, or how to go on. */
enum class RedeemCondition {
    MAX_PER_PERSON, NEXT_REDEEM, POINT_NOT_ENOUGH, SOLD_OUT, CONDITION_NOT_PASS, REMAINING_DATE, SHOW_SHIPPING, SHOW_CONFIRM
}
