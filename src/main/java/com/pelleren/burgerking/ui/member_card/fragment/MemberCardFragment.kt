/*
 * Shows the member's earn-points code as text and as a QR image, with a countdown until the code
 * expires, plus the member's level, points and level benefits. onBind asks the QR code and
 * user-level presenters for data, and their responses store the result and redraw the matching
 * views. Each QR response restarts the countdown timer. When the timer finishes it requests a new
 * code, so fetch, display and countdown repeat while the fragment is added. onResume and onPause
 * start and stop the current timer.
 */
package com.pelleren.burgerking.ui.member_card.fragment

import android.content.Intent
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMemberCardBinding
import com.pelleren.burgerking.model.QRCodeModel
import com.pelleren.burgerking.model.UserLevelModel
import com.pelleren.burgerking.model.getColor
import com.pelleren.burgerking.model.getCurrentLevel
import com.pelleren.burgerking.presenter.qrcode.QRCodePresenter
import com.pelleren.burgerking.presenter.qrcode.QRCodePresenterImpl
import com.pelleren.burgerking.presenter.user_level.UserLevelPresenterImpl
import com.pelleren.burgerking.presenter.user_level.UserLevelView
import com.pelleren.burgerking.ui.level_detail.adapter.UserLevelBenefitsAdapter
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentPointHistory
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.pref.point
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.presenter.zipcode.QRCodeView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.runIfAdded
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.zxing.QRCodeEncoder
import com.pelleren.utils.timer.CountDownTimerHelper
import com.google.zxing.BarcodeFormat
import java.util.concurrent.TimeUnit

class MemberCardFragment : CustomBaseFragmentBinding<FragmentMemberCardBinding>(),QRCodeView,UserLevelView {

    private val benefitsAdapter = UserLevelBenefitsAdapter()
    private var bitmapQRCode : Bitmap? = null
    private var countDownTimerHelper: CountDownTimerHelper? = null
    private var level: UserLevelModel? = null
    /**
     * Created on first use, which needs mActivity to be set; later calls reuse the same presenter.
     */
    internal  val qrCodePresenter: QRCodePresenter  by lazy { QRCodePresenterImpl(mActivity!!,this) }
    private val userLevelPresenter  by lazy { UserLevelPresenterImpl(mActivity!!,this) }
    /**
     * Passed to CountDownTimerHelper. Each QR response replaces it with expireIn times 1000, so
     * expireIn 90 gives 90000.
     */
    private var timeExpireInterval = 30
    private var item      = QRCodeModel()

    override fun layoutId(): Int  = R.layout.fragment_member_card

    override fun setupView() {
        trackEvent("qr_earn_point","view_qr_earn_point")

        // Both the swipe and the refresh icon fetch a new code, and responseQRCode clears
        // whichever indicator was started.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            qrCodePresenter.callApiQRCode()
        }
        binding.swipeRefresh.appSetColor()

        binding.btnPointHistory.setOnClickListener {
            trackEvent("qr_earn_point","click_point_history")
            mActivity!!.intentPointHistory()
        }

        binding.icRefresh.setOnClickListener {
            progress.show()
            qrCodePresenter.callApiQRCode()
        }

        binding.recyclerViewBenefits.adapter = benefitsAdapter

        // Draws whatever the default item holds until the first QR response replaces it.
        showCode()
    }

    private fun showCode() {
        // Underscores are dropped only from the shown text; the QR image below encodes the key
        // unchanged.
        binding.tvCode.text   = item.key.value().replace("_","")

        try {
            // The intent only carries the encode parameters to QRCodeEncoder and is never started.
            var qrCodeIntent: Intent = genIntentForZXing(BarcodeFormat.QR_CODE, item.key.value())
            val qrCodeEncoder = QRCodeEncoder(
                mActivity,
                qrCodeIntent,
                500,
                false
            )

            bitmapQRCode = qrCodeEncoder.encodeAsBitmap()
            Glide.with(mActivity!!).load(bitmapQRCode).into(binding.imgQrCode)
        } catch (ex: java.lang.Exception) {
            // On failure the previous QR image stays in place.
            ex.printStackTrace()
        }
    }

    override fun onBind() {
        qrCodePresenter.callApiQRCode()
        userLevelPresenter.callApiUserLevel(profile?.userId.value())
    }

    override fun initView() {

    }

    override fun onResume() {
        super.onResume()
        // The timer stays null until the first QR response creates it, so this does nothing before
        // then.
        countDownTimerHelper?.start()
    }

    override fun extra() {

    }

    override fun onPause() {
        super.onPause()
        countDownTimerHelper?.stop()
    }

    private fun setInterval() {
        // Stopping the old timer first prevents two timers from ticking and both requesting a new
        // code.
        if (countDownTimerHelper != null) {
            countDownTimerHelper?.stop()
            countDownTimerHelper = null
        }
        countDownTimerHelper = CountDownTimerHelper(timeExpireInterval)
        countDownTimerHelper?.onInterval { millis ->
            runIfAdded {
                // Splits the remaining milliseconds into whole minutes and leftover seconds, so
                // 125000 becomes 2 and 5, shown as 02:05.
                val time = TimeUnit.MILLISECONDS.toMinutes(millis).let {
                    val minutes = it
                    val second =
                        TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.MINUTES.toMillis(it))
                    "${minutes.value().padStart(2, '0')}:${second.value().padStart(2, '0')}"
                }
                binding.tvValidity.text = getString(R.string.member_card_txt_code_valid_for, time)
            }
        }
        countDownTimerHelper?.onFinish {
            // runIfAdded skips the call when the fragment is not added, which ends the refresh
            // loop.
            runIfAdded {
                qrCodePresenter.callApiQRCode()
            }
        }
        countDownTimerHelper?.start()
    }

    private fun setLevel() {
        binding.run {
            level?.run {
                // The crown colour, level name and benefits list all come from the single level
                // that getCurrentLevel picks.
                val currentLevel = this.getCurrentLevel()
                icCrown.setColorFilter(color(mActivity!!, currentLevel.getColor()))
                tvLevel.text =
                    getString(R.string.member_card_txt_whopper_level, currentLevel.nameEn)
                tvPoints.text =
                    getString(
                        R.string.member_card_txt_have_crowns,
                        com.pelleren.sdk.action.pref.point?.points.value("0", isNumeric = true)
                    )
                // Assigning benefits on the adapter created at field init replaces the list that
                // the RecyclerView shows.
                this@MemberCardFragment.benefitsAdapter.benefits = currentLevel.benefitsList
            }
        }
    }

    private fun genIntentForZXing(type: BarcodeFormat, data: String): Intent {
        var intent = Intent()
        // Ask ZXing to encode the data using the specified format
        intent.action = "com.google.zxing.client.android.ENCODE"
        //request
        intent.putExtra("ENCODE_FORMAT", type.toString())
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE")
        intent.putExtra("ENCODE_DATA", data)
        return intent
    }

    override fun responseQRCode(success: Boolean, response: BzbsResponse?, result: QRCodeModel?) {
        // Both loading indicators are cleared on every response, because either the swipe or the
        // refresh icon may have started the call.
        binding.swipeRefresh.isRefreshing = false
        progress.dismiss()
        if(success){
            // A successful response with no result leaves the current code and timer untouched.
            if(result!=null)
            {
                this.item  = result
                this.timeExpireInterval = item.expireIn * 1000
                // The code text and QR image are redrawn for the new key.
                showCode()
                setInterval()
            }
        }else {
            // On failure the error goes to validateAndShowLogout, and the code and timer stay as
            // they were.
            context?.let { validateAndShowLogout(response.toErrorModel(), it) }
        }
    }

    override fun responseUserLevel(success: Boolean, response: BzbsResponse?, result: UserLevelModel?) {
        // On failure level keeps its previous value and the level views are not redrawn.
        if (success) {
            level = result
            setLevel()
        } else {
            context?.let { validateAndShowLogout(response.toErrorModel(), it) }
        }
    }
}
