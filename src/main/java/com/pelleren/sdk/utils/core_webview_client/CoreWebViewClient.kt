/*
 * Routes the URLs a WebView is about to load to a CoreWebViewClientCallback and forwards page
 * start, finish and error events to the same callback. shouldOverrideUrlLoading runs an ordered
 * series of URL tests, and the first match decides which callback gets the URL. Its Boolean result
 * tells the WebView whether to drop the load (true) or carry on (false). getParams reads the query
 * values for the names in key, and the navigation path and onPageFinished both pass that list to
 * onScheme.
 */
package com.pelleren.sdk.utils.core_webview_client

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelleren.sdk.utils.KeyValue
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.value
import java.io.UnsupportedEncodingException

class CoreWebViewClient(
    private val context: Context,
    private val appScheme: String,
    private val key: Array<String> = arrayOf(""),
    private val keyValue: KeyValue? = null,
    private val callback: CoreWebViewClientCallback,
    private val customHandlerString: MutableList<String> = mutableListOf()
) : WebViewClient() {
    /**
     * The tests run in a fixed order, so a URL matching more than one is handled by the earliest
     * test. Every path that does not return inside the block ends at the final return false, and
     * the WebView then loads the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url)

        try {
            url?.apply {
                // A matching query pair is reported through onScheme and false is returned, so the
                // page still loads. This check runs before the appScheme test.
                if (url.contains("?") && keyValue != null) {
                    val valueIdx = uri.getQueryParameter(keyValue.key).value()
                    if (valueIdx == keyValue.value) {
                        callback.onScheme(url, appScheme, getParams(url, "${keyValue.key}=${keyValue.value}"))
                        return false
                    }
                }

                // URLs in the app's own scheme are always consumed with true. They carry params
                // only when a query string exists, and null otherwise.
                if (url.startsWith(appScheme)) {
                    try {
                        if (url.contains("?")) {
                            callback.onScheme(url, appScheme, getParams(url, *key))
                        } else {
                            callback.onScheme(url, appScheme, null)
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    return true
                }

                // Each open* result is passed straight back to the WebView. The callback defaults
                // return false, so such URLs load unless the callback handles them.
                if (url.indexOf("tel:") > -1) {
                    return callback.openTel(Uri.parse(url))
                }

                if (url.startsWith("market://")) {
                    return callback.openMarket(url)
                }

                if (url.indexOf("mailto:") > -1) {
                    return callback.openMail(Uri.parse(url))
                }

                if (url.contains("play.google.com/store/")) {
                    return callback.openStore(url)
                }

                if (url.contains("line.me")) {
                    return callback.openLine(url)
                }

                if (url.contains("m.me")) {
                    return callback.openMessenger(url)
                }

                if (url.contains("facebook") || url.contains("fb")) {
                    return callback.openFacebook(url)
                }

                // A non-empty list turns off the generic intent handling below. Only URLs
                // containing a listed substring go to openOthers, and all other URLs fall through
                // to return false.
                if (customHandlerString.isNotEmpty()) {
                    customHandlerString.forEach {
                        if (url.contains(it)) {
                            return callback.openOthers(url)
                        }
                    }
                } else {
                    // A non-http URL that has "://" is treated as an intent URI. A plain http or
                    // https URL is reported to onScheme and then loaded.
                    if (!(url.contains("http:") || url.contains("https:"))) {
                        if (url.contains("://")) {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing component, selector and the URI-grant flags, and adding
                            // BROWSABLE, means the intent can only resolve through browsable
                            // intent filters and grants no URI access.
                            intent.component = null
                            intent.selector = null
                            intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                            if (intent.resolveActivity(context.packageManager) != null) {
                                return callback.openActivityPackage(intent)
                            } else {
                                // No activity handles the intent, so the browser_fallback_url
                                // extra is tried first. Without it, onSchemeFailureOther is called
                                // and the method returns false.
                                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                if (fallbackUrl != null) {
                                    callback.fallbackUrl(fallbackUrl)
                                    return true
                                }
                                callback.onSchemeFailureOther(url)
                            }
                        } else {
                            callback.onSchemeFailureOther(url)
                        }
                    } else {
                        callback.onScheme(url, appScheme, getParams(url, *key))
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        callback.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        callback.onPageFinished(url)
        // Runs after every finished page, so onScheme also fires for loads that
        // shouldOverrideUrlLoading passed through.
        url?.apply {
            callback.onScheme(url, appScheme, getParams(url, *key))
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        callback.onReceivedError(errorCode, description, failingUrl)
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getParams(url: String, vararg keys: String): ArrayList<KeyValue> {
        val params: ArrayList<KeyValue> = ArrayList()
        val parameter = Uri.parse(url)
        parameter?.apply {
            keys.forEach { key ->
                if (key.notEmptyOrNull()) {
                    this.getQueryParameter(key)?.apply {
                        params.add(KeyValue(key, this))
                    }
                }
            }
        }
        return params
    }
}
