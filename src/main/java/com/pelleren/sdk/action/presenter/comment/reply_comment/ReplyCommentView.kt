package com.pelleren.sdk.action.presenter.comment.reply_comment

import com.pelleren.sdk.action.model.comment.ReviewModel
import com.pelleren.sdk.service.model.BzbsResponse

/**
 * Every callback has an empty default body. loadMore tells that the list was asked for past a
 * given row.
 */
interface ReplyCommentView {
    fun responseListReplyComment(success: Boolean = false,
                                 response: BzbsResponse? = null,
                                 result: ArrayList<ReviewModel>? = null,
                                 loadMore: Boolean = false) {}

    fun responsePostReplyComment(success: Boolean = false,
                                 response: BzbsResponse? = null,
                                 result: ReviewModel? = null) {}
}
