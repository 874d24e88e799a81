/*
 * Registers a guest by name and phone number, then routes them into the app. Tapping save runs
 * validate, which calls the PIN-check API. responseCheckPin then either lets a returned user pick
 * between guest save and PIN login, or saves the guest straight away. After responseSaveGuest
 * stores the contact details, setupTier asks for location and either loads the profile and
 * delivery methods or falls back to a nationwide tier; both paths end in nextActivity, which opens
 * the main screen. The progress dialog is shown before each network step and dismissed in the
 * matching response or tier handler.
 */
package com.pelleren.burgerking.ui.login

import com.pelleren.burgerking.ConstantApp
import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityGuestLoginBinding
import com.pelleren.burgerking.model.CheckPinModel
import com.pelleren.burgerking.model.GuestCheckEmailModel
import com.pelleren.burgerking.pref.clearSavedBranch
import com.pelleren.burgerking.pref.saveGuestFirstName
import com.pelleren.burgerking.pref.saveGuestMobileNo
import com.pelleren.burgerking.pref.saveTier
import com.pelleren.burgerking.presenter.burgerking_pin.BurgerKingPinPresenter
import com.pelleren.burgerking.presenter.burgerking_pin.BurgerKingPinPresenterImpl
import com.pelleren.burgerking.presenter.burgerking_pin.BurgerKingPinView
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.presenter.guest.GuestPresenter
import com.pelleren.burgerking.presenter.guest.GuestPresenterImpl
import com.pelleren.burgerking.presenter.guest.GuestView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppConfirmGuestLoginAlertDialog
import com.pelleren.burgerking.ui.login_pin.LoginPinActivity
import com.pelleren.burgerking.utils.enOrTH
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.burgerking.utils.intentTermAndConditions
import com.pelleren.burgerking.utils.handler_error.getMessage
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.sdk.action.model.register.RegisterModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.version
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.disabledEmoji
import com.pelleren.sdk.utils.GPSTracker
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai
import com.pelleren.sdk.utils.LocalizeEnum
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.isMobile
import com.pelleren.sdk.utils.string

import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as the view for three presenters, so their results arrive through the overridden response
 * methods below.
 */
class GuestLoginActivity : CustomBaseActivityBinding<ActivityGuestLoginBinding>(),
    BurgerKingPinView,
    GuestView,
    DeliveryMethodApiMVP.View {

    /**
     * Holds the location-permission subscription so that onDestroy can clear it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each presenter is built on first use rather than when the activity is constructed.
     */
    private val burgerKingPinPresenter: BurgerKingPinPresenter by lazy { BurgerKingPinPresenterImpl(mActivity,this) }
    private val guestPresenter: GuestPresenter by lazy { GuestPresenterImpl(mActivity, this) }
    internal val deliveryMethodPresenter by lazy { DeliveryMethodApiPresenterImpl(this) }

    /**
     * Set from the user name in the PIN-check result when that result carries data.
     */
    private var username : String = ""

    /**
     * Created lazily and only queried after location permission has been granted.
     */
    private val gps:GPSTracker by lazy { GPSTracker(mActivity) }

    /**
     * Dismisses the progress that validate showed before any branch runs, so it also closes on
     * failure.
     */
    override fun responseCheckPin(success: Boolean, response: BzbsResponse?, result: CheckPinModel?) {
        progress.dismiss()
        if (success) {
            // When the result carries data, the user is asked to choose. When data is null, the
            // elvis branch below saves the guest directly with the same arguments. A null result
            // with success does nothing further.
            result?.let { model ->
                model.data?.let {data->
                    username = data.userName.value()
                    // The positive callback saves as a guest from the current field values,
                    // passing "1" when version lacks a terms or privacy value. The negative
                    // callback opens the PIN login for the returned user name, or shows an alert
                    // instead when newPin is true.
                    AppConfirmGuestLoginAlertDialog(mActivity).onBind(mobileNumber = binding.edtPhoneNo.edt.string(), callbackPositive = {
                        guestPresenter.callApiSaveGuest(
                            contactNumber = binding.edtPhoneNo.edt.string(),
                            name = binding.edtName.edt.string(),
                            termAndCondition = version?.termAndCondition.value("1"),
                            dataPrivacy = version?.dataPrivacy.value("1"),
                            "1"
                        )
                    }, callbackNegative = {
                        if(data.newPin == true) AppAlertDialog(mActivity).onBind(content = "Please set up a PIN before login.").show() else startLoginPin(data.userName.value())
                    }).show()
                }?: guestPresenter.callApiSaveGuest(
                    contactNumber = binding.edtPhoneNo.edt.string(),
                    name = binding.edtName.edt.string(),
                    termAndCondition = version?.termAndCondition.value("1"),
                    dataPrivacy = version?.dataPrivacy.value("1"),
                    "1")
            }
        } else AppAlertDialog(mActivity).onBind(content = getString(response.toErrorModel().getMessage())).show()
    }

    override fun responseCheckGuestEmail(success: Boolean, response: BzbsResponse?, result: GuestCheckEmailModel?) {

    }

    /**
     * Reached after callApiSaveGuest from either branch of responseCheckPin.
     */
    override fun responseSaveGuest(success: Boolean, response: BzbsResponse?, result: RegisterModel?) {
        if (success) {
            // Stores the entered number and name in preferences before the tier lookup starts.
            saveGuestMobileNo(binding.edtPhoneNo.text.value())
            saveGuestFirstName(binding.edtName.text.value())

            setupTier()
        } else AppAlertDialog(mActivity).onBind(content = getString(response.toErrorModel().getMessage())).show()
    }

    /**
     * Reached after setupTier's profile call. The base implementation handles the response first,
     * then the flow moves to the main screen whether or not the call succeeded.
     */
    override fun responseGetDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryMethodModel?) {
        super.responseGetDeliveryMethod(success, response, result)
        onGetTierSuccess()
    }

    override fun bind() {
    }

    override fun createLayout(savedInstanceState: Bundle?) {

    }

    override fun extra() {

    }

    override fun initView() {

    }

    override fun layoutId(): Int = R.layout.activity_guest_login

    override fun restoreInstanceState(savedInstanceState: Bundle) {
    }

    override fun savedInstanceState(outState: Bundle) {

    }

    /**
     * Links every form input to setButtonState so both buttons track the current input.
     */
    override fun setupView() {
        setTermsConditions()
        setAffiliate()

        binding.edtPhoneNo.edt.disabledEmoji()
        // Caps input at 10 characters and shows a numeric keyboard. The number's format is checked
        // separately with isMobile in validate.
        binding.edtPhoneNo.setMaxLength(10)
        binding.edtPhoneNo.setInputType(InputType.TYPE_CLASS_NUMBER)

        binding.toolbar.setOnNavigationClickListener {
            onBackPressed()
        }

        // Recomputes button state after each edit. The before and during callbacks are left empty.
        binding.edtPhoneNo.edt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setButtonState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        binding.edtName.edt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setButtonState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        // The event is logged before validation, so it is recorded even when validation fails.
        binding.btnSave.setOnClickListener {
            trackEvent("register","click_submit_guest_login")
            validate()
        }

        // Toggling the checkbox re-evaluates the buttons just like a text edit does.
        binding.checkboxTermsConditions.setOnCheckedChangeListener { buttonView, isChecked ->
            setButtonState()
        }

        // One direct call sets the starting state before the user types anything.
        setButtonState()
    }

    private fun setButtonState() {
        // Both buttons are enabled only when name and phone are non-empty and the checkbox is
        // checked. For example, name "A", phone "08" and an unchecked box gives false for both.
        // Only emptiness is tested here.
        binding.btnSave.isEnabled = (binding.edtName.edt.string().isNotEmpty()
                && binding.edtPhoneNo.edt.string().isNotEmpty() && binding.checkboxTermsConditions.isChecked)

        binding.tvLogin.isEnabled = (binding.edtName.edt.string().isNotEmpty()
                && binding.edtPhoneNo.edt.string().isNotEmpty() && binding.checkboxTermsConditions.isChecked)
    }

    /**
     * Old errors are cleared first, so a field fixed since the last attempt loses its message.
     * Each field check runs on its own, so name and phone errors can appear together.
     */
    private fun validate() {
        var isPass = true
        binding.edtName.setError(false)
        binding.edtPhoneNo.setError(false)

        if (binding.edtName.text.emptyOrNull()) {
            binding.edtName.setError("Please Enter Name")
            isPass = false
        }

        // Fails for an empty number and for text that isMobile rejects, such as a too-short
        // number.
        if (binding.edtPhoneNo.text.emptyOrNull() || !binding.edtPhoneNo.text.isMobile()) {
            binding.edtPhoneNo.setError(R.string.register_alert_empty_phone)
            isPass = false
        }

        // The terms dialog only appears once both fields have passed, so it never stacks on top of
        // field errors.
        if (isPass && !binding.checkboxTermsConditions.isChecked) {
            AppAlertDialog(mActivity).onBind(content = "Please Check TermsConditions and Data Privacy").show()
            isPass = false
        }

        if (isPass) {
            progress.show()
            // The progress stays visible until responseCheckPin dismisses it.
            burgerKingPinPresenter.callApiCheckPin("YOUR_APP_ID", binding.edtPhoneNo.edt.string())
        }
    }

    /**
     * Builds the consent sentence from five pieces, each picked by enOrTH for the current
     * language. The two linked pieces get a click handler, bold type and a red foreground.
     */
    private fun setTermsConditions() {
        val mContext = this.mActivity

        val str1 = mContext.enOrTH("ฉันได้อ่านและยอมรับ", "I have read and accept ")
        val str2 = mContext.enOrTH("ข้อกำหนดการใช้งาน", "terms & conditions")
        val str3 = mContext.enOrTH(" และ ", " and ")
        val str4 = mContext.enOrTH("นโยบายความเป็นส่วนตัว ", " privacy policy ")
        val str5 = mContext.enOrTH("ของเบอร์เกอร์คิง", " of Burger King")

        val sp = Spanny()
        sp.append(str1)

        // findAndSpan finds the text of str2 again to add bold and colour on top of the click span
        // appended with it.
        sp.append(str2, object: ClickableSpan() {
            override fun onClick(widget: View) {
                mContext.intentTermAndConditions()
            }
        }).findAndSpan(str2) { StyleSpan(Typeface.BOLD) }.findAndSpan(str2) { ForegroundColorSpan(mContext.color(R.color.colorFieryRed)) }

        sp.append(str3)
        sp.append(str4, object: ClickableSpan() {
            override fun onClick(widget: View) {
                mContext.intentTermAndConditions("privacy")
            }
        }).findAndSpan(str4) { StyleSpan(Typeface.BOLD) }.findAndSpan(str4) { ForegroundColorSpan(mContext.color(R.color.colorFieryRed)) }

        sp.append(str5)

        // LinkMovementMethod is required for ClickableSpan taps to reach onClick. Without it the
        // links render but do nothing.
        binding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsConditions.text = sp
    }

    /**
     * Follows the same pattern as setTermsConditions. Here the affiliate link opens a browser page
     * chosen by isThai. The privacy link opens the same in-app page as in setTermsConditions.
     */
    private fun setAffiliate() {
        val mContext = this.mActivity

        val str1 = mContext.enOrTH("ฉันยินยอมรับข้อมูลข่าวสาร กิจกรรมส่งเสริมการขายต่างๆ จากเบอร์เกอร์คิงและ", "I agree to receive the information including other marketing activities from Burger King and ")
        val str2 = mContext.enOrTH("บริษัทในเครือ", "affiliated companies")
        val str3 = mContext.enOrTH(" โดยเราจะเก็บข้อมูลของท่านไว้เป็นความลับ สามารถศึกษาเงื่อนไข/ข้อตกลง ", ". We will keep your data confidential. Learn more about ")
        val str4 = mContext.enOrTH(" นโยบายความเป็นส่วนตัว ", " privacy policy ")
        val str5 = mContext.enOrTH("เพิ่มเติมได้ที่เว็บไซต์ของบริษัทฯ", " from company’s website.")

        val sp = Spanny()
        sp.append(str1)

        sp.append(str2, object: ClickableSpan() {
            override fun onClick(widget: View) {
                mContext.intentBrowser(if (mContext.isThai()) "https://www.corp.example/th/privacy/companies" else "https://www.corp.example/en/privacy/companies")
            }
        }).findAndSpan(str2) { StyleSpan(Typeface.BOLD) }.findAndSpan(str2) { ForegroundColorSpan(mContext.color(R.color.colorFieryRed)) }

        sp.append(str3)
        sp.append(str4, object: ClickableSpan() {
            override fun onClick(widget: View) {
                mContext.intentTermAndConditions("privacy")
            }
        }).findAndSpan(str4) { StyleSpan(Typeface.BOLD) }.findAndSpan(str4) { ForegroundColorSpan(mContext.color(R.color.colorFieryRed)) }

        sp.append(str5)

        binding.tvAffiliated.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAffiliated.text = sp
    }

    /**
     * Location access decides the path. With a location fix, the profile and then the delivery
     * methods load, and responseGetDeliveryMethod finishes the flow. Otherwise onGetTierFailed
     * finishes it at once.
     */
    private fun setupTier() {
        checkLocationService({
            progress.show()

            ProfilePresenterImpl(mActivity, object : ProfileView {
                override fun responseProfile(
                    success: Boolean,
                    response: BzbsResponse?,
                    result: ProfileModel?,
                    actionType: ProfileViewActionType
                ) {
                    // Only a non-null profile is saved, but delivery methods are requested
                    // whatever the outcome, so the flow always continues.
                    result?.let {
                        save(it)
                    }

                    deliveryMethodPresenter.callApiGetDeliveryMethod()
                }
            }).callApiProfile()
        }, {
            // Covers both a denied permission and a zero location fix.
            onGetTierFailed()
        })
    }

    /**
     * When rxPermissions is null, the request is skipped and neither callback runs.
     */
    private fun checkLocationService(onGrantedOrAllow: () -> Unit, onDeniedOrNotAllow: () -> Unit) {
        rxPermissions?.let {
            // Each permission result is delivered through this subscription. It is added to
            // disposables so it ends with the activity.
            disposables.add(it.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { granted ->
                if (granted) {
                    gps.getLocation()
                    // no location fix yet is treated like a denied permission
                    if (gps.getLatitude() == 0.0 && gps.getLongitude() == 0.0) {
                        onDeniedOrNotAllow()
                    } else {
                        onGrantedOrAllow()
                    }
                } else {
                    onDeniedOrNotAllow()
                }
            })
        }
    }

    /**
     * Used when location is unavailable. It clears any saved branch and stores the nationwide tier
     * before continuing.
     */
    private fun onGetTierFailed() {
        progress.dismiss()

        clearSavedBranch()
        // Progress is dismissed even on the denied path, where setupTier never showed it.
        saveTier("nationwide")

        nextActivity()
    }

    /**
     * Only reached from responseGetDeliveryMethod.
     */
    private fun onGetTierSuccess() {
        progress.dismiss()

        nextActivity()
    }

    /**
     * Both tier paths end here. The language is applied from the saved profile, and the main
     * screen opens with this activity's intent extras passed on. finish then removes this screen
     * so back does not return to it.
     */
    private fun nextActivity() {
        setLanguage()
        intentMain(intent.extras)
        finish()
    }

    /**
     * Only the EN locale selects English. Any other non-null locale selects Thai. A missing
     * profile or locale leaves the language unchanged. On the failure path, no profile was loaded
     * here, so whatever profile is already stored decides.
     */
    private fun setLanguage() {
        profile?.locale?.let { locale ->
            when(locale) {
                LocalizeEnum.EN.locale -> {
                    setLanguageEn()
                }
                else -> {
                    setLanguageThai()
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the subscription before the base teardown, so the permission callback cannot run
        // against a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Opens the PIN login for the given user name and waits for a result tagged with
     * REQUEST_LOGIN_PIN.
     */
    internal fun startLoginPin(username: String) {
        val intent = LoginPinActivity.newIntent(this, username)
        startActivityForResult(intent, ConstantApp.REQUEST_LOGIN_PIN)
    }
}
