/*
 * Collects a phone number and a birth date, checks them, then lets the user choose SMS or email
 * delivery for a PIN reset. The date picker writes the accepted birth date into the shared
 * calendar field. callApiForgotPassword reads that field as epoch seconds and passes it to the
 * presenter. The presenter answers through responseForgotPassword, which dismisses the progress
 * shown before the call and picks a result dialog. On success, isFromMenu decides whether the host
 * activity just closes or opens login.
 */
package com.pelleren.burgerking.ui.forgot_password

import android.text.InputType

import androidx.core.content.ContextCompat

import com.brucetoo.pickview.popwindow.DatePickerPopWin
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentForgotPasswordBinding
import com.pelleren.burgerking.model.AppResponseModel
import com.pelleren.burgerking.presenter.forgot_password.ForgotPasswordImpl
import com.pelleren.burgerking.presenter.forgot_password.ForgotPasswordPresenter
import com.pelleren.burgerking.presenter.forgot_password.ForgotPasswordView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppResetPinDialog
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.burgerking.utils.intentLogin
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.disabledEmoji
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.getMonthArray
import com.pelleren.sdk.utils.hideKeyboard
import com.pelleren.sdk.utils.isEnglish
import com.pelleren.sdk.utils.isMobile
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.crashes.Crashes

import java.util.Calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class ForgotPasswordFragment : CustomBaseFragmentBinding<FragmentForgotPasswordBinding>(),
    ForgotPasswordView {
    override fun layoutId(): Int {
        return R.layout.fragment_forgot_password
    }

    override fun onBind() {}
    /**
     * Holds the last accepted birth date; it starts at the current time and is overwritten only
     * when a picked date passes the age check.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Filled from arguments in extra(); read only after a successful reset to choose between
     * closing and going to login.
     */
    var isFromMenu: Boolean = false

    /**
     * Built on first use, with this fragment as the view that receives responseForgotPassword.
     */
    private val forgotPasswordPresenter: ForgotPasswordPresenter by lazy { ForgotPasswordImpl(mActivity, this) }

    override fun initView() {
        binding.apply {
            edtPhoneNo.edt.disabledEmoji()
            edtBirthDay.edt.disabledEmoji()
            // The field can't be typed into, so its text comes only from the picker opened through
            // rlDate.
            edtBirthDay.edt.isEnabled = false

            edtBirthDay.setDrawableEnd(ContextCompat.getDrawable(mActivity, R.drawable.ic_calendar_brown))
            // Limits input to 10 digits of numeric input; isMobile in validate still decides
            // whether the number is accepted.
            edtPhoneNo.setMaxLength(10)
            edtPhoneNo.setInputType(InputType.TYPE_CLASS_NUMBER)
        }
    }

    override fun setupView() {
        binding.apply {
            rlDate.setOnClickListener {
                setDatePicker()
                mActivity.hideKeyboard()
            }
            btnSend.setOnClickListener {
                validate()
            }
            toolbar.setOnNavigationClickListener { finish() }
        }
    }

    override fun extra() {
        arguments?.let {
            isFromMenu = it.getBoolean("isFromMenu", false)
        }
    }

    private fun setDatePicker() {
        // Taken now so the age check below measures against the current year.
        val now = Calendar.getInstance()
        val datePicker = DatePickerPopWin.Builder(
            mActivity
        ) { year, month, day, dateDesc ->
            // Thai locale picks years in the Buddhist era (543 years ahead)
            val localBirthDate =
                LocalDate.of(
                    if (mActivity.isThai()) year - 543 else year,
                    month,
                    day
                )

            // Only years are compared, so month and day don't count; with current year N, a pick
            // of N−9 gives 9 and is rejected, while N−10 gives 10 and is accepted.
            val yearAgo =
                now.get(Calendar.YEAR) - if (mActivity.isThai()) year - 543 else year
            // Users younger than 10 years are rejected
            if (yearAgo < 10) {
                binding.edtBirthDay.setRequired(true)
                binding.edtBirthDay.setHint(getString(R.string.reset_pin_birth_date_hint))
                binding.edtBirthDay.edt.setText("")
                AppAlertDialog(mActivity)
                    .onBind(content = mActivity.getString(R.string.register_txt_age_10_year))
                    .show()
            } else {
                // The birth date is stored as midnight UTC, so a date whose UTC midnight is
                // 86,400,000 ms is later sent as "86400".
                calendar.timeInMillis =
                    localBirthDate.atStartOfDay()
                        .atZone(ZoneId.of("UTC"))
                        .toInstant()
                        .toEpochMilli()
                // The text is formatted from the stored millis rather than from the picker's
                // dateDesc, using the Thai flag.
                binding.edtBirthDay.edt.setText(calendar.timeInMillis.getDate(7, "dd/MM/yyyy", mActivity.isThai()))
                binding.edtBirthDay.setHint("")
                binding.edtBirthDay.setRequired(false)
            }
        }
            .textConfirm(getString(R.string.action_confirm))
            .textCancel(getString(R.string.action_cancel))
            .colorConfirm(mActivity.color(R.color.colorPrimary))
            .setMonth(mActivity.isThai().getMonthArray())
            .setEnglishLanguage(mActivity.isEnglish())

        // This is the earliest date the picker allows; the upper bound below is now, so future
        // dates can't be picked.
        val minCalendar = Calendar.getInstance()
        minCalendar.set(Calendar.DAY_OF_YEAR, 1)
        minCalendar.set(Calendar.MONTH, 0)
        minCalendar.set(Calendar.YEAR, 1900)

        datePicker.setMinCalendar(minCalendar)
        datePicker.setMaxCalendar(Calendar.getInstance())
        datePicker.build().showPopWin(mActivity)
    }

    /**
     * Only a valid phone number sets isPass; an empty birthday then forces it back to false. The
     * reset dialog opens only when both checks pass.
     */
    private fun validate() {
        binding.apply {
            var isPass = false

            // Clears the phone error first, so a fixed number stops showing red on the next tap.
            edtPhoneNo.setError(false)

            if (!edtPhoneNo.getText().emptyOrNull() && edtPhoneNo.getText().isMobile()) {
                isPass = true
            } else {
                edtPhoneNo.setError(true)
            }

            if (edtBirthDay.getText().emptyOrNull()) {
                isPass = false
                edtBirthDay.setError(true)
            }


            if (isPass) {
                dialogResetPin()
            }
        }
    }

    /**
     * Each button sends the same request with a different type; the chosen type comes back in the
     * response to pick the message.
     */
    private fun dialogResetPin() {
        val title = getString(R.string.reset_pin_dialog_1)
        val text = getString(R.string.reset_pin_dialog_2)
        val btnPhone = getString(R.string.reset_pin_phone_no)
        val btnEmail = getString(R.string.reset_pin_email)

        val dialog = AppResetPinDialog(mActivity)
        dialog.onBind(title = title,
            detail = text,
            positive = btnPhone,
            negative = btnEmail,
            callbackPositive = {
                callApiForgotPassword(TYPE_SMS)
            },
            callbackNegative = {
                callApiForgotPassword(TYPE_EMAIL)
            }
        )
            .show()
    }

    /**
     * The birth date is sent as whole epoch seconds built into a string. Exceptions thrown while
     * starting the call are reported to both App Center and Crashlytics.
     */
    private fun callApiForgotPassword(method: String) {
        try {
            progress.show()
            forgotPasswordPresenter.callApiForgotPassword(
                appId = getString(R.string.fb_app_id),
                birthDate = "" + (calendar.timeInMillis / 1000),
                mobileNumber = binding.edtPhoneNo.edt.string(),
                type = method
            )
        } catch (e: Exception) {
            Crashes.trackError(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only a success dialog acts on its button: it finishes the activity when opened from the
     * menu, otherwise it goes to login. A failure dialog's callback does nothing.
     */
    private fun resetPinSuccess(message: String, isSuccess: Boolean = true) {
        val icon = if (isSuccess) R.drawable.ic_complete else R.drawable.ic_error
        AppAlertDialog(mActivity)
            .onBind(title = message,
                headerIcon = icon,
                callbackPositive = {
                    if (isSuccess) {
                        if (isFromMenu) {
                            mActivity.finish()
                        }else {
                            mActivity.intentLogin()
                        }
                    }
                })
            .show()
    }

    /**
     * success means a usable reply came back; the outcome then depends on responseSuccess.success.
     * Code "409" maps to the wrong-birth-date text; other failures show the server message through
     * value(). A null responseSuccess, or a type other than the two constants, shows no dialog,
     * though progress is still dismissed.
     */
    override fun responseForgotPassword(
        success: Boolean,
        response: BzbsResponse?,
        type: String?,
        responseSuccess: AppResponseModel?
    ) {
        progress.dismiss()

        if (success) {
            if(responseSuccess != null) {
                if (responseSuccess.success) {
                    if (type == TYPE_EMAIL) {
                        resetPinSuccess(getString(R.string.reset_pin_check_email))
                    } else if (type == TYPE_SMS) {
                        resetPinSuccess(getString(R.string.reset_pin_check_mobile))
                    }
                } else {
                    if (responseSuccess.code == "409") {
                        resetPinSuccess(getString(R.string.reset_pin_err_birthdate_wrong),false)
                    }else{
                        resetPinSuccess(responseSuccess.message.value(),false)
                    }
                }
            }
        } else {
            // Transport-level failures are handed to the shared error handler instead of a reset
            // dialog.
            response.error(mActivity)
        }
    }
    /**
     * These values are sent as the request type and compared against the type returned in the
     * response.
     */
    companion object {
        const val TYPE_EMAIL = "email"
        const val TYPE_SMS = "sms"
    }
}
