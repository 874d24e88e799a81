package com.pelleren.sdk.action.presenter.redeem

/** What follows a redeem: show the code to use it, or (delivered items and draws) just confirm it. */
enum class ResponseRedeemType { ShowCode, DeliveryOrDraw }
