/*
 * Runs the splash screen. After a short delay it starts a maintenance check and a delivery-method
 * check. It then either shows the maintenance screen or downloads an animated splash GIF, and
 * routes the user once the GIF has played or the download has failed. Routing goes through
 * enterApp: a stored login without skip-login goes straight to goToMain, and anything else
 * triggers a device login whose responseLogin callback saves the session and resolves a tier. Tier
 * resolution asks for fine location, then fetches the profile and delivery method or falls back to
 * a nationwide tier, before goToMain picks the language and opens the landing page or dashboard.
 */
package com.pelleren.burgerking.ui.splash

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivitySplashBinding
import com.pelleren.burgerking.pref.clearDeliveryMethod
import com.pelleren.burgerking.pref.clearSavedBranch
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.pref.save
import com.pelleren.burgerking.pref.saveFbId
import com.pelleren.burgerking.pref.saveFirstTimeGuestLogin
import com.pelleren.burgerking.pref.saveGoogleId
import com.pelleren.burgerking.pref.saveSkipLogin
import com.pelleren.burgerking.pref.saveSkipUserId
import com.pelleren.burgerking.pref.saveTier
import com.pelleren.burgerking.presenter.consent.ConsentPresenter
import com.pelleren.burgerking.presenter.consent.ConsentPresenterImpl
import com.pelleren.burgerking.presenter.delivery_method.DeliveryCheckMethodModel
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.presenter.maintenace.MaintenanceConfigHandler
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.setUserId
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.burgerking.utils.handler_error.getMessage
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowCanceledAccount
import com.pelleren.burgerking.utils.intentDashboard
import com.pelleren.burgerking.utils.intentLandingPage
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.model.point.PointModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.getLogin
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.pref.getTokenFCM
import com.pelleren.sdk.action.pref.getVersion
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.presenter.login.LoginPresenter
import com.pelleren.sdk.action.presenter.login.LoginPresenterImpl
import com.pelleren.sdk.action.presenter.login.LoginView
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.action.presenter.resume.ResumePresenterImpl
import com.pelleren.sdk.action.presenter.resume.ResumeView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.service.login.LoginType
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.GPSTracker
import com.pelleren.sdk.utils.LocalizeEnum
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getCarrier
import com.pelleren.sdk.utils.getKeyHash
import com.pelleren.sdk.utils.getMacAddress
import com.pelleren.sdk.utils.getPlatform
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai
import com.pelleren.sdk.utils.setting.LanguageSetting
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.facebook.AccessToken
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import pl.droidsonroids.gif.GifDrawable

class SplashActivity : CustomBaseActivityBinding<ActivitySplashBinding>() , ResumeView,
    DeliveryMethodApiMVP.View, LoginView {

    /**
     * Id of the splash GIF download, kept so onDestroy can cancel it; it stays 0 until
     * startDownload runs.
     */
    private var downloadId: Int = 0
    private val compositeDisposable = CompositeDisposable()
    /**
     * Built on first use with this activity as its ResumeView; only onResume calls it.
     */
    private val resumePresenter: ResumePresenterImpl by lazy {
        ResumePresenterImpl(mActivity, this)
    }

    /**
     * Its results arrive in responseCheckDeliveryMethod and responseGetDeliveryMethod; the get
     * path is the last step of tier setup.
     */
    private val deliveryMethodPresenter: DeliveryMethodApiPresenterImpl by lazy {
        DeliveryMethodApiPresenterImpl(this)
    }
    /**
     * Its results arrive in responseLogin; skipLogin uses it for the device login.
     */
    private val loginPresenter: LoginPresenter by lazy {
        LoginPresenterImpl(mActivity, this)
    }
    private val consentPresenter: ConsentPresenter by lazy {
        // Given null instead of a view; only blobConsentVersionConfig is called on it.
        ConsentPresenterImpl(mActivity, null)
    }

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun createLayout(state: Bundle?) {
        setStatusBarApp(true, true)
        // Applies the locale the system configuration currently holds; goToMain may later switch
        // to the profile's locale.
        LanguageSetting.setLanguage(
            mActivity,
            mActivity.resources.configuration.locale
        )
    }

    /**
     * Lazy, so the tracker is created only when checkLocationService needs a location after
     * permission is granted.
     */
    private val gps: GPSTracker by lazy {
        GPSTracker(mActivity)
    }

    /**
     * Holds the location-permission subscription so that onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    override fun setupView() {}

    override fun savedInstanceState(state: Bundle) {}

    override fun restoreInstanceState(state: Bundle) {}

    override fun initView() {}

    override fun bind() {
        getKeyHash(mActivity)
        // Must run before startDownload uses PRDownloader.
        PRDownloader.initialize(mActivity.applicationContext)
        // The deferred block re-checks isFinishing because the activity may close during the
        // delay; it starts both the maintenance check and the delivery-method check, whose result
        // responseCheckDeliveryMethod saves.
        DelayUtils.handler(mActivity, {
            if (mActivity.isFinishing) return@handler
            checkMaintenance()
            deliveryMethodPresenter.callApiCheckDeliveryMethod()
        }, 1.0)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, separately from the splash routing that bind starts.
        consentPresenter.blobConsentVersionConfig()
        resumePresenter.callApiResume(
            fbToken = AccessToken.getCurrentAccessToken()?.token,
            deviceToken = getTokenFCM(),
            prefix = "YOUR_APP_CODE",
            macAddress = getMacAddress(mActivity),
            uuid = getAndroidId(mActivity)
        )
    }

    override fun extra() {
    }

    override fun responseCartCount(
        success: Boolean,
        bzbsResponse: BzbsResponse?,
        result: CartModel?,
        enqueue: Long
    ) {
        super.responseCartCount(success, bzbsResponse, result, enqueue)
    }

    override fun responseMyPoint(
        success: Boolean,
        bzbsResponse: BzbsResponse?,
        result: PointModel?,
        enqueue: Long
    ) {
        super.responseMyPoint(success, bzbsResponse, result, enqueue)
    }

    override fun responseResumeSkipLogin(
        success: Boolean,
        bzbsResponse: BzbsResponse?,
        result: LoginModel.VersionBean?,
        isShowAlert: Boolean,
        isInForeground: Boolean
    ) {
        super.responseResumeSkipLogin(success, bzbsResponse, result, isShowAlert, isInForeground)
    }

    override fun responseResumeLogin(
        success: Boolean,
        bzbsResponse: BzbsResponse?,
        result: LoginModel?,
        isShowAlert: Boolean,
        isInForeground: Boolean
    ) {
        super.responseResumeLogin(success, bzbsResponse, result, isShowAlert, isInForeground)
    }

    private fun goToMain() {
        val profile = getProfile()
        // Despite its name, this holds the profile locale: EN switches to English, any other
        // non-null value switches to Thai, and null keeps the language set in createLayout.
        val isLanguageNull = profile?.locale

        if (isLanguageNull != null) {
            if (isLanguageNull == LocalizeEnum.EN.locale) {
                setLanguageEn(mActivity)
            } else {
                setLanguageThai(mActivity)
            }
        }

        val version = getVersion()
        val welcomePageTimes = version?.welcomePageTimes

        // True only when a version exists and welcomePageTimes is exactly 0; for example, 0 opens
        // the landing page, while 3 or a missing version opens the dashboard.
        val isNullWelcomePageTimes =
            version != null && welcomePageTimes != null && welcomePageTimes == 0

        if (isNullWelcomePageTimes) {
            intentLandingPage()
            finish()
        } else {
            intentDashboard()
            finish()
        }
    }

    private fun enterApp() {
        // Goes straight in only when a login is stored and skip-login is off; with no login, or
        // with skip-login already set, skipLogin performs a fresh device login.
        if (!(getLogin().emptyOrNull() || isSkipLogin())) {
            goToMain()
        } else {
            skipLogin()
        }
    }

    private fun checkMaintenance() {
        // The first callback starts the splash download; the second receives a maintenance config
        // and, when it is non-null, replaces the splash with the maintenance screen, and that
        // branch does no routing.
        MaintenanceConfigHandler.checkMaintenance(mActivity, {
            startDownload()
        }, {
            if (mActivity.isFinishing) return@checkMaintenance
            if (it != null) {
                binding.maintenanceContainer.show()
                binding.imgPowerby.hide()
                binding.tvMaintenanceTh.text = it.textTh
                binding.tvMaintenanceEn.text = it.textEn

                binding.tvTitle.text = it.text

                GlideApp.with(mActivity)
                    .load(it.imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.ic_place_holder_vertical).into(binding.imgStatusLogo)

                GlideApp.with(mActivity)
                    .load(it.backgroundUrlApp)
                    .centerCrop()
                    .placeholder(R.drawable.ic_place_holder_vertical).into(binding.imgSplash)
            }
        })
    }

    private fun startDownload() {
        val dirPath = mActivity.cacheDir.absolutePath

        // Cancels any earlier downloads before starting this one.
        PRDownloader.cancelAll()

        downloadId = PRDownloader.download(
            "https://images.example/splash/Splashscreen.gif",
            dirPath,
            "bgksplashimage.gif"
        ).build().start(object : OnDownloadListener {
            // A failed download skips the animation and routes at once.
            override fun onError(error: com.downloader.Error) {
                progress.dismiss()
                enterApp()
            }

            override fun onDownloadComplete() {
                progress.dismiss()
                val f = File(dirPath, "bgksplashimage.gif")
                // The GIF is read back from the same cache directory and file name passed to
                // download, then shown in place of the static splash image; enterApp runs after
                // the DelayUtils delay unless the activity is finishing.
                val gifDrawable = GifDrawable(f)
                binding.gifImageView.setImageDrawable(gifDrawable)
                binding.imgSplash.hide()
                binding.gifImageView.show()
                DelayUtils.handler(mActivity, {
                    if (mActivity.isFinishing) return@handler
                    enterApp()
                }, 5.0)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        progress.dismiss()
        compositeDisposable.dispose()
        disposables.dispose()
        // Cancels the splash download by the id saved in startDownload.
        PRDownloader.cancel(downloadId)
    }

    override fun responseSaveDeliveryMethod(
        success: Boolean,
        bzbsResponse: BzbsResponse?,
        result: DeliveryMethodModel?
    ) {
        super.responseSaveDeliveryMethod(success, bzbsResponse, result)
    }

    override fun responseGetDeliveryMethod(
        success: Boolean,
        bzbsResponse: BzbsResponse?,
        result: DeliveryMethodModel?
    ) {
        super.responseGetDeliveryMethod(success, bzbsResponse, result)
        // Reached after the profile step of setupTier; it finishes tier setup whatever success
        // says.
        onGetTierSuccess()
    }

    override fun responseCheckDeliveryMethod(
        success: Boolean,
        bzbsResponse: BzbsResponse?,
        result: DeliveryCheckMethodModel?
    ) {
        super.responseCheckDeliveryMethod(success, bzbsResponse, result)
        // Saves the check result when one arrives; with a null result nothing is saved.
        result?.save()
    }

    private fun skipLogin() {
        // The flag is set before the call so that responseLogin stores the returned user id as the
        // skip user id and marks a first-time guest login.
        saveSkipLogin(true)
        clearDeliveryMethod()
        loginPresenter.callApiDevice(
            prefix = "YOUR_APP_CODE",
            appId = "YOUR_CLIENT_ID",
            uuid = getAndroidId(mActivity),
            macAddress = getMacAddress(mActivity),
            deviceToken = getTokenFCM(),
            customParams = HttpParams().apply {
                addPart("platform", getPlatform())
                addPart("carrier", getCarrier(mActivity).value())
            }, useVersion = true
        )
    }

    override fun responseLogin(
        success: Boolean,
        bzbsResponse: BzbsResponse?,
        result: LoginModel?,
        loginType: LoginType?
    ) {
        progress.dismiss()
        if (success) {
            // A successful response without a body stops here, so neither the session nor the tier
            // is set.
            if (result == null) return
            if (isSkipLogin()) {
                saveSkipUserId(result.userId.value())
                saveFirstTimeGuestLogin(true)
            }
            // Session, user id and account ids are all stored before setupTier fetches the
            // profile.
            result.save()
            setUserId(result.userId.value())
            saveFbId(result.account?.facebookId)
            saveGoogleId(result.account?.googleId)
            setupTier()
        } else {
            // validateAndShowCanceledAccount handles a canceled account; any other error shows a
            // dialog, where code 409 with id 1417 maps to the locked-account message and every
            // other error to the text from getMessage.
            if (!bzbsResponse.toErrorModel().validateAndShowCanceledAccount(this)) {
                val errorModel = bzbsResponse.toErrorModel()
                AppAlertDialog(this).onBind(
                    content = if (errorModel.code == 409 && errorModel.id == 1417) {
                        getString(R.string.login_alert_locked_account)
                    } else {
                        getString(errorModel.getMessage())
                    }
                ).show()
            }
        }
    }

    private fun setupTier() {
        // With permission and a usable location, the profile is fetched and saved, then the
        // delivery method is requested and its response calls onGetTierSuccess; otherwise
        // onGetTierFailed applies the fallback at once.
        checkLocationService({
            ProfilePresenterImpl(mActivity, object : ProfileView {
                override fun responseProfile(
                    success: Boolean,
                    bzbsResponse: BzbsResponse?,
                    result: ProfileModel?,
                    actionType: ProfileViewActionType
                ) {
                    // Runs whatever success says, so a failed profile call still moves on to the
                    // delivery-method request.
                    result?.save()
                    deliveryMethodPresenter.callApiGetDeliveryMethod()
                }
            }).callApiProfile()
        }, {
            onGetTierFailed()
        })
    }

    private fun checkLocationService(onGrantedOrAllow: () -> Unit, onDeniedOrNotAllow: () -> Unit) {
        // Runs only when rxPermissions is non-null; the request emits true when fine location is
        // granted.
        rxPermissions?.also { permissions ->
            disposables.add(permissions.request(ACCESS_FINE_LOCATION)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        // Only a location of exactly (0, 0) counts as no location
                        val isLocationHave = with(gps) {
                            // getLocation refreshes the tracker before latitude and longitude are
                            // read; for example, (0.0, 100.5) still counts as a location.
                            getLocation()
                            latitude != 0.0 || longitude != 0.0
                        }
                        if (isLocationHave) {
                            onGrantedOrAllow()
                        } else {
                            onDeniedOrNotAllow()
                        }
                    } else {
                        onDeniedOrNotAllow()
                    }
                })
        }
    }

    private fun onGetTierFailed() {
        progress.dismiss()
        // Without a location, the saved branch is dropped and the tier is set to nationwide before
        // entering the app.
        clearSavedBranch()
        saveTier("nationwide")
        goToMain()
    }

    private fun onGetTierSuccess() {
        // Both tier outcomes end in goToMain, which finishes this activity.
        progress.dismiss()
        goToMain()
    }
}
