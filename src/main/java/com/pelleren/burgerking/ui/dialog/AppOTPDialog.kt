/*
 * Shows a one-time-password entry dialog with a 60-second countdown, then passes the entered pin
 * or a resend request back to the caller through callbacks. onBind wires the buttons and starts
 * the countdown through setTimer, so it has to run before the dialog is shown. The shared timer
 * field is cancelled on each exit path (close, dismiss, confirm, resend) so ticks stop touching
 * the views.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogOtpAppBinding
import com.pelleren.sdk.utils.value
import java.util.concurrent.TimeUnit

class AppOTPDialog(mContext: Context) :
    BaseDialogBinding<DialogOtpAppBinding>(mContext, R.layout.dialog_otp_app, true, true) {
    /**
     * Kept so each exit path can cancel it; it stays null until setTimer runs.
     */
    private var timer: CountDownTimer? = null

    fun onBind(
        callbackVerify: ((String) -> (Unit))? = null,
        callbackResend: (() -> (Unit))? = null,
        refcode: String
    ): AppOTPDialog {
        dialog?.setOnDismissListener { timer?.cancel() }
        binding.btnClose.setOnClickListener {
            timer?.cancel()
            dismiss()
        }

        setTimer(refcode)

        binding.btnConfirm.setOnClickListener {
            // Exactly six characters are required; a shorter or longer pin shows an alert and
            // leaves this dialog open.
            if (binding.pinViewOtp.getPin().length != 6) {
                mContext?.let {
                    AppAlertDialog(it).onBind(getString(R.string.app_name), getString((R.string.otp_invalid_otp_length)), negative = getString(R.string.action_close)).show()
                }
            } else {
                timer?.cancel()
                dismiss()
                callbackVerify?.invoke(binding.pinViewOtp.getPin())
            }
        }

        binding.tvResend.setOnClickListener {
            // Blocks repeated taps before the dismissal takes effect.
            it.isClickable = false
            timer?.cancel()
            dismiss()
            callbackResend?.invoke()
        }


        return this
    }

    private fun setTimer(refcode: String){
        binding.tvRefCode.text = refcode
        // Cancels any earlier countdown so two timers never update the same views.
        timer?.cancel()
        timer = object : CountDownTimer(60000, 1000){
            override fun onFinish() {
                // The timer can keep running after dismissal, so this guard skips the view updates
                // once the context is gone.
                if (mContext == null) return
                binding.btnConfirm.isEnabled = false
                binding.tvResend.isEnabled = true
                binding.tvResend.setTextColor(getColor(R.color.colorFieryRed))
                binding.tvTimer.text = getString(R.string.otp_time_remain, "00", "00")
            }

            override fun onTick(millisUntilFinished: Long) {
                with(binding){
                    // While time remains, confirming is allowed and resending is not; onFinish
                    // swaps both.
                    btnConfirm.isEnabled = true
                    tvResend.isEnabled = false
                    // Seconds past the whole minute: 45300 ms gives 45 - 0 = 45, and 5000 ms gives
                    // 5, which is padded to "05".
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    tvTimer.text = getString(R.string.otp_time_remain, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).value(),
                        if (seconds > 9) seconds.value() else "0$seconds")
                }
            }

        }.start()
    }
}
