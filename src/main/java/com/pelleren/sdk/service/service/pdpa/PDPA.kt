/*
 * Posts the user's consent choices to the consent endpoint. params() stores a PDPAParams on the
 * current shared instance, and callback() turns each non-null choice into a form part and sends it
 * with the token, app id and certificate. Results go to a PdpaCallbackListener rather than to a
 * listener the caller supplies.
 */
package com.pelleren.sdk.service.service.pdpa

import android.content.Context
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.PDPAParams
import com.pelleren.sdk.service.service.BaseService

class PDPA : BaseService() {

    private var params: PDPAParams? = null

    fun params(params: PDPAParams): PDPA {
        // This reuses the existing shared instance rather than creating one, so values set on it
        // earlier, such as appId, carry over.
        instance().params = params
        return instance()
    }

    fun callback(mContext: Context? = null) {
        // Without a context or stored params the request is skipped silently, and no listener is
        // told.
        if ((mContext == null) || (instance().params == null)) {
            return
        }

        instance().params?.let { params ->
            val url = "${params.rootUrl}consent"

            val httpParams = HttpParams()
            params.termandcondition?.let { termandcondition -> httpParams.addPart("termandcondition", termandcondition) }
            params.dataprivacy?.let { dataprivacy -> httpParams.addPart("dataprivacy", dataprivacy) }
            params.marketingoption?.let { marketingoption -> httpParams.addPart("marketingoption", marketingoption) }

            params.appId?.let { appId = it }

            HttpRequest
                    .Builder(mContext, url, PdpaCallbackListener() as ResponseListener)
                    .params(httpParams)
                    .appId(appId)
                    .tokenHeader(params.bzbsToken)
                    .method(HttpRequest.HttpMethod.POST)
                    .sslPinning(params.cert)
                    .build()

        }
    }

    companion object {

        private var instance: PDPA = PDPA()

        fun instance(isNew: Boolean = false): PDPA {
            if (isNew) {
                instance = PDPA()
            }
            return instance
        }
    }
}
