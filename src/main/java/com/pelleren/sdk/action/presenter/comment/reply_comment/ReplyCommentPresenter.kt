/*
 * Declares the calls that list and post replies to a review thread, on either the plain path or a
 * campaign's module path. Each default for app id and token is evaluated per call, so the token is
 * the one stored in the session at that moment.
 */
package com.pelleren.sdk.action.presenter.comment.reply_comment

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance

/**
 * Replies of a review thread (buzzKey). Without subUrl the plain buzz comments path is used; with
 * one, the module path of the campaign.
 */
interface ReplyCommentPresenter {
    /**
     * lastRowKey defaults to null, so a call without it names no starting row.
     */
    fun callApiListReplyComment(appId: String? = BzbsInstance.instance.appId,
                                tokenBzbs: String? = token,
                                buzzKey: String,
                                lastRowKey: String? = null)

    /**
     * This call and the LoadMore one take identical arguments; which page is asked for is chosen
     * by calling one method or the other, not by a parameter.
     */
    fun callApiModuleListReplyInitial(appId: String? = BzbsInstance.instance.appId,
                                      tokenBzbs: String? = token,
                                      buzzKey: String,
                                      campaignId: String,
                                      subUrl: String? = null)

    fun callApiModuleListReplyLoadMore(appId: String? = BzbsInstance.instance.appId,
                                       tokenBzbs: String? = token,
                                       buzzKey: String,
                                       campaignId: String,
                                       subUrl: String? = null)

    fun callApiPostReplyComment(appId: String? = BzbsInstance.instance.appId,
                                tokenBzbs: String? = token,
                                buzzKey: String,
                                message: String)

    /**
     * campaignId may be null here, unlike in the two module list calls.
     */
    fun callApiModulePostReplyComment(appId: String? = BzbsInstance.instance.appId,
                                      tokenBzbs: String? = token,
                                      buzzKey: String,
                                      campaignId: String?,
                                      message: String,
                                      subUrl: String? = null)
}
