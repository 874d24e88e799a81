package com.pelleren.sdk.action.model.wallet.card

/** A response model that the app only passes on. */
class CardPaycodeModel
