/*
 * Shows a web page in an embedded WebView and lets the page steer native navigation. extra() must
 * fill title and url from the launching intent before initView() and setupView() read them:
 * initView sets up the toolbar and puts the flow layout into its progress state, and setupView
 * wraps the WebView in a WebViewSurvey whose setup lambda registers a JavaScript bridge and a
 * URL-scheme handler and then loads the url. Scheme callbacks open other screens, send a result
 * back to the caller through setResult and finish, or switch the flow layout to content or empty.
 * The inner bridge class lets page script reach into this activity to finish it, start downloads,
 * store a login token or open main screens.
 */
package com.pelleren.burgerking.ui.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityWebviewBinding
import com.pelleren.burgerking.model.UpdateProfile
import com.pelleren.burgerking.pref.saveSkipLogin
import com.pelleren.burgerking.pref.setLanguageFromProfile
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenter
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenterImpl
import com.pelleren.burgerking.presenter.cart_count.CartCountView
import com.pelleren.burgerking.ui.dialog.AppProgressDialog
import com.pelleren.burgerking.utils.DownloadImage
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.burgerking.utils.appWebViewScheme
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.burgerking.utils.intentMainWithConfig
import com.pelleren.burgerking.utils.intentTracking
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.login
import com.pelleren.sdk.action.pref.saveToken
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.pelleren.sdk.utils.KeyValue
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.widget.webview.WebViewSurvey

class WebViewActivity : CustomBaseActivityBinding<ActivityWebviewBinding>(), CartCountView {

        /**
         * Built on first access, so the presenter is only created if onResume actually asks for a
         * cart count; it receives this activity both as the context and as the CartCountView that
         * gets the response.
         */
        private val cartCountPresenter: CartCountPresenter by lazy {
                CartCountPresenterImpl(this.mActivity, this)
        }

        @JvmField
        var url: String? = null
        private var title: String? = null

        private var showCart: Boolean = false
        private var webSurvey: WebViewSurvey? = null

        /**
         * Needs init with the layout's flowLayout, done in initView, before progress, content or
         * empty are called on it from the load and scheme callbacks.
         */
        internal val flowLayoutUtils = FlowLayoutUtils(this)

        override fun layoutId(): Int {
                return R.layout.activity_webview
        }

        override fun bind() {

        }

        /**
         * Each extra is assigned only when present and non-null, so a missing key leaves the field
         * at its current value (null on a fresh activity) instead of clearing it.
         */
        override fun extra() {
                intent.extras?.getString("title")?.let {
                        title = it
                }
                intent.extras?.getString("url")?.let {
                        url = it
                }
        }

        override fun initView() {
                setLanguageFromProfile(mActivity)
                binding.apply {
                        toolbar
                                .apply {
                                        showTitle = true
                                        setTitle(this@WebViewActivity.title.value())
                                        setShowBack(true)
                                        setOnNavigationClickListener { finish() }
                                        // The match is against the localized checkout header
                                        // string, so the close icon replaces the back arrow only
                                        // when the caller passed exactly that text as the title.
                                        if (this@WebViewActivity.title.value() == getString(R.string.checkout_header)) {
                                                supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_close_checkout)
                                        }
                                }

                        // Lowercasing first makes the flag match in any letter case, e.g.
                        // "...?NativeHeader=False" hides the toolbar container. A null url makes
                        // the safe-call chain yield null, and "== true" treats that as false, so
                        // the toolbar stays visible.
                        if (url?.toLowerCase()?.contains("nativeheader=false") == true) {
                                containerToolbar.hide()
                        }

                        flowLayoutUtils.init(flowLayout = flowLayout)
                        // The screen opens in the progress state; callbackProgress and
                        // callbackValueSchemeFailure in setupView later move it to content or
                        // empty.
                        flowLayoutUtils.progress()
                }

                // Assigns the inherited progress field so dialog-based progress is ready for code
                // that uses it.
                progress = AppProgressDialog(mActivity)
        }

        override fun createLayout(bundle: Bundle?) {}
        override fun savedInstanceState(bundle: Bundle) {}
        override fun restoreInstanceState(bundle: Bundle) {}

        override fun setupView() {
                binding.apply {
                        webSurvey = WebViewSurvey(
                                webView,
                                "https://api.example/",
                                login?.token,
                                {
                                        // Page script reaches the bridge under the name
                                        // "WebViewJavaScriptInterface", e.g.
                                        // window.WebViewJavaScriptInterface.close_view(); only the
                                        // methods annotated with @JavascriptInterface are callable
                                        // from the page.
                                        it.addJavascriptInterface(
                                                WebViewJavaScriptInterface(this@WebViewActivity),
                                                "WebViewJavaScriptInterface"
                                        )
                                        // All URL handling for the page is routed through these
                                        // callbacks. openMarket and openStoreLocation finish the
                                        // activity after acting, openTel and openActivityPackage
                                        // leave it open, and openStore reloads the starting url
                                        // after handing the link to an external viewer so the
                                        // WebView returns to its first page. openStoreLocation
                                        // returns the location id and both names to the caller
                                        // with RESULT_OK.
                                        it.appWebViewScheme(
                                                this@WebViewActivity,
                                                appScheme = ConstantApp.schemeApp,
                                                key = arrayOf(""),
                                                keyValue = KeyValue("tg", "new"),
                                                openMarket = {
                                                        mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                                                        mActivity.finish()
                                                },
                                                openTel = {
                                                        mActivity.startActivity(Intent(Intent.ACTION_DIAL, it))
                                                },
                                                openActivityPackage = {
                                                        mActivity.startActivity(it)
                                                },
                                                openStore = { shareUrl ->
                                                        val share = Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl))
                                                        startActivity(share)
                                                        binding.webView.loadUrl(url.value())
                                                },
                                                openStoreLocation = { locationId, name, nameEn ->
                                                        val resultIntent = Intent()
                                                        resultIntent.putExtra("extra_location_id", locationId)
                                                        resultIntent.putExtra("extra_name", name)
                                                        resultIntent.putExtra("extra_name_en", nameEn)
                                                        setResult(Activity.RESULT_OK, resultIntent)
                                                        finish()
                                                },
                                                fallbackLoadUrl = WebView::loadUrl,
                                                callbackProgress = {
                                                        if (it) {
                                                                flowLayoutUtils.content()

                                                        } else {
                                                                flowLayoutUtils.content()
                                                        }
                                                },
                                                callbackValueScheme = { url, scheme, parameterQuery ->
                                                        parameterQuery?.forEach {
                                                                // The key is compared with the whole literal
                                                                // "tg=new". On a match the url opens in an external
                                                                // viewer, the activity finishes, and the early
                                                                // return skips all url routing below.
                                                                if (it.key == "tg=new") {
                                                                        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                                                        startActivity(urlIntent)
                                                                        finish()
                                                                        return@appWebViewScheme
                                                                }
                                                        }

                                                        url?.let {
                                                                // Branches are tested in order with plain substring
                                                                // checks, so the first match wins: a url containing
                                                                // both "home" and "myorder" takes the home branch.
                                                                // The first three branches start the main screen but
                                                                // leave this activity open.
                                                                if (it.contains("home")) {
                                                                        val b = Bundle()
                                                                        b.putBoolean("fromOnlineShoppingBag", true)
                                                                        mActivity.intentMain(
                                                                                b
                                                                        )
                                                                } else if (it.contains("myorder")) {
                                                                        val myOrderUri = Uri.parse(it)
                                                                        // getQueryParameter returns null when tranId is
                                                                        // absent, and that null is stored in the bundle as
                                                                        // it is, whereas the campaign branch passes its
                                                                        // parameters through value() first.
                                                                        val tranId = myOrderUri.getQueryParameter("tranId")
                                                                        val b = Bundle()
                                                                        b.putString("extra_tran_id", tranId)
                                                                        mActivity.intentMainWithConfig(
                                                                                data = b
                                                                        )
                                                                } else if (it.contains("campaign")) {
                                                                        val campaignUri = Uri.parse(it)
                                                                        val id = campaignUri.getQueryParameter("id")
                                                                        val key = campaignUri.getQueryParameter("key")
                                                                        val b = Bundle()
                                                                        b.putString("extra_campaign_id", id.value())
                                                                        b.putString("campaign_key", key.value())
                                                                        mActivity.intentMainWithConfig(
                                                                                data = b
                                                                        )
                                                                } else if (it.startsWith(scheme)) {
                                                                        // A url that begins with the scheme value closes the
                                                                        // screen without setting a result, so the caller
                                                                        // sees whatever result was set before, or none.
                                                                        finish()
                                                                } else if (scheme.toLowerCase()
                                                                                .endsWith("bzbs_buy_return_url".toLowerCase()) ||
                                                                        scheme.toLowerCase()
                                                                                .endsWith("payment/bzbs_buy_return_url".toLowerCase())
                                                                        || scheme.toLowerCase()
                                                                                .endsWith("payment/bzbs_buy_return_url?result=success".toLowerCase())
                                                                        || scheme.toLowerCase()
                                                                                .endsWith("bzbs_buy_return_url?result=success".toLowerCase())
                                                                ) {
                                                                        // Reached when the scheme ends with one of four
                                                                        // return-url forms, compared case-insensitively by
                                                                        // lowercasing both sides; e.g. a scheme ending in
                                                                        // "payment/BZBS_BUY_RETURN_URL" matches. The full
                                                                        // url is returned to the caller under the
                                                                        // "bzbs_buy_return_url" extra with RESULT_OK, and
                                                                        // the activity then finishes.
                                                                        val b = Intent(
                                                                                null,
                                                                                Uri.parse("content://someURI")
                                                                        )
                                                                        b.putExtra(
                                                                                "bzbs_buy_return_url",
                                                                                it
                                                                        )
                                                                        setResult(Activity.RESULT_OK, b)
                                                                        finish()
                                                                }
                                                        }
                                                },
                                                callbackValueSchemeFailure = { _, readUri, error ->
                                                        flowLayoutUtils.empty()
                                                }
                                        )
                                        // Loading runs inside the setup lambda after the bridge
                                        // and the scheme handler are installed, so the first page
                                        // load already goes through them.
                                        it.loadUrl(url.value())
                                }
                        )
                        webSurvey?.build()
                }
                setLanguageFromProfile(mActivity)
        }

        /**
         * Requests storage read and write permission through rxPermissions; if rxPermissions is
         * null, nothing happens. The subscriber gets true only when every requested permission is
         * granted, and then starts a DownloadImage task with the url; otherwise it shows a toast
         * explaining that permission is needed.
         */
        fun DownloadImage(imageUrl: String?) { //Download Image from URL
                rxPermissions?.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ?.subscribe { b ->
                                if (b) {
                                        Toast.makeText(
                                                mActivity,
                                                "Downloading Image...",
                                                Toast.LENGTH_LONG
                                        ).show()
                                        //Start Downloading Task
                                        val dl_task =
                                                DownloadImage(
                                                        mActivity
                                                )
                                        // The inner DownloadImage(mActivity) call resolves to the
                                        // utils class constructor, not this method, because its
                                        // argument is an Activity rather than a String; imageUrl
                                        // is passed on even when null.
                                        dl_task.execute(imageUrl)
                                } else {
                                        Toast.makeText(
                                                mActivity,
                                                "Need Permission to access storage for Downloading Image",
                                                Toast.LENGTH_LONG
                                        ).show()
                                }
                        }
        }

        override fun onResume() {
                super.onResume()
                // The cart count is fetched again on every resume, but only while showCart is
                // true.
                if (showCart) {
                        cartCountPresenter.callApiCartCount(true)
                }
        }

        override fun responseCartCount(
                success: Boolean,
                response: BzbsResponse?,
                result: CartModel?
        ) {
        }

        /**
         * Declared inner so its methods can call this activity's finish, DownloadImage and
         * navigation helpers directly. WebView invokes bridge methods on its own background
         * thread, not the main thread, so everything these methods do runs from that thread.
         */
        inner class WebViewJavaScriptInterface(private val obj: Any) {

                @JavascriptInterface
                fun saveqr(path: String) {
                        Log.d("WebViewJavaScript", "saveqr")
                        // Resolves to the activity's DownloadImage(String?) method, so the
                        // permission check runs before any download starts.
                        DownloadImage(path)
                }

                @JavascriptInterface
                fun scancode() {
                }

                @JavascriptInterface
                fun tracking() {
                        Log.d("WebViewJavaScript", "tracking")
                        // Starts the tracking screen through the helper without finishing this
                        // activity, so back returns to the page.
                        intentTracking()
                }

                @JavascriptInterface
                fun main() {
                        Log.d("WebViewJavaScript", "main")
                        // Opens the main screen with no extras, unlike the home branch of
                        // callbackValueScheme, which passes fromOnlineShoppingBag.
                        intentMain()
                }

                @JavascriptInterface
                fun close_view() {
                        Log.d("WebViewJavaScript", "close view")
                        // Closes the screen without setting a result, unlike the return-url and
                        // store-location paths.
                        finish()
                }

                @JavascriptInterface
                fun startSurvey() {

                }

                @JavascriptInterface
                fun submitSurveySuccess(point: Double, current_point: Double) {

                }

                @JavascriptInterface
                fun sendToken(token: String) {
                        Log.d("WebViewJavaScript", "sendToken")
                        // The skip-login flag is cleared and the token stored before the
                        // UpdateProfile is handed to AppSubscriptionUpdate, so anything reacting
                        // to that update runs after the new token is saved.
                        saveSkipLogin(false)
                        saveToken(token)
                        AppSubscriptionUpdate(UpdateProfile())
                }

                @JavascriptInterface
                fun reward() {
                        Log.d("WebViewJavaScript", "reward")
                        // Opens the main screen configured with this fixed category id; the
                        // activity stays open underneath.
                        intentMainWithConfig(catId = "28245")
                }

                @JavascriptInterface
                fun UploadImage(type: String, questionId: String, campaignId: String) {
                        // The type is compared ignoring case, so "Camera" and "CAMERA" both take
                        // the camera branch.
                        if (type.equals("camera", ignoreCase = true)) {

                        } else if (type.equals("gallery", ignoreCase = true)) {

                        }
                }

                @JavascriptInterface
                fun nativeBack(isBack: Boolean) {

                }

                @JavascriptInterface
                fun shareFacebook() {

                }

                @JavascriptInterface
                fun viewRelateCampaign() {

                }

                @JavascriptInterface
                fun clickItemRelate(campaignID: Double) {

                }

                @JavascriptInterface
                fun likeCampaign(point: Double, current_point: Double) {

                }

                @JavascriptInterface
                fun startPlayVideo(video_url: String, video_type: String) {

                }

                @JavascriptInterface
                fun videoFinish() {

                }

        }
}
