/*
 * Sends every navigation request in a WebView to one overridable hook picked from the URL and
 * returns that hook's result as the override decision. Every hook defaults to false, so a subclass
 * handles only the cases it overrides and the WebView loads the rest itself.
 */
package com.pelleren.sdk.utils

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(private val returnUrl: String,
                                 private val appScheme: String,
                                 private val customHandlerString: List<String> = ArrayList()
                                 ): WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the text "null", which only a custom handler string can match.
        val url =  request?.url.toString()
        // Branches are tested in order and the first match wins, so an exact returnUrl beats
        // everything and a Line URL that also contains "fb" goes to openLine, never openFacebook.
        return when {
            url == returnUrl -> close()
            url.startsWith(appScheme) -> appScheme(url)
            url.startsWith("tel:") -> openTel(Uri.parse(url))
            url.startsWith("market://") -> openMarket(url)
            url.startsWith("mailto:") -> openMail(Uri.parse(url))
            url.contains("play.google.com/store/") -> openStore(url)
            url.contains("line.me") -> openLine(url)
            url.contains("m.me") -> openMessenger(url)
            url.contains("facebook") || url.contains("fb") -> openFacebook(url)
            // Only the first listed substring found in the URL triggers openOthers; with no match,
            // false lets the page load.
            customHandlerString.isNotEmpty() -> {
                var openLoading = false
                for (stringForOverride in customHandlerString)
                    if (url.contains(stringForOverride)) {
                        openLoading = openOthers(url)
                        break
                    }
                openLoading
            }
            else -> {
                false
            }
        }
    }

    open fun openTel(uri: Uri?): Boolean = false

    open fun openMarket(url: String?): Boolean = false

    open fun openMail(uri: Uri?): Boolean = false

    open fun openStore(url: String?): Boolean = false

    open fun openLine(url: String?): Boolean = false

    open fun openMessenger(url: String?): Boolean = false

    open fun appScheme(url: String): Boolean = false

    open fun openFacebook(url: String?): Boolean = false

    open fun openOthers(url: String?): Boolean = false

    open fun close(): Boolean = false

}
