/*
 * Issues authenticated GET requests for order lists, order detail, tracking and free rewards, and
 * reports each outcome to an optional OrderHistoryView. Every method follows one path: build the
 * URL, attach the token from getToken and the app id from resources, then parse the response
 * result in the listener. The listener calls the matching view method with true, or with false and
 * the raw response on failure. Requests run independently; the only shared state is the context
 * and view given at construction, and a null view silently drops results.
 */
package com.pelleren.burgerking.presenter.order_history

import android.content.Context
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.AppOrderFreeRewardModel
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import java.util.ArrayList

class OrderHistoryPresenterImpl(private val mContext: Context, private val view: OrderHistoryView? = null) : OrderHistoryPresenter {

    override fun callApiOrderHistory(appName: String, top: Int?, favourite: Boolean?,
                                     skip: Int?, date: String?) {
        // favourite is interpolated directly, so true, false or null appears as that text in the
        // query.
        var apiPath: String = "https://module.example/order?favourite=${favourite}"
        // Worked trace: favourite=false, skip=20, top=10, date=d gives
        // order?favourite=false&skip=20&top=10&date=d, and with favourite=true the date part is
        // dropped. A null skip or top leaves its parameter out entirely.
        skip?.let { apiPath += "&skip=$it" }
        top?.let { apiPath += "&top=$it" }
        // the date filter is only sent when not listing favourites
        if (favourite != true && date != null)
            apiPath += "&date=$date"
        //HttpRequest
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(getToken())
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.GET)
                .load(apiPath)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // The result is parsed into a list of OrderHistoryModel for the view.
                        view?.responseOrderHistory(true, response, OrderHistoryModel.parseList(response.result))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        response?.let {
                            view?.responseOrderHistory(false, response)
                        }
                    }
                })
                .build()
    }

    override fun callApiOrderDetail(appName: String, top: Int?, tranId: String) {
        // Detail is fetched by tranId alone, and the reply is parsed as a list of
        // OrderDetailModel.
        var apiPath: String = "https://module.example/order/$tranId"

        //HttpRequest
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(getToken())
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.GET)
                .load(apiPath)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        view?.responseOrderDetail(true, response, OrderDetailModel.parseList(response.result))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        response?.let {
                            view?.responseOrderDetail(false, response)
                        }
                    }
                })
                .build()
    }

    override fun callApiOrderTracking(appName: String, userId: String) {
        // userId goes into the path as it stands; the default empty string leaves an empty
        // segment, giving order//tracking.
        var apiPath: String = "https://module.example/order/$userId/tracking"

        //HttpRequest
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(getToken())
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.GET)
                .load(apiPath)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        view?.responseOrderTracking(true, response, OrderHistoryModel.parseList(response.result))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        response?.let {
                            view?.responseOrderTracking(false, response)
                        }
                    }
                })
                .build()
    }

    override fun callApiOrderGuestTracking(appName: String, orderId: String){
        // guest_tracking is keyed by orderId rather than by a user id.
        var apiPath: String = "https://module.example/order/$orderId/guest_tracking"

        //HttpRequest
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(getToken())
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.GET)
                .load(apiPath)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // Guest tracking reports through responseOrderTracking, the same callback
                        // as member tracking, so a view that handles both must tell the two
                        // replies apart itself.
                        view?.responseOrderTracking(true, response, OrderHistoryModel.parseList(response.result))
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        response?.let {
                            view?.responseOrderTracking(false, response)
                        }
                    }
                })
                .build()
    }

    override fun callApiOrderFreeReward(appName: String, orderId: String) {
        var apiPath: String = "https://module.example/order/$orderId/free_reward"
        HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(getToken())
                .appId(mContext.getString(R.string.fb_app_id))
                .method(HttpRequest.HttpMethod.GET)
                .load(apiPath)
                .callback(object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {

                        // A transport-level success is not enough, because the parsed body carries
                        // its own success flag.
                        val result = AppOrderFreeRewardModel.parse(response.result)
                        // Only when that flag is true does the view get result.data; otherwise it
                        // sees false with the raw response and no list.
                        if (result.success)
                            view?.responseOrderFreeReward(true, response, result.data)
                        else view?.responseOrderFreeReward(false, response)

                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        response?.let {
                            // Failures and a false body flag both reach the view as false, so the
                            // view cannot tell them apart from the success argument alone.
                            view?.responseOrderFreeReward(false, response)
                        }
                    }
                })
                .build()
    }

}
