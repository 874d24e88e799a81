package com.pelleren.sdk.action.model.badge

/** A response model that the app only passes on. */
class BadgeModel
