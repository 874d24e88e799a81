package com.pelleren.sdk.action.presenter.history.action

import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.model.purchase.PurchaseModel

/** Picks what a tap on a redeemed item does, and asks the HistoryActionView to do it. */
interface HistoryActionPresenter {
    fun click(purchase: PurchaseModel, profile: ProfileModel)
}
