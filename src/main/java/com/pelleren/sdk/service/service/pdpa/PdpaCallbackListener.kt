package com.pelleren.sdk.service.service.pdpa

import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.Logg

/**
 * The answer of the consent request; callers pass no listener, so it is only logged.
 */
class PdpaCallbackListener : ResponseListener() {
    override fun onSuccessfully(response: BzbsResponse) {
        Logg.d("consent: ${response.code}")
    }

    override fun onFailure(response: BzbsResponse?) {
        Logg.e("consent failed: ${response?.code} ${response?.result}")
    }
}
