/*
 * Receives one row's texts from HistoryAdapterPresenter, one callback per part of the row. Prices
 * come with their PurchaseModel, textMessage carries whether to show the message, textStatus
 * carries its colour, and otherHandler gets the whole item.
 */
package com.pelleren.sdk.action.presenter.history.adapter

import com.pelleren.sdk.action.model.purchase.PurchaseModel

/** The texts of one redeemed item's row, as HistoryAdapterPresenter works them out. */
interface HistoryAdapterView {
    fun textName(text: String)
    fun textAgencyName(text: String)
    fun textPricePerUnit(price: String?, purchase: PurchaseModel)
    fun textOriginalPrice(price: String?, purchase: PurchaseModel)
    fun textRedeemDate(text: String?)
    fun textParcel(fullTextParcel: String?, parcelNo: String?)
    fun textType(text: String?)
    fun textMessage(text: String?, show: Boolean)
    fun textStatus(text: String?, colorStatus: Int)
    fun otherHandler(purchase: PurchaseModel)
}
