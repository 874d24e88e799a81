/*
 * Sends help requests through BzbsInstance and passes each outcome to an optional RequestHelpView.
 * Each method fills a params object and registers an anonymous Response callback with the context
 * and the model class to parse. The callback turns success, failure and, for the two fetch calls,
 * cached data into view calls. Fetched and posted items are marked as headers before the view sees
 * them. When posting, user and device details are appended to the message below a dashed
 * separator, which the list call can strip again.
 */
package com.pelleren.sdk.action.presenter.help.req_help

import android.content.Context
import android.os.Build
import com.pelleren.sdk.action.model.request_help.RequestHelpInformation
import com.pelleren.sdk.action.model.request_help.RequestHelpModel
import com.pelleren.sdk.action.model.request_help.HelpCodeModel
import com.pelleren.sdk.action.presenter.common.ActionCommon
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BaseParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.RequestHelpParams
import java.io.File

/**
 * The view is nullable, so every result is dropped when no view is attached.
 */
class RequestHelpPresenterImpl(private val context: Context, internal val view: RequestHelpView? = null) : RequestHelpPresenter {

    override fun callApiHelpCode(appId: String?, tokenBzbs: String?) {

        BzbsInstance.helpCode().params(BaseParams().apply {
                   setAppId(appId)
                   setBzbsToken(tokenBzbs)
               })
               .callback(context
                      , object : Response<HelpCodeModel>() {
                        override fun onSuccessfully(bzbsResponse: BzbsResponse, response: HelpCodeModel?) {
                            view?.responseHelpCode(true, bzbsResponse, response)
                        }

                        override fun onFailure(bzbsResponse: BzbsResponse?) {
                            super.onFailure(bzbsResponse)
                            view?.responseHelpCode(false, bzbsResponse, null)
                        }

                        override fun cache(responseCache: String?) {
                            super.cache(responseCache)
                            // The cached raw string is handed to ActionCommon.responseResult, and
                            // a result that is not a HelpCodeModel reaches the view as null.
                            ActionCommon.responseResult(responseCache) {
                                view?.responseHelpCodeCache(it as? HelpCodeModel)
                            }
                        }
                      }
                    , HelpCodeModel::class.java)
    }

    override fun callApiRequestHelp(appId: String?, tokenBzbs: String?, userId: String, rowKey: String?, removeInformation: Boolean) {
        // Forwards to the six-parameter overload with no subUrl.
        callApiRequestHelp(appId, tokenBzbs, userId, rowKey, removeInformation, null)
    }

    override fun callApiRequestHelp(appId: String?, tokenBzbs: String?, userId: String, rowKey: String?, removeInformation: Boolean, subUrl: String?) {

        BzbsInstance.requestHelp().params(RequestHelpParams().apply {
                       setAppId(appId)
                       setBzbsToken(tokenBzbs)
                       setUserId(userId)
                       setRowKey(rowKey)
                       setSubUrl(subUrl)
                   })
                   .callback(context
                          , object : Response<java.util.ArrayList<RequestHelpModel>>() {
                            override fun onSuccessfully(bzbsResponse: BzbsResponse, response: java.util.ArrayList<RequestHelpModel>?) {
                                if (response != null) {
                                    // map is used only for its side effects: each item is changed
                                    // in place, and the view later receives the same list, not the
                                    // list map returns.
                                    response.map {
                                        it.isHeader = true
                                        if (removeInformation) {
                                            // Cut off the user and device information appended to the message when it was posted
                                            it.message = it.message?.let { message ->
                                                if (message.indexOf("\n-----") >= 0) {
                                                    // Drops everything from the first "\n-----" to the
                                                    // end, so "Hi\n-----...\nUserId= u1" becomes "Hi".
                                                    // The separator used when posting starts with
                                                    // exactly this pattern. The same sequence typed by
                                                    // the user also triggers the cut.
                                                    message.removeRange(message.indexOf("\n-----"), message.length)
                                                } else {
                                                    message
                                                }
                                            }
                                        }
                                    }

                                    // The last argument tells the view whether a specific rowKey
                                    // was requested. A successful call with a null body never
                                    // reaches the view.
                                    view?.responseRequestHelp(true, bzbsResponse, response, rowKey != null)
                                }
                            }

                            override fun onFailure(bzbsResponse: BzbsResponse?) {
                                super.onFailure(bzbsResponse)
                                view?.responseRequestHelp(false, bzbsResponse, null)
                            }

                            override fun cache(responseCache: String?) {
                                super.cache(responseCache)
                                ActionCommon.responseResult(responseCache) {
                                    // At runtime only the ArrayList type is checked, because the
                                    // element type is erased.
                                    view?.responseRequestHelpCache(it as? java.util.ArrayList<RequestHelpModel>)
                                }
                            }
                    }, RequestHelpModel::class.java)
    }


    override fun callApiPostRequestHelp(appId: String?, tokenBzbs: String?, userId: String, message: String, image: File?, infoParams: RequestHelpInformation?, subUrl: String?) {
        val separator = "\n------------------------\n"
        // Builds the appended block: the separator, then one line for each non-null userId,
        // firstname, lastname and imei, then the OS version and the manufacturer and model, which
        // are always added. With only userId "u1" and firstname "Ann" set, the block is the
        // separator, "UserId= u1", "Name= Ann", then the osVersion and Platform lines.
        var info = if (infoParams?.userId != null) separator + "UserId= ${infoParams.userId}\n" else separator
            info += if (infoParams?.firstname != null) "Name= ${infoParams.firstname}\n" else ""
            info += if (infoParams?.lastname != null) "Surname= ${infoParams.lastname}\n" else ""
            info += if (infoParams?.imei != null) "IMEI= ${infoParams.imei}\n" else ""
            info += "osVersion= ${Build.VERSION.RELEASE}\n"
            info += "Platform= ${Build.MANUFACTURER} ${Build.MODEL}"


        BzbsInstance.requestHelp().params(RequestHelpParams().apply {
                setAppId(appId)
                setBzbsToken(tokenBzbs)
                setUserId(userId)
                // The block is appended only when infoParams is non-null; with a null infoParams
                // the message is sent unchanged.
                setMessage(message + if (infoParams == null) "" else info)
                setImage(image)
                setSubUrl(subUrl)
        }).callback(context, object : Response<RequestHelpModel>() {
            override fun onSuccessfully(bzbsResponse: BzbsResponse, response: RequestHelpModel?) {
                if (response != null) {
                    // As in the list call, the posted item is flagged as a header, and a null body
                    // on success is not reported to the view.
                    response.isHeader = true
                    view?.responsePostRequestHelp(true, bzbsResponse, response)
                }
            }

            override fun onFailure(bzbsResponse: BzbsResponse?) {
                super.onFailure(bzbsResponse)
                view?.responsePostRequestHelp(false, bzbsResponse, null)
            }
        }, RequestHelpModel::class.java)
    }

}
