/*
 * Sends the address requests through the SDK's HTTP builder and reports each outcome to the
 * optional view. Both calls attach the stored token and the app id from resources, then hand the
 * result to one of the view's callbacks. When no view is given, the request still runs but its
 * outcome goes nowhere. The save/delete call parses a single model itself, while the list call
 * leaves parsing to AddressListModel.parseList.
 */
package com.pelleren.burgerking.presenter.address

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.google.gson.Gson

class AddressPresenterImpl(
    private val context: Context,
    private val view: AddressView? = null
) : AddressPresenter {

    override fun callApiAddress(
        appname: String,
        user_id: String,
        params: HttpParams,
        delete: Boolean?
    ) {
        val url = "https://api.example/profile/" + user_id + "/address"
        // The method is DELETE only when delete is exactly true. False and null both send POST
        // with the same params.
        HttpRequest.Builder()
            .with(context)
            .tokenHeader(getToken())
            .appId(context.getString(R.string.fb_app_id))
            .method(
                if (delete == true) HttpRequest.HttpMethod.DELETE
                else HttpRequest.HttpMethod.POST
            )
            .params(params)
            .load(url)
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // Starts as an empty model, so the view still gets a non-null result when
                    // parsing throws.
                    var addressListModel = AddressListModel()
                    try {
                        addressListModel =
                            Gson().fromJson(response.result, AddressListModel::class.java)
                    } catch (ex: Exception) {
                        // keep the empty model when the result can't be parsed
                    }
                    // Success is reported whenever the request succeeds, even if parsing failed;
                    // in that case the view receives the empty model.
                    view?.responseSaveAddress(true, response, addressListModel)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    // A failure that comes with no response object never reaches the view.
                    response?.let {
                        view?.responseSaveAddress(false, response)
                    }
                }
            })
            .build()
    }

    override fun callApiAddressList(appname: String, user_id: String, isTax: Boolean?) {
        // isTax goes into the query as its string form, so true gives isTax=true and a null flag
        // sends isTax=null instead of leaving the parameter out.
        val url = "https://api.example/profile/" + user_id + "/addresses?isTax=" + isTax
        HttpRequest.Builder()
            .with(context)
            .tokenHeader(getToken())
            .appId(context.getString(R.string.fb_app_id))
            .load(url)
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // No exception is caught here, unlike in the save callback, so any error
                    // thrown by parseList is not handled in this method.
                    view?.responseAddress(true, response, AddressListModel.parseList(response.result))
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    response?.let {
                        view?.responseAddress(false, response)
                    }
                }
            })
            .build()
    }
}
