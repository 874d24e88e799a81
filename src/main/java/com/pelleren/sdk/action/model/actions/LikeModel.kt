package com.pelleren.sdk.action.model.actions

/** A response model that the app only passes on. */
class LikeModel
