/*
 * Shows a redeemed reward code in a dialog as a CODE_128 barcode, a QR code or plain text, with
 * the campaign image, title, redeem time, an optional HTML privilege message and an optional
 * expiry countdown. Either bind overload copies fields from a marketplace item or a purchase plus
 * a RedeemModel, then runs DelayUtils.handler, which sets redeemOn and callback and calls onBind.
 * onBind fills the views, renders both code bitmaps and selects the starting tab from the code
 * type. A background thread counts down to expiry and stops when the shared dismiss flag becomes
 * true, either on expiry or when the dialog is dismissed.
 */
package com.pelleren.burgerking.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogShowCodeAppV2Binding
import com.pelleren.burgerking.utils.getLocalFontInHTML
import com.pelleren.burgerking.utils.setUpWebViewDefaults
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.Logg
import com.pelleren.sdk.utils.copyToClipBoard
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.getCurrentTime
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.zxing.QRCodeEncoder
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import java.util.Date

class AppShowCodeDialog(val mActivity: Activity) : BaseDialogBinding<DialogShowCodeAppV2Binding>(
    mActivity,
    R.layout.dialog_show_code_app_v2,
    false,
    false
) {

    private var used = RedeemModel()
    private var callback: (() -> Unit)? = null
    /**
     * Stop flag for the countdown thread, set by the thread on expiry and by the dismiss listener.
     * It is never reset, so a later onBind on the same instance would start a thread that exits at
     * once and goes straight to the expired-view update.
     */
    private var dismiss = false

    /**
     * Filled by getBitmapCode; if encoding fails they keep their previous value, null at first,
     * and Glide is given that value.
     */
    private var bitmapBarcode: Bitmap? = null
    private var bitmapQRCode: Bitmap? = null

    private var redeemOn: String? = null
    /**
     * Holds item.barcode, compared case-insensitively in onBind: "code_128" opens the barcode tab,
     * "" opens the text tab, and any other value, including null, opens the QR tab.
     */
    private var codeType: String? = null
    private var imgUrl: String? = null

    private var campaignName: String? = null

    private var txtPoint: String? = null

    private var formatDateTH = "d MMM yyyy | HH : mm น."
    private var formatDateEn = "d MMM yyyy | hh : mm aa"
    /**
     * Replaced in each bind by the Thai or the English pattern, depending on the context's
     * language.
     */
    private var formatDate = formatDateTH

    @SuppressLint("SetTextI18n")
    fun bind(
        item: MarketDetailModel,
        confirmRedeem: RedeemModel,
        callback: (() -> Unit)? = null
    ): AppShowCodeDialog {
        used = confirmRedeem
        codeType = item.barcode
        campaignName = item.name
        imgUrl =
            fullImage("https://api.service.example/", item.fullImageUrl.value(), item.id.value())
        txtPoint = getString(R.string.dialog_show_code_txt_used_point, item.pointPerUnit.toString())
        formatDate = if (mContext?.isThai() == true) formatDateTH else formatDateEn
        // The marketplace overload stamps the redeem line with the current time, while the
        // purchase overload uses the stored redeemDate.
        DelayUtils.handler({
            redeemOn = mContext?.getString(
                R.string.dialog_show_code_txt_redeem_on,
                getCurrentTime().getDate(
                    7,
                    formatDate,
                    mContext?.isThai()!!
                )
            )
            this.callback = callback
            onBind()
        }, .1)
        return this
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        item: PurchaseModel,
        used: RedeemModel,
        callback: (() -> Unit)? = null
    ): AppShowCodeDialog {
        this.used = used
        codeType = item.barcode
        campaignName = item.name
        imgUrl =
            fullImage("https://api.service.example/", item.fullImageUrl.value(), item.id.value())
        txtPoint = getString(R.string.dialog_show_code_txt_used_point, item.pointPerUnit.toString())
        formatDate = if (mContext?.isThai() == true) formatDateTH else formatDateEn

        DelayUtils.handler({
            redeemOn = mContext?.getString(
                R.string.dialog_show_code_txt_redeem_on,
                (item.redeemDate ?: 0L).times(1000).getDate(
                    0,
                    formatDate,
                    mContext?.isThai()!!
                )
            )
            this.callback = callback
            onBind()
        }, .1)
        return this
    }

    private fun onBind() {
        val privilegeMessage = used.privilegeMessage
        val serial = used.serial.value()
        val expireIn = used.expireIn
        // Device clock in seconds when onBind runs. The countdown is measured from this value.
        val serverTime = (Date().time / 1000)

        val titleExpireIn = getString(R.string.dialog_show_code_txt_code_expire)

        Glide.with(mActivity).load(imgUrl).into(binding.imgCampaign)

        binding.tvRedeemTitle.text = campaignName
        binding.tvRedeemOn.text = redeemOn

        if (privilegeMessage != null) {
            binding.webView.show()
            binding.tvDescription.hide()
            // The "<serial>" placeholder in the message is replaced by the serial before the HTML
            // is centered and wrapped with the local bold font. The asset base URL lets
            // fonts/bold.ttf resolve.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/",
                getLocalFontInHTML("<center>${privilegeMessage.replace("<serial>", serial)}</center>",
                    "bold", "fonts/bold.ttf"
                ),
                "text/html",
                "UTF-8",
                ""
            )
            setUpWebViewDefaults(binding.webView)
        } else hideWebView()
        binding.tvShowCode.text = serial
        // Must run before the two Glide loads below, since they read the bitmaps this call fills.
        getBitmapCode(serial)
        Glide.with(mActivity).load(bitmapBarcode).into(binding.imgBarcode)
        Glide.with(mActivity).load(bitmapQRCode).into(binding.imgQrCode)
        when (codeType?.lowercase()) {
            "code_128" -> {
                // Tabs are selected before the listener is added, so the listener does not fire
                // and the matching show function is called directly.
                binding.tabLayout.getTabAt(0)?.select()
                showBarcode()
            }
            "" -> {
                binding.tabLayout.getTabAt(2)?.select()
                showCode()
            }
            else -> {
                binding.tabLayout.getTabAt(1)?.select()
                showQRCode()
            }
        }

        // A null expireIn hides the expiry block, a value of zero or more starts the countdown,
        // and a negative value masks the code at once.
        if (expireIn == null) binding.contentExpireIn.hide()
        else if (expireIn >= 0) {
            // Countdown until the code expires, updated once per second
            Thread {
                while (!dismiss) {
                    try {
                        val expire = (serverTime + expireIn)
                        // This reduces to the current time in seconds, so time is the number of
                        // seconds left. For example, expireIn 3725 at the start shows 01 : 02 :
                        // 05.
                        val nowDate = serverTime + (Date().time / 1000 - serverTime)
                        val time = (expire - nowDate)
                        // The test is strictly greater, so a remaining time of 0 still shows 00 :
                        // 00 : 00 once before the code is masked on the next tick.
                        if (nowDate > expire) {
                            mActivity.runOnUiThread {
                                binding.tvShowCode.text = " XXXXXXX "
                            }
                            dismiss = true
                            break
                        }
                        val hour = time / 3600
                        val minutes = (time % 3600 / 60)
                        val second = (time % 60)
                        val hourString = hour.toString().padStart(2, '0')
                        val minutesString = minutes.toString().padStart(2, '0')
                        val secondString = second.toString().padStart(2, '0')
                        // The Thai text puts the unit string directly after the seconds, while the
                        // English text puts a space before it.
                        val timerText = if (mActivity.isThai()) "$hourString : $minutesString : $secondString${
                            getString(R.string.dialog_show_code_txt_minute)
                        }" else "$hourString : $minutesString : $secondString ${
                            getString(R.string.dialog_show_code_txt_minute)
                        }"
                        mActivity.runOnUiThread { binding.tvTimer.text = timerText }
                    } catch (e: Exception) {
                    }
                    try {
                        Thread.sleep(1_000)
                    } catch (e: InterruptedException) {
                    }
                }
                // The loop ends only by breaking on expiry or by dismiss becoming true. Both cases
                // hide the expire label and put the "code expire" title in the timer view.
                if (dismiss) {
                    mActivity.runOnUiThread {
                    }
                    dismiss = true
                    mActivity.runOnUiThread {
                        binding.tvExpireIn.hide()
                        binding.tvTimer.text = titleExpireIn
                    }
                }
            }.start()
        } else if (expireIn < 0) {
            binding.tvShowCode.text = " XXXXXXX "
        }

        // Positions 0, 1 and 2 match the tab indices chosen from codeType above.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> showBarcode()
                    1 -> showQRCode()
                    2 -> showCode()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Dismissing fires the dismiss listener, which stops the countdown. The callback runs
        // afterwards.
        binding.btnClose.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
        // The "copied" label stays on the button as long as the dialog stays open.
        binding.btnCopyCode.setOnClickListener {
            mActivity.copyToClipBoard(serial)
            binding.btnCopyCode.text = getString(R.string.dialog_show_code_btn_copied)
        }

        // The countdown thread sees this within about one second, the length of its sleep.
        dialog?.setOnDismissListener {
            dismiss = true
        }
    }

    /**
     * Each of these three helpers shows exactly one of the barcode image, the QR image and the
     * plain code view.
     */
    private fun showCode() {
        binding.imgBarcode.hide()
        binding.imgQrCode.hide()
        binding.viewCode.show()
    }

    private fun showQRCode() {
        binding.imgBarcode.hide()
        binding.imgQrCode.show()
        binding.viewCode.hide()
    }

    private fun showBarcode() {
        binding.imgBarcode.show()
        binding.imgQrCode.hide()
        binding.viewCode.hide()
    }

    private fun hideWebView() {
        binding.webView.hide()
    }

    /**
     * Encodes the same serial twice at size 500, once as CODE_128 and once as QR_CODE. Each
     * failure is only logged, so the other format can still succeed.
     */
    private fun getBitmapCode(serial: String) {
        try {
            val intent = genIntentForZXing(BarcodeFormat.CODE_128, serial)
            val qrCodeEncoder = QRCodeEncoder(this.mActivity, intent, 500, false)
            try {
                bitmapBarcode = qrCodeEncoder.encodeAsBitmap()
            } catch (e: WriterException) {
                Logg.e("ZXING (WriterException):" + e.message)
            }
        } catch (e: Exception) {
            Logg.e("ZXING (Exception):" + e.message)
        }

        try {
            val intent = genIntentForZXing(BarcodeFormat.QR_CODE, serial)
            val qrCodeEncoder = QRCodeEncoder(this.mActivity, intent, 500, false)
            try {
                bitmapQRCode = qrCodeEncoder.encodeAsBitmap()
            } catch (e: WriterException) {
                Logg.e("ZXING (WriterException):" + e.message)
            }
        } catch (e: Exception) {
            Logg.e("ZXING (Exception):" + e.message)
        }
    }

    /**
     * Builds a request in the ZXing encode-intent form, with format, text type and data extras,
     * which QRCodeEncoder receives as its encoding input.
     */
    private fun genIntentForZXing(type: BarcodeFormat, data: String): Intent {
        val intent = Intent()
        intent.action = "com.google.zxing.client.android.ENCODE"
        intent.putExtra("ENCODE_FORMAT", type.toString())
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE")
        intent.putExtra("ENCODE_DATA", data)
        return intent
    }
}
