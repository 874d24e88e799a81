/*
 * Loads and posts replies to a review through the builder returned by BzbsInstance.replyReview():
 * params, then a callback typed by the result class. Every success and failure is forwarded to the
 * optional ReplyCommentView. There are two listing paths. callApiListReplyComment returns one page
 * as-is. The module path first runs the initial call, which resets the shared state, fetches the
 * parent review and then chains load-more. Load-more appends each page to the shared replies list
 * and remembers the row key for the following page, so the initial call must run before load-more.
 * Plain posting delegates to the module post with no campaignId.
 */
package com.pelleren.sdk.action.presenter.comment.reply_comment

import android.content.Context
import com.pelleren.sdk.action.model.comment.ReviewModel
import com.pelleren.sdk.action.presenter.common.ActionCommon
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.ReplyReviewParams
import com.pelleren.sdk.service.service.review.ReplyReview

class ReplyCommentPresenterImpl(private val context: Context, private val view: ReplyCommentView? = null) : ReplyCommentPresenter {

    /**
     * Accumulated module thread: the parent review first, then each loaded page in arrival order.
     * The whole list is handed to the view on every page.
     */
    private val replies = ArrayList<ReviewModel>()
    /**
     * Paging cursor for the module path. It is cleared by the initial call and set after each
     * page.
     */
    private var lastRowKey: String? = null
    private var oldTop = true

    override fun callApiListReplyComment(appId: String?, tokenBzbs: String?, buzzKey: String, lastRowKey: String?) {
        BzbsInstance.replyReview()
                .params(ReplyReviewParams().also {
                    it.appId = appId
                    it.bzbsToken = tokenBzbs
                    it.buzzKey = buzzKey
                    it.rowKey = lastRowKey
                })
                .callback(context, object : Response<ArrayList<ReviewModel>>() {
                    //success
                    override fun onSuccessfully(response: BzbsResponse, result: ArrayList<ReviewModel>?) {
                        // Plain replies are never shown as headers.
                        result?.forEach { it.header = false }
                        // Here lastRowKey is the parameter, which shadows the field. The final
                        // argument is therefore true only when this call was given a row key.
                        view?.responseListReplyComment(true, response, result, lastRowKey != null)
                    }

                    //failed
                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        view?.responseListReplyComment(false, response)
                    }

                    //cache
                    override fun cache(response: String?) {
                        super.cache(response)
                        // A cached payload is converted by ActionCommon.responseResult and
                        // reported with success false.
                        ActionCommon.responseResult(response) { view?.responseListReplyComment(false, it) }
                    }
                }, ReviewModel::class.java)
    }

    override fun callApiModuleListReplyInitial(appId: String?, tokenBzbs: String?, buzzKey: String, campaignId: String, subUrl: String?) {
        // Reset before fetching so that a fresh initial load discards any earlier thread and
        // starts paging from the first page.
        lastRowKey = null
        replies.clear()

        BzbsInstance.replyReview()
                .params(ReplyReviewParams().also {
                    it.appId = appId
                    it.bzbsToken = tokenBzbs
                    it.buzzKey = buzzKey
                    it.campaignId = campaignId
                    it.subUrl = subUrl
                    it.cache = false
                })
                .callback(context, object : Response<ReviewModel>() {
                    override fun onSuccessfully(response: BzbsResponse, result: ReviewModel?) {
                        result?.let { _result ->
                            replies.add(_result)
                            // After the clear, the list holds only this item, so only the parent
                            // is flagged as header.
                            replies.forEach { it.header = true }
                            // subUrl is not forwarded, so load-more uses the default declared on
                            // the interface.
                            callApiModuleListReplyLoadMore(appId, tokenBzbs, buzzKey, campaignId)
                        } ?: view?.responseListReplyComment(false, response)
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        view?.responseListReplyComment(false, response)
                    }
                }, ReviewModel::class.java)
    }

    override fun callApiModuleListReplyLoadMore(appId: String?, tokenBzbs: String?, buzzKey: String, campaignId: String, subUrl: String?) {
        BzbsInstance.replyReview()
                .params(ReplyReviewParams().also {
                    it.appId = appId
                    it.bzbsToken = tokenBzbs
                    it.buzzKey = buzzKey
                    it.campaignId = campaignId
                    it.rowKey = lastRowKey
                    it.subUrl = subUrl
                    it.cache = false
                })
                .callback(context, object : Response<ArrayList<ReviewModel>>() {
                    //success
                    override fun onSuccessfully(response: BzbsResponse, result: ArrayList<ReviewModel>?) {
                        result?.also { _result ->
                            lastRowKey = _result.firstOrNull()?.rowKey
                            if (_result.size > 1) {
                                // The sort is newest first and applies within this page only.
                                // Earlier pages and the header keep their positions.
                                _result.sortByDescending { it.createdTime }
                            }
                            replies.addAll(_result)
                            // The view gets the accumulated list, not the page. For example, a
                            // parent plus a page of 3 replies yields 4 items.
                            view?.responseListReplyComment(true, response, replies)
                        } ?: view?.responseListReplyComment(false, response)
                    }

                    //failed
                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        view?.responseListReplyComment(false, response)
                    }
                }, ReviewModel::class.java)
    }

    override fun callApiPostReplyComment(appId: String?, tokenBzbs: String?, buzzKey: String, message: String) {
        // No campaignId is sent. subUrl is left to the interface default.
        callApiModulePostReplyComment(appId, tokenBzbs, buzzKey, null, message)
    }

    override fun callApiModulePostReplyComment(appId: String?, tokenBzbs: String?, buzzKey: String, campaignId: String?, message: String, subUrl: String?) {
        BzbsInstance.replyReview()
                .params(ReplyReviewParams().also {
                    it.appId = appId
                    it.bzbsToken = tokenBzbs
                    it.buzzKey = buzzKey
                    it.message = message
                    it.subUrl = subUrl
                    it.campaignId = campaignId
                })
                .callback(context, object : Response<ReviewModel>() {
                    //success
                    override fun onSuccessfully(response: BzbsResponse, result: ReviewModel?) {
                        // Success is reported even if the parsed reply is null.
                        view?.responsePostReplyComment(true, response, result)
                    }

                    //failed
                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        view?.responsePostReplyComment(false, response)
                    }

                    //cache
                    override fun cache(response: String?) {
                        super.cache(response)
                        ActionCommon.responseResult(response) { view?.responsePostReplyComment(false, it) }
                    }
                }, ReviewModel::class.java)
    }

}
