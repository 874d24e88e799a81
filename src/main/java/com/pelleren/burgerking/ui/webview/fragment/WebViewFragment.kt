/*
 * Shows a web page in a WebView whose URL comes from the fragment arguments or setUrl, loading it
 * at bind time or later in onEnter. loadWebView wraps the bound WebView in a WebViewSurvey with
 * the login token and a setup lambda. That lambda registers URL and scheme handlers through
 * appWebViewScheme, then loads the page: pdpaconsent pages are fetched over HttpRequest and
 * injected as HTML with a local font, and any other URL is loaded directly. The FlowLayoutUtils
 * built in initView switches between progress, content and empty states as loading and failure
 * callbacks arrive. The scheme handlers open external apps, return payment results to the caller
 * or close the screen.
 */
package com.pelleren.burgerking.ui.webview.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentWebviewBinding
import com.pelleren.burgerking.ui.dialog.AppProgressDialog
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.burgerking.utils.appWebViewScheme
import com.pelleren.burgerking.utils.getLocalFontInHTML
import com.pelleren.burgerking.utils.intentContactUs
import com.pelleren.sdk.action.pref.login
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.KeyValue
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.widget.webview.WebViewSurvey
import java.util.Locale

class WebViewFragment : CustomBaseFragmentBinding<FragmentWebviewBinding>() {
    @JvmField var url: String? = null
    var isAutoLoad: Boolean = true
    private var flowLayoutUtils: FlowLayoutUtils? = null
    private var webSurvey: WebViewSurvey? = null

    override fun layoutId(): Int = R.layout.fragment_webview

    override fun extra() {
        // url is overwritten only when the argument is present, so a value already set through
        // setUrl survives a bundle without "url".
        arguments?.getString("url")?.let { this.url = it }
        // Bundle.getBoolean yields false for a missing key, so any non-null arguments bundle
        // without "isAutoLoad" turns auto-loading off.
        arguments?.getBoolean("isAutoLoad")?.let { isAutoLoad = it }
    }

    override fun setupView() {}

    override fun initView() {
        val utils = FlowLayoutUtils(mActivity)
        flowLayoutUtils = utils
        utils.init(binding.flowLayout)
        progress = AppProgressDialog(mActivity)
    }

    override fun onBind() {
        if (isAutoLoad) {
            loadWebView()
        }
    }

    /**
     * Loads at most once from here: the flag is set before loading, so repeated calls, or a call
     * after onBind already auto-loaded, do nothing.
     */
    fun onEnter() {
        if (!isAutoLoad) {
            isAutoLoad = true
            loadWebView()
        }
    }

    /**
     * Values rejected by notEmptyOrNull are ignored and the previous url is kept.
     */
    fun setUrl(url: String) {
        if (url.notEmptyOrNull()) {
            this.url = url
        }
    }

    private fun loadWebView() {
        // Each call builds a fresh WebViewSurvey and replaces the previous reference.
        webSurvey = WebViewSurvey(
            binding.webView,
            "https://api.example/",
            login?.token,
            {
                // The receiver it is the view that the page is later loaded into, so the handlers
                // are registered before any load starts.
                it.appWebViewScheme(
                    mActivity,
                    "scheme",
                    arrayOf(""),
                    KeyValue("tg", "new"),
                    { browserIntent ->
                        val viewIntent =
                            Intent("android.intent.action.VIEW", Uri.parse(browserIntent))
                        // The external-browser handler hands the URL to ACTION_VIEW and then
                        // closes the host activity.
                        mActivity.startActivity(viewIntent)
                        mActivity.finish()
                    },
                    {
                    },
                    { contactIntent ->
                        mActivity.startActivity(Intent(Intent.ACTION_SENDTO, contactIntent))
                    },
                    { closeIntent ->
                        mActivity.startActivity(closeIntent)
                        mActivity.finish()
                    },
                    fallbackLoadUrl = { view: WebView, webView: String ->
                        view.loadUrl(webView)
                    },
                    callbackProgress = { isLoading ->
                        if (isLoading) flowLayoutUtils?.progress()
                        else flowLayoutUtils?.content()
                    },
                    callbackValueScheme = { webView, scheme, usedOutside ->
                        // Open in an external browser when requested
                        usedOutside?.forEach {
                            // Only an entry whose key is exactly "tg=new" sends the URL out;
                            // returning here skips the payment, Play and contact checks below.
                            if (it.key == "tg=new") {
                                val viewIntent =
                                    Intent("android.intent.action.VIEW", Uri.parse(webView))
                                startActivity(viewIntent)
                                finish()
                                return@appWebViewScheme
                            }
                        }

                        // Check with payment gateway return URLs
                        webView?.let { urlString ->
                            if (urlString.startsWith(scheme)) {
                                // A URL that starts with the scheme value closes the screen
                                // without setting a result.
                                finish()
                                return@appWebViewScheme
                            } else if (scheme.lowercase(Locale.getDefault())
                                    .endsWith("bzbs_buy_return_url".lowercase(Locale.getDefault()))
                                || scheme.lowercase(Locale.getDefault())
                                    .endsWith("payment/bzbs_buy_return_url".lowercase(Locale.getDefault()))
                                || scheme.lowercase(Locale.getDefault())
                                    .endsWith("payment/bzbs_buy_return_url?result=success".lowercase(Locale.getDefault()))
                                || scheme.lowercase(Locale.getDefault())
                                    .endsWith("bzbs_buy_return_url?result=success".lowercase(Locale.getDefault()))
                            ) {
                                // The caller receives RESULT_OK with the loaded URL in the
                                // "bzbs_buy_return_url" extra.
                                val intent = Intent(null, Uri.parse("content://someURI"))
                                intent.putExtra("bzbs_buy_return_url", webView)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                                return@appWebViewScheme
                            }
                        }
                        // Check with Google Play
                        if (webView.value().contains("play.google")) {
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(webView))
                            startActivity(intent)
                            // After the store link is handed off, the WebView reloads the original
                            // url so it does not stay on the store page.
                            binding.webView.loadUrl(url.value())
                        }
                        // Contact us
                        if (webView.value().contains("contactus"))
                            mActivity.intentContactUs()
                    },
                    callbackValueSchemeFailure = { _, _, _ ->
                        flowLayoutUtils?.empty()
                    }
                )
                // These pages are fetched as raw HTML rather than loaded, so their markup can be
                // rewritten with a local font before display.
                if (url.value().contains("pdpaconsent")) {
                    HttpRequest.Builder()
                        .with(mActivity)
                        .load(url)
                        .appId(BzbsInstance.instance.appId)
                        .sslPinning(false)
                        .callback(object : ResponseListener() {
                            override fun onSuccessfully(response: BzbsResponse) {
                                // With the asset base URL, an asset-relative path such as
                                // "fonts/super_thin.ttf" in the HTML resolves to the app's bundled
                                // assets.
                                it.loadDataWithBaseURL(
                                    "file:///android_asset/",
                                    getLocalFontInHTML(
                                        response.result,
                                        "thin",
                                        "fonts/super_thin.ttf"
                                    ),
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                                // The defaults below are applied only on this branch, after the
                                // HTML has been handed to the view.
                                setUpWebViewDefaults(it)
                            }

                            override fun onFailure(response: BzbsResponse) {
                                // A failed fetch leaves the page blank and shows the empty state.
                                flowLayoutUtils?.empty()
                            }
                        })
                        .build()
                } else {
                    it.loadUrl(url.value())
                }
            }
        )

        webSurvey?.build()
    }

    /**
     * Configures the view for a fixed, non-zoomable page with JavaScript and DOM storage enabled,
     * larger text and text autosizing.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setUpWebViewDefaults(webView: WebView) {
        webView.setBackgroundColor(color(mActivity, R.color.transparent))
        val settings = webView.settings
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.setSupportZoom(false)
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.textSize = WebSettings.TextSize.LARGER
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = false
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        // A scale of 1 percent makes the view zoom out to its minimum, so with useWideViewPort and
        // loadWithOverviewMode the page is fitted to the screen width.
        webView.setInitialScale(1)
        settings.displayZoomControls = false
        // This setting is static and covers every WebView in the process. It is on only when the
        // FLAG_DEBUGGABLE bit is set in the application flags.
        WebView.setWebContentsDebuggingEnabled(
            (mActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }
}
