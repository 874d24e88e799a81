/*
 * Declares the events CoreWebViewClient reports. The six methods without bodies must be
 * implemented. Each open* hook defaults to false, and CoreWebViewClient returns that value from
 * shouldOverrideUrlLoading.
 */
package com.pelleren.sdk.utils.core_webview_client

import android.content.Intent
import android.net.Uri
import com.pelleren.sdk.utils.KeyValue

interface CoreWebViewClientCallback {
    fun onScheme(url: String, scheme: String, params: ArrayList<KeyValue>?)
    fun onPageStarted(url: String?)
    fun onPageFinished(url: String?)
    fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?)
    fun fallbackUrl(url: String)
    fun onSchemeFailureOther(url: String)

    /**
     * Returning true here stops the WebView from loading the URL, while false lets it load.
     */
    fun openTel(uri: Uri?): Boolean {
        return false
    }

    fun openMail(uri: Uri?): Boolean {
        return false
    }

    fun openMarket(url: String?): Boolean {
        return false
    }

    fun openStore(url: String?): Boolean {
        return false
    }

    fun openLine(url: String?): Boolean {
        return false
    }

    fun openOthers(url: String?): Boolean {
        return false
    }

    fun openMessenger(url: String?): Boolean {
        return false
    }

    fun openActivityPackage(intent: Intent): Boolean {
        return false
    }

    fun openFacebook(url: String?): Boolean {
        return false
    }
}
