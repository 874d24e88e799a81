/*
 * Shows a redeem code in a dialog and closes itself when that dialog finishes. A caller builds the
 * intent with newIntent, passing a source tag, the source model as JSON and the redeem model.
 * extra() parses the JSON into the detail or purchase model chosen by the tag, plus the redeem
 * model. bind() then applies the language and shows the dialog for that source, but only when both
 * needed models were parsed.
 */
package com.pelleren.burgerking.ui.show_code

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.os.bundleOf

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityShowCodeBinding
import com.pelleren.burgerking.ui.dialog.AppShowCodeDialog
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.service.utils.json
import com.pelleren.sdk.utils.ScreenBrightnessUtils
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai
import com.google.gson.Gson
import com.microsoft.appcenter.crashes.Crashes

class ShowCodeActivity :
    CustomBaseActivityBinding<ActivityShowCodeBinding>() {

    /**
     * These lazy fields read the intent extras the first time they are used, which happens inside
     * extra() and bind().
     */
    private val src: String? by lazy { intent.getStringExtra("src") }
    private val srcJson: String? by lazy { intent.getStringExtra("srcJson") }
    private val redeemJson: String? by lazy { intent.getStringExtra("redeemJson") }

    private var detailModel: MarketDetailModel? = null
    private var purchaseModel: PurchaseModel? = null
    private var redeemModel: RedeemModel? = null

    companion object {
        /**
         * srcJson must hold a MarketDetailModel for SRC_DETAIL or a PurchaseModel for
         * SRC_PURCHASE, because extra() parses it as that type.
         */
        fun newIntent(
            context: Context,
            src: String,
            srcJson: String,
            redeemModel: RedeemModel
        ): Intent = Intent(context, ShowCodeActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "src" to src,
                    "srcJson" to srcJson,
                    "redeemJson" to json(redeemModel)
                )
            )
        }

        const val SRC_DETAIL = "src_detail"
        const val SRC_PURCHASE = "src_purchase"
    }

    override fun extra() {
        try {
            // Any other tag parses neither model, so bind() shows nothing.
            when (src) {
                SRC_DETAIL -> {
                    detailModel = Gson().fromJson(srcJson, MarketDetailModel::class.java)
                }
                SRC_PURCHASE -> {
                    purchaseModel = Gson().fromJson(srcJson, PurchaseModel::class.java)
                }
            }
            redeemModel = Gson().fromJson(redeemJson, RedeemModel::class.java)
        } catch (e: Exception) {
            // A parse failure is reported, and every model not yet assigned stays null, so bind()
            // skips the dialog and the screen stays open without content.
            Crashes.trackError(e)
        }
    }

    override fun createLayout(state: Bundle?) {
        // The transparent theme is skipped on API 26
        if (Build.VERSION.SDK_INT != 26) {
            setTheme(R.style.AppTheme_Transparent)
        }
    }

    override fun initView() {
        ScreenBrightnessUtils.openBrightness(mActivity)
    }

    override fun bind() {
        // The language is set from isThai before the dialog is built, so its strings follow the
        // current locale choice.
        if (isThai(mActivity)) {
            setLanguageThai(mActivity)
        } else {
            setLanguageEn(mActivity)
        }
        when (src) {
            SRC_DETAIL -> {
                // Both models are needed to fill the dialog; if either is missing, no dialog
                // appears and finish() is never reached.
                if (detailModel != null && redeemModel != null) {
                    AppShowCodeDialog(mActivity)
                        .bind(detailModel!!, redeemModel!!) {
                            // Closing the dialog also ends this activity, so the caller's screen
                            // returns.
                            finish()
                        }.show()
                }
            }
            SRC_PURCHASE -> {
                if (purchaseModel != null && redeemModel != null) {
                    AppShowCodeDialog(mActivity)
                        .bind(purchaseModel!!, redeemModel!!) {
                            finish()
                        }.show()
                }
            }
        }
    }

    override fun setupView() {
    }

    override fun layoutId(): Int = R.layout.activity_show_code

    override fun savedInstanceState(state: Bundle) {
    }

    override fun restoreInstanceState(state: Bundle) {
    }
}
