/*
 * Runs the sign-in screen, which offers phone-number PIN login, automatic username/PIN login from
 * launch extras, and Facebook or Google connect. A button click starts a presenter call, and the
 * presenter answers through one of the response callbacks this activity implements. Each callback
 * then starts the next call. A successful login goes through setupTier, then the profile, then
 * cart sync and the address list, then the delivery method, and finally nextActivity. Fields such
 * as userName, refCode, pinTemp and isSetupNewPin carry state between the OTP dialog, the PIN
 * setup screen's result and the final login call, so those steps only work when reached in that
 * order.
 */
package com.pelleren.burgerking.ui.login

import com.pelleren.burgerking.ConstantApp
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityLoginBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.CheckPinModel
import com.pelleren.burgerking.model.SocialRegisterModel
import com.pelleren.burgerking.model.mapToRegisterFbModel
import com.pelleren.burgerking.model.mapToRegisterGoogleModel
import com.pelleren.burgerking.pref.clearSavedBranch
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.pref.saveDefaultAddress
import com.pelleren.burgerking.pref.saveFbId
import com.pelleren.burgerking.pref.saveGoogleId
import com.pelleren.burgerking.pref.saveIsAskedBiometric
import com.pelleren.burgerking.pref.saveSkipLogin
import com.pelleren.burgerking.pref.saveSkipUserId
import com.pelleren.burgerking.pref.saveTaxAddress
import com.pelleren.burgerking.pref.saveTier
import com.pelleren.burgerking.pref.skipUserId
import com.pelleren.burgerking.presenter.address.AddressPresenter
import com.pelleren.burgerking.presenter.address.AddressPresenterImpl
import com.pelleren.burgerking.presenter.address.AddressView
import com.pelleren.burgerking.presenter.burgerking_login.BurgerKingLoginPresenter
import com.pelleren.burgerking.presenter.burgerking_login.BurgerKingLoginPresenterImpl
import com.pelleren.burgerking.presenter.burgerking_login.BurgerKingLoginView
import com.pelleren.burgerking.presenter.burgerking_otp.BurgerKingOtpPresenter
import com.pelleren.burgerking.presenter.burgerking_otp.BurgerKingOtpPresenterImpl
import com.pelleren.burgerking.presenter.burgerking_otp.BurgerKingOtpView
import com.pelleren.burgerking.presenter.burgerking_pin.BurgerKingPinPresenter
import com.pelleren.burgerking.presenter.burgerking_pin.BurgerKingPinPresenterImpl
import com.pelleren.burgerking.presenter.burgerking_pin.BurgerKingPinView
import com.pelleren.burgerking.presenter.cart_list.CartListPresenter
import com.pelleren.burgerking.presenter.cart_list.CartListPresenterImpl
import com.pelleren.burgerking.presenter.cart_list.CartListView
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppOTPDialog
import com.pelleren.burgerking.ui.setup_pin.constants.ViewType
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.intentGuestLogin
import com.pelleren.burgerking.utils.intentLoginPin
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.burgerking.utils.intentMainWithConfig
import com.pelleren.burgerking.utils.intentRegister
import com.pelleren.burgerking.utils.startSetupPin
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.burgerking.utils.handler_error.getMessage
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowCanceledAccount
import com.pelleren.burgerking.setUserId
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.model.otp.ConfirmOTPModel
import com.pelleren.sdk.action.model.otp.OTPModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.tokenFCM
import com.pelleren.sdk.action.presenter.login.LoginPresenter
import com.pelleren.sdk.action.presenter.login.LoginPresenterImpl
import com.pelleren.sdk.action.presenter.login.LoginView
import com.pelleren.sdk.action.presenter.profile.ProfilePresenter
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.service.login.LoginType
import com.pelleren.sdk.service.utils.json
import com.pelleren.sdk.utils.GPSTracker
import com.pelleren.sdk.utils.LocalizeEnum
import com.pelleren.sdk.utils.disabledEmoji
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getCarrier
import com.pelleren.sdk.utils.getMacAddress
import com.pelleren.sdk.utils.getUUID
import com.pelleren.sdk.utils.isMobile
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import org.json.JSONObject

/**
 * Implements every view interface that the presenters below call back into. Each presenter
 * receives this activity as its callback target, so all responses arrive here on the same
 * instance.
 */
class LoginActivity : CustomBaseActivityBinding<ActivityLoginBinding>(), BurgerKingLoginView, ProfileView, AddressView,
        CartListView, DeliveryMethodApiMVP.View, BurgerKingOtpView, BurgerKingPinView, LoginView {

    /**
     * True when the screen was opened with extra_login_from_skip. nextActivity then returns
     * RESULT_OK to the caller instead of opening the main screen.
     */
    private var requestLogin = false
    private var requireConnectFb = false
    /**
     * Profile mapped from the Facebook or Google account. It is serialized to JSON and handed to
     * registration when a connect call fails with one of the error id/code pairs checked in the
     * connect callbacks.
     */
    private var socialRegisterModel: SocialRegisterModel? = null
    private var isSocialLogin = false
    /**
     * Deep-link values forwarded to the main screen by nextActivity. "" means absent.
     */
    private var deepLinkCampaignId = ""
    private var deepLinkTargetPage = ""
    /**
     * When true and no credentials were passed in, bind starts tier setup immediately without
     * showing a login step.
     */
    private var isSetTier = false

    /**
     * Username that comes either from the launch extras or from the check-pin response. Later
     * login and setup-new-pin calls read it.
     */
    private var userName: String? = null
    /**
     * When passed together with userName, it is used as the PIN for the automatic login in bind.
     */
    private var password: String? = null
    /**
     * OTP reference code. It comes from the extras or is set when the user submits an OTP, and is
     * then sent with the PIN setup or change call.
     */
    private var refCode: String? = null
    /**
     * Chooses which PIN API onActivityResult calls: true means setup-new-pin, false means
     * change-pin.
     */
    private var isSetupNewPin = false

    /**
     * Presenters are created lazily on first use and are all bound to mActivity and this activity
     * as the view.
     */
    private val loginPresenter: LoginPresenter by lazy {
        LoginPresenterImpl(mActivity, this)
    }

    private val burgerKingLoginPresenter: BurgerKingLoginPresenter by lazy {
        BurgerKingLoginPresenterImpl(mActivity, this)
    }

    private val burgerKingOtpPresenter: BurgerKingOtpPresenter by lazy {
        BurgerKingOtpPresenterImpl(mActivity, this)
    }

    private val burgerKingPinPresenter: BurgerKingPinPresenter by lazy {
        BurgerKingPinPresenterImpl(mActivity, this)
    }

    private val profilePresenter: ProfilePresenter by lazy {
        ProfilePresenterImpl(mActivity, this)
    }

    private val addressPresenter: AddressPresenter by lazy {
        AddressPresenterImpl(mActivity, this)
    }

    private val cartListPresenter: CartListPresenter by lazy {
        CartListPresenterImpl(mActivity, this)
    }

    private val deliveryMethodPresenter: DeliveryMethodApiPresenterImpl by lazy {
        DeliveryMethodApiPresenterImpl(this)
    }

    /**
     * Kept in a field so the OTP response callbacks can dismiss the dialog they opened.
     */
    private var otpDialog: AppOTPDialog? = null
    /**
     * Holds the location-permission subscriptions so that onDestroy can dispose them.
     */
    private val disposables = CompositeDisposable()

    private val gps: GPSTracker by lazy {
        GPSTracker(mActivity)
    }

    override fun layoutId(): Int = R.layout.activity_login

    override fun createLayout(state: Bundle?) {}

    /**
     * Reads launch extras. Missing deep-link strings become "", while missing credentials stay
     * null, which is what bind and checkIsSetupNewPin test.
     */
    override fun extra() {
        requestLogin = intent.getBooleanExtra("extra_login_from_skip", false)
        requireConnectFb = intent.getBooleanExtra("extra_with_facebook", false)
        deepLinkCampaignId = intent.getStringExtra("extra_campaign_id") ?: ""
        deepLinkTargetPage = intent?.extras?.getString("extra_deeplink_page") ?: ""
        isSetTier = intent.getBooleanExtra("extra_is_set_tier", false)

        userName = intent.getStringExtra("extra_username")
        password = intent.getStringExtra("extra_password")
        refCode = intent.getStringExtra("extra_ref_code")
    }

    /**
     * When the activity is reused, only the deep-link fields are refreshed. Credentials and flags
     * from the first launch are kept. An absent value resets a field to "", so an earlier deep
     * link is not forwarded again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        deepLinkCampaignId = intent?.getStringExtra("extra_campaign_id") ?: ""
        deepLinkTargetPage = intent?.extras?.getString("extra_deeplink_page") ?: ""
    }

    override fun restoreInstanceState(state: Bundle) {}

    override fun savedInstanceState(state: Bundle) {}

    /**
     * Limits the phone field to 10 characters, a numeric keypad and no emoji.
     */
    override fun initView() {
        binding.edtPhoneNo.edt?.disabledEmoji()
        binding.edtPhoneNo.setMaxLength(10)
        binding.edtPhoneNo.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    /**
     * Every click handler logs a "register" analytics event before it acts.
     */
    override fun setupView() {
        trackEvent("register", "view_login")

        binding.tvGuestLogin.setOnClickListener {
            trackEvent("register", "click_guest_login")

            mActivity.intentGuestLogin(intent.extras)
        }

        binding.btnLogin.setOnClickListener {
            trackEvent("register", "click_login")

            beforeUserNamePasswordLogin()
        }

        binding.btnLoginFb.setOnClickListener {
            trackEvent("register", "click_facebook_login")

            facebookLogin()
        }

        binding.btnLoginGoogle.setOnClickListener {
            trackEvent("register", "click_google_login")

            googleLogin()
        }

        binding.tvRegister.setOnClickListener {
            trackEvent("register", "click_new_register")

            intentRegister(this, null, null, false)
        }

        binding.toolbar.setOnNavigationClickListener {
            onBackPressed()
        }
    }

    /**
     * Credentials in the extras take precedence over isSetTier. checkIsSetupNewPin runs afterwards
     * in either case.
     */
    override fun bind() {
        if (userName != null && password != null) {
            // The password extra is sent as the pin argument. The result arrives in responseLogin.
            userNamePasswordLogin(password.value())
        } else if (isSetTier) {
            setupTier()
        }

        checkIsSetupNewPin()
    }

    /**
     * Opens the PIN setup screen only when both userName and refCode came in the extras. The flag
     * set here makes onActivityResult call setup-new-pin with that refCode.
     */
    private fun checkIsSetupNewPin() {
        if (userName != null && refCode != null) {
            isSetupNewPin = true

            mActivity.startSetupPin(ViewType.AUTH_SETUP_PIN)
        }
    }

    /**
     * Validates the phone field before any request. An empty value and a value that fails isMobile
     * show the same alert. A valid number first logs out any Facebook session and then asks the
     * server whether this number needs a new PIN.
     */
    private fun beforeUserNamePasswordLogin() {
        when {
            string(binding.edtPhoneNo.edt).notEmptyOrNull() && string(binding.edtPhoneNo.edt).isMobile() -> {
                LoginManager.getInstance().logOut()
                checkPhoneNoForLoginPin()
            }
            string(binding.edtPhoneNo.edt).emptyOrNull() -> AppAlertDialog(mActivity)
                    .onBind(null, getString(R.string.register_alert_empty_phone))
                    .show()
            !string(binding.edtPhoneNo.edt).isMobile() -> AppAlertDialog(mActivity)
                    .onBind(null, getString(R.string.register_alert_empty_phone))
                    .show()
        }
    }

    /**
     * Sends userName and the given pin together with the Android id, MAC address, FCM token and a
     * "carrier" part. The progress shown here is dismissed in responseLogin.
     */
    private fun userNamePasswordLogin(pin: String) {
        progress.show()
        loginPresenter.callApiUsername("android_burgerking", "YOUR_APP_ID",
                mActivity.getAndroidId(),
                mActivity.getMacAddress(),
                tokenFCM,
                userName.value(),
                pin,
                HttpParams().apply {
                    addPart("carrier", mActivity.getCarrier().value())
                },
                true
        )
    }

    /**
     * The answer arrives in responseCheckPin, which decides between the OTP/new-PIN path and the
     * PIN login screen.
     */
    private fun checkPhoneNoForLoginPin() {
        val phone = string(binding.edtPhoneNo.edt)

        progress.show()
        burgerKingPinPresenter.callApiCheckPin(
                "YOUR_APP_ID",
                phone
        )
    }

    /**
     * The skip-login flag is cleared up front and set back to true if the Facebook step fails.
     * Logging out first drops any cached session. On success, the returned JSON and the current
     * access token are mapped into socialRegisterModel before the connect call, whose answer
     * arrives in responseConnectFacebook.
     */
    private fun facebookLogin() {
        saveSkipLogin(false)
        isSocialLogin = true
        LoginManager.getInstance().logOut()
        facebookLogin({ it: JSONObject ->
            socialRegisterModel = it.mapToRegisterFbModel(AccessToken.getCurrentAccessToken()?.token)

            progress.show()
            burgerKingLoginPresenter.callApiConnectFacebook(
                    null,
                    ""
            )
        }, {
            saveSkipLogin(true)
            progress.dismiss()

            isSocialLogin = false

            it.printStackTrace()

            AppAlertDialog(mActivity)
                    .onBind(null, it.message ?: getString(R.string.text_error))
                    .show()
        })
    }

    /**
     * Mirrors facebookLogin. The Google access token is taken from the freshly mapped
     * socialRegisterModel and sent to the connect call, whose answer arrives in
     * responseConnectGoogle.
     */
    private fun googleLogin() {
        saveSkipLogin(false)
        isSocialLogin = true
        googleLogin({ it: GoogleSignInAccount ->
            socialRegisterModel = it.mapToRegisterGoogleModel()

            progress.show()
            burgerKingLoginPresenter.callApiConnectGoogle(
                    null,
                    "",
                    socialRegisterModel?.accessToken.value()
            )
        }, {
            progress.dismiss()

            isSocialLogin = false

            saveSkipLogin(true)
            it.printStackTrace()
            AppAlertDialog(mActivity)
                    .onBind(null, it.message ?: getString(R.string.text_error))
                    .show()
        })
    }

    /**
     * Both branches load the profile except one: a skip-login session without a usable location
     * goes straight to onGetTierFailed. For example, if permission is denied but isSkipLogin() is
     * false, the profile is still requested.
     */
    private fun setupTier() {
        checkLocationService({
            progress.show()
            profilePresenter.callApiProfile()
        }, {
            if (isSkipLogin()) onGetTierFailed()
            else {
                progress.show()
                profilePresenter.callApiProfile()
            }
        })
    }

    /**
     * Requests fine location. Granted permission with a fix at exactly 0,0 is routed to the denied
     * callback, so only a real fix counts as allowed.
     */
    private fun checkLocationService(onGrantedOrAllow: () -> Unit, onDeniedOrNotAllow: () -> Unit) {
        rxPermissions?.request(Manifest.permission.ACCESS_FINE_LOCATION)?.subscribe { granted ->
            if (granted) {
                gps.getLocation()
                // A fix at exactly 0,0 counts as no location
                if (gps.latitude == 0.0 && gps.longitude == 0.0) {
                    onDeniedOrNotAllow()
                } else {
                    onGrantedOrAllow()
                }
            } else {
                onDeniedOrNotAllow()
            }
        }?.let { disposables.add(it) }
    }

    /**
     * On success, the login is saved, the user id is set, both social ids are stored and the tier
     * chain starts. On failure, a canceled account is handled by validateAndShowCanceledAccount.
     * Otherwise, id 2123 with code 409, or id 401 with code 401, opens registration with the
     * social profile as JSON, and any other error shows an alert. Every failure restores the
     * skip-login flag.
     */
    override fun responseConnectFacebook(success: Boolean, response: BzbsResponse?, result: LoginModel?) {
        progress.dismiss()

        if (success) {
            result?.run {
                save()
                setUserId(userId.value())

                saveFbId(result.account?.facebookId)
                saveGoogleId(result.account?.googleId)

                setupTier()
            }
        } else {
            if (!response.toErrorModel().validateAndShowCanceledAccount(this@LoginActivity)) {
                if ((response.toErrorModel().id == 2123 && response.toErrorModel().code == 409) || (response.toErrorModel().id == 401 && response.toErrorModel().code == 401)) {
                    intentRegister(this@LoginActivity, socialRegisterModel?.json().toString(), null, true)
                } else {
                    AppAlertDialog(mActivity)
                            .onBind(getString(R.string.app_name), response.toErrorModel().message
                                    ?: getString(R.string.text_error)
                                    , null, getString(R.string.action_close))
                            .show()
                }
            }

            saveSkipLogin(true)
            isSocialLogin = false
        }
    }

    /**
     * Same handling as responseConnectFacebook, for the Google connect call.
     */
    override fun responseConnectGoogle(success: Boolean, response: BzbsResponse?, result: LoginModel?) {
        progress.dismiss()

        if (success) {
            result?.run {
                save()
                setUserId(userId.value())

                saveGoogleId(result.account?.googleId)
                saveFbId(result.account?.facebookId)

                setupTier()
            }
        } else {
            if (!response.toErrorModel().validateAndShowCanceledAccount(this@LoginActivity)) {
                if ((response.toErrorModel().id == 2123 && response.toErrorModel().code == 409) || (response.toErrorModel().id == 401 && response.toErrorModel().code == 401)) {
                    intentRegister(this@LoginActivity, socialRegisterModel?.json().toString(), null, true)
                } else {
                    AppAlertDialog(mActivity)
                            .onBind(getString(R.string.app_name), response.toErrorModel().message
                                    ?: getString(R.string.text_error)
                                    , null, getString(R.string.action_close))
                            .show()
                }
            }

            saveSkipLogin(true)
            isSocialLogin = false
        }
    }

    /**
     * When data is present, its userName is kept for the later login. If newPin is true, the
     * biometric prompt flag is reset and an OTP with purpose "newpin" is requested for the typed
     * number. Otherwise the PIN login screen opens with this screen's extras plus the username. A
     * success without data shows the result's message.
     */
    override fun responseCheckPin(success: Boolean, response: BzbsResponse?, result: CheckPinModel?) {
        progress.dismiss()

        if (success) {
            result?.run {
                data?.let {
                    userName = it.userName

                    if (it.newPin == true) {
                        progress.show()
                        saveIsAskedBiometric(false)

                        burgerKingOtpPresenter.callApiGetOTP(
                                null,
                                mActivity.getUUID(),
                                string(binding.edtPhoneNo.edt),
                                "newpin"
                        )
                    } else {
                        mActivity.intentLoginPin((intent?.extras ?: Bundle()).apply {
                            putString(RouteUtils.keyUsername, userName)
                        })
                    }
                } ?: run {
                    AppAlertDialog(mActivity)
                            .onBind(null, message ?: getString(R.string.text_error))
                            .show()
                }
            }
        } else {
            AppAlertDialog(mActivity)
                    .onBind(null, getString(response.toErrorModel().getMessage()))
                    .show()
        }
    }

    /**
     * After a PIN change, the user is logged in with the PIN that was just set, which leads to
     * responseLogin.
     */
    override fun responseChangePin(success: Boolean, response: BzbsResponse?) {
        progress.dismiss()

        if (success) {
            userNamePasswordLogin(pinTemp.value())
        } else {
            response.error(mActivity)
        }
    }

    /**
     * Continues only when the result, success, the saved profile and its userId are all present.
     * Any missing piece applies the default tier. Cart sync receives the stored skip user id,
     * which is then cleared to "". The address response is what carries the chain forward.
     */
    override fun responseProfile(success: Boolean, response: BzbsResponse?, result: ProfileModel?, actionType: ProfileViewActionType) {
        result?.run {
            if (success) {
                save()

                profile?.let { profileValue ->
                    profileValue.userId?.let {
                        cartListPresenter.callApiSyncCart("burgerking", it, skipUserId)
                        addressPresenter.callApiAddressList("burgerking", profile?.userId.value())

                        saveSkipUserId("")
                    } ?: run { onGetTierFailed() }
                } ?: run { onGetTierFailed() }
            } else onGetTierFailed()
        } ?: run { onGetTierFailed() }
    }

    /**
     * Saves the addresses flagged default and default-tax; find gives null when none is flagged.
     * The delivery method is requested in every branch, so the chain continues whatever the
     * address result.
     */
    override fun responseAddress(success: Boolean, response: BzbsResponse?, result: ArrayList<AddressListModel>?) {
        result?.run {
            if (success && result.size > 0) {
                saveDefaultAddress(result.find { it.isDefault })

                saveTaxAddress(result.find { it.isDefaultTax })

                result.find { it.isDefault }?.let {
                    deliveryMethodPresenter.callApiGetDeliveryMethod()
                } ?: run { deliveryMethodPresenter.callApiGetDeliveryMethod() }
            } else deliveryMethodPresenter.callApiGetDeliveryMethod()
        } ?: run { deliveryMethodPresenter.callApiGetDeliveryMethod() }
    }

    /**
     * The sync result does not affect navigation. The flow continues through responseAddress.
     */
    override fun responseSyncCart(success: Boolean, response: BzbsResponse?, result: Any?) {}

    /**
     * Proceeds to the next screen whether or not the delivery method call succeeded.
     */
    override fun responseGetDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryMethodModel?) {
        super.responseGetDeliveryMethod(success, response, result)

        onGetTierSuccess()
    }

    /**
     * Clears any saved branch and stores the "nationwide" tier, then continues to the next screen
     * anyway, so a failed profile load never blocks sign-in.
     */
    private fun onGetTierFailed() {
        progress.dismiss()

        clearSavedBranch()
        saveTier("nationwide")

        nextActivity()
    }

    private fun onGetTierSuccess() {
        progress.dismiss()
        nextActivity()
    }

    /**
     * With requestLogin, the caller gets RESULT_OK and the skip flag is cleared. Otherwise the
     * main screen opens. Campaign plus page forwards both values, campaign alone forwards only the
     * campaign, and a page without a campaign is dropped and the original extras are passed. For
     * example, campaign "" with page "x" leads to intentMain(intent.extras). The screen finishes
     * in every case.
     */
    private fun nextActivity() {
        if (requestLogin) {
            setResult(RESULT_OK)
            saveSkipLogin(false)
            setLanguage()
        } else {
            setLanguage()
            if (deepLinkCampaignId.notEmptyOrNull() && deepLinkTargetPage.notEmptyOrNull()) {
                Bundle().apply {
                    putString("extra_deeplink_page", deepLinkTargetPage)
                    putString("extra_campaign_id", deepLinkCampaignId)
                }.also {
                    intentMainWithConfig(data = it)
                }
            } else if (deepLinkCampaignId.notEmptyOrNull()) {
                Bundle().apply {
                    putString("extra_campaign_id", deepLinkCampaignId)
                }.also {
                    intentMainWithConfig(data = it)
                }
            } else {
                intentMain(intent.extras)
            }
        }

        finish()
    }

    /**
     * An EN locale switches to English and any other locale switches to Thai. A missing profile or
     * locale leaves the language unchanged, so this depends on the profile saved earlier in the
     * chain.
     */
    private fun setLanguage() {
        profile?.let {
            it.locale?.let { locale ->
                when (locale) {
                    LocalizeEnum.EN.locale -> {
                        mActivity.setLanguageEn()
                    }
                    else -> {
                        mActivity.setLanguageThai()
                    }
                }
            }
        }
    }

    /**
     * Ends any pending permission subscription so its callbacks cannot run after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Each dialog captures the refCode of the OTP that created it. Submitting stores that code and
     * validates the OTP with it. Resending dismisses the dialog and requests a new OTP, whose
     * response builds a new dialog with the new code.
     */
    override fun responseGetOTP(success: Boolean, response: BzbsResponse?, result: OTPModel?) {
        progress.dismiss()

        if (success) {
            val refCodeTemp = result?.refCode

            otpDialog = AppOTPDialog(mActivity)
                    .onBind({ otp ->
                        refCode = refCodeTemp

                        progress.show()
                        burgerKingOtpPresenter.callApiValidateOTP(
                                null,
                                "newpin",
                                mActivity.getUUID(),
                                string(binding.edtPhoneNo.edt),
                                refCodeTemp.value(),
                                otp
                        )
                    }, {
                        otpDialog?.dismiss()
                        progress.show()
                        burgerKingOtpPresenter.callApiGetOTP(
                                null,
                                mActivity.getUUID(),
                                string(binding.edtPhoneNo.edt),
                                "newpin"
                        )
                    }, refCodeTemp.value())

            otpDialog?.show()
        } else {
            response.error(mActivity)

            otpDialog?.dismiss()
        }
    }

    /**
     * On success, the login is saved and the tier chain starts. On failure, id 1417 with code 409
     * shows the locked-account text, and other errors show the message mapped from the error
     * model, unless the canceled-account check already handled the error.
     */
    override fun responseLogin(success: Boolean, response: BzbsResponse?, result: LoginModel?, loginType: LoginType?) {
        progress.dismiss()
        if (success) {
            result?.let {
                saveSkipLogin(false)
                it.save()
                setUserId(it.userId.value())
                saveFbId(result.account?.facebookId)
                saveGoogleId(result.account?.googleId)
                setupTier()
            }
        } else {
            if (!response.toErrorModel().validateAndShowCanceledAccount(this@LoginActivity)) {
                val errorMessage =  if(response.toErrorModel().code == 409 && response.toErrorModel().id == 1417) {
                    getString(R.string.login_alert_locked_account)
                } else {
                    getString(response.toErrorModel().getMessage())
                }
                AppAlertDialog(mActivity)
                        .onBind(null, errorMessage)
                        .show()
            }
        }
    }

    /**
     * The OTP dialog is dismissed in both outcomes. On success, the PIN setup screen opens and its
     * result comes back through onActivityResult.
     */
    override fun responseValidateOTP(success: Boolean, response: BzbsResponse?, result: ConfirmOTPModel?) {
        progress.dismiss()

        otpDialog?.dismiss()

        if (success) {
            mActivity.startSetupPin(ViewType.AUTH_SETUP_PIN)
        } else {
            response.error(mActivity)
        }
    }

    /**
     * PIN kept between submitting a setup or change request and its response, which then logs in
     * with it.
     */
    private var pinTemp = ""
    /**
     * A result without both a pin and a confirmPin does nothing and shows no progress. The setup
     * path sends userName, refCode and the pin. The change path sends the typed phone number, both
     * PIN values and refCode. Either response ends in userNamePasswordLogin with pinTemp.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the PIN setup screen
        if (requestCode == ConstantApp.REQUEST_SET_UP_PIN) {
            val pin = data?.getStringExtra("pin") ?: ""
            val confirmPin = data?.getStringExtra("confirmPin") ?: ""

            if (pin.isNotEmpty() && confirmPin.isNotEmpty()) {
                progress.show()

                if (isSetupNewPin) {
                    pinTemp = pin

                    burgerKingPinPresenter.callApiSetupNewPin(
                            getString(R.string.fb_app_id),
                            userName.value(),
                            refCode.value(),
                            pinTemp
                    )
                } else {
                    pinTemp = pin

                    burgerKingPinPresenter.callApiChangePin(
                            null,
                            string(binding.edtPhoneNo.edt),
                            pin,
                            confirmPin,
                            refCode.value()
                    )
                }
            }
        }
    }

    /**
     * Like responseChangePin, a successful setup logs in with pinTemp, and a failure shows the
     * error.
     */
    override fun responseSetupNewPin(success: Boolean, response: BzbsResponse?) {
        progress.dismiss()

        if (success) {
            userNamePasswordLogin(pinTemp.value())
        } else {
            response.error(mActivity)
        }
    }
}
