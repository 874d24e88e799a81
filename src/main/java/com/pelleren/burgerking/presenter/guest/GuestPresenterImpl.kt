/*
 * Sends guest POST requests to one cart/guest endpoint and reports the results to an optional
 * GuestView. callApiCheckGuestEmail forwards the caller's params unchanged. callApiSaveGuest
 * builds its own body from named fields plus any extra params. Both attach the stored token and a
 * resource app id, and parse the success result before calling the view.
 */
package com.pelleren.burgerking.presenter.guest

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.GuestCheckEmailModel
import com.pelleren.sdk.action.model.register.RegisterModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.presenter.parseObject
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse

class GuestPresenterImpl(private val mContext: Context,
                         private val view: GuestView? = null) : GuestPresenter {

    override fun callApiCheckGuestEmail(params: HttpParams) {

        HttpRequest.Builder().with(mContext)
                .tokenHeader(token)
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.POST)
                .load("https://api.example/cart/guest")
                .params(params)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        view?.responseCheckGuestEmail(true, response, GuestCheckEmailModel().parse(response.result))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        // A failure with a null response is dropped, so the view gets no callback
                        // at all in that case.
                        response?.let { view?.responseCheckGuestEmail(false, response) }
                    }
                }).build()
    }

    /**
     * The defaults declared in GuestPresenter carry over to this override, so callers may omit
     * every argument after contactNumber.
     */
    override fun callApiSaveGuest(contactNumber: String, name: String?, termAndCondition: String?, dataPrivacy: String?, marketingOption: String?, params: HttpParams?) {
        // Named fields are added first and caller extras last, so a key present in both is passed
        // to addPart twice.
        val event = HttpParams().apply {
            addPart("contactNumber", contactNumber)
            // A null optional field is left out of the body entirely rather than sent empty.
            name?.let { addPart("name", it) }
            termAndCondition?.let { addPart("termandcondition", it) }
            dataPrivacy?.let { addPart("dataprivacy", it) }
            marketingOption?.let { addPart("marketingOption", it) }
            // Append any extra parameters supplied by the caller
            params?.keyValueModels?.map { addPart(it.key, it.value) }

        }

        HttpRequest.Builder().with(mContext)
                .tokenHeader(token)
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.POST)
                .load("https://api.example/cart/guest")
                .params(event)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // The cast throws if parseObject returns null or something other than a
                        // RegisterModel, so such a success body ends in an exception instead of a
                        // view call.
                        view?.responseSaveGuest(true, response, parseObject(response.result, RegisterModel::class.java) as RegisterModel)
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        response?.let { view?.responseSaveGuest(false, response) }
                    }
                }).build()
    }
}
