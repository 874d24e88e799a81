/*
 * Runs each cart operation as its own request carrying the stored token and the app id from
 * resources, and reports the result to an optional CartListView. Listing uses a GET on one host;
 * deleting, clearing, saving and syncing use POSTs on another. Every failure path calls the
 * listener's base onFailure first and notifies the view only when a response exists. Saving the
 * cart also updates the stored tier and delivery method and creates an AppSubscriptionUpdate with
 * a DeliveryMethodEvent before the view is called.
 */
package com.pelleren.burgerking.presenter.cart_list

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.CartItemModel
import com.pelleren.burgerking.model.DeleteCartItemModel
import com.pelleren.burgerking.model.DeliveryMethodEvent
import com.pelleren.burgerking.pref.saveDeliveryMethod
import com.pelleren.burgerking.pref.saveTier
import com.pelleren.burgerking.pref.tier
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.pelleren.sdk.utils.value
import com.google.gson.Gson

/**
 * With a null view every request still runs and side effects such as the saved tier and delivery
 * method still apply, but no callback fires.
 */
class CartListPresenterImpl(
    private val mContext: Context,
    private val view: CartListView? = null
) : CartListPresenter {

    /**
     * The result JSON is turned into a list by CartItemModel.parseList before it reaches the view.
     */
    override fun callApiCartItemList() {
        HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(token)
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.GET)
            .load("https://api.shopfront.example/cart/cart_item")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    view?.responseCartList(
                        true, response, CartItemModel.parseList(response.result)
                    )
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    response?.let { view?.responseCartList(false, it) }
                }
            })
            .build()
    }

    /**
     * Removes one row by its key; the interface default of an empty string is passed to addPart
     * unchanged.
     */
    override fun callApiDeleteCartItem(rowKeyId: String) {
        val builder = HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(token)
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.POST)
        val params = HttpParams()
        params.addPart("key", rowKeyId)
        builder.params(params)
            .load("https://module.shopfront.example/cart/delete")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // No body is parsed here, so the view's result stays null even on success.
                    view?.responseDeleteCart(true, response)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    response?.let { view?.responseDeleteCart(false, it) }
                }
            })
            .build()
    }

    /**
     * Clears the whole cart without any params; the success result is parsed as a
     * DeleteCartItemModel.
     */
    override fun callApiDeleteAllCartItem() {
        HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(token)
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.POST)
            .load("https://module.shopfront.example/cart/clear_all")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    view?.responseDeleteAllCart(
                        true,
                        response,
                        Gson().fromJson(response.result, DeleteCartItemModel::class.java)
                    )
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    response?.let { view?.responseDeleteAllCart(false, it) }
                }
            })
            .build()
    }

    /**
     * json, deliveryMethod and orderPlan are always added; addressKey, locationId, delivertime and
     * center are added only when non-null. For example, with only locationId "L1" and deliverTime
     * 900 given, the parts are json, deliveryMethod, locationId, delivertime and orderPlan DineIn.
     */
    override fun callApiSaveCart(
        json: String?,
        method: String,
        addressKey: String?,
        locationId: String?,
        deliverTime: Long?,
        center: String?,
        orderPlan: String
    ) {
        val params = HttpParams()
        params.addPart("json", json)
        params.addPart("deliveryMethod", method)
        addressKey?.let { params.addPart("addressKey", it) }
        locationId?.let { params.addPart("locationId", it) }
        // The part is named delivertime in lower case, unlike the deliverTime parameter it comes
        // from.
        deliverTime?.let { params.addPart("delivertime", it) }
        center?.let { params.addPart("center", it) }
        params.addPart("orderPlan", orderPlan)

        HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(token)
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.POST)
            .params(params)
            .load("https://module.shopfront.example/cart/save_cart")
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // A null result makes Gson return null, and the let blocks below then skip
                    // both stored updates.
                    val deliveryMethodModel =
                        Gson().fromJson(response.result, DeliveryMethodModel::class.java)
                    deliveryMethodModel?.let {
                        // The tier is written only when the response has a category that differs
                        // from the stored tier; a null category leaves it alone. For example,
                        // stored tier A with category B calls saveTier with B's value(), while
                        // category A writes nothing.
                        if (it.category != null
                            && tier != it.category
                        ) {
                            saveTier(it.category.value())
                        }
                    }

                    // The delivery method is stored before the AppSubscriptionUpdate is created
                    // and before the view is called.
                    deliveryMethodModel?.let {
                        saveDeliveryMethod(it)
                    }
                    // This runs on every success, even when the parsed model is null and nothing
                    // was stored.
                    AppSubscriptionUpdate(DeliveryMethodEvent())
                    view?.responseSaveCart(true, response, deliveryMethodModel)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    response?.let { view?.responseSaveCart(false, it) }
                }
            }).build()
    }

    /**
     * userId is put into the URL path as it is: userId "u1" gives a path ending /profile/u1/sync,
     * while the default empty string gives /profile//sync.
     */
    override fun callApiSyncCart(appName: String?, userId: String?, skipUserId: String?) {
        val url = "https://module.shopfront.example/profile/$userId/sync"
        val builder = HttpRequest.Builder()
            .with(mContext)
            .tokenHeader(token)
            .appId(mContext.getString(R.string.fb_app_id))
            .method(HttpRequest.HttpMethod.POST)
        val params = HttpParams()
        // skipUserId is sent under the key skip_userid and defaults to an empty string from the
        // interface.
        params.addPart("skip_userid", skipUserId)
        builder
            .params(params)
            .load(url)
            .callback(object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // Sync success passes no parsed body to the view.
                    view?.responseSyncCart(true, response)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    response?.let { view?.responseSyncCart(false, it) }
                }
            })
            .build()
    }
}
