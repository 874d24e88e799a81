/*
 * Lists the actions HistoryActionPresenter can ask for after a tap on a redeemed item. Each action
 * receives that item's PurchaseModel, and the implementer carries out the page, dialog or service
 * call.
 */
package com.pelleren.sdk.action.presenter.history.action

import com.pelleren.sdk.action.model.purchase.PurchaseModel

/** What a tap on a redeemed item may lead to. */
interface HistoryActionView {
    fun openWebsiteParcel(purchase: PurchaseModel)
    fun openProfile(purchase: PurchaseModel)
    fun openDialogInstall(purchase: PurchaseModel)
    fun showDialogConfirmUsed(purchase: PurchaseModel)
    fun callServicePurchaseUsed(purchase: PurchaseModel)
    fun callServicePurchaseVerify(purchase: PurchaseModel)
    fun callServicePurchaseVerifyAuto(purchase: PurchaseModel)
}
