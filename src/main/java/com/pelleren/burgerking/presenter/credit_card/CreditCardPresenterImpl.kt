/*
 * Sends each credit-card request over HTTP and hands the outcome to the CreditCardView given to
 * the constructor. Every method builds one HttpRequest.Builder chain with its endpoint, an
 * anonymous ResponseListener, the app id from BzbsInstance, the stored token header and an HTTP
 * method, and ends with build(). On success the view gets either a fixed true or the success flag
 * parsed from the body. On failure the base onFailure runs first, then the view is called with
 * success left at false and any model null. Apart from context and view, the presenter holds no
 * fields, so its methods may be called in any order.
 */
package com.pelleren.burgerking.presenter.credit_card

import android.content.Context

import com.pelleren.burgerking.model.CreditCardResponseModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse

class CreditCardPresenterImpl(private val context: Context, private val view: CreditCardView) : CreditCardPresenter {

    /**
     * The card key response is passed on unparsed, so success here means only that onSuccessfully
     * was reached.
     */
    override fun callCreditCardKey() {
        HttpRequest.Builder(context, "https://api.example/profile/me/card_key", object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                view.responseCreditCardKey(true, response)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view.responseCreditCardKey(response = response)
            }
        })
            .appId(BzbsInstance.instance.appId)
            .tokenHeader(token)
            .method(HttpRequest.HttpMethod.GET)
            .sslPinning(false)
            .build()
    }

    override fun callCreditCardList() {
        HttpRequest.Builder(context, "https://api.example/profile/me/cards", object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                // The success flag reported to the view comes from the parsed body, so a request
                // that reaches onSuccessfully can still be reported as unsuccessful.
                val model = CreditCardResponseModel.parseObject(response.result)
                view.responseCreditCardList(model.success, response, model)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view.responseCreditCardList(response = response, result = null)
            }
        })
            .appId(BzbsInstance.instance.appId)
            .tokenHeader(token)
            .method(HttpRequest.HttpMethod.GET)
            .sslPinning(false)
            .build()
    }

    override fun callAddCreditCard(cardId: String?, isDefault: Boolean) {
        val params = HttpParams()
        // A null cardId sends no parts at all, so isDefault is dropped as well. The default empty
        // string is not null and is sent as is: callAddCreditCard() posts an empty cardId and
        // defaultCard false.
        if (cardId != null) {
            params.addPart("cardId", cardId)
            params.addPart("defaultCard", isDefault)
        }
        HttpRequest.Builder(context, "https://api.example/profile/me/add_card", object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                // The add response body is not parsed, and any call to onSuccessfully is reported
                // as true.
                view.responseCreditCardAdd(true, response)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view.responseCreditCardAdd(response = response)
            }
        })
            .appId(BzbsInstance.instance.appId)
            .params(params)
            .tokenHeader(token)
            .method(HttpRequest.HttpMethod.POST)
            .sslPinning(false)
            .build()
    }

    override fun callDeleteCreditCard(cardId: String?) {
        val params = HttpParams()
        // As with add, a null cardId leaves the DELETE request with no parameters.
        if (cardId != null) {
            params.addPart("cardId", cardId)
        }
        HttpRequest.Builder(context, "https://api.example/profile/me/delete_card", object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                // The body is parsed for the view, but true is reported regardless of the model's
                // own success flag.
                val model = CreditCardResponseModel.parseObject(response.result)
                view.responseCreditCardDelete(true, response, model)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view.responseCreditCardDelete(response = response, result = null)
            }
        })
            .appId(BzbsInstance.instance.appId)
            .params(params)
            .tokenHeader(token)
            .method(HttpRequest.HttpMethod.DELETE)
            .sslPinning(false)
            .build()
    }

    override fun callDefaultCreditCard(cardId: String?) {
        val params = HttpParams()
        if (cardId != null) {
            params.addPart("cardId", cardId)
        }
        // Only this request turns caching off, through cache(false), and its success flag comes
        // from the parsed body.
        HttpRequest.Builder(context, "https://api.example/profile/me/default_card", object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                val model = CreditCardResponseModel.parseObject(response.result)
                view.responseCreditCardDefault(model.success, response, model)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view.responseCreditCardDefault(response = response, result = null)
            }
        })
            .appId(BzbsInstance.instance.appId)
            .params(params)
            .tokenHeader(token)
            .cache(false)
            .method(HttpRequest.HttpMethod.POST)
            .sslPinning(false)
            .build()
    }
}
