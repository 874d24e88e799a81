/*
 * Declares the calls for listing comments on a campaign, listing their replies, and posting a
 * comment with an optional image, sticker or rating. appId and token default to the SDK instance's
 * appId and the stored token. campaignId, and message for posts, must always be supplied. Paging
 * is driven by lastRowKey: pass null for the first page and a row key from earlier results for
 * later ones.
 */
package com.pelleren.sdk.action.presenter.comment.comment

import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import java.io.File

interface CommentPresenter {
    fun callApiListComment(appId: String? = BzbsInstance.instance.appId,
                           tokenBzbs: String? = token,
                           campaignId: String,
                           lastRowKey: String? = null,
                           subUrl: String? = null,
                           buzKey: String? = null)

    /**
     * Module variant of the list call. Its subUrl defaults to a fixed module path, whereas
     * callApiListComment defaults subUrl to null and also accepts a buzKey.
     */
    fun callApiModuleListComment(appId: String? = BzbsInstance.instance.appId,
                                 tokenBzbs: String? = token,
                                 campaignId: String,
                                 lastRowKey: String? = null,
                                 subUrl: String? = "modules/samsung/campaign/buzz_list")

    fun callApiListReplyComment(appId: String? = BzbsInstance.instance.appId,
                                tokenBzbs: String? = token,
                                campaignId: String,
                                rowKey: String? = null,
                                lastRowKey: String? = null,
                                subUrl: String? = null)

    /**
     * Kotlin picks the candidate that leaves fewer default parameters unspecified. A call that
     * names only campaignId and message therefore resolves to this overload rather than the one
     * below, which adds subUrl.
     */
    fun callApiPostComment(appId: String? = BzbsInstance.instance.appId,
                           tokenBzbs: String? = token,
                           campaignId: String,
                           message: String,
                           image: File? = null,
                           sticker: String? = null,
                           rating: Int? = null)

    /**
     * Only this overload reaches the module path. It is chosen by passing subUrl explicitly, even
     * though subUrl has a default.
     */
    fun callApiPostComment(appId: String? = BzbsInstance.instance.appId,
                           tokenBzbs: String? = token,
                           campaignId: String,
                           message: String,
                           image: File? = null,
                           sticker: String? = null,
                           rating: Int? = null,
                           subUrl: String? = "modules/samsung/campaign/buzz")

}
