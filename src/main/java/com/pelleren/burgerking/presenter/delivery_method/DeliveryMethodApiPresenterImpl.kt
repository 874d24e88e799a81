/*
 * Sends the three delivery-method requests through the SDK's HttpRequest builder, each with the
 * stored token header, and hands each outcome to the optional view. On success, response.result is
 * parsed with Gson into this package's models. The load and save calls also write the parsed
 * method to preferences, and the tier when it has changed, before the view hears back. Save also
 * raises a DeliveryMethodEvent. No state is kept between calls, so they can run in any order.
 */
package com.pelleren.burgerking.presenter.delivery_method

import com.pelleren.burgerking.model.DeliveryMethodEvent
import com.pelleren.burgerking.pref.tier
import com.pelleren.burgerking.pref.saveDeliveryMethod
import com.pelleren.burgerking.pref.saveTier
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.google.gson.Gson

class DeliveryMethodApiPresenterImpl constructor(val view: DeliveryMethodApiMVP.View? = null) : DeliveryMethodApiMVP.Presenter {
    override fun callApiCheckDeliveryMethod() {
        HttpRequest.Builder().with(BzbsInstance.getInstance().getContext())
                .tokenHeader(getToken())
                .appId("YOUR_APP_ID")
                .method(HttpRequest.HttpMethod.GET)
                .load("https://module.example/main/delivery")
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // Gson can return null for an empty body, and the check result is passed
                        // on to the view unchecked.
                        val res = Gson().fromJson(response.result, DeliveryCheckMethodModel::class.java)
                        view?.responseCheckDeliveryMethod(true, response, res)
                    }

                    override fun onFailure(response: BzbsResponse) {
                        // Failure callbacks leave result at its null default.
                        view?.responseCheckDeliveryMethod(false, response)
                    }
                }).build()
    }

    override fun callApiGetDeliveryMethod() {
        HttpRequest.Builder().with(BzbsInstance.getInstance().getContext())
                .tokenHeader(getToken())
                .appId("YOUR_APP_ID")
                .method(HttpRequest.HttpMethod.GET)
                .load("https://module.example/cart/delivery")
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        val res = Gson().fromJson(response.result, DeliveryMethodModel::class.java)
                        res?.category?.let {
                            // The tier is written only when Category is present and differs from
                            // the stored one. For example, a stored tier "Gold" with category
                            // "Silver" saves "Silver", while "Gold" writes nothing.
                            if (tier != it) {
                                saveTier(it)
                            }
                        }

                        // Preferences are updated before the view callback, so a view that reads
                        // them inside it sees the new method. Prefs are written even when view is
                        // null.
                        res?.let { saveDeliveryMethod(it) }
                        view?.responseGetDeliveryMethod(true, response, res)
                    }

                    override fun onFailure(response: BzbsResponse) {
                        view?.responseGetDeliveryMethod(false, response)
                    }
                }).build()
    }

    /**
     * deliveryMethod and orderPlan are always sent; the other fields become parts only when
     * non-null. A call with just method "Delivery" sends two parts, the second being orderPlan
     * "DineIn" from the interface default.
     */
    override fun callApiSaveDeliveryMethod(method: String, addressKey: String?, locationId: String?, deliverTime: Long?, center: String?, orderPlan: String) {
        val params = HttpParams()
        params.addPart("deliveryMethod", method)
        addressKey?.let {
            params.addPart("addressKey", it)
        }

        locationId?.let {
            params.addPart("locationId", it)
        }

        deliverTime?.let {
            params.addPart("delivertime", it)
        }

        params.addPart("orderPlan", orderPlan)

        center.also {
            if (center != null) {
                params.addPart("center", center)
            }
        }


        // The request is a POST to the same path that the load call reads with GET.
        HttpRequest.Builder().with(BzbsInstance.getInstance().getContext())
                .tokenHeader(getToken())
                .appId("YOUR_APP_ID")
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .load("https://module.example/cart/delivery")
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        val res = Gson().fromJson(response.result, DeliveryMethodModel::class.java)
                        res?.category?.let {
                            if (tier != it) {
                                saveTier(it)
                            }
                        }

                        res?.let { saveDeliveryMethod(it) }
                        // The event is raised only on success, and only after preferences hold the
                        // new method.
                        AppSubscriptionUpdate(DeliveryMethodEvent())
                        view?.responseSaveDeliveryMethod(true, response, res)
                    }

                    override fun onFailure(response: BzbsResponse) {
                        view?.responseSaveDeliveryMethod(false, response)
                    }
                }).build()
    }
}
