/*
 * Lets a signed-in user edit their profile: it fills the form from the stored profile, checks it,
 * and sends updates through several presenters whose callbacks come back to this fragment. Saving
 * with an unchanged mobile number goes straight to a profile update. A changed number first
 * requests an OTP, collects it in a dialog and changes the number, and only then updates the
 * profile. A successful profile update saves the result and then sends the marketing consent
 * choice, and a successful consent update closes the screen with RESULT_OK. Shared state is the
 * picked birth date in calendar, the chosen title, the OTP dialog and the progress indicator,
 * which is shown before each call and dismissed in its callback.
 */
package com.pelleren.burgerking.ui.edit_account.fragment

import android.app.Activity
import com.brucetoo.pickview.popwindow.DatePickerPopWin
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentEditAccountBinding
import com.pelleren.burgerking.model.AppProfileModel
import com.pelleren.burgerking.model.ConsentModel
import com.pelleren.burgerking.model.ConsentVersionConfigModel
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.pref.getAppProfile
import com.pelleren.burgerking.pref.getConsentVersionConfig
import com.pelleren.burgerking.pref.save
import com.pelleren.burgerking.presenter.burgerking_otp.BurgerKingOtpPresenter
import com.pelleren.burgerking.presenter.burgerking_otp.BurgerKingOtpPresenterImpl
import com.pelleren.burgerking.presenter.burgerking_otp.BurgerKingOtpView
import com.pelleren.burgerking.presenter.change_mobile.CustomChangeMobileParams
import com.pelleren.burgerking.presenter.change_mobile.CustomChangeMobilePresenterImpl
import com.pelleren.burgerking.presenter.change_mobile.CustomChangeMobileView
import com.pelleren.burgerking.presenter.consent.ConsentPresenter
import com.pelleren.burgerking.presenter.consent.ConsentPresenterImpl
import com.pelleren.burgerking.presenter.consent.ConsentView
import com.pelleren.burgerking.presenter.delete_account.DeleteAccountPresenter
import com.pelleren.burgerking.presenter.delete_account.DeleteAccountPresenterImpl
import com.pelleren.burgerking.presenter.delete_account.DeleteAccountView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppOTPDialog
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.intentLogout
import com.pelleren.sdk.action.model.otp.ConfirmOTPModel
import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.action.model.profile.ChangeMobileModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.presenter.profile.ProfilePresenter
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.ProfileParams
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.getMonthArray
import com.pelleren.sdk.utils.getUUID
import com.pelleren.sdk.utils.hideKeyboard
import com.pelleren.sdk.utils.isEnglish
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.value
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Implements the view interface of each presenter it owns, so each presenter is built with this
 * fragment as its view and reports results through the overrides below.
 */
class EditAccountFragment : CustomBaseFragmentBinding<FragmentEditAccountBinding>(), ProfileView,
    ConsentView, BurgerKingOtpView, CustomChangeMobileView, DeleteAccountView {

    /**
     * Each presenter is built lazily with mActivity on first use, so none exists until a flow
     * needs it.
     */
    private val presenter: ProfilePresenter by lazy {
        ProfilePresenterImpl(mActivity, this)
    }
    private val consentPresenter: ConsentPresenter by lazy {
        ConsentPresenterImpl(mActivity, this)
    }
    /**
     * Internal, unlike the other presenters; the delete confirmation in setupView calls it.
     */
    internal val deleteAccountPresenter: DeleteAccountPresenter by lazy {
        DeleteAccountPresenterImpl(mActivity, this)
    }
    private val burgerKingOtpPresenter: BurgerKingOtpPresenter by lazy {
        BurgerKingOtpPresenterImpl(mActivity, this)
    }
    private val customChangeMobilePresenter: CustomChangeMobilePresenterImpl by lazy {
        CustomChangeMobilePresenterImpl(mActivity, this)
    }

    /**
     * Kept so that the resend callback, a failed OTP request and the change-mobile response can
     * close the open dialog; it is replaced each time an OTP request succeeds.
     */
    private var otpDialog: AppOTPDialog? = null

    override fun setupView() {
        val binder = binding
        // With no stored profile the form stays empty and the birth date field gets no click
        // handler.
        getProfile()?.let {
            binder.edtFirstName.setEdtText(it.firstName.value())
            binder.edtLastName.setEdtText(it.lastName.value())
            binder.edtEmail.setEdtText(it.email.value())
            // A stored birth date is seconds since the epoch, multiplied by 1000 into calendar so
            // that an unchanged date is sent back as the same seconds; for example 86400 becomes
            // 86,400,000 ms. A date already on file also disables the field.
            binder.edtBirthDate.setEdtText(
                if (it.birthDate.emptyOrNull()) "" else {
                    binder.edtBirthDate.setEnabled(false)
                    calendar.setTimeInMillis(
                        (it.birthDate.value("0").toLong()).times(
                            1000
                        )
                    )
                    (it.birthDate.value("0").toLong()).times(1000).getDate(
                        7, "dd MMMM yyyy", mActivity.isThai()
                    )
                })
            // The picker opens only while the profile has no birth date, so a saved date cannot be
            // changed here.
            binder.edtBirthDate.setOnClick {
                if (it.birthDate.emptyOrNull()) {
                    setDatePicker()
                    mActivity.hideKeyboard()
                }
            }
            binder.edtMobileNo.setEdtText(it.contact_Number.value())
        }
        binder.btnUpdate.setOnClickListener {
            validate()
        }
        // Deletion starts only from the confirm button of the alert.
        binder.tvDelete.setOnClickListener {
            AppAlertDialog(mActivity).onBind(
                null, mActivity.getString(R.string.profile_alert_confirm_delete_account),
                null, mActivity.getString(R.string.action_confirm), null,
                {
                    deleteAccountPresenter.deleteAccount()
                }, null, null, false).show()
        }
        // Maps the checked button to the title string that callServiceUpdateProfile sends; while
        // none is checked, title stays null and no title part is sent.
        binder.radioGroupTitle.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_mr -> {
                    title = "mr"
                }
                R.id.radio_mrs -> {
                    title = "mrs"
                }
                R.id.radio_ms -> {
                    title = "ms"
                }
            }
        }
        // Runs after the listener above is set, so checking a button here also fires it and loads
        // the stored title into title; a missing or unknown title leaves every button unchecked.
        getAppProfile()?.title?.let{
            when (it) {
                "mr" -> {
                    binder.radioMr.isChecked = true
                }
                "mrs"-> {
                    binder.radioMrs.isChecked = true
                }
                "ms"-> {
                    binder.radioMs.isChecked = true
                }
            }
        }

    }

    /**
     * Starts at the current time and is overwritten only by a stored birth date or an accepted
     * pick.
     */
    private var calendar: Calendar = Calendar.getInstance()
    internal fun setDatePicker() {
        // now gives the age check below the current year. After a pick, calendar holds
        // the chosen birth date that callServiceUpdateProfile sends.
        val now = Calendar.getInstance()
        val builder = DatePickerPopWin.Builder(mActivity) { y, m, d, status ->
            // Thai (Buddhist era) years are 543 ahead of the Gregorian year
            val date = LocalDate.of(y.minus(if (mActivity.isThai()) 543 else 0), m, d)
            // Compares years only: a difference of 9 clears the field and shows the alert, while
            // 10 is accepted whatever the month and day.
            if (now.get(Calendar.YEAR) - (y - if (mActivity.isThai()) 543 else 0) < 10) {
                binding.edtBirthDate.setText("")
                AppAlertDialog(mActivity).onBind(
                    content = mActivity.getString(R.string.register_txt_age_10_year)
                ).show()
                return@Builder
            }
            // Stores midnight UTC of the picked day, so the later division by 1000 gives whole-day
            // seconds.
            calendar.setTimeInMillis(
                date.atStartOfDay().atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()
            )
            binding.edtBirthDate.setText(
                calendar.getTimeInMillis().getDate(
                    7, "dd MMMM yyyy", mActivity.isThai()
                )
            )
        }
        // The picker runs from the start of the floor year set below to the current moment, with
        // month names and language following the app locale.
        builder.textConfirm(getString(R.string.action_confirm))
            .textCancel(getString(R.string.action_cancel))
            .colorConfirm(mActivity.color(R.color.colorPrimary))
            .setMonth(getMonthArray(mActivity.isThai()))
            .setEnglishLanguage(mActivity.isEnglish())
            .setMinCalendar(Calendar.getInstance().apply {
                set(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.YEAR, 1900)
            })
            .setMaxCalendar(Calendar.getInstance())

        val win = builder.build()
        // The buttons exist only after build, so their fonts are set between build and showPopWin.
        win.cancelBtn.fontBind(mActivity.isThai(), 2)
        win.confirmBtn.fontBind(mActivity.isThai(), 2)
        win.showPopWin(mActivity)
    }

    private fun validate() {
        binding.apply {
            // All four text fields must be filled; birth date and title are optional.
            if (edtFirstName.edt.text.isNullOrEmpty() ||
                edtLastName.edt.text.isNullOrEmpty() ||
                edtEmail.edt.text.isNullOrEmpty() ||
                edtMobileNo.edt.text.isNullOrEmpty()
            ) {
                AppAlertDialog(mActivity).onBind(
                    content = getString(R.string.alert_no_result_content_detail)
                ).show()
            } else {
                // Compares the raw field text, dashes included, with the stored number; any
                // textual difference goes through the OTP and change-mobile steps before the
                // profile update.
                if (edtMobileNo.edt.text.value() != getProfile()?.contact_Number.value()) {
                    progress.show()
                    burgerKingOtpPresenter.callApiGetOTP(
                        uuid = getUUID(mActivity),
                        mobileNumber = edtMobileNo.edt.text.value()
                    )
                } else {
                    // Dashes are removed only from the request value, not from the field.
                    callServiceUpdateProfile(
                        firstName = edtFirstName.edt.text.value(),
                        lastName = edtLastName.edt.text.value(),
                        email = edtEmail.edt.text.value(),
                        contactNumber = edtMobileNo.edt.text.value().replace("-", ""),
                        title = title
                    )
                }
            }
        }
    }

    /**
     * Loads the stored consent so that responseConsent can set the marketing checkbox.
     */
    override fun onBind() {
        consentPresenter.callApiGetConsent()
    }

    private var title: String? = null
    override fun extra() {
    }

    override fun initView() {

    }

    private fun updateConsentUI(data: ConsentModel) {
        // Checked only when the user's consent equals the latest marketing version in the stored
        // config, so an older accepted version shows as unchecked.
        binding.checkboxMarketing.isChecked =
            data.marketingOption == getConsentVersionConfig()?.marketingOption?.latestVersion
    }


    private var refcode: String? = ""
    private var otp: String = ""
    /**
     * Builds the update request: a null argument leaves its field unset, and the locale always
     * comes from the stored profile.
     */
    private fun callServiceUpdateProfile(
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        contactNumber: String? = null,
        title: String? = null
    ) {
        val model = ProfileParams().apply {
            if (firstName != null) {
                this.firstname = firstName
            }
            if (lastName != null) {
                this.lastname = lastName
            }
            if (email != null) {
                this.email = email
            }
            if (contactNumber != null) {
                this.contactNumber = contactNumber
            }
            if (title != null) {
                // The title is sent as an extra HTTP part, not as a ProfileParams field.
                this.params = HttpParams().addPart("title", title)
            }
            // Sends the birth date, as seconds from calendar, only when the field shows text; a
            // field cleared by the age check sends none.
            if (binding.edtBirthDate.getText().notEmptyOrNull()) {
                this.birthdate = (calendar.getTimeInMillis().div(1000))
            }
            this.locale = getProfile()?.locale.value()
        }
        progress.show()
        presenter.callApiUpdateProfile(profileParams = model)
    }

    private fun callServiceUpdateMarketingOptions() {
        //update marketing options
        consentPresenter.callApiUpdateConsent(
            marketingOption = if (binding.checkboxMarketing.isChecked) getConsentVersionConfig()?.marketingOption?.latestVersion else "0"
        )
    }

    override fun responseProfile(
        success: Boolean,
        response: BzbsResponse?,
        result: ProfileModel?,
        actionType: ProfileViewActionType
    ) {
        // Any returned profile is saved, but only an Update action moves on to the consent step,
        // which is what finally closes the screen.
        progress.dismiss()
        result?.let {
            it.save()
            if (actionType == ProfileViewActionType.Update) {
                callServiceUpdateMarketingOptions()
            }
        }
        // The raw result is also parsed and stored as the app profile, which setupView reads the
        // title from.
        response?.result?.let {
            AppProfileModel.parseObj(it)?.save()
        }
        if (!success) {
            // Failures go to validateAndShowLogout; without a context, nothing is shown.
            validateAndShowLogout(response.toErrorModel(), context ?: return)
        }
    }

    override fun responseConsentVersionConfig(
        success: Boolean,
        response: BzbsResponse?,
        model: ConsentVersionConfigModel?
    ) {
        // This override and the other pass-through ones below leave these callbacks to the
        // inherited behaviour.
        super.responseConsentVersionConfig(success, response, model)
    }

    override fun responseUpdateConsent(
        success: Boolean,
        response: BzbsResponse?,
        model: ConsentModel?
    ) {
        // On success, the confirm button of the saved dialog sets RESULT_OK and finishes the host.
        if (success) {
            AppAlertDialog(mActivity).onBind(
                content = getString(R.string.profile_change_name_saved),
                headerIcon = R.drawable.ic_complete,
                callbackPositive = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }).show()
        } else {
            validateAndShowLogout(response.toErrorModel(), context ?: return)
        }
    }

    override fun responseConsent(success: Boolean, response: BzbsResponse?, model: ConsentModel?) {
        // The checkbox is updated from any returned model, even when success is false.
        model?.let {
            updateConsentUI(it)
        }
        if (!success) {
            validateAndShowLogout(response.toErrorModel(), context ?: return)
        }
    }

    override fun responseGetOTP(
        success: Boolean,
        response: BzbsResponse?,
        result: OTPModel?
    ) {
        super.responseGetOTP(success, response, result)
        progress.dismiss()
        if (success) {
            // The reference code from this request is captured by both dialog callbacks; a resend
            // builds a new dialog with the new code.
            val ref = result?.refCode
            // Confirm callback: receives the entered code, keeps it and the reference in the
            // fragment fields, and starts the number change with the field text stripped of
            // dashes.
            otpDialog = AppOTPDialog(mActivity).onBind({
                refcode = ref
                otp = it
                progress.show()
                customChangeMobilePresenter.callApiChangeMobile(
                    params = CustomChangeMobileParams().apply {
                        newContactNumber = binding.edtMobileNo.edt.string()
                            .replace("-", "")
                        otp = it
                        refcode = ref.value()
                        uuid = getUUID(mActivity)
                    }
                )
            }, {
                // Resend callback: closes the current dialog and requests a new OTP, whose success
                // opens a new dialog.
                otpDialog?.dismiss()
                progress.show()
                burgerKingOtpPresenter.callApiGetOTP(
                    uuid = getUUID(requireActivity()),
                    mobileNumber = binding.edtMobileNo.edt.string(),
                )
            }, ref.value())
            otpDialog?.show()
        } else {
            context?.let {
                // The error is shown only when validateAndShowLogout returns true.
                if(validateAndShowLogout(response.toErrorModel(),it)){
                    response.error(it)
                }
            }
            otpDialog?.dismiss()
        }
    }

    override fun responseAppChangeMobile(
        success: Boolean,
        response: BzbsResponse?,
        result: ChangeMobileModel?
    ) {
        // Progress and the OTP dialog both close whatever the outcome. On success the form is
        // saved, with its fields read again at this point.
        progress.dismiss()
        otpDialog?.dismiss()
        if (success) {
            callServiceUpdateProfile(
                firstName = binding.edtFirstName.edt.text.value(),
                lastName = binding.edtLastName.edt.text.value(),
                email = binding.edtEmail.edt.text.value(),
                contactNumber = binding.edtMobileNo.edt.text.value().replace("-", ""),
                title = title
            )
        } else {
            context?.let {
                if(validateAndShowLogout(response.toErrorModel(),it)){
                    response.error(it)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_edit_account
    }

    override fun responseChangeMobile(
        success: Boolean,
        response: BzbsResponse?,
        model: ChangeMobileModel?
    ) {
        super.responseChangeMobile(success, response, model)
    }

    /**
     * This two-argument overload acts only on success, sending the user to logout through
     * intentLogout.
     */
    override fun responseAppChangeMobile(success: Boolean, response: BzbsResponse?) {
        if (success) mActivity.intentLogout()
    }

    override fun responseValidateOTP(
        success: Boolean,
        response: BzbsResponse?,
        model: ConfirmOTPModel?
    ) {
        super.responseValidateOTP(success, response, model)
    }
}
