/*
 * Receives a top-up result; the empty default body lets implementers ignore it.
 */
package com.pelleren.sdk.action.presenter.wallet.topup

import com.pelleren.sdk.action.model.wallet.topup.TopupModel
import com.pelleren.sdk.service.model.BzbsResponse

interface TopupView {
    fun responseTopup(success:Boolean = false,response: BzbsResponse? = null,result:TopupModel? = null){}
}
