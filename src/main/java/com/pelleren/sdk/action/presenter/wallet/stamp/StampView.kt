/*
 * Receives stamp results, either a list of stamps or one stamp profile. Both methods have empty
 * default bodies and default arguments, so a bare call means failure with a null response and
 * result.
 */
package com.pelleren.sdk.action.presenter.wallet.stamp

import com.pelleren.sdk.action.model.wallet.stamp.StampModel
import com.pelleren.sdk.action.model.wallet.stamp.StampProfileModel
import com.pelleren.sdk.service.model.BzbsResponse

import java.util.ArrayList

interface StampView {
    fun responseStampList(success: Boolean = false,
                          response: BzbsResponse? = null,
                          result: ArrayList<StampModel>? = null){}
    fun responseStampProfile(success: Boolean = false,
                             response: BzbsResponse? = null,
                             result: StampProfileModel? = null){}
}
