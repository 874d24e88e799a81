package com.pelleren.sdk.action.model.wallet.stamp

/** A response model that the app only passes on. */
class StampProfileModel
