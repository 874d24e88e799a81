/*
 * Declares the calls a redeem-history presenter exposes: fetching a page of purchase history,
 * marking a redeemed purchase as used, and verifying a purchase. Each call takes its app id from
 * the shared BzbsInstance and its token from the pref-package token by default, so callers usually
 * pass only the request-specific values.
 */
package com.pelleren.sdk.action.presenter.history

import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.presenter.redeem.ResponseRedeemType
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams

interface RedeemedPresenter {
    fun callApiHistoryList(
        appId: String = BzbsInstance.instance.appId,
        tokenBzbs: String = token,
        config: String,
        skip: Int? = null,
        subUrl: String? = null,
        top: Int? = null,
        startDate: String? = null,
        endDate: String? = null
    )

    /**
     * redeemType defaults to ShowCode, the same default RedeemedView.responsePurchaseUsed uses.
     */
    fun callApiPurchaseUsed(
        appId: String = BzbsInstance.instance.appId,
        tokenBzbs: String = token,
        redeemKey: String,
        params: HttpParams? = null,
        redeemType: ResponseRedeemType = ResponseRedeemType.ShowCode,
        purchaseModel: PurchaseModel? = null
    )

    fun callApiPurchaseVerify(
        appId: String = BzbsInstance.instance.appId,
        tokenBzbs: String = token,
        purchaseId: String,
        isAuto: Boolean = false
    )
}
