/*
 * Sends three PIN requests as POSTs to fixed member-module URLs and forwards each outcome to an
 * optional view. Each method fills an HttpParams with form parts, attaches a ResponseListener and
 * builds the request. Only the check call parses its result, into a CheckPinModel with Gson. On
 * failure the base listener runs first, and then the view is told with success false.
 */
package com.pelleren.burgerking.presenter.burgerking_pin

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.CheckPinModel
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BurgerKingPinPresenterImpl(val context: Context, val view: BurgerKingPinView? = null): BurgerKingPinPresenter {
    /**
     * Sends contact_number alone. appId goes to the builder rather than into the body.
     */
    override fun callApiCheckPin(appId : String?, contactNumber : String) {
        val params = HttpParams()
        params.addPart("contact_number", contactNumber)
        HttpRequest.Builder(context, "https://member-module.example/auth/check_pin", object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                val result: CheckPinModel? = Gson().fromJson(
                    response.result, object : TypeToken<CheckPinModel>() {}.type
                )
                view?.responseCheckPin(true, response, result)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responseCheckPin(false, response)
            }
        })
            .params(params)
            .appId(appId)
            .method(HttpRequest.HttpMethod.POST)
            .build()
    }

    /**
     * pin and confirmPin are sent as given, under "pin" and "confirmpin". The view gets only the
     * raw response, not a parsed model.
     */
    override fun callApiChangePin(appId: String?, contactNumber: String, pin: String, confirmPin: String, refCode: String) {
        val params = HttpParams()
        params.addPart("contact_number", contactNumber)
        params.addPart("refcode", refCode)
        params.addPart("pin", pin)
        params.addPart("confirmpin", confirmPin)
        HttpRequest.Builder(context, "https://member-module.example/auth/change_pin", object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) {
                view?.responseChangePin(true, response)
            }

            override fun onFailure(response: BzbsResponse?) {
                super.onFailure(response)
                view?.responseChangePin(false, response)
            }
        })
            .params(params)
            .appId(appId)
            .method(HttpRequest.HttpMethod.POST)
            .build()
    }

    /**
     * Uses the fluent with/load/callback form of the builder. The builder's appId comes from the
     * fb_app_id string resource, while the appId argument travels in the body as device_app_id.
     */
    override fun callApiSetupNewPin(appId : String?, username: String, refCode: String, change : String) {
        val params = HttpParams().apply {
            addPart("refcode", refCode)
            addPart("device_app_id", appId)
            addPart("change", change)
        }
        // username is placed in the path as is. For example, "user1" gives
        // .../profile/user1/forget_password.
        val url = "https://member-module.example/profile/$username/forget_password"
        HttpRequest.Builder()
            .with(context)
            .appId(context.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.POST)
            .load(url)
            .params(params)
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    view?.responseSetupNewPin(true, response)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    view?.responseSetupNewPin(false, response)
                }
            })
            .build()
    }
}
