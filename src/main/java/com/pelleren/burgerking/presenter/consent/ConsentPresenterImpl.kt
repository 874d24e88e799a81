/*
 * Talks to the consent service and a storage endpoint, passing each outcome to an optional
 * ConsentView. Update and get share one consent URL; update POSTs form fields and get uses GET.
 * Both parse the result into a ConsentModel and turn off SSL pinning. The version-config fetch
 * sends no app id or token, saves the parsed model before notifying the view, and reports
 * exceptions as failures. With a null view, results are dropped, apart from the saved version
 * config.
 */
package com.pelleren.burgerking.presenter.consent

import android.content.Context
import com.pelleren.burgerking.model.ConsentModel
import com.pelleren.burgerking.model.ConsentVersionConfigModel
import com.pelleren.burgerking.pref.save
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.safeFromJson
import com.pelleren.sdk.utils.value

class ConsentPresenterImpl(private val context: Context, private val view: ConsentView? = null) :
    ConsentPresenter {

    override fun callApiUpdateConsent(
        appId: String?,
        token: String,
        terms: String?,
        privacy: String?,
        marketingOption: String?
    ) {
        // Each consent field is added only when non-null, so an update may send any subset; with
        // all three null the POST carries no fields at all.
        val httpParams = HttpParams().apply {
            terms?.run { this@apply.addPart("termandcondition", terms) }
            privacy?.run { this@apply.addPart("dataprivacy", privacy) }
            marketingOption?.run { this@apply.addPart("marketingOption", marketingOption) }
        }
        HttpRequest
            .Builder(context, "https://consent-api.example/consent", object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // A fresh ConsentModel is filled from the result after value() is applied to
                    // it.
                    val model = ConsentModel().parse(response.result.value())
                    view?.responseUpdateConsent(
                        success = true,
                        response = response,
                        model = model
                    )
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // Unlike the change-mobile flow, the view is told of the failure even when the
                    // response is null.
                    view?.responseUpdateConsent(success = false, response = response)
                }
            })
            .appId(appId)
            .params(httpParams)
            .tokenHeader(token)
            .method(HttpRequest.HttpMethod.POST)
            .sslPinning(false)
            .build()
    }

    override fun callApiGetConsent(appId: String?, token: String) {
        HttpRequest
            .Builder(context, "https://consent-api.example/consent", object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    val model = ConsentModel().parse(response.result.value())
                    view?.responseConsent(
                        success = true,
                        response = response,
                        model = model
                    )
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    view?.responseConsent(success = false, response = response)
                }
            })
            .appId(appId)
            .tokenHeader(token)
            .method(HttpRequest.HttpMethod.GET)
            .sslPinning(false)
            .build()
    }

    override fun blobConsentVersionConfig() {
        HttpRequest
            .Builder(context, "https://storage.example/pdpaconsent/YOUR_APP_ID/version", object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse)  {
                    try {
                        // safeFromJson can return null; save() is then skipped, but the view still
                        // gets success = true with a null model.
                        val model = safeFromJson(response.result, ConsentVersionConfigModel::class.java)
                        model?.run {
                            save()
                        }
                        view?.apply {
                            responseConsentVersionConfig(
                                    success = true,
                                    response = response,
                                    model = model
                            )
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        view?.run {
                            responseConsentVersionConfig(
                                    success = false,
                                    response = response
                            )
                        }
                    }
                }

                // super.onFailure is not invoked here, unlike in the other two requests.
                override fun onFailure(response: BzbsResponse?) {
                    view?.apply {
                        responseConsentVersionConfig(
                                success = false,
                                response = response
                        )
                    }
                }
            })
            .method(HttpRequest.HttpMethod.GET)
            .build()
    }

}
