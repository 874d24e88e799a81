/*
 * Sign-up runs in three steps across two presenters. register() checks the form and asks
 * BurgerKingRegisterPresenterImpl to validate the number and email. responseValidateRegister keeps
 * the ref code and opens an OTP dialog whose confirm callback calls
 * RegisterPresenterImpl.callApiRegister. responseRegister then hands the phone number and ref code
 * to the login screen and closes the activity. otpDialog and refCode carry state between these
 * callbacks, and each response returns early once the fragment is no longer added.
 */
package com.pelleren.burgerking.ui.register.fragment

import com.google.gson.Gson
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentRegisterBinding
import com.pelleren.burgerking.model.ContactNumberResultModel
import com.pelleren.burgerking.model.SocialRegisterModel
import com.pelleren.burgerking.pref.getConsentVersionConfig
import com.pelleren.burgerking.presenter.burgerking_register.BurgerKingRegisterPresenterImpl
import com.pelleren.burgerking.presenter.burgerking_register.BurgerKingRegisterView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppOTPDialog
import com.pelleren.burgerking.ui.register.RegisterActivity
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.burgerking.utils.intentLogin
import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.action.model.register.RegisterModel
import com.pelleren.sdk.action.presenter.register.RegisterPresenterImpl
import com.pelleren.sdk.action.presenter.register.RegisterView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.isEmail
import com.pelleren.sdk.utils.isMobile
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value

/**
 * Sign-up: name, email, mobile number and password, prefilled from a social account or a found contact
 * number when the extras carry one. The number is checked and gets an OTP; with the OTP the
 * account is registered, and login goes on to set up the PIN for the new account.
 */
class RegisterFragment : CustomBaseFragmentBinding<FragmentRegisterBinding>(), BurgerKingRegisterView, RegisterView {

    /**
     * Held so a later validate response can close the earlier dialog before opening a new one, and
     * so a successful registration can close it.
     */
    private var otpDialog: AppOTPDialog? = null
    /**
     * Ref code from the latest validate response; responseRegister passes it on to login.
     */
    private var refCode: String? = null

    override fun layoutId(): Int = R.layout.fragment_register

    override fun extra() {}

    /**
     * With no arguments nothing is prefilled. The contact-number result fills first; a social
     * model then overwrites name and email, while the phone number stays from the contact result.
     */
    override fun initView() {
        val args = arguments ?: return
        binding.apply {
            args.getParcelable<ContactNumberResultModel>(RegisterActivity.EXTRA_SEARCH_CONTACT_NUMBER_RESULT)?.let {
                edtFirstName.setText(it.firstname)
                edtLastName.setText(it.lastname)
                edtEmail.setText(it.email)
                edtPhoneNo.setText(it.contactNumber)
            }
            if (args.getBoolean(RegisterActivity.EXTRA_IS_SOCIAL_REGISTER)) {
                // JSON that Gson cannot parse gives null through runCatching, so the fields keep
                // whatever the contact result set.
                args.getString(RegisterActivity.EXTRA_SOCIAL_REGISTER_MODEL)?.let { json ->
                    runCatching { Gson().fromJson(json, SocialRegisterModel::class.java) }.getOrNull()?.let {
                        edtFirstName.setText(it.firstName)
                        edtLastName.setText(it.lastName)
                        edtEmail.setText(it.email)
                    }
                }
            }
        }
    }

    override fun setupView() {
        binding.btnRegister.setOnClickListener { register() }
    }

    override fun onBind() {}

    private fun alert(resId: Int) {
        AppAlertDialog(mActivity).onBind(content = getString(resId)).show()
    }

    private fun register() {
        binding.apply {
            // Checks run top to bottom and only the first failure alerts: an empty first name with
            // a malformed email shows just the first-name alert. An empty phone and a non-mobile
            // phone share one message.
            when {
                edtFirstName.string().isEmpty() -> alert(R.string.register_alert_empty_firstname)
                edtLastName.string().isEmpty() -> alert(R.string.register_alert_empty_lastname)
                edtEmail.string().isEmpty() -> alert(R.string.register_alert_empty_email)
                !edtEmail.string().isEmail() -> alert(R.string.register_alert_email_format)
                edtPhoneNo.string().isEmpty() || !edtPhoneNo.string().isMobile() -> alert(R.string.register_alert_empty_phone)
                edtPassword.string().isEmpty() -> alert(R.string.register_alert_empty_password)
                edtPassword.string() != edtConfirmPassword.string() -> alert(R.string.change_password_error_message_confirm)
                !checkboxTerms.isChecked -> alert(R.string.register_term_condition_alert)
                else -> {
                    // The progress is dismissed in responseValidateRegister, on both success and
                    // failure.
                    progress.show()
                    // The phone number is also sent as the username.
                    BurgerKingRegisterPresenterImpl(mActivity, this@RegisterFragment).callApiValidateRegister(
                        contactNumber = edtPhoneNo.string(),
                        email = edtEmail.string(),
                        username = edtPhoneNo.string()
                    )
                }
            }
        }
    }

    // The number is free: the OTP sent to it confirms the registration.
    override fun responseValidateRegister(success: Boolean, response: BzbsResponse?, result: OTPModel?) {
        if (!isAdded) return
        progress.dismiss()
        if (!success || result == null) {
            response.error(mActivity)
            return
        }
        // The OTP callback captures this local copy, so the register call uses the code this
        // dialog was opened with.
        val refCode = result.refCode.value()
        this.refCode = refCode
        // A repeated validate would otherwise leave the earlier OTP dialog open under the new one.
        otpDialog?.dismiss()
        // The second callback reruns register(), which checks the form again and, when it passes,
        // leads to a new ref code and a new dialog.
        otpDialog = AppOTPDialog(mActivity).onBind({ otp ->
            progress.show()
            // When no consent config is stored, null versions are sent for terms and privacy.
            val consent = getConsentVersionConfig()
            RegisterPresenterImpl(mActivity, this).callApiRegister(
                contactNumber = binding.edtPhoneNo.string(),
                username = binding.edtPhoneNo.string(),
                email = binding.edtEmail.string(),
                password = binding.edtPassword.string(),
                confirmPassword = binding.edtConfirmPassword.string(),
                otp = otp,
                refcode = refCode,
                termAndCondition = consent?.terms?.latestVersion,
                dataPrivacy = consent?.privacy?.latestVersion,
                params = HttpParams().apply {
                    // First and last name go as extra parts named firstname and lastname, not as
                    // named arguments.
                    addPart("firstname", binding.edtFirstName.string())
                    addPart("lastname", binding.edtLastName.string())
                }
            )
        }, { register() }, refCode)
        otpDialog?.show()
    }

    // Registered: login opens the PIN setup for the new account with the confirmed ref code.
    override fun responseRegister(success: Boolean, response: BzbsResponse?, result: RegisterModel?) {
        // After a failure the OTP dialog is not dismissed here, and the error is shown over it.
        if (!isAdded) return
        progress.dismiss()
        if (success) {
            otpDialog?.dismiss()
            // refCode is the field, so it holds the code from the last validate response.
            mActivity.intentLogin(userName = binding.edtPhoneNo.string(), refCode = refCode)
            // Finishing the activity keeps back navigation from returning to the filled form.
            mActivity.finish()
        } else {
            response.error(mActivity)
        }
    }
}
