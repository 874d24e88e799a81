/*
 * Posts a contact number as a form part to the search endpoint, using the stored token and app id.
 * It then gives the view a success flag, the raw response and, on success, the result decoded with
 * Gson.
 */
package com.pelleren.burgerking.presenter.search_contact_number

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.ContactNumberResultModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchContactNumberPresenterImpl(
    private val mContext: Context,
    private val view: SearchContactNumberView? = null
) : SearchContactNumberPresenter {

    /**
     * Search contact number
     * @param contactNumber phone number
     */
    override fun callApiSearchContactNumber(appName: String, contactNumber: String) {
        HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(getToken())
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.POST)
            .params(HttpParams().apply { addPart("contact_number", contactNumber) })
            .load("https://module.api.example/temp")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    view?.responseSearchContactNumber(
                        true,
                        response,
                        response.result?.let {
                            // Because of the safe call, a null result passes null to the view and
                            // Gson is not called; the TypeToken supplies the target type for
                            // decoding.
                            Gson().fromJson<ContactNumberResultModel>(
                                it,
                                object : TypeToken<ContactNumberResultModel>() {}.type
                            )
                        }
                    )
                }

                override fun onFailure(response: BzbsResponse?) {
                    // After the base failure handling, the view is told success is false with no
                    // result, but only when the response is non-null.
                    super.onFailure(response)
                    response?.let { view?.responseSearchContactNumber(false, response) }
                }
            }).build()
    }
}
