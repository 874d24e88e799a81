/*
 * Looks up a postal code with a GET request built directly through HttpRequest.Builder, passing
 * the token and appId through the builder. It hands the answer to the view.
 */
package com.pelleren.sdk.action.presenter.zipcode

import android.content.Context
import android.net.Uri
import com.pelleren.sdk.action.model.zipcode.ZipcodeModel
import com.pelleren.sdk.action.presenter.responseGenericListener
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse

class ZipCodePresenterImpl(private val context: Context?, private val view: ZipCodeView? = null) : ZipCodePresenter {

    override fun callApiZipCode(appId: String?, tokenBzbs: String?, zipCode: String) {
        // basePath ends with "/", so the path joins on directly; Uri.encode escapes the code, so
        // "10 110" becomes "10%20110".
        HttpRequest.Builder(context, "${BzbsInstance.instance.basePath}main/zipcode?zipcode=${Uri.encode(zipCode)}",
            responseGenericListener(object : Response<ArrayList<ZipcodeModel>>() {
                override fun onSuccessfully(response: BzbsResponse, result: ArrayList<ZipcodeModel>?) {
                    // A successful answer with no result is still reported as false.
                    view?.responseZipCode(result != null, response, result)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    view?.responseZipCode(false, response)
                }
            }, ZipcodeModel::class.java))
            .tokenHeader(tokenBzbs)
            .appId(appId)
            .method(HttpRequest.HttpMethod.GET)
            .build()
    }
}
