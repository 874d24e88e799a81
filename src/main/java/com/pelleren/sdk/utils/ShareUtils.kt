package com.pelleren.sdk.utils

import android.app.Activity
import android.net.Uri

import androidx.fragment.app.Fragment

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

/**
 * Builds the landing link and opens the share dialog; the callback gets the post id on success and
 * null on cancel or error.
 */
fun Activity.shareViaFacebook(
    staticUrl: String,
    prefix: String,
    id: String,
    cateId: String,
    from: String? = null,
    callbackManager: CallbackManager,
    callbackSuccessOrFailure: ((id: String?) -> Unit)? = null
) {
     // The from parameter is appended only when it is non-empty.
     val url = "$staticUrl$prefix/landing.aspx?id=${id}&locale=${getLocale(this)}&categoryId=${cateId }${ if (from.notEmptyOrNull()) "&from=$from" else "" }"

    val shareDialog = ShareDialog(this)
    val content = ShareLinkContent.Builder()
        .setContentUrl(Uri.parse(url))
        .build()

    // Results reach this callback only if the host forwards activity results to the same
    // callbackManager.
    shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {

        override fun onSuccess(result: Sharer.Result) {
            callbackSuccessOrFailure?.invoke(result?.postId)
        }

        override fun onCancel() {
            callbackSuccessOrFailure?.invoke(null)
        }

        override fun onError(error: FacebookException) {
            callbackSuccessOrFailure?.invoke(null)
        }
    })

    shareDialog.show(content as ShareContent?, ShareDialog.Mode.AUTOMATIC)
}

/**
 * Unlike the Activity version, a non-null urlOnly replaces the built link entirely.
 */
fun Fragment.shareViaFacebook(
    staticUrl: String,
    prefix: String,
    id: String,
    cateId: String,
    from: String? = null,
    callbackManager: CallbackManager,
    callbackSuccessOrFailure: ((id: String?) -> Unit)? = null,
    urlOnly: String? = null
) {
    val urlToShare = urlOnly
        ?: "$staticUrl$prefix/landing.aspx?id=${id}&locale=${getLocale()}&categoryId=${cateId }${ if (from.notEmptyOrNull()) "&from=$from" else "" }"

    val shareDialog = ShareDialog(this)
    val content = ShareLinkContent.Builder()
        .setContentUrl(Uri.parse(urlToShare))
        .build()

    shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {

        override fun onSuccess(result: Sharer.Result) {
            callbackSuccessOrFailure?.invoke(result?.postId)
        }

        // Cancelling invokes nothing here, so callers get no result in that case.
        override fun onCancel() {
        }

        override fun onError(error: FacebookException) {
            callbackSuccessOrFailure?.invoke(null)
        }
    })

    shareDialog.show(content as ShareContent, ShareDialog.Mode.AUTOMATIC)
}
