package com.pelleren.sdk.action.presenter.history.adapter

import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.utils.DigitCurrency

/**
 * Works out the texts of one redeemed item's row from the given labels and hands them to the
 * HistoryAdapterView. The earn-point texts are string resource ids; dateFormat formats the redeem
 * date.
 */
interface HistoryAdapterPresenter {
    fun init(
        purchase: PurchaseModel,
        textMessageWinner: String,
        textMessageNotWinner: String,
        textMessageNotYetDraw: String,
        textMessageExpire: String,
        textMessageClickUseAtShop: String,
        textMessageShipping: String,
        textMessageShippingFalse: String,
        textMessageParcel: String,
        textInterfaceEarnPoint: Int,
        textInterfaceEarnPoints: Int,
        formatInterfaceEarnDate: String,
        langInterfaceDateIsThai: Boolean,
        colorStatusClick: Int,
        colorStatusNotClickAndDefault: Int,
        textTypeFree: String,
        textTypeDeal: String,
        textTypeBuy: String,
        textTypeAds: String,
        textTypeAdsInstall: String,
        textTypeUnknown: String,
        formatCurrencyPrice: DigitCurrency = DigitCurrency.ZERO,
        dateFormat: String,
        ignorePrivilegeMsg: Boolean = false
    )
}
