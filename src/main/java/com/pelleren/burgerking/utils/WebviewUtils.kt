/*
 * Helpers for showing app web content in a WebView: wrapping an HTML fragment with a bundled font,
 * applying common settings, reading query parameters, and routing navigations. appWebViewScheme
 * installs a client whose shouldOverrideUrlLoading runs each URL through an ordered chain of
 * checks. Each check either hands the URL to a caller lambda and returns true, or returns false so
 * the WebView loads it. getParams builds the lists passed to callbackValueScheme, and one flag
 * ends interception after a store location link.
 */
package com.pelleren.burgerking.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelleren.sdk.utils.KeyValue
import com.pelleren.sdk.utils.value

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

fun getLocalFontInHTML(html : String, fontFamily : String, fontFileName : String): String {
    return "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "<meta name=\"viewport\" content=\"width=device-width, maximum-scale=1.0, user-scalable=yes\"><meta name=\"HandheldFriendly\" content=\"true\"/>" +
            "<style>" +
            "@font-face {" +
            "font-family: ${fontFamily};" +
            "src: url('${fontFileName}');" +
            "}" +
            "* {font-family: '${fontFamily}' !important;}" +
            "</style>" +
            "</head>\n" +
            "<body>\n" +
            html +
            "\n" +
            "</body>\n" +
            "</html>"
}

/**
 * Changes the given WebView's settings in place: JavaScript and DOM and database storage on,
 * pop-up windows off, and wide viewport with overview mode on.
 */
fun setUpWebViewDefaults(webView: WebView) {
    val settings: WebSettings = webView.settings
    settings.javaScriptCanOpenWindowsAutomatically = false
    settings.setSupportMultipleWindows(false)
    settings.setSupportZoom(false)
    settings.databaseEnabled = true
    settings.domStorageEnabled = true
    settings.javaScriptEnabled = true
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.builtInZoomControls = true
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
    webView.setInitialScale(1);
    settings.displayZoomControls = false
    // setWebContentsDebuggingEnabled is static, so it affects every WebView in the process; it is
    // on only when the app is marked debuggable.
    WebView.setWebContentsDebuggingEnabled(0 != (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))//Debug webview with chrome debug
}

/**
 * Returns one KeyValue per requested key, in the order given, each holding that key's query value
 * passed through value(). A repeated key gives repeated entries, and no keys gives an empty list.
 */
fun getParams(url: String, vararg keys: String): ArrayList<KeyValue> {
    val keyValues = ArrayList<KeyValue>()

    val uri = Uri.parse(url)
    uri?.let {
        for (item in keys) {
            keyValues.add(KeyValue(item, uri.getQueryParameter(item).value()))
        }
    }

    return keyValues
}

/**
 * Replaces this WebView's client. Every lambda is optional, and a missing one turns its branch
 * into a no-op that still returns the same result. key names the query parameters reported through
 * callbackValueScheme, and keyValue marks URLs that are reported while still being loaded.
 */
fun WebView.appWebViewScheme(mContext:Context,appScheme: String, key: Array<out String>, keyValue: KeyValue? = null, openMarket: ((String) -> Unit)? = null,
                             openTel: ((Uri) -> Unit)? = null, openMail: ((Uri) -> Unit)? = null, openActivityPackage: ((Intent) -> Unit)? = null,
                             openStore: ((String) -> Unit)? = null, openStoreLocation: ((String,String,String) -> Unit)? = null, fallbackLoadUrl: ((WebView, String) -> Unit)? = null,
                             callbackProgress: ((Boolean) -> Unit)? = null,
                             callbackValueScheme: ((String, String, ArrayList<KeyValue>?) -> Unit)? = null,
                             callbackValueSchemeFailure: ((Int, String?, String?) -> Unit)? = null,
                             callbackValueSchemeFailureOther: ((String) -> Unit)? = null) {

    this.webViewClient = object : WebViewClient() {
        // Set once a store location link has been handled; later loads are no longer intercepted
        private var isOverridden = false
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            // This check runs before the isOverridden test, so URLs with this marker always open
            // in an external handler, even after a store location was opened.
            if(url.value().contains("?tg=browser")){
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                mContext.startActivity(browserIntent)
                return true
            }
            if (isOverridden) return false
            val uri: Uri = Uri.parse(url)
            url?.let {
                try {
                    // A matching marker parameter notifies the caller but returns false, so the
                    // WebView still loads the page.
                    if (keyValue != null && (it.contains("?") && uri.getQueryParameter(keyValue.key).value() == keyValue.value)){
                        callbackValueScheme?.invoke(it, appScheme, getParams(it, "${keyValue.key}=${keyValue.value}"))
                        return false
                    }

                    // The app's own scheme is never loaded by the WebView. The caller gets the
                    // values for key only when a query string exists, and gets null otherwise.
                    if (it.startsWith(appScheme)) {
                        try {
                            val path: String = it.substring(appScheme.length)
                            URLDecoder.decode(path, "UTF-8")
                            if (it.contains("?")) callbackValueScheme?.invoke(it, appScheme, getParams(it, *key))
                            else callbackValueScheme?.invoke(it, appScheme, null)
                            return true
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                        return true
                    }else
                        if (it.indexOf("tel:") > -1) {
                            Uri.parse(it).let { uri ->
                                openTel?.invoke(uri)
                            }
                            return true
                        } else if (it.indexOf("mailto:") > -1) {
                            Uri.parse(it).let { uri ->
                                openMail?.invoke(uri)
                            }
                            return true
                        } else if (it.contains("contactus")) {
                            callbackValueScheme?.invoke(it, appScheme, null)
                            return true
                        } else if (it.startsWith("market://")) {
                            // If openMarket throws, returning false hands the market URL back to
                            // the WebView.
                            try {
                                openMarket?.invoke(it)
                                return true
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                return false
                            }
                        }  else if (it.contains("intent://")) {
                            // Only intents whose scheme equals the fixed custom scheme and that
                            // carry data are handled here. Once one is handled, isOverridden makes
                            // every later call return false.
                            val intent = Intent.parseUri(it, Intent.URI_INTENT_SCHEME)
                            val intentData = intent.data
                            if (intent.scheme == "bgk1351788021633457://".replace("://", "") && intentData != null) {
                                // The string templates turn a missing query parameter into the
                                // text null rather than a null reference.
                                val locationId = "${intentData.getQueryParameter("locationId")}"
                                val name = "${intentData.getQueryParameter("name")}"
                                val nameEN = "${intentData.getQueryParameter("nameen")}"
                                openStoreLocation?.invoke(locationId,name,nameEN)
                                isOverridden = true
                                return true
                            }
                            return false
                        } else if (it.contains("http:") || it.contains("https:")) {
                            // Play Store links go to openStore and stay out of the WebView. Other
                            // web URLs are reported and then loaded normally, and onPageFinished
                            // reports them again when loading ends.
                            return if (it.contains("play.google")) {
                                openStore?.invoke(it)
                                callbackValueScheme?.invoke(it, appScheme, getParams(it, *key))
                                true
                            } else {
                                callbackValueScheme?.invoke(it, appScheme, getParams(it, *key))
                                false
                            }
                        }
                        else if (it.contains("://")){
                            // Clearing component and selector leaves only action, data and
                            // categories to choose the receiving app. If no app matches, the
                            // browser_fallback_url extra is loaded in this WebView instead.
                            val intent = Intent.parseUri(it, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            if (intent.resolveActivity(mContext.packageManager) != null) {
                                openActivityPackage?.invoke(intent)
                                return true
                            } else {
                                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                if (fallbackUrl != null) {
                                    fallbackLoadUrl?.invoke(this@appWebViewScheme, fallbackUrl)
                                    return true
                                }
                                callbackValueSchemeFailureOther?.invoke(it)
                                return true
                            }
                        }else{
                            callbackValueSchemeFailureOther?.invoke(it)
                            return true
                        }
                } catch (e: Exception) {
                    // A parse failure or an exception from a callback lands here, and the method
                    // then returns false, so the WebView attempts the load itself.
                    e.printStackTrace()
                }
            }
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            try {
                callbackProgress?.invoke(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            try {
                // This runs before the progress flag is cleared, so the caller receives the final
                // URL's parameters before loading is reported as done.
                url?.let { callbackValueScheme?.invoke(it, appScheme, getParams(it, *key)) }
                callbackProgress?.invoke(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            try {
                callbackProgress?.invoke(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This call is outside the try, so an exception thrown by this callback is not caught
            // here.
            callbackValueSchemeFailure?.invoke(errorCode, description, failingUrl)
        }
    }
}
