package com.pelleren.sdk.action.presenter.redeem

/** Why a campaign is redeemed on a web page: a survey, or any other web interface. */
enum class OpenWebType { Survey, Interface }
