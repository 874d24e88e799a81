package com.pelleren.sdk.service.service.logout

import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.Logg

/**
 * The answer of the logout request; the caller has already cleared the session, so it is only
 * logged.
 */
class LogoutCallbackListener : ResponseListener() {
    override fun onSuccessfully(response: BzbsResponse) {
        Logg.d("logout: ${response.code}")
    }

    override fun onFailure(response: BzbsResponse?) {
        Logg.e("logout failed: ${response?.code} ${response?.result}")
    }
}
