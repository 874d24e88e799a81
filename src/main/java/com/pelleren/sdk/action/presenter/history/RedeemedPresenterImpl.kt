/*
 * Fetches the user's redeemed-item history, uses a redeemed item, and reports an app install for
 * verification. Each call goes through its own service singleton: History, Redeem and
 * PurchaseVerify. History and use answers go to the optional RedeemedView. The verify call is
 * given a bare ResponseListener, so its answer reaches no view.
 */
package com.pelleren.sdk.action.presenter.history

import android.content.Context
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.action.presenter.redeem.ResponseRedeemType
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.HistoryParams
import com.pelleren.sdk.service.model.PurchaseVerifyParams
import com.pelleren.sdk.service.model.RedeemParams
import com.pelleren.sdk.service.service.history.History
import com.pelleren.sdk.service.service.history.PurchaseVerify
import com.pelleren.sdk.service.service.redeem.Redeem

/** The user's redeemed items, and their use. With a null view the answers are dropped. */
class RedeemedPresenterImpl(private val context: Context, private val view: RedeemedView? = null) : RedeemedPresenter {

    /**
     * Every paging, date and path argument is copied onto HistoryParams as given. skip, top,
     * subUrl, startDate and endDate may be null and are passed through unchanged.
     */
    override fun callApiHistoryList(appId: String, tokenBzbs: String, config: String, skip: Int?, subUrl: String?,
                                    top: Int?, startDate: String?, endDate: String?) {
        History.instance().params(HistoryParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.config = config
            this.skip = skip
            this.subUrl = subUrl
            this.top = top
            this.startDate = startDate
            this.endDate = endDate
        }).callback(context, object : Response<ArrayList<PurchaseModel>>() {
            override fun onSuccessfully(response: BzbsResponse, result: ArrayList<PurchaseModel>?) {
                view?.responseHistoryPurchase(true, response, result)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                // Failure passes no list, only the flag and the response.
                view?.responseHistoryPurchase(false, response)
            }
        }, PurchaseModel::class.java)
    }

    /** Uses the redeemed item (POST redeem/KEY/use); redeemType and purchaseModel go back to the view as given. */
    override fun callApiPurchaseUsed(appId: String, tokenBzbs: String, redeemKey: String, params: HttpParams?,
                                     redeemType: ResponseRedeemType, purchaseModel: PurchaseModel?) {
        // use is set to true together with the redeem key to select the use request. params is
        // passed on as given, null included.
        Redeem.instance().params(RedeemParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.redeemKey = redeemKey
            this.use = true
            this.params = params
        }).callback(context, object : Response<RedeemModel>() {
            override fun onSuccessfully(response: BzbsResponse, result: RedeemModel?) {
                // redeemType and purchaseModel are captured from the call and returned untouched,
                // so the view can match the answer to the item it acted on.
                view?.responsePurchaseUsed(true, response, result, redeemType, purchaseModel)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                // On failure the RedeemModel is null, but the same redeemType and purchaseModel
                // still reach the view, so it can tell which item failed.
                view?.responsePurchaseUsed(false, response, null, redeemType, purchaseModel)
            }
        }, RedeemModel::class.java)
    }

    /** Tells the server that the item's app was installed (verify type "auto" or "manual"); the view has no answer for it. */
    override fun callApiPurchaseVerify(appId: String, tokenBzbs: String, purchaseId: String, isAuto: Boolean) {
        // The purchase id is sent as campaignId on PurchaseVerifyParams. isAuto only chooses
        // between the two verify type strings. The listener passed to callback is built without
        // arguments, so it has no parsing class and no view hook.
        PurchaseVerify.instance().params(PurchaseVerifyParams().apply {
            this.appId = appId
            this.bzbsToken = tokenBzbs
            this.campaignId = purchaseId
            this.verifyType = if (isAuto) "auto" else "manual"
        }).callback(context, ResponseListener())
    }
}
