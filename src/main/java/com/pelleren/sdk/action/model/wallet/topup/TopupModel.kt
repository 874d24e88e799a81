package com.pelleren.sdk.action.model.wallet.topup

/** A response model that the app only passes on. */
class TopupModel
