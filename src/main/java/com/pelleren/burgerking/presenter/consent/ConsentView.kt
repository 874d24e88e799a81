/*
 * Receives consent results. Every callback has an empty default body, so implementers override
 * only the ones they need. success defaults to false, and models come only from successful calls,
 * though a version-config success may carry a null model.
 */
package com.pelleren.burgerking.presenter.consent

import com.pelleren.burgerking.model.ConsentModel
import com.pelleren.burgerking.model.ConsentVersionConfigModel
import com.pelleren.sdk.service.model.BzbsResponse

interface ConsentView {
    fun responseUpdateConsent(
        success: Boolean = false,
        response: BzbsResponse? = null,
        model: ConsentModel? = null
    ) {
    }
    fun responseConsentVersionConfig(
            success: Boolean = false,
            response: BzbsResponse? = null,
            model: ConsentVersionConfigModel? = null
    ) {
    }
    fun responseConsent(
        success: Boolean = false,
        response: BzbsResponse? = null,
        model: ConsentModel? = null
    ) {
    }

}
