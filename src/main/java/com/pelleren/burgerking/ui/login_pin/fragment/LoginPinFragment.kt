/*
 * Runs a PIN login screen. Keypad taps fill an obscured PIN field, and a complete PIN goes to the
 * username login call, either directly or, the first time, after a dialog offering biometric
 * setup. A successful biometric check logs in with the PIN just typed or with the stored Base64
 * PIN. After login, the setup flow saves the biometric settings and returns a result. The normal
 * flow saves the session and then chains the profile, cart sync, address list and delivery method
 * requests, each started from the previous response, before opening the main screen.
 */
package com.pelleren.burgerking.ui.login_pin.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.util.Base64
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentPinLoginBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.pref.biometricLoginKey
import com.pelleren.burgerking.pref.clearSavedBranch
import com.pelleren.burgerking.pref.isAskedBiometric
import com.pelleren.burgerking.pref.isBiometricLoginEnable
import com.pelleren.burgerking.pref.saveBiometricLoginEnable
import com.pelleren.burgerking.pref.saveBiometricLoginKey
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
import com.pelleren.burgerking.presenter.cart_list.CartListPresenter
import com.pelleren.burgerking.presenter.cart_list.CartListPresenterImpl
import com.pelleren.burgerking.presenter.cart_list.CartListView
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.setUserId
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppConfirmSetupBiometricAlertDialog
import com.pelleren.burgerking.ui.dialog.AppForgotPasswordDialog
import com.pelleren.burgerking.ui.setup_pin.constants.ViewType
import com.pelleren.burgerking.utils.AuthUtils
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.burgerking.utils.handler_error.getMessage
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowCanceledAccount
import com.pelleren.burgerking.utils.intentForgotPassword
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.burgerking.utils.widget.PinBioType
import com.pelleren.sdk.action.model.error.ErrorModel
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.tokenFCM
import com.pelleren.sdk.action.presenter.forgot.ForgotView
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
import com.pelleren.sdk.utils.GPSTracker
import com.pelleren.sdk.utils.LocalizeEnum
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getCarrier
import com.pelleren.sdk.utils.getMacAddress
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai
import com.pelleren.sdk.utils.value
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

/**
 * Acts as the view for the login, profile, address, cart and delivery method presenters, whose
 * results arrive through the response overrides below.
 */
class LoginPinFragment : CustomBaseFragmentBinding<FragmentPinLoginBinding>()
    , ForgotView , LoginView , DeliveryMethodApiMVP.View , ProfileView , AddressView , CartListView {

    /**
     * Holds the location permission subscription and is cleared in onDestroy, so the permission
     * callback cannot outlive the fragment.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val deliveryMethodPresenter: DeliveryMethodApiPresenterImpl by lazy { DeliveryMethodApiPresenterImpl(this) }
    private lateinit var forgotPasswordDialog: AppForgotPasswordDialog
    /**
     * The presenters are created lazily on first use, so mActivity is read only when a request is
     * actually made.
     */
    private val loginPresenter: LoginPresenter by lazy { LoginPresenterImpl(mActivity, this) }
    private val profilePresenter: ProfilePresenter by lazy { ProfilePresenterImpl(mActivity, this) }
    private val addressPresenter: AddressPresenter by lazy { AddressPresenterImpl(mActivity, this) }
    private val cartListPresenter: CartListPresenter by lazy { CartListPresenterImpl(mActivity, this) }
    /**
     * Replaced by the argument value in extra when arguments exist; getString yields null if the
     * key is absent.
     */
    private var viewType: String? = ViewType.AUTH_SETUP_PIN
    private var username: String? = null
    /**
     * True when the screen is opened to set up biometric login. A successful login then saves the
     * biometric settings and finishes with a result instead of entering the main screen.
     */
    private var isSetBiometric = false
    /**
     * Set when a biometric check succeeds while a full PIN is typed. It tells responseLogin to
     * store that PIN for later biometric logins, and it is reset when a login fails.
     */
    private var isPendingBiometricSetup = false
    private val gps: GPSTracker by lazy { GPSTracker(mActivity) }

    //biometric implement
    private lateinit var executor: Executor
    /**
     * Built in initBiometric, which setupView calls before wiring the keypad, so the bio key and
     * the setup dialog always find it initialised.
     */
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun initView() {

    }

    override fun onBind() {

    }

    /**
     * With no bundle the defaults stay; a missing biometric flag reads as false.
     */
    override fun extra() {
        if(arguments != null){
            viewType = arguments?.getString(RouteUtils.keyViewType)
            username = arguments?.getString(RouteUtils.keyUsername)
            isSetBiometric = arguments?.getBoolean(RouteUtils.keyBiometricLogin)?:false
        }
    }
    override fun setupView() {
        initBiometric()

        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.tvForgetPass.setOnClickListener {
            forgotPassword()
        }

        // The fingerprint key appears only when biometric login is already enabled and this is not
        // the setup flow. For example, enabled with isSetBiometric false gives FINGERPRINT, and
        // any other combination gives NONE.
        binding.pinView.bioType = (if(isBiometricLoginEnable && !isSetBiometric){
            PinBioType.FINGERPRINT
        } else {
            PinBioType.NONE
        })

        binding.pinView.onNumberClick = {
            binding.obscuredTextPinView.add(it)
        }
        binding.pinView.onBackspaceClick = {
            binding.obscuredTextPinView.remove()
        }
        binding.pinView.onBioClick = {
            biometricPrompt.authenticate(promptInfo)
        }
        // The flag is saved as soon as the dialog is shown, so the offer appears only once even if
        // the user dismisses it. On the positive path the biometric success sees a completed PIN
        // and logs in with it, marking it pending.
        binding.obscuredTextPinView.onComplete = {pin ->
            if(!isAskedBiometric){
                AppConfirmSetupBiometricAlertDialog(mActivity).onBind(
                    callbackPositive = {
                        biometricPrompt.authenticate(promptInfo)
                    },
                    callbackNegative = {
                        userNamePasswordLogin(pin)
                    }
                ).show()
                saveIsAskedBiometric(true)
            } else {
                userNamePasswordLogin(pin)
            }
        }

        // Forgot-PIN is hidden during biometric setup.
        binding.tvForgetPass.hideOrShow(!isSetBiometric)
    }

    /**
     * Uses the main executor so the authentication callbacks can touch views and show toasts
     * directly.
     */
    private fun initBiometric(){
        executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Toast.makeText(requireContext(), "Authentication error: $errString", Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // A completed PIN means biometric is confirming a setup, so that PIN is used.
                // Otherwise it is a quick login that decodes the Base64 key saved by
                // responseLogin.
                if(binding.obscuredTextPinView.isCompleted){
                    isPendingBiometricSetup = true
                    userNamePasswordLogin(binding.obscuredTextPinView.value)
                } else {
                    userNamePasswordLogin(String(Base64.decode(biometricLoginKey, Base64.DEFAULT)))
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(requireContext(), "Authentication failed", Toast.LENGTH_SHORT).show()
            }
        })
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.alert_biometric_prompt_title))
            .setSubtitle(getString(R.string.alert_biometric_prompt_subtitle))
            .setNegativeButtonText(getString(R.string.action_cancel))
            .build()

        // Prompts automatically on open whenever biometric login is enabled, including in the
        // setup flow.
        if(isBiometricLoginEnable){
            biometricPrompt.authenticate(promptInfo)
        }
    }

    private fun validatePin(pin: String , callback: () -> Unit){
        if(AuthUtils.checkStringDup(pin)){
            AppAlertDialog(requireContext()).onBind("ขออภัย"
                , "รหัส PIN 6 หลักไม่ถูกต้อง\nกรุณาใส่รหัสผ่านอีกครั้ง"
                , "ตกลง")
                .show()
            binding.obscuredTextPinView.clear()
        } else if(AuthUtils.checkNumberOrder(pin)){
            AppAlertDialog(requireContext()).onBind("ขออภัย"
                , "รหัส PIN 6 หลักไม่ถูกต้อง\nกรุณาใส่รหัสผ่านอีกครั้ง"
                , "ตกลง")
                .show()
            binding.obscuredTextPinView.clear()
        } else {
            callback()
        }
    }

    /**
     * Shows progress, which responseLogin dismisses. It sends device identifiers, the FCM token,
     * the username and the PIN, with the carrier added as an extra part.
     */
    internal fun userNamePasswordLogin(pin: String){
        progress.show()
        loginPresenter.callApiUsername(
                "android_burgerking",
                "YOUR_APP_ID",
                getAndroidId(mActivity),
                getMacAddress(mActivity),
                tokenFCM,
                username.value(),
                pin,
                HttpParams().apply { addPart("carrier", getCarrier(mActivity).value()) },
                true
        )
    }

    private fun forgotPassword(){
        requireActivity().intentForgotPassword()
    }

    /**
     * Dismisses progress first. On failure the body is parsed as ErrorModel: a 409 code goes to
     * the shared error handler, and 401/401 or any other code shows the email-not-found alert. If
     * parsing throws, no alert is shown.
     */
    override fun responseForgotPassword(success: Boolean, response: BzbsResponse?) {
        progress.dismiss()
        if(success){
            // The dialog may never have been created, so the isInitialized check keeps dismiss
            // from throwing.
            if(::forgotPasswordDialog.isInitialized) forgotPasswordDialog.dismiss()
            AppAlertDialog(mActivity).onBind(null , getString(R.string.login_forgot_email_send)).show()
        } else {
            try {
                val errorModel = Gson().fromJson<ErrorModel>(response?.result , object: TypeToken<ErrorModel>(){}.type)
                errorModel?.let {
                    it.error?.let {
                        if(it.id == 401 && it.code == 401){
                            AppAlertDialog(mActivity).onBind(null , getString(R.string.login_forgot_email_notfound)).show()
                        } else if(it.code == 409){
                            response?.error(mActivity)
                        } else {
                            AppAlertDialog(mActivity).onBind(null , getString(R.string.login_forgot_email_notfound)).show()
                        }
                    }
                }
            }catch (e: Exception){}
        }
    }

    override fun responseLogin(success: Boolean, response: BzbsResponse?, result: LoginModel?, loginType: LoginType?) {
        progress.dismiss()
        if(success){
            if(isSetBiometric){
                // Examples: pending true gives enable true and stores the PIN. Pending false with
                // biometric already on gives enable false and an empty key, which turns it off.
                // Pending false with it off gives enable true.
                val enable = isPendingBiometricSetup || !isBiometricLoginEnable
                val pin = binding.obscuredTextPinView.value
                val encryptKey = if(!enable) ""
                else Base64.encodeToString(pin.toByteArray(), Base64.DEFAULT)
                saveBiometricLoginEnable(enable)
                saveBiometricLoginKey(encryptKey)
                setResult(RESULT_OK)
                finish()
            } else {
                // Normal login. A biometric-confirmed PIN is stored here the same way as in the
                // setup flow.
                if(isPendingBiometricSetup){
                    saveBiometricLoginEnable(true)
                    saveBiometricLoginKey(Base64.encodeToString(binding.obscuredTextPinView.value.toByteArray(), Base64.DEFAULT))
                }
                // If result is null nothing further happens, leaving the screen in place with
                // progress already dismissed.
                result?.let {
                    saveSkipLogin(false)
                    it.save()
                    setUserId(it.userId.value())
                    saveFbId(it.account?.facebookId)
                    saveGoogleId(it.account?.googleId)
                    setupTier()
                }
            }
        } else {
            // After a failure the pending setup is dropped and the PIN is cleared for re-entry.
            // The canceled-account check shows its own alert when it returns true; otherwise code
            // 409 with id 1417 gets the locked-account text, and anything else gets the error
            // model's message.
            isPendingBiometricSetup = false
            binding.obscuredTextPinView.clear()
            response.toErrorModel().let {
                if (!it.validateAndShowCanceledAccount(requireContext())) {
                    val errMessage =
                        if(it.code == 409 && it.id == 1417) getString(R.string.login_alert_locked_account)
                        else getString(it.getMessage())
                    AppAlertDialog(mActivity).onBind(null , errMessage).show()
                }
            }
        }
    }

    /**
     * Both outcomes show progress and load the profile, so the permission request only decides
     * whether a location fix is read before the call.
     */
    private fun setupTier(){
        checkLocationService(
            onGrantedOrAllow = {
                progress.show()
                profilePresenter.callApiProfile()
            },
            onDeniedOrNotAllow = {
                progress.show()
                profilePresenter.callApiProfile()
            }
        )
    }

    /**
     * Reached when the profile response gives no usable result. It clears the saved branch and
     * falls back to the "nationwide" tier before moving on.
     */
    private fun onGetTierFailed(){
        progress.dismiss()
        clearSavedBranch()
        saveTier("nationwide")
        nextActivity()
    }
    private fun onGetTierSuccess(){
        progress.dismiss()
        nextActivity()
    }

    /**
     * Applies the profile language first and forwards this fragment's arguments to the main
     * screen. finishAffinity then removes the login activities, so back does not return here.
     */
    private fun nextActivity(){
        setLanguage()
        mActivity.intentMain(arguments)
        mActivity.finishAffinity()
    }

    /**
     * A missing profile or locale leaves the current language unchanged; any locale other than
     * English switches to Thai.
     */
    private fun setLanguage(){
        profile?.let { profile ->
            profile.locale?.let {
                if(it == LocalizeEnum.EN.locale){
                    mActivity.setLanguageEn()
                } else {
                    mActivity.setLanguageThai()
                }
            }
        }
    }

    /**
     * Even when permission is granted, a reading of exactly 0.0, 0.0 is treated as no location and
     * takes the denied path.
     */
    private fun checkLocationService(onGrantedOrAllow: () -> Unit, onDeniedOrNotAllow: () -> Unit){
        disposables.add(rxPermissions.request(
            Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if(granted){
                    gps.getLocation()
                    if(gps.latitude == 0.0 && gps.longitude == 0.0){
                        onDeniedOrNotAllow()
                    } else {
                        onGrantedOrAllow()
                    }
                } else {
                    onDeniedOrNotAllow()
                }
            })
    }

    /**
     * Ends the chain: whatever the outcome, progress is dismissed and the main screen opens.
     */
    override fun responseGetDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryMethodModel?) {
        super.responseGetDeliveryMethod(success, response, result)
        onGetTierSuccess()
    }

    /**
     * The else null makes the let block yield null, and any null from it runs the fallback. So a
     * null result, success false, or a saved profile with no userId all lead to onGetTierFailed.
     */
    override fun responseProfile(
        success: Boolean,
        response: BzbsResponse?,
        result: ProfileModel?,
        actionType: ProfileViewActionType
    ) {
        result?.let {
            if(success){
                it.save()
                profile?.userId?.let {
                    // The cart is synced using skipUserId before that value is cleared below. The
                    // address request continues the chain in responseAddress.
                    cartListPresenter.callApiSyncCart("burgerking", it , skipUserId)
                    addressPresenter.callApiAddressList("burgerking", profile?.userId.value())
                    saveSkipUserId("")
                }
            } else null
        }?:run {
            onGetTierFailed()
        }
    }

    /**
     * For a non-empty list it saves the first default and first tax address; find stores null when
     * none is flagged. The delivery method request follows whether or not this call succeeded.
     */
    override fun responseAddress(success: Boolean, response: BzbsResponse?, result: ArrayList<AddressListModel>?) {
        result?.let {
            if(success){
                if(it.size > 0){
                    saveDefaultAddress(it.find { address -> address.isDefault })
                    saveTaxAddress(it.find { address -> address.isDefaultTax })
                }
            }
        }
        deliveryMethodPresenter.callApiGetDeliveryMethod()
    }

    /**
     * Clearing before super disposes any pending permission subscription while the fragment still
     * exists.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Inflates fragment_pin_login, which supplies the binding used throughout.
     */
    override fun layoutId(): Int = R.layout.fragment_pin_login
}
