package com.pelleren.sdk.utils.widget.webview

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Prepares a WebView for the backend's web pages: JavaScript and DOM storage on, and the user's
 * token as a cookie of baseUrl. build() then hands the view to setup, which loads the page.
 */
class WebViewSurvey(
    private val webView: WebView,
    private val baseUrl: String,
    private val token: String?,
    private val setup: (WebView) -> Unit
) {
    @SuppressLint("SetJavaScriptEnabled")
    fun build() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        if (!token.isNullOrEmpty()) CookieManager.getInstance().setCookie(baseUrl, "token=$token")
        setup(webView)
    }
}
