package com.pelleren.sdk.action.presenter.help.req_help

import com.pelleren.sdk.action.model.request_help.HelpCodeModel
import com.pelleren.sdk.action.model.request_help.RequestHelpModel
import com.pelleren.sdk.service.model.BzbsResponse

/**
 * Every callback has an empty default body. The *Cache callbacks get a stored answer, before the
 * network one.
 */
interface RequestHelpView {
    fun responseHelpCode(success: Boolean = false, response: BzbsResponse? = null, result: HelpCodeModel? = null) {}

    fun responseHelpCodeCache(result: HelpCodeModel? = null) {}

    /** rowKey tells that one request was asked for by its row key. */
    fun responseRequestHelp(success: Boolean = false,
                            response: BzbsResponse? = null,
                            result: ArrayList<RequestHelpModel>? = null,
                            rowKey: Boolean = false) {}

    fun responseRequestHelpCache(result: ArrayList<RequestHelpModel>? = null) {}

    fun responsePostRequestHelp(success: Boolean = false, response: BzbsResponse? = null, result: RequestHelpModel? = null) {}
}
