/*
 * Sends a PDPA request that carries the stored token and the data-privacy value from the saved
 * version info. MainActivity receives the callback. Of the PDPA fields, only dataprivacy is set
 * here; terms are sent separately by SendTermsPdpaRequest.
 */
package com.pelleren.burgerking.ui.main

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.pref.version
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.model.PDPAParams
import com.pelleren.sdk.utils.value

/** Sub-lambda for MainActivity.responseProfile — fires the PDPA dataprivacy call. */
class SendDataPrivacyPdpaRequest(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        BzbsInstance.pdpa()
            .params(PDPAParams().apply {
                bzbsToken = token
                dataprivacy = (version?.dataPrivacy).value()
            })
            .callback(activity)
    }
}
