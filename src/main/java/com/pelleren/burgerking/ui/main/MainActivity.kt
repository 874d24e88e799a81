/*
 * Hosts the app's main tabbed screen: a bottom nav bar swaps one fragment in R.id.container,
 * always under the tag "main", while the toolbar shows points, cart and notification badges that
 * the presenter callbacks implemented here keep up to date. Intent extras are read into fields by
 * extra(), and createLayout, setupView and bind then act on those fields, so extra() must have run
 * first. Events posted anywhere in the app arrive through the AppSubscription stream and move the
 * nav bar or reload the profile. onResume refreshes the session, profile, points, cart and
 * notification counts and checks for maintenance. Each profile response compares the terms and
 * privacy versions and can show consent dialogs whose text is fetched on background threads.
 */
package com.pelleren.burgerking.ui.main

import android.provider.Settings
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.pelleren.burgerking.R
import com.pelleren.burgerking.setUserId
import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityMainBinding
import com.pelleren.burgerking.model.AppProfileModel
import com.pelleren.burgerking.model.ChangeMenuTabEvent
import com.pelleren.burgerking.model.ChangeTabEvent
import com.pelleren.burgerking.model.ChangeTabRewardsEvent
import com.pelleren.burgerking.model.DeleteCartItemModel
import com.pelleren.burgerking.model.LanguageChangeEvent
import com.pelleren.burgerking.model.LanguageChangeFromSettingEvent
import com.pelleren.burgerking.model.LevelUpEvent
import com.pelleren.burgerking.model.LocationModel
import com.pelleren.burgerking.model.Maintenance
import com.pelleren.burgerking.model.OpenCategoryEvent
import com.pelleren.burgerking.model.ProfileChangeEvent
import com.pelleren.burgerking.model.RewardCategoryEvent
import com.pelleren.burgerking.model.TokenChangeEvent
import com.pelleren.burgerking.model.UpdateProfile
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.pref.guestMobileNo
import com.pelleren.burgerking.pref.deliveryMethod
import com.pelleren.burgerking.pref.registerBadge
import com.pelleren.burgerking.pref.firstLoginBadge
import com.pelleren.burgerking.pref.saveRegisterBadge
import com.pelleren.burgerking.pref.defaultAddress
import com.pelleren.burgerking.pref.savedBranch
import com.pelleren.burgerking.pref.saveLocationID
import com.pelleren.burgerking.pref.checkDeliveryMethod
import com.pelleren.burgerking.pref.setLanguageFromProfile
import com.pelleren.burgerking.pref.save
import com.pelleren.burgerking.pref.saveSkipUserId
import com.pelleren.burgerking.pref.isFirstTimeGuestLogin
import com.pelleren.burgerking.pref.saveFirstTimeGuestLogin
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenter
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenterImpl
import com.pelleren.burgerking.presenter.cart_count.CartCountView
import com.pelleren.burgerking.presenter.cart_list.CartListPresenter
import com.pelleren.burgerking.presenter.cart_list.CartListPresenterImpl
import com.pelleren.burgerking.presenter.cart_list.CartListView
import com.pelleren.burgerking.presenter.category_config.CategoryConfigAPI
import com.pelleren.burgerking.presenter.delivery_method.DeliveryCheckMethodModel
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.presenter.maintenace.MaintenanceConfigHandler
import com.pelleren.burgerking.ui.RouteExActivity
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodViewState
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppConditionDialog
import com.pelleren.burgerking.ui.dialog.AppFirstLoginCampaignDialog
import com.pelleren.burgerking.ui.dialog.AppRegisterPointDialog
import com.pelleren.burgerking.ui.dialog.AppTermsDialog
import com.pelleren.burgerking.ui.dialog.AppVersionDialog
import com.pelleren.burgerking.ui.dialog.SelectQRMethodDialog
import com.pelleren.burgerking.ui.login.LoginActivity
import com.pelleren.burgerking.ui.market_list.fragment.MenuFragment
import com.pelleren.burgerking.ui.market_list.fragment.RewardListFragment
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.burgerking.ui.qr_scanner.QRScannerActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.burgerking.ui.webview.WebViewActivity
import com.pelleren.burgerking.utils.AppBottomNavBar
import com.pelleren.burgerking.utils.LocationTracker
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.fragmentMenuFragment
import com.pelleren.burgerking.utils.fragmentDrawer
import com.pelleren.burgerking.utils.fragmentTracking
import com.pelleren.burgerking.utils.fragmentMyOrder
import com.pelleren.burgerking.utils.fragmentMemberCard
import com.pelleren.burgerking.utils.fragmentRewardList
import com.pelleren.burgerking.utils.intentNotificationForResult
import com.pelleren.burgerking.utils.intentSearch
import com.pelleren.burgerking.utils.intentLoginNotClearActivity
import com.pelleren.burgerking.utils.intentDeliveryMethod
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.burgerking.utils.intentMyCoupon
import com.pelleren.burgerking.utils.intentProfile
import com.pelleren.burgerking.utils.intentBranch
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentLogout
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.notification.NotificationModel
import com.pelleren.sdk.action.model.notification.RemoteNotificationType
import com.pelleren.sdk.action.model.point.PointModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.getLogin
import com.pelleren.sdk.action.pref.getNextResume
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.action.pref.getTokenFCM
import com.pelleren.sdk.action.pref.getTokenShuffle
import com.pelleren.sdk.action.pref.getVersion
import com.pelleren.sdk.action.pref.save as saveAction
import com.pelleren.sdk.action.presenter.fcm.FCMHandlerPresenter
import com.pelleren.sdk.action.presenter.fcm.FCMHandlerPresenterImpl
import com.pelleren.sdk.action.presenter.fcm.FCMHandlerView
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.action.presenter.notification.NotificationPresenter
import com.pelleren.sdk.action.presenter.notification.NotificationPresenterImpl
import com.pelleren.sdk.action.presenter.notification.NotificationView
import com.pelleren.sdk.action.presenter.profile.ProfilePresenter
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.action.presenter.resume.ResumePresenter
import com.pelleren.sdk.action.presenter.resume.ResumePresenterImpl
import com.pelleren.sdk.action.presenter.resume.ResumeView
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.TrackNotificationParams
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.subscribeThread
import com.pelleren.sdk.utils.ClickUtils
import com.pelleren.sdk.utils.getCurrentTime
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.GPSTracker
import com.pelleren.sdk.utils.isEnglish
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.Logg
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getMacAddress
import com.pelleren.sdk.utils.toast
import com.pelleren.sdk.utils.setBadge
import com.facebook.AccessToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.crashes.Crashes
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.util.ArrayList

class MainActivity : CustomBaseActivityBinding<ActivityMainBinding>(),
    ResumeView,
    FCMHandlerView,
    NotificationView,
    CartCountView,
    ProfileView,
    CartListView,
    DeliveryMethodApiMVP.View,
    AppBottomNavBar.OnNavItemSelected {

    /**
     * Created on first use. It is only used by responseGetDeliveryMethod to save a delivery
     * method, and the save result comes back to responseSaveDeliveryMethod.
     */
    private val deliveryMethodPresenter by lazy { DeliveryMethodApiPresenterImpl(this) }
    /**
     * Used only after an in-store branch is confirmed, to fill centerLatLng from the last known
     * location.
     */
    private val locationTracker by lazy { LocationTracker(mActivity) }

    /**
     * Kept so the dialog built by alertAllowLocation stays reachable after it is shown.
     * branchNotFoundDialog is set the same way by alertBranchNotFound.
     */
    private var allowLocationDialog: AppAlertDialog? = null
    private var branchNotFoundDialog: AppAlertDialog? = null
    private var appVersionDialog: AppVersionDialog? = null
    /**
     * Becomes true on the first released back key and is set back to false by a delayed handler,
     * so a second release before that reset closes the screen.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Holds "latitude,longitude" once the location lookup started after an in-store confirmation
     * succeeds; it stays "" until then.
     */
    var centerLatLng = ""
    /**
     * Category to open on the next tab switch. Both null and "" mean none, because every read goes
     * through notEmptyOrNull; onNavItemSelected and onNavItemReselected set it to null once it has
     * been used.
     */
    var pendingCategoryId: String? = ""
    /**
     * Page name from the deep link extras; openDeeplinkWithTargetPageAndId switches on it and then
     * resets it to "" (the guest "earnpoint" path excepted).
     */
    private var deepLinkTargetPage: String = ""
    /**
     * Campaign to open. openCampaignDetail clears it after sending its request, and the "reward"
     * and "product" deep link pages read it when their delayed handlers fire.
     */
    var deepLinkCampaignId: String = ""
    private var favouriteCampaignId: String = ""
    private var fromShoppingBag = false
    private var fromOnlineShoppingBag = false
    /**
     * Set by onLevelUp so the next resume-login response posts one TokenChangeEvent and then
     * clears it.
     */
    private var isLevelUp = false
    private var isLogout = false
    private val TAG = this::class.java.simpleName

    /**
     * Every fragment this activity adds uses this one tag, so findFragmentByTag returns whichever
     * tab fragment is showing.
     */
    private val FRAGMENT_TAG = "main"

    /**
     * The tab fragment currently in the container: the menu fragment at start, replaced by
     * createLayout and by every nav selection.
     */
    var fragment: Fragment = fragmentMenuFragment()
    /**
     * Collects the event stream and permission subscriptions; onDestroy disposes all of them
     * together.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Transaction id from the extras. When it is non-empty, setupView jumps to the order tab.
     */
    var tranID = ""

    /**
     * Each presenter is created lazily with this activity as its view, so its results return to
     * the matching response method below.
     */
    private val fcmHandler: FCMHandlerPresenter by lazy { FCMHandlerPresenterImpl(this) }
    private val cartCountPresenter: CartCountPresenter by lazy { CartCountPresenterImpl(mActivity, this) }
    private val resumePresenter: ResumePresenter by lazy { ResumePresenterImpl(this, this) }
    private val profilePresenter: ProfilePresenter by lazy { ProfilePresenterImpl(this, this) }
    private val notificationPresenter: NotificationPresenter by lazy { NotificationPresenterImpl(mActivity, this) }
    private val cartListPresenter: CartListPresenter by lazy { CartListPresenterImpl(mActivity, this) }

    /**
     * initNotification gets the launch intent before any UI is built. When fromOnlineShoppingBag
     * was set by extra(), the menu fragment is rebuilt with that flag before the first fragment is
     * committed.
     */
    override fun createLayout(state: Bundle?) {
        fcmHandler.initNotification(intent)
        handlerTrackNotification()
        if (fromOnlineShoppingBag) {
            fragment = fragmentMenuFragment(fromOnlineShoppingBag = fromOnlineShoppingBag)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, FRAGMENT_TAG)
        transaction.commit()
    }

    /**
     * Reports a launch from a notification. Both the "id" and "type" extras must be non-empty; if
     * either is missing, nothing is sent, and the !! operators below depend on that check. The
     * request carries the current token, and its response returns to this activity.
     */
    private fun handlerTrackNotification() {
        val id = intent?.extras?.getString("id")
        val type = intent?.extras?.getString("type")
        if (id.notEmptyOrNull() && type.notEmptyOrNull()) {
            BzbsInstance
                .notification()
                .params(
                    TrackNotificationParams(id!!, type!!).also {
                        it.setRootUrl("https://api.example/")
                        it.setBzbsToken(getToken())
                    }
                )
                .callback(this)
        }
    }

    override fun layoutId(): Int = R.layout.activity_main

    /**
     * A missing extra leaves its field at false or at an empty string, so each later check reads
     * an absent extra as "not requested".
     */
    override fun extra() {
        fromShoppingBag = intent?.extras?.getBoolean("fromShoppingBag", false) ?: false
        favouriteCampaignId = intent?.extras?.getString("favourite_campaign_id", "").value
        pendingCategoryId = intent?.extras?.getString("extra_cat_id") ?: ""
        deepLinkTargetPage = intent?.extras?.getString("extra_deeplink_page") ?: ""
        deepLinkCampaignId = intent?.extras?.getString("extra_campaign_id") ?: ""
        tranID = intent?.extras?.getString("extra_tran_id") ?: ""
        fromOnlineShoppingBag =
            intent?.extras?.getBoolean("fromOnlineShoppingBag", false) ?: false
    }

    override fun restoreInstanceState(state: Bundle) {}
    override fun savedInstanceState(state: Bundle) {}
    /**
     * Guests (skip-login) get no notification icon. The event subscription starts here, before
     * setupView installs the toolbar listeners.
     */
    override fun initView() {
        binding.toolbar.setShowNotification(!isSkipLogin())
        setupAppSubscription()
    }

    /**
     * Also called again by onProfileChange. Each profile or language event therefore re-installs
     * the listeners and repeats the one-time steps below (order jump, shopping bag checkout,
     * favourite campaign, badge dialogs). An early return in the shopping bag block skips every
     * step after it.
     */
    override fun setupView() {
        setupToolbarMenu()
        setupTabMenu()
        binding.toolbar.setOnNotificationClickListener {
            trackEvent("homepage", "click_notification")
            intentNotificationForResult()
        }
        // Tapping the points area selects tab 2, the member card, through DelayUtils rather than
        // at once.
        binding.toolbar.setOnStartPointClickListener {
            DelayUtils.handler({ binding.bottomNavBar.setPosition(2) })
        }
        binding.toolbar.setOnSearchClickListener {
            intentSearch()
        }
        binding.toolbar.setOnScanClickListener { scanQRCode() }
        // A guest with no mobile number is sent to login with fromShoppingBag set in the bundle
        // instead of going to checkout.
        binding.toolbar.setOnBagClickListener bagClick@{
            if (isSkipLogin() && guestMobileNo.emptyOrNull()) {
                val bundle = Bundle().also {
                    it.putBoolean("fromShoppingBag", true)
                }
                mActivity.intentLoginNotClearActivity(data = bundle)
                return@bagClick
            }
            // hasTarget becomes true only when the saved method has its destination: an address
            // for "Delivery" or a location for "InStore". For example, "InStore" with a null
            // location, or any other method name, leads to the address-not-found alert.
            var hasTarget = false
            deliveryMethod?.let {
                if (it.deliveryMethod == "Delivery") {
                    if (it.address != null) {
                        // checkDisableMethod shows its own dialog when the method is disabled for
                        // this kind of user, and the click stops there.
                        if (checkDisableMethod(DeliveryMethod.DELIVERY)) {
                            return@bagClick
                        }
                        hasTarget = true
                    }
                } else if (it.deliveryMethod == "InStore") {
                    if (it.location != null) {
                        if (checkDisableMethod(DeliveryMethod.IN_STORE)) {
                            return@bagClick
                        }
                        hasTarget = true
                    }
                }
            }
            if (!hasTarget) {
                AppAlertDialog(mActivity).onBind(content = getString(R.string.alert_address_not_found), callbackPositive = {}).show()
                return@bagClick
            }
            // Checkout opens in the web view only when a shuffle token is stored; without one the
            // click does nothing more.
            if (getTokenShuffle().notEmptyOrNull()) {
                mActivity.intentWebView(getString(R.string.checkout_header), "https://shop.example/ordersummary?token=${getTokenShuffle()}&nativeheader=false&return_url=${ConstantApp.schemeApp}")
            }
        }
        // The spinner is shown here and left for a response callback to hide, for example
        // responseProfile, which starts with progress.dismiss().
        progress.show()

        // Online BG
        if (tranID.notEmptyOrNull()) {
            // The inner refresh and TrackingOrderClick handlers are only scheduled when the outer
            // delay fires, so they run after both delays have passed, once tab 3 is showing.
            DelayUtils.handler({
                setCurrentTab(3)
                binding.bottomNavBar.setPosition(3)
                DelayUtils.handler({ onReFresh() }, 1.0)
                DelayUtils.handler(TrackingOrderClick(this), 1.0)
            }, 1.0)
        }

        // Runs the same checks as the bag button when the activity was opened with
        // fromShoppingBag. A return here leaves setupView, so the favourite campaign and badge
        // steps below are skipped on that call.
        if (fromShoppingBag) {
            var hasTarget = false
            deliveryMethod?.let {
                if (it.deliveryMethod == "Delivery") {
                    if (it.address != null) {
                        if (checkDisableMethod(DeliveryMethod.DELIVERY)) {
                            return
                        }
                        hasTarget = true
                    }
                } else if (it.deliveryMethod == "InStore") {
                    if (it.location != null) {
                        if (checkDisableMethod(DeliveryMethod.IN_STORE)) {
                            return
                        }
                        hasTarget = true
                    }
                }
            }
            if (!hasTarget) {
                AppAlertDialog(mActivity).onBind(content = getString(R.string.alert_address_not_found), callbackPositive = {}).show()
                return
            }
            if (getTokenShuffle().notEmptyOrNull()) {
                mActivity.intentWebView(getString(R.string.checkout_header), "https://shop.example/ordersummary?token=${getTokenShuffle()}&nativeheader=false&return_url=${ConstantApp.schemeApp}")
            }
        }
        if (favouriteCampaignId.notEmptyOrNull()) {
            mActivity.intentMenuDetail(favouriteCampaignId, "", true)
        }
        // A stored register badge shows the points dialog. Its positive button first clears the
        // badge with saveRegisterBadge(null), so the dialog is not shown again, and then either
        // loads the auto-redeem campaign or opens My Coupon.
        val registerBadge = registerBadge
        if (registerBadge != null) {
            AppRegisterPointDialog(mActivity).onBind(title = mActivity.getString(R.string.badge_dialog_register_title),
                point = registerBadge.points,
                content = mActivity.getString(R.string.badge_dialog_register_content, registerBadge.points.value),
                positive = mActivity.getString(R.string.badge_dialog_btn_go_to_reward),
                callbackPositive = {
                    saveRegisterBadge(null)
                    val autoRedeem = firstLoginBadge?.autoRedeem
                    if (autoRedeem != null) {
                        progress.show()
                        MarketDetailPresenterImpl(mActivity, firstLoginDetailView()).callApiDetail(campaignId = autoRedeem.campaignId.value)
                    } else {
                        mActivity.intentMyCoupon()
                    }
                }).show()
        } else {
            // With no register badge, a first-login auto-redeem campaign is loaded directly. Its
            // result is shown by firstLoginDetailView.
            val autoRedeem = firstLoginBadge?.autoRedeem
            if (autoRedeem != null) {
                progress.show()
                MarketDetailPresenterImpl(mActivity, firstLoginDetailView()).callApiDetail(campaignId = autoRedeem.campaignId.value)
            }
        }
    }

    /**
     * Handles the first-login campaign detail. Only responses of type Network go on; any other
     * type returns before the spinner is dismissed. The isFinishing check keeps the dialog off a
     * closing activity, and a null result dismisses the spinner without a dialog.
     */
    private fun firstLoginDetailView(): MarketDetailView = object : MarketDetailView {
        override fun responseDetail(success: Boolean, response: BzbsResponse?, result: MarketDetailModel?) {
            if (response?.type != BzbsResponse.Type.Network) return
            if (isFinishing) return
            progress.dismiss()
            if (result != null) {
                AppFirstLoginCampaignDialog(mActivity).onBind(
                    mActivity.getString(R.string.badge_dialog_free_gift_title),
                    result,
                    mActivity.getString(R.string.badge_dialog_free_gift_content, result.name.value),
                    mActivity.getString(R.string.badge_dialog_btn_go_to_reward)
                ) {
                    mActivity.intentMyCoupon()
                }.show()
            }
        }
    }

    /**
     * Returns true and shows a dialog when the stored check config disables the method: the guest
     * flag is read for skip-login users and the member flag for everyone else. A null config
     * yields false. For example, a guest with disableGuestInstore true and IN_STORE gets the
     * dialog. Its OK button empties the cart, and responseDeleteAllCart then refreshes the count.
     */
    private fun checkDisableMethod(method: DeliveryMethod): Boolean {
        when (method) {
            DeliveryMethod.IN_STORE -> {
                if (checkDeliveryMethod?.let { if (isSkipLogin()) it.disableGuestInstore else it.disableMemberInstore } == true) {
                    AppAlertDialog(mActivity).onBind(getString(R.string.delivery_method_disabled_guest_instore), callbackPositive = {
                        progress.show()
                        cartListPresenter.callApiDeleteAllCartItem()
                    }).show()
                    return true
                }
            }
            DeliveryMethod.DELIVERY -> {
                if (checkDeliveryMethod?.let { if (isSkipLogin()) it.disableGuestDelivery else it.disableMemberDelivery } == true) {
                    AppAlertDialog(mActivity).onBind(getString(R.string.delivery_method_disabled_member_delivery), callbackPositive = {
                        progress.show()
                        cartListPresenter.callApiDeleteAllCartItem()
                    }).show()
                    return true
                }
            }
            else -> {}
        }
        return false
    }

    /**
     * Connects app-wide events to this screen. Most events only move the nav bar, so the tab
     * change itself happens in onNavItemSelected. The subscription is added to compositeDisposable
     * so that onDestroy ends it.
     */
    private fun setupAppSubscription() {
        compositeDisposable.add(
            AppSubscription.getInstance().monitorView.subscribeThread()
                .subscribe {
                    when (it) {
                        is ChangeTabRewardsEvent -> {
                            // The reward tab (position 1) is selected after a 0.5 delay instead of
                            // at once.
                            DelayUtils.handler({ binding.bottomNavBar.setPosition(1) }, 0.5)
                            setCurrentTab(2)
                        }
                        is ChangeMenuTabEvent -> {
                            // Events with an empty category are ignored and do not change the tab.
                            if (it.cat.notEmptyOrNull()) {
                                binding.bottomNavBar.setPosition(1)
                            }
                        }
                        is RewardCategoryEvent -> {
                            if (it.cat.notEmptyOrNull()) {
                                setCurrentTab(2)
                            }
                        }
                        is ProfileChangeEvent -> onProfileChange(false)
                        is LanguageChangeEvent -> onProfileChange(true)
                        is LanguageChangeFromSettingEvent -> binding.bottomNavBar.setText()
                        is LevelUpEvent -> onLevelUp()
                        is UpdateProfile -> profilePresenter.callApiProfile()
                        is OpenCategoryEvent -> {
                            // The category is stored before tab 0 is selected, so the handler that
                            // runs for that selection can pass it to the menu fragment.
                            pendingCategoryId = it.cat
                            binding.bottomNavBar.setPosition(0)
                        }
                        is ChangeTabEvent -> binding.bottomNavBar.setPosition(it.position)
                    }
                }
        )
    }

    /**
     * Rebuilds the toolbar and listeners through setupView, then applies the language saved in the
     * profile.
     */
    private fun onProfileChange(changeLang: Boolean) {
        setupView()
        setLanguageFromProfile(mActivity)
    }

    /**
     * Sets isLevelUp whether or not the call is made. When the current time is not yet past
     * nextResume, no resume call happens and the flag waits for a later resume response. The call
     * sends the same arguments that onResume uses.
     */
    private fun onLevelUp() {
        isLevelUp = true
        val currentTime = getCurrentTime()
        val nextResume: Long = getNextResume()
        if (currentTime > nextResume) {
            val androidID = mActivity.getAndroidId()
            val tokenFCM = getTokenFCM()
            val currentAccessToken = AccessToken.getCurrentAccessToken()
            resumePresenter.callApiResume(fbToken = currentAccessToken?.token, deviceToken = tokenFCM, prefix = "android_burgerking", macAddress = mActivity.getMacAddress(), uuid = androidID)
        }
    }

    /**
     * Toolbar contents per tab. Position 0 shows search and scan, and shows points to members
     * only. Position 1 hides the bag and notifications and shows My Coupon to members. Position 2
     * shows the earn-point title. For example, a guest on tab 1 sees neither notifications nor My
     * Coupon. The coupon listener is set again on each call.
     */
    private fun setupToolbarMenu(position: Int = 0) {
        binding.toolbar.apply {
            showTitle = position == 2
            setTitle(getHeaderText(position))
            setShowNotification(!isSkipLogin() && position != 1)
            setShowPointLeft(position == 0 && !isSkipLogin())
            setShowBag(position != 1)
            setShowMyCoupon(position == 1 && !isSkipLogin())
            setOnMyCouponClickListener {
                trackEvent("rewards", "click_my_coupon")
                mActivity.intentMyCoupon()
            }
            setShowSearch(position == 0)
            setShowScan(position == 0)
        }
    }

    /** A store's QR code, from the camera or from a gallery image; onActivityResult (9952) takes the code. */
    private fun scanQRCode() {
        val scanner = Intent(mActivity, QRScannerActivity::class.java)
        SelectQRMethodDialog(mActivity).onBind(
            callbackScan = { startActivityForResult(scanner, ConstantApp.REQUEST_QR_SCANNER) },
            callbackBrowse = { startActivityForResult(scanner.putExtra("extra_open_gallery", true), ConstantApp.REQUEST_QR_SCANNER) }
        ).show()
    }

    /**
     * Only the member card tab (2) has a title; every other position gets an empty string.
     */
    private fun getHeaderText(position: Int): String {
        return when (position) {
            0 -> ""
            1 -> ""
            2 -> getString(R.string.profile_title_earn_point)
            else -> ""
        }
    }

    private fun setupTabMenu() {
        binding.bottomNavBar.setOnNavItemSelected(this)
    }

    /**
     * Builds a new fragment on every selection and passes pendingCategoryId to the menu or reward
     * list before clearing it. On tab 3, guests get the tracking fragment and members get My
     * Order. commitAllowingStateLoss stops a selection that arrives after the state is saved (from
     * the event stream or a delayed handler) from throwing.
     */
    override fun onNavItemSelected(position: Int) {
        setupToolbarMenu(position)
        fragment = when (position) {
            0 -> fragmentMenuFragment(pendingCategoryId)
            1 -> fragmentRewardList("all", pendingCategoryId)
            2 -> fragmentMemberCard()
            3 -> if (isSkipLogin()) fragmentTracking(true) else fragmentMyOrder()
            4 -> fragmentDrawer()
            else -> fragmentMenuFragment()
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, FRAGMENT_TAG)
        transaction.commitAllowingStateLoss()
        pendingCategoryId = null
    }

    /**
     * Only a showing MenuFragment reacts. A pending category is opened and scrolled to and then
     * cleared; without one, the list scrolls back to the top.
     */
    override fun onNavItemReselected(position: Int) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment is MenuFragment) {
            fragment.also {
                if (pendingCategoryId.notEmptyOrNull()) {
                    it.externalOpenCategoryAndScroll(pendingCategoryId.value)
                    pendingCategoryId = null
                } else it.goToTop()
            }
        }
    }

    /**
     * Runs the in-store extras check, the location permission request, the category config load
     * and the deep link handling, in that order.
     */
    override fun bind() {
        checkInStore()
        checkPermission()
        checkCategoryConfig()
        checkCampaignDetail()
    }

    private fun checkInStore() {
        // An in-store entry needs both the location id and the name extras. It saves the id and
        // opens delivery method editing with all the extras.
        val locationId = intent.getStringExtra("extra_location_id")
        val locationName = intent.getStringExtra("extra_name")
        if (locationId != null && locationName != null) {
            saveLocationID(locationId)
            intentDeliveryMethod(initialMethod = DeliveryMethod.IN_STORE, state = DeliveryMethodViewState.EDIT, data = intent.extras)
        }
    }

    private fun checkPermission() {
        // The location permission is only requested when no default address is saved. A denial, or
        // a GPS tracker that cannot get a location, leads to alertAllowLocation.
        if (defaultAddress == null) {
            rxPermissions?.request(android.Manifest.permission.ACCESS_FINE_LOCATION)?.subscribe { granted: Boolean ->
                if (!granted || !GPSTracker(mActivity).canGetLocation()) {
                    alertAllowLocation()
                }
            }?.let { compositeDisposable.add(it) }
        }
    }

    private fun checkCategoryConfig() {
        CategoryConfigAPI.callServiceCategoryConfig(mActivity)
    }

    private fun checkCampaignDetail() {
        // A target page takes priority over a bare campaign id. When a page is given, the "reward"
        // and "product" pages use the campaign id themselves.
        if (deepLinkTargetPage.notEmptyOrNull()) {
            openDeeplinkWithTargetPageAndId()
        } else if (deepLinkCampaignId.notEmptyOrNull()) {
            openCampaignDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume call is made only once the current time passes the stored nextResume. The
        // profile is requested on every resume, while points, cart and notification counts need a
        // non-empty token.
        setUserId(getLogin()?.userId.value)
        val currentTime = getCurrentTime()
        val nextResume: Long = getNextResume()
        if (currentTime > nextResume) {
            val androidID = mActivity.getAndroidId()
            val tokenFCM = getTokenFCM()
            val currentAccessToken = AccessToken.getCurrentAccessToken()
            resumePresenter.callApiResume(fbToken = currentAccessToken?.token, deviceToken = tokenFCM, prefix = "android_burgerking", macAddress = mActivity.getMacAddress(), uuid = androidID)
        }
        profilePresenter.callApiProfile()
        if (getToken().notEmptyOrNull()) {
            resumePresenter.callApiPoint()
            cartCountPresenter.callApiCartCount(true)
            notificationPresenter.callApiCountNotification()
        }
        checkMaintenance()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Only acts for skip-login users. The current profile's user id (or "" when there is none) is
     * saved before login starts. A successful result posts ProfileChangeEvent in onActivityResult,
     * which rebuilds the toolbar through setupView.
     */
    fun loginFromSkip() {
        if (!isSkipLogin()) return
        saveSkipUserId(getProfile()?.userId ?: "")
        val intent = Intent(mActivity, LoginActivity::class.java)
        intent.putExtra("extra_login_from_skip", true)
        startActivityForResult(intent, ConstantApp.REQUEST_LOGIN)
    }

    /**
     * Each request code continues the flow started by the matching startActivityForResult. Results
     * other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ConstantApp.REQUEST_LOGIN -> {
                if (resultCode == Activity.RESULT_OK) {
                    AppSubscription.getInstance().updateMonitorView(ProfileChangeEvent())
                }
            }
            ConstantApp.REQUEST_SELECT_DELIVERY_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The selected address JSON is sent back into delivery method editing as a
                    // Delivery address.
                    mActivity.intentDeliveryMethod(initialMethod = DeliveryMethod.DELIVERY, state = DeliveryMethodViewState.EDIT, deliveryAddressJson = data.getStringExtra("extra_address").value)
                }
            }
            ConstantApp.REQUEST_SELECT_BRANCH_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val model = data?.getParcelableExtra<LocationModel>("LOCATION_MODEL")
                    val id = data?.getStringExtra("extra_location_id").toString()
                    mActivity.intentDeliveryMethod(initialMethod = DeliveryMethod.IN_STORE, state = DeliveryMethodViewState.EDIT, locationId = id, locationModel = model)
                }
            }
            // A QR result containing "http" opens in the web view, whose result returns as
            // REQUEST_LOCATION_ID. Any other text shows an error whose OK button starts the camera
            // scanner again, without the gallery option.
            ConstantApp.REQUEST_QR_SCANNER -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data?.getStringExtra("extra_qr_result").orEmpty().contains("http")) {
                        val i = Intent(mActivity, WebViewActivity::class.java)
                        i.putExtra("url", data?.getStringExtra("extra_qr_result"))
                        Logg.i("URL :: " + data?.getStringExtra("extra_qr_result"))
                        startActivityForResult(i, ConstantApp.REQUEST_LOCATION_ID)
                    } else {
                        AppAlertDialog(mActivity).onBind(
                            title = getString(R.string.alert_error_header),
                            content = getString(R.string.delivery_method_alert_in_store_no_branch),
                            negative = getString(R.string.action_close_cancel),
                            positive = getString(R.string.action_ok),
                            callbackNegative = {},
                            callbackPositive = {
                                startActivityForResult(Intent(mActivity, QRScannerActivity::class.java), ConstantApp.REQUEST_QR_SCANNER)
                            }
                        ).show()
                    }
                }
            }
            ConstantApp.REQUEST_LOCATION_ID -> {
                if (resultCode == Activity.RESULT_OK) {
                    val id = data?.getStringExtra("extra_location_id").toString()
                    // The English name is shown when the app language is English, otherwise the
                    // default name.
                    val name = if (isEnglish()) data?.getStringExtra("extra_name_en").toString() else data?.getStringExtra("extra_name").toString()
                    AppConditionDialog(mActivity).onBind(getString(R.string.delivery_method_alert_confirm_success), getString(R.string.delivery_method_alert_confirm_in_store, name), getString(R.string.action_close_cancel), getString(R.string.action_ok), callbackPositive = {
                        locationTracker.getLastKnownLocationAsync({ alertLocation() }, { location ->
                            centerLatLng = "${location.latitude},${location.longitude}"
                        }, { alertLocation() })
                        DelayUtils.handler({
                            mActivity.intentDeliveryMethod(initialMethod = DeliveryMethod.IN_STORE, state = DeliveryMethodViewState.EDIT, locationId = id)
                        }, 1.0)
                    }).show()
                }
            }
            ConstantApp.REQUEST_NOTIFICATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    val id = data?.getStringExtra("extra_cat_id").value
                    val parent = data?.getStringExtra("extra_parent_cat_id").value
                    // The visible fragment decides the path. If it already shows the right list,
                    // the category opens in place; otherwise the id is stored and the tab switch
                    // lets onNavItemSelected open it.
                    val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
                    // Categories under this parent are shown on the rewards tab
                    if (parent == "28245") {
                        if (fragment is RewardListFragment) fragment.externalOpenCat(id) else {
                            pendingCategoryId = id
                            binding.bottomNavBar.setPosition(1)
                        }
                    } else {
                        if (fragment is MenuFragment) fragment.externalOpenCategory(id) else {
                            pendingCategoryId = id
                            binding.bottomNavBar.setPosition(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Choosing "not now" closes the activity. Choosing "allow" opens the system location settings.
     */
    fun alertLocation() {
        AppAlertDialog(mActivity).onBind(getString(R.string.shopping_bag_location_permission), getString(R.string.dashboard_popup_location) + " " + getString(R.string.dashboard_popup_location_2), getString(R.string.action_not_now), getString(R.string.action_allow), callbackNegative = {
            mActivity.finish()
        }, callbackPositive = {
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstantApp.REQUEST_LOCATION_SERVICE)
        }).show()
    }

    /**
     * Turns an error id and message into one alert string. For example, 409 with "Branch is
     * closed" gives the branch-closed text, 1403 with an unknown message gives the price-change
     * text, 1426 with an unknown message gives the generic error, and any other id gives the
     * generic error.
     */
    fun handleError(response: BzbsResponse?) {
        val error = response.toErrorModel()
        val alertMessage = when (error.id) {
            404 -> R.string.delivery_method_alert_delivery_no_branch
            409 -> {
                when (error.message.value) {
                    "InStore deliveryMethod must in 500 m" -> R.string.delivery_method_error_order_instore_distance_text
                    "Branch is closed" -> R.string.delivery_method_branch_is_closed
                    else -> R.string.text_error
                }
            }
            1403 -> {
                when (error.message.value) {
                    "Out of area" -> R.string.checkout_alert_out_of_zone
                    "Close Time" -> R.string.checkout_alert_delivery_time
                    "Delivery Time" -> R.string.checkout_alert_specific_time
                    "Branch Close" -> R.string.checkout_alert_branch_closed
                    else -> R.string.checkout_alert_price_change
                }
            }
            1426 -> {
                when (error.message.value) {
                    "Out of area" -> R.string.checkout_alert_out_of_zone
                    "Close Time" -> R.string.checkout_alert_delivery_time
                    "Delivery Time" -> R.string.checkout_alert_specific_time
                    "Branch Close" -> R.string.checkout_alert_branch_closed
                    else -> R.string.text_error
                }
            }
            else -> R.string.text_error
        }
        // The alert has only content and no title.
        AppAlertDialog(mActivity).onBind(content = getString(alertMessage)).show()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the new extras the activity's intent, which openCampaignDetail reads
        // later for the campaign key.
        setIntent(intent)
        Logg.d("MainActivity: new intent")
        fcmHandler.initNotification(intent)
        intent?.let { handleNewIntent(it) }
    }

    /**
     * The same token-gated refresh of points, cart and notification counts as in onResume, without
     * the resume and profile calls.
     */
    fun onReFresh() {
        if (getToken().notEmptyOrNull()) {
            resumePresenter.callApiPoint()
            cartCountPresenter.callApiCartCount(true)
            notificationPresenter.callApiCountNotification()
        }
    }

    private fun handleNewIntent(intent: Intent) {
        // Only extra_campaign_id is read here; openCampaignDetail reads the campaign key from the
        // new intent, which onNewIntent made the activity's own. deepLinkTargetPage keeps whatever
        // value extra() or an earlier deep link left in it.
        intent.extras?.getString("extra_campaign_id")?.let { campaignId ->
            deepLinkCampaignId = campaignId
            // Checks the same priority as checkCampaignDetail: a stored target page is handled
            // before the campaign alone.
            if (deepLinkTargetPage.notEmptyOrNull()) {
                openDeeplinkWithTargetPageAndId()
            } else if (deepLinkCampaignId.notEmptyOrNull()) {
                openCampaignDetail()
            }
        }
    }

    private fun openCampaignDetail() {
        // The campaign key is read now, but the request waits for the delay.
        val campaignKey = intent.extras?.getString("campaign_key")
        Logg.d("Deep linking: MainActivity - open $deepLinkCampaignId")
        DelayUtils.handler(mActivity, {
            if (isFinishing)
                return@handler
            progress.show()
            // The id is copied before the field is cleared a few lines below, so the callback
            // still opens the campaign that was requested. A failed request goes to handleError.
            val campaignId = deepLinkCampaignId
            val p = MarketDetailPresenterImpl(mActivity, object : MarketDetailView {
                override fun responseDetail(success: Boolean, response: BzbsResponse?, result: MarketDetailModel?) {
                    progress.dismiss()
                    if (success && result != null) {
                        mActivity.intentMenuDetail(campaignId, campaignKey.value)
                    } else {
                        handleError(response)
                    }
                }
            })
            p.callApiDetail(campaignId = campaignId)
            deepLinkCampaignId = ""
        }, 1.0)
    }

    /**
     * The fragment is looked up before the switch, and the "home" delay uses that lookup. "home"
     * scrolls an existing menu to the top or selects tab 0. The detail pages in "reward" and
     * "product" open after a delay, once the tab switch has started.
     */
    private fun openDeeplinkWithTargetPageAndId() {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        when (deepLinkTargetPage) {
            "home" -> {
                DelayUtils.handler({
                    if (fragment is MenuFragment) fragment.goToTop() else binding.bottomNavBar.setPosition(0)
                }, 1.0)
            }
            "earnpoint" -> {
                if (isSkipLogin()) {
                    intentLoginNotClearActivity()
                    // A guest sent to login returns before the reset below, so deepLinkTargetPage
                    // keeps "earnpoint".
                    return
                }
                binding.bottomNavBar.setPosition(2)
            }
            "myorder" -> {
                binding.bottomNavBar.setPosition(3)
            }
            "reward" -> {
                binding.bottomNavBar.setPosition(1)
                if (deepLinkCampaignId.notEmptyOrNull()) {
                    DelayUtils.handler({ intentMarketDetail(deepLinkCampaignId) }, 0.5)
                }
            }
            "product" -> {
                binding.bottomNavBar.setPosition(0)
                if (deepLinkCampaignId.notEmptyOrNull()) {
                    DelayUtils.handler({ intentMenuDetail(deepLinkCampaignId) }, 0.5)
                }
            }
            "selectbranch" -> {
                DelayUtils.handler({ mActivity.intentBranch() }, 0.5)
            }
        }
        deepLinkTargetPage = ""
    }

    /**
     * Choosing "not now" shows the out-of-zone notice only when no branch is saved. Choosing
     * "allow" opens the system location settings.
     */
    private fun alertAllowLocation() {
        allowLocationDialog = AppAlertDialog(mActivity).onBind(getString(R.string.shopping_bag_location_permission), getString(R.string.dashboard_popup_location) + " " + getString(R.string.dashboard_popup_location_2), getString(R.string.action_not_now), getString(R.string.action_allow), callbackNegative = {
            if (savedBranch == null) {
                alertBranchNotFound()
            }
        }, callbackPositive = {
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstantApp.REQUEST_LOCATION_SERVICE)
        })
        allowLocationDialog?.show()
    }

    private fun alertBranchNotFound() {
        branchNotFoundDialog = AppAlertDialog(mActivity).onBind(getString(R.string.dashboard_out_of_zone), getString(R.string.dashboard_out_of_zone_content), positive = getString(R.string.action_close))
        branchNotFoundDialog?.show()
    }

    /**
     * Only the release of the back key (action 1, KeyEvent.ACTION_UP) is handled here. The first
     * release shows a toast and starts the delayed reset; a second release before the reset fires
     * closes the screen. Other keys and actions go to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == 1) {
                if (this.doubleBackToExitPressedOnce) {
                    super.onBackPressed()
                    return true
                }
                this.doubleBackToExitPressedOnce = true
                mActivity.toast(getString(R.string.main_close_app))
                DelayUtils.handler({ doubleBackToExitPressedOnce = false }, 2.0)
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun logout() {
        intentLogout()
    }

    override fun notificationMessage(message: String, type: RemoteNotificationType) {
        super.notificationMessage(message, type)
        // The message is also shown in a plain alert after the base handling.
        AppAlertDialog(mActivity).onBind(content = message.value).show()
    }

    override fun notificationLink(url: String, type: RemoteNotificationType) {
        mActivity.intentBrowser(url.value)
    }

    override fun notificationCart(type: RemoteNotificationType) {
    }

    /**
     * Opens RouteExActivity on its reply screen, with the buzz key passed as an extra.
     */
    override fun notificationCommentReply(buzzKey: String, type: RemoteNotificationType) {
        startActivity(Intent(mActivity, RouteExActivity::class.java).also {
            it.putExtra("tag", RouteExActivity.TAG_REPLY_REQUEST_HELP)
            it.putExtra(RouteUtils.keyBuzzKey, buzzKey)
        })
    }

    override fun responseNotification(success: Boolean, response: BzbsResponse?, result: ArrayList<NotificationModel>?) {}
    /**
     * The toolbar badge is shown only to members, while the app icon badge is always set. A count
     * of 0 also removes all of the app's notifications from the system tray.
     */
    override fun responseCountNotification(count: Int) {
        if (!isSkipLogin())
            binding.toolbar.setNotificationBadgeCount(count.toLong())
        setBadge(count)
        if (count == 0) {
            (mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancelAll()
        }
    }

    /**
     * Posts TokenChangeEvent once after a level-up, then hands any error to validateAndShowLogout,
     * which can end the session.
     */
    override fun responseResumeLogin(success: Boolean, response: BzbsResponse?, result: LoginModel?, forceUpdate: Boolean, newVersion: Boolean) {
        if (isLevelUp) {
            AppSubscription.getInstance().updateMonitorView(TokenChangeEvent())
            isLevelUp = false
        }
        response.toErrorModel().validateAndShowLogout(this)
    }

    override fun responseResumeSkipLogin(success: Boolean, response: BzbsResponse?, result: LoginModel.VersionBean?, forceUpdate: Boolean, newVersion: Boolean) {}
    /**
     * Saves the point model and shows the points. Any exception is reported to both crash services
     * instead of being thrown.
     */
    override fun responseMyPoint(success: Boolean, response: BzbsResponse?, result: PointModel?, points: Long) {
        try {
            saveAction(result)
            binding.toolbar.setPoints(points)
        } catch (exc: Exception) {
            Crashes.trackError(exc)
            FirebaseCrashlytics.getInstance().recordException(exc)
        }
    }

    override fun responseCartCount(success: Boolean, response: BzbsResponse?, result: CartModel?, count: Long) {
        binding.toolbar.setCartBadgeCount(count)
    }

    /**
     * This overload takes the count from the model and shows 0 when the model is null.
     */
    override fun responseCartCount(success: Boolean, response: BzbsResponse?, result: CartModel?) {
        binding.toolbar.setCartBadgeCount(result?.cartCount ?: 0L)
    }

    /**
     * When maintenance is reported, the splash screen is started and this activity finishes. The
     * other callback does nothing.
     */
    private fun checkMaintenance() {
        MaintenanceConfigHandler.checkMaintenance(mActivity, {}, { maintenance: Maintenance ->
            startActivity(Intent(mActivity, SplashActivity::class.java))
            finish()
        })
    }

    /**
     * The version comparison only runs for members with a result, and only when
     * ClickUtils.isCanClick() returns true. Each differing version starts a background thread,
     * because URL.readText blocks on the network and Android does not allow that on the main
     * thread. The raw response result is saved as the app profile on every success.
     */
    override fun responseProfile(success: Boolean, response: BzbsResponse?, result: ProfileModel?, actionType: ProfileViewActionType) {
        progress.dismiss()
        if (success) {
            if (result != null && !isSkipLogin() && ClickUtils.isCanClick()) {
                Logg.i("TERM ${result.termAndCondition} != ${getVersion()?.termAndCondition}")
                Logg.i("PRIVACY  ${result.dataPrivacy} != ${getVersion()?.dataPrivacy}")
                if (result.termAndCondition != getVersion()?.termAndCondition) {
                    Thread {
                        fetchTermsAndShow(this)
                    }.start()
                }
                if (result.dataPrivacy != getVersion()?.dataPrivacy) {
                    Thread { fetchPrivacyAndShow(this) }.start()
                }
            }
            if (response != null) {
                AppProfileModel.parseObj(response.result).save()
            }
        } else {
            response.toErrorModel().validateAndShowLogout(this)
        }
    }

    private fun fetchTermsAndShow(activity: MainActivity) {
        // A failed read shows no dialog; the next profile load compares the versions again.
        val jsonString = try {
            URL(HttpRequest.backendUrl(ConstantApp.URL_TERMS(activity.mActivity.isThai(), getVersion()?.termAndCondition.value))).readText(Charset.forName("UTF-8"))
        } catch (e: IOException) {
            return
        }
        // The dialog has to be built on the main thread, so the fetched text is handed back
        // through runOnUiThread.
        activity.mActivity.runOnUiThread {
            showTermsDialog(activity, jsonString)
        }
    }

    private fun showTermsDialog(activity: MainActivity, jsonString: String) {
        // Accepting the dialog records the consent to this version, then fetches the profile again,
        // which repeats the version comparison in responseProfile.
        AppTermsDialog(activity.mActivity)
            .onBind(url = ConstantApp.URL_TERMS(activity.mActivity.isThai(), getVersion()?.termAndCondition.value), content = jsonString, callbackPositive = { SendTermsPdpaRequest(activity)(); activity.profilePresenter.callApiProfile() }, progress = activity.progress)
            .show()
    }

    /**
     * Works like fetchTermsAndShow for the privacy policy version. An IOException ends the thread
     * without a dialog, and the next profile load compares the versions again.
     */
    private fun fetchPrivacyAndShow(activity: MainActivity) {
        val jsonString = try {
            URL(HttpRequest.backendUrl(ConstantApp.URL_PRIVACY_POLICY(activity.mActivity.isThai(), getVersion()?.dataPrivacy.value))).readText(Charset.forName("UTF-8"))
        } catch (e: IOException) {
            return
        }
        activity.mActivity.runOnUiThread {
            showPrivacyDialog(activity, jsonString)
        }
    }

    /**
     * Accepting records consent to this privacy version and then reloads the profile, which
     * repeats the comparison.
     */
    private fun showPrivacyDialog(activity: MainActivity, jsonString: String) {
        AppTermsDialog(activity.mActivity)
            .onBind(url = ConstantApp.URL_PRIVACY_POLICY(activity.mActivity.isThai(), getVersion()?.dataPrivacy.value), content = jsonString, callbackPositive = { SendDataPrivacyPdpaRequest(activity)(); activity.profilePresenter.callApiProfile() }, progress = activity.progress)
            .show()
    }

    /**
     * Only acts on the first successful response after a guest's first login, and the flag is
     * cleared before the check, so this runs once. A Delivery method with an empty address is
     * saved again with the stored location's id and "latitude,longitude" taken from that location.
     * A failure goes to the shared error handler.
     */
    override fun responseGetDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryMethodModel?) {
        super.responseGetDeliveryMethod(success, response, result)
        progress.dismiss()
        if (success) {
            if (isFirstTimeGuestLogin) {
                saveFirstTimeGuestLogin(false)
                deliveryMethod?.let {
                    if (it.deliveryMethod == "Delivery") {
                        if (it.address?.address.emptyOrNull()) {
                            val location = it.location
                            progress.show()
                            deliveryMethodPresenter.callApiSaveDeliveryMethod("Delivery", null, location?.id.value, null, "${location?.latitude.value},${location?.longitude.value}")
                        }
                    }
                }
            }
        } else {
            response.error(mActivity)
        }
    }

    /**
     * Opens the profile address page (3) in add/edit state whether the save succeeded or not.
     */
    override fun responseSaveDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryMethodModel?) {
        super.responseSaveDeliveryMethod(success, response, result)
        progress.dismiss()
        mActivity.intentProfile(3, isAddAddress = true, state = AddressState.ADD_EDIT)
    }

    /**
     * Stores the returned check config. checkDisableMethod reads it later as checkDeliveryMethod.
     */
    override fun responseCheckDeliveryMethod(success: Boolean, response: BzbsResponse?, result: DeliveryCheckMethodModel?) {
        super.responseCheckDeliveryMethod(success, response, result)
        result?.let { it.save() }
    }

    /**
     * After a successful delete-all, the cart count is requested again so the bag badge drops.
     */
    override fun responseDeleteAllCart(success: Boolean, response: BzbsResponse?, result: DeleteCartItemModel?) {
        progress.dismiss()
        if (success) {
            cartCountPresenter.callApiCartCount(true)
        }
    }

    private fun setCurrentTab(positionTab: Int = 0) {
    }

}
