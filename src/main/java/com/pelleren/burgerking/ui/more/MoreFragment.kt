/*
 * Shows the "More" screen: the signed-in member's tier, points and progress bar, two menu lists,
 * buttons to link Facebook or Google accounts, sign-out, and language switching. For signed-in
 * users, initView requests the user level. Its callback caches the result in userLevel and fills
 * the profile card through updateProfile. Menu taps are routed by the string resource id of the
 * tapped row. Some open a screen directly; others call a presenter whose callback opens the screen
 * or refreshes the UI. Most presenter calls show the progress indicator first, and the matching
 * callback dismisses it; the address lookup does not.
 */
package com.pelleren.burgerking.ui.more

import com.pelleren.burgerking.ConstantApp
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMoreBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.LanguageChangeFromSettingEvent
import com.pelleren.burgerking.model.MoreMenuModel
import com.pelleren.burgerking.model.UserLevelModel
import com.pelleren.burgerking.model.getColor
import com.pelleren.burgerking.model.getCurrentLevel
import com.pelleren.burgerking.model.getNextLevel
import com.pelleren.burgerking.model.mapToRegisterGoogleModel
import com.pelleren.burgerking.pref.fbId
import com.pelleren.burgerking.pref.googleId
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.pref.saveFbId
import com.pelleren.burgerking.pref.saveGoogleId
import com.pelleren.burgerking.presenter.address.AddressPresenter
import com.pelleren.burgerking.presenter.address.AddressPresenterImpl
import com.pelleren.burgerking.presenter.address.AddressView
import com.pelleren.burgerking.presenter.burgerking_login.BurgerKingLoginPresenter
import com.pelleren.burgerking.presenter.burgerking_login.BurgerKingLoginPresenterImpl
import com.pelleren.burgerking.presenter.burgerking_login.BurgerKingLoginView
import com.pelleren.burgerking.presenter.user_level.UserLevelPresenter
import com.pelleren.burgerking.presenter.user_level.UserLevelPresenterImpl
import com.pelleren.burgerking.presenter.user_level.UserLevelView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.edit_account.EditAccountActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.more.adapter.MoreMenuAdapter
import com.pelleren.burgerking.ui.setup_pin.constants.ViewType
import com.pelleren.burgerking.utils.AppToolbar
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.intentCatering
import com.pelleren.burgerking.utils.intentContactUs
import com.pelleren.burgerking.utils.intentCreditCard
import com.pelleren.burgerking.utils.intentFavorite
import com.pelleren.burgerking.utils.intentLevelDetail
import com.pelleren.burgerking.utils.intentLogin
import com.pelleren.burgerking.utils.intentLoginPin
import com.pelleren.burgerking.utils.intentLogout
import com.pelleren.burgerking.utils.intentMorePromotion
import com.pelleren.burgerking.utils.intentPointHistory
import com.pelleren.burgerking.utils.intentProfile
import com.pelleren.burgerking.utils.intentStore
import com.pelleren.burgerking.utils.intentTaxInvoice
import com.pelleren.burgerking.utils.intentTermAndConditions
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.burgerking.utils.startSetupPin
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.point
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.saveToken
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.presenter.profile.ProfilePresenter
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getLocale
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.quantity
import com.pelleren.sdk.utils.secToDate
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.facebook.login.LoginManager
import com.rubensousa.decorator.LinearDividerDecoration

import java.util.ArrayList

/**
 * Acts as the view for four presenters. Each presenter is built with this fragment, so its results
 * arrive in the matching response method below.
 */
class MoreFragment :
    CustomBaseFragmentBinding<FragmentMoreBinding>(),
    ProfileView,
    UserLevelView,
    AddressView,
    BurgerKingLoginView {

    /**
     * Holds the last result of responseUserLevel, which is null after a response without a model.
     * changeUI reuses it to rebuild tvInfo in a new language without another request.
     */
    private var userLevel: UserLevelModel? = null

    /**
     * Used only by changeLanguage. Its result, like that of presenter further down, arrives in
     * responseProfile because both are built with this fragment as the ProfileView.
     */
    private val profilePresenter: ProfilePresenter by lazy { ProfilePresenterImpl(mActivity, this) }
    private val userLevelPresenter: UserLevelPresenter by lazy { UserLevelPresenterImpl(mActivity, this) }
    private val burgerKingLoginPresenter: BurgerKingLoginPresenter by lazy { BurgerKingLoginPresenterImpl(mActivity, this) }

    override fun layoutId(): Int = R.layout.fragment_more

    override fun extra() {

    }

    override fun onBind() {

    }

    /**
     * Starts the user-level request as soon as the view is initialised; guests make no request.
     */
    override fun initView() {
        callService()
    }

    /**
     * Reassigns the same two lists on every resume, so whatever refresh the adapter's menus setter
     * performs runs again each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        adapterLoginMenu.menus = loginMenus
        adapterGuestMenu.menus = guestMenus
    }

    /**
     * Wires the whole screen once: analytics, both lists, card visibility by login state, and
     * every click handler.
     */
    override fun setupView() {
        trackEvent("moremenu", "view_more_menu")

        setAdapter()

        // Here isError holds the skip-login flag. When it is true (a guest), only the sign-in card
        // is shown; otherwise the connect, login-menu and profile cards are shown instead.
        val isError = isSkipLogin()
        binding.cvSignIn.hideOrShow(isError)
        binding.cvConnectId.hideOrShow(!isError)
        binding.cvLoginMenu.hideOrShow(!isError)
        binding.cvProfile.hideOrShow(!isError)

        binding.tvSignIn.setOnClickListener {
            requireActivity().intentLogin()
        }
        binding.btnTierBenefits.setOnClickListener {
            trackEvent("moremenu", "click_tier_benefits")
            requireActivity().intentLevelDetail()
        }
        binding.btnPointHistory.setOnClickListener {
            trackEvent("moremenu", "click_point_history")
            mActivity.intentPointHistory()
        }
        // Opens the crown-points web page in a web view, with the locale query value chosen from
        // the app's current language.
        binding.icInfo.setOnClickListener {
            trackEvent("moremenu", "click_crown")

            // Locale id: 1054 = Thai, 1033 = English
            val url =
                "https://rewards-web.example/crownpoint?locale=${if (mActivity.isThai()) "1054" else "1033"}"
            mActivity.intentWebView(
                getString(R.string.drawer_crown_points),
                url
            )
        }
        binding.tvName.setOnClickListener { startEditAccount() }
        binding.icEdit.setOnClickListener { startEditAccount() }
        binding.tvLevel.setOnClickListener {

        }
        // Uses the same skip-login test as the cards above, so guests never see sign-out.
        binding.llSignOut.hideOrShow(!isSkipLogin())
        // Sign-out goes through a confirmation dialog. Only the positive button logs the event and
        // logs out; the negative button has no callback.
        binding.llSignOut.setOnClickListener {
            var alertDialog: AppAlertDialog
            alertDialog = AppAlertDialog(mActivity)

            alertDialog.onBind(
                content = getString(R.string.drawer_popup_logout),
                positive = getString(R.string.action_confirm_ok),
                negative = getString(R.string.action_no),
                callbackNegative = null,
                callbackPositive = {
                    trackEvent("moremenu", "click_confirm_to_signout")
                    mActivity.intentLogout()
                }
            ).show()
        }
        binding.btnConnectFacebook.setOnClickListener { facebookLogin() }
        binding.btnConnectGoogle.setOnClickListener { googleLogin() }

        // Each connect button stays enabled only while no id for that provider is stored. A
        // successful connect response disables it.
        binding.btnConnectFacebook.isEnabled = fbId.emptyOrNull()
        binding.btnConnectGoogle.isEnabled = googleId.emptyOrNull()
    }

    /**
     * Both adapters exist from construction, so onResume and changeUI can assign menus to them at
     * any time.
     */
    private val adapterLoginMenu = MoreMenuAdapter()
    private val adapterGuestMenu = MoreMenuAdapter()
    /**
     * Gives both lists the same vertical layout and a 1 dp divider in colorMayoEggWhite, with 12
     * dp passed for two of its margins. Each list's clicks are dispatched on the row's string
     * resource id.
     */
    private fun setAdapter() {
        binding.rvLoginMenu.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.rvLoginMenu.addItemDecoration(
            LinearDividerDecoration.create(
                mActivity.color(R.color.colorMayoEggWhite),
                mActivity.dp2px(1f),
                0,
                mActivity.dp2px(12f),
                0,
                mActivity.dp2px(12f)
            )
        )
        binding.rvLoginMenu.adapter = adapterLoginMenu
        adapterLoginMenu.menus = loginMenus
        // Rows are matched by the string resource id used in loginMenus. A new entry there needs a
        // matching branch here, or tapping it does nothing.
        adapterLoginMenu.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when (resId) {
                    R.string.drawer_address -> {
                        trackEvent("moremenu", "click_address")
                        // Does not navigate itself. responseAddress chooses the profile screen
                        // once the address list returns. The user id comes from the stored profile
                        // through value() when the profile is missing.
                        addressPresenter.callApiAddressList(
                            "burgerking",
                            profile?.userId.value()
                        )
                    }
                    R.string.drawer_credit_card -> {
                        trackEvent("moremenu", "click_creditcard")
                        mActivity.intentCreditCard("card_list")
                    }
                    R.string.drawer_tax_invoice -> {
                        trackEvent("moremenu", "click_taxinvoice")
                        mActivity.intentTaxInvoice(0)
                    }
                    R.string.drawer_my_favorite -> {
                        trackEvent("moremenu", "click_my_favorite")
                        mActivity.intentFavorite()
                    }
                    // Passes the member's username and the biometric flag in a Bundle to the PIN
                    // login screen; unlike the other rows, this one sends no analytics event.
                    R.string.drawer_biometric -> {
                        val model = Bundle().apply {
                            putString(RouteUtils.keyUsername, profile?.membershipUserName)
                            putBoolean(RouteUtils.keyBiometricLogin, true)
                        }
                        mActivity.intentLoginPin(model)
                    }
                    R.string.drawer_change_mobile_pin -> {
                        trackEvent("moremenu", "click_change_mobile_pin")
                        // Reuses the PIN setup flow in its change-PIN mode.
                        mActivity.startSetupPin(ViewType.AUTH_CHANGE_PIN, true)
                    }

                }
            }
        })
        binding.rvGuestMenu.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.rvGuestMenu.addItemDecoration(
            LinearDividerDecoration.create(
                mActivity.color(R.color.colorMayoEggWhite),
                mActivity.dp2px(1f),
                0,
                mActivity.dp2px(12f),
                0,
                mActivity.dp2px(12f)
            )
        )
        binding.rvGuestMenu.adapter = adapterGuestMenu
        adapterGuestMenu.menus = guestMenus
        adapterGuestMenu.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when (resId) {
                    // The row's item is read as a Boolean and negated. For example, true leads to
                    // changeLanguage(false), which sets English; a null or non-Boolean item
                    // becomes false, so changeLanguage(true) sets Thai.
                    R.string.drawer_language -> {
                        changeLanguage(!(item as? Boolean ?: false))
                    }
                    R.string.drawer_stores -> {
                        trackEvent("moremenu", "click_find_store")
                        mActivity.intentStore()
                    }
                    R.string.drawer_contactus -> {
                        trackEvent("moremenu", "click_contact_us")
                        mActivity.intentContactUs()
                    }
                    R.string.drawer_terms -> {
                        trackEvent("moremenu", "click_termandcondition")
                        mActivity.intentTermAndConditions()
                    }
                    R.string.drawer_privacy -> {
                        trackEvent("moremenu", "click_privacy")
                        mActivity.intentTermAndConditions("privacy")
                    }
                    R.string.drawer_catering -> {
                        mActivity.intentCatering()
                    }
                    // These three rows open the same promotion screen and differ only in the
                    // config key and title placed in the Bundle.
                    R.string.drawer_fresh_tatse -> {
                        val model = Bundle().apply {
                            putString("extra_config", "burgerking_freshtaste")
                            putString("extra_title", getString(R.string.drawer_fresh_tatse))
                        }
                        mActivity.intentMorePromotion(model)
                    }
                    R.string.drawer_made_to_order -> {
                        val model = Bundle().apply {
                            putString("extra_config", "burgerking_madetoorder")
                            putString("extra_title", getString(R.string.drawer_made_to_order))
                        }
                        mActivity.intentMorePromotion(model)
                    }
                    R.string.drawer_promotion -> {
                        val model = Bundle().apply {
                            putString("extra_config", "burgerking_promotion")
                            putString("extra_title", getString(R.string.drawer_promotion))
                        }
                        mActivity.intentMorePromotion(model)
                    }
                }
            }
        })
    }

    /**
     * Only signed-in users request their level. The progress shown here is dismissed in
     * responseUserLevel, whether or not the call succeeds.
     */
    private fun callService() {
        if (!isSkipLogin()) {
            progress.show()
            userLevelPresenter.callApiUserLevel(profile?.userId.value())
        }
    }

    /**
     * The request code lets onActivityResult refresh the displayed name once the edit screen
     * returns RESULT_OK.
     */
    private fun startEditAccount() {
        trackEvent("moremenu", "click_account_edit_profile")
        startActivityForResult(Intent(mActivity, EditAccountActivity::class.java), ConstantApp.REQUEST_EDIT_ACCOUNT)
    }

    /**
     * Switches the app locale first, so getLocale below and the analytics label already reflect
     * the new language. The !! throws on null, but the only caller passes a non-null value.
     */
    private fun changeLanguage(isThai: Boolean? = true) {
        if (isThai!!) mActivity.setLanguageThai() else mActivity.setLanguageEn()
        trackEvent(
            "moremenu",
            "click_change_language",
            String.format("change_language_to_%s", if (isThai) "thai" else "english")
        )

        // The stored profile keeps the new locale. When a token exists, the server is told too,
        // and the visible texts are refreshed in responseProfile. Without a token, no request is
        // made and changeUI is not called from here.
        val currentProfile = profile
        currentProfile?.locale = mActivity.getLocale()
        currentProfile.save()
        if (token.notEmptyOrNull()) {
            progress.show()
            profilePresenter.callApiLanguage(token = token, locale = mActivity.getLocale())
        }
    }

    /**
     * Views keep the strings and fonts they were given earlier, so after a locale change every
     * label is re-read from resources. Every font is then set again: wittaya_medium for Thai,
     * flame_sans otherwise.
     */
    private fun changeUI() {
        adapterLoginMenu.menus = loginMenus
        adapterGuestMenu.menus = guestMenus

        // Shows "connect" while no Google id is stored and "connected" otherwise. The !! throws if
        // the button has no inner text view.
        binding.btnConnectGoogle.text!!.text =
            if (googleId.emptyOrNull()) getString(R.string.drawer_connect)
            else getString(R.string.drawer_connected)

        binding.btnConnectFacebook.text!!.text =
            if (fbId.emptyOrNull()) getString(R.string.drawer_connect)
            else getString(R.string.drawer_connected)

        binding.tvSignOut.text = getString(R.string.drawer_sign_out)
        binding.tvGuest.text = getString(R.string.rewards_txt_guest)
        binding.tvSignIn.text = getString(R.string.rewards_btn_sign_up)
        binding.btnPointHistory.text = getString(R.string.rewards_btn_point_history)
        binding.btnTierBenefits.text = getString(R.string.rewards_btn_tier_benefits)
        binding.tvFacebook.text = getString(R.string.drawer_facebook)

        val typeFace = if (mActivity.isThai()) {
            ResourcesCompat.getFont(mActivity, R.font.wittaya_medium)
        } else {
            ResourcesCompat.getFont(mActivity, R.font.flame_sans)
        }
        binding.btnConnectGoogle.text?.typeface = typeFace
        binding.btnConnectFacebook.text?.typeface = typeFace
        binding.tvSignOut.typeface = typeFace
        binding.tvGuest.typeface = typeFace
        binding.tvSignIn.typeface = typeFace
        binding.btnPointHistory.typeface = typeFace
        binding.btnTierBenefits.typeface = typeFace
        binding.tvFacebook.typeface = typeFace
        binding.tvInfo.typeface = typeFace
        binding.tvPoints.typeface = typeFace

        // Rebuilds the tier message from the cached level with the same two branches as
        // updateProfile. With an expiry, it shows points to the next level, the expiry seconds
        // formatted as "dd MMM yyyy", and the next level name; a null pointToNextLevel counts as
        // 0.
        userLevel?.let {
            if (it.expireDate.value("").isNotEmpty()) {
                binding.tvInfo.text = getString(
                    R.string.rewards_txt_get_more,
                    (it.pointToNextLevel ?: 0).quantity(),
                    it.expireDate.value(0).toLong().secToDate(
                        format = "dd MMM yyyy",
                        isThai = mActivity.isThai()
                    ),
                    it.nextLevel.value()
                )
            } else {
                binding.tvInfo.text = getString(
                    R.string.rewards_txt_get_more_no_expire,
                    (it.pointToNextLevel ?: 0).quantity(),
                )
            }
        }

        // Points come from the stored point record, falling back to 0 when it is absent.
        binding.tvPoints.text = getString(
            R.string.rewards_txt_have_points,
            (point?.points ?: 0L).value("0", true)
        )

        // The cast requires this fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        val toolbar = (mActivity as MainActivity).findViewById<AppToolbar>(R.id.toolbar)
        toolbar.setMyCouponTitle(mActivity.getString(R.string.main_my_coupon))
    }

    /**
     * Fills the profile card from a fresh level result. The name comes from the stored profile,
     * not from data, and one level colour tints both the progress bar and the crown icon.
     */
    private fun updateProfile(data: UserLevelModel) {
        val level = data.getCurrentLevel()
        val nextLevel = data.getNextLevel()

        val levelText =
            getString(R.string.rewards_txt_whopper_level, level.nameEn)
        val color = level.getColor()
        val pointCurrent = data.point
        binding.tvName.text = profile?.name.value()

        // An empty expiry selects the shorter message without a date; otherwise the date and next
        // level name are included.
        if (data.expireDate.value("").isNotEmpty()) {
            binding.tvInfo.text = getString(
                R.string.rewards_txt_get_more,
                (data.pointToNextLevel ?: 0).quantity(),
                data.expireDate.value(0).toLong().secToDate(
                    format = "dd MMM yyyy",
                    isThai = mActivity.isThai()
                ),
                data.nextLevel.value()
            )
        } else {
            binding.tvInfo.text = getString(
                R.string.rewards_txt_get_more_no_expire,
                (data.pointToNextLevel ?: 0).quantity(),
            )
        }

        binding.tvLevel.text = levelText

        // The points label uses the stored point record, while the bar below uses data.point.
        binding.tvPoints.text = getString(R.string.rewards_txt_have_points, (point?.points ?: 0L).value("0", true))
        // The bar runs from 0 to the next level's start point. For example, a start point of 1000
        // and 250 current points fill a quarter of it.
        binding.progress.max = nextLevel.startPoint
        binding.progress.progress = pointCurrent.toInt()
        binding.progress.setIndicatorColor(mActivity.color(color))
        // Lower-casing first means "Diamond" and "DIAMOND" also hide the bar; every other level
        // shows it.
        if (data.currentLevel.value().lowercase() == "diamond") {
            binding.progress.visibility = View.GONE
        } else {
            binding.progress.show()
        }
        binding.icCrown.setColorFilter(mActivity.color(color))
    }

    /**
     * Logging out of the Facebook SDK first clears any previous session, so the login flow starts
     * fresh. Success shows progress and links the account; failure dismisses progress and shows
     * the error message or a generic one.
     */
    private fun facebookLogin() {
        LoginManager.getInstance().logOut()
        facebookLogin(
            success = {
                progress.show()
                burgerKingLoginPresenter.callApiConnectFacebook()
            },
            failure = {
                progress.dismiss()
                AppAlertDialog(mActivity).onBind(
                    content = it.message ?: getString(R.string.text_error)
                ).show()
            }
        )
    }

    /**
     * The Google result is mapped to the register model, and its accessToken is sent as the
     * idToken argument. A blank token passes through value() unchanged in form.
     */
    private fun googleLogin() {
        googleLogin(
            success = {
                val model = it.mapToRegisterGoogleModel()
                progress.show()
                burgerKingLoginPresenter.callApiConnectGoogle(
                    idToken = it.mapToRegisterGoogleModel().accessToken.value()
                )
            },
            failure = {
                progress.dismiss()
                AppAlertDialog(mActivity).onBind(
                    content = it.message ?: getString(R.string.text_error)
                ).show()
            }
        )
    }

    /**
     * Only a successful return from the edit screen updates the name, which is re-read from the
     * stored profile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ConstantApp.REQUEST_EDIT_ACCOUNT && resultCode == Activity.RESULT_OK) {
            binding.tvName.text = profile?.name.value()
        }
    }

    /**
     * Handles both the language update and the profile reload after a connect. A returned token is
     * saved before the model, and success reruns changeUI, which also flips the connect labels. It
     * also publishes LanguageChangeFromSettingEvent through AppSubscription. On failure, the error
     * is shown only while the fragment still has a context.
     */
    override fun responseProfile(success: Boolean, error: BzbsResponse?, result: ProfileModel?, actionType: ProfileViewActionType) {
        progress.dismiss()
        if (result != null) {
            saveToken(result.token)
        }
        result.save()
        if (success) {
            changeUI()
            AppSubscription.instance.updateMonitorView(LanguageChangeFromSettingEvent())
        } else {
            context?.let { validateAndShowLogout(error.toErrorModel(), it) }
        }
    }


    /**
     * The cache is overwritten even with null, but the card is updated only when a model came
     * back. The failure path runs after any partial update.
     */
    override fun responseUserLevel(success: Boolean, error: BzbsResponse?, result: UserLevelModel?) {
        progress.dismiss()
        userLevel = result
        result?.let { updateProfile(it) }
        if (!success) {
            context?.let { validateAndShowLogout(error.toErrorModel(), it) }
        }
    }

    /**
     * A non-empty address list opens the profile screen with 1, an empty one with 4, and a null
     * list opens nothing. No progress is dismissed because none was shown for this call.
     */
    override fun responseAddress(success: Boolean, error: BzbsResponse?, result: ArrayList<AddressListModel>?) {
        result?.let {
            if (it.size > 0) {
                mActivity.intentProfile(1)
            } else {
                mActivity.intentProfile(4)
            }
        }
        if (!success) {
            context?.let { validateAndShowLogout(error.toErrorModel(), it) }
        }
    }

    /**
     * On success, saves the login, stores the Facebook id so the button stays disabled on later
     * visits, and reloads the profile so responseProfile can relabel the button. On failure,
     * error.error runs only when validateAndShowLogout returns true.
     */
    override fun responseConnectFacebook(success: Boolean, error: BzbsResponse?, result: LoginModel?) {
        progress.dismiss()
        if (success) {
            result?.save()
            saveFbId(result?.account?.facebookId)
            presenter.callApiProfile()
            binding.btnConnectFacebook.isEnabled = false
        } else {
            context?.let {
                if (validateAndShowLogout(error.toErrorModel(), it)) {
                    error.error(it)
                }
            }
        }
    }

    /**
     * Mirrors the Facebook callback for Google: it saves the login, stores the Google id, reloads
     * the profile and disables the button, with the same two-step error handling.
     */
    override fun responseConnectGoogle(success: Boolean, error: BzbsResponse?, result: LoginModel?) {
        progress.dismiss()
        if (success) {
            result?.save()
            saveGoogleId(result?.account?.googleId)
            presenter.callApiProfile()
            binding.btnConnectGoogle.isEnabled = false
        } else {
            context?.let {
                if (validateAndShowLogout(error.toErrorModel(), it)) {
                    error.error(it)
                }
            }
        }
    }

    // <editor-fold desc="Presenter">
    private val presenter: ProfilePresenter by lazy { ProfilePresenterImpl(mActivity, this) }
    /**
     * Created on first use by the address row; results arrive in responseAddress.
     */
    private val addressPresenter: AddressPresenter by lazy { AddressPresenterImpl(mActivity, this) }
    // </editor-fold>

    //<editor-fold desc="Data">
    private val loginMenus = listOf(
        MoreMenuModel(R.string.drawer_address, R.drawable.ic_address),
        MoreMenuModel(R.string.drawer_credit_card, R.drawable.ic_credit_card),
        MoreMenuModel(R.string.drawer_tax_invoice, R.drawable.ic_tax),
        MoreMenuModel(R.string.drawer_my_favorite, R.drawable.ic_favorite_brown),
        MoreMenuModel(R.string.drawer_biometric, R.drawable.ic_biometric),
        MoreMenuModel(R.string.drawer_change_mobile_pin, R.drawable.ic_lock),
    )

    /**
     * The guest list's visibility is never toggled in setupView, so these rows appear for guests
     * and members alike; only the login list depends on sign-in.
     */
    private val guestMenus = listOf(
        MoreMenuModel(R.string.drawer_language, R.drawable.ic_more_language),
        MoreMenuModel(R.string.drawer_stores, R.drawable.ic_order_store),
        MoreMenuModel(R.string.drawer_contactus, R.drawable.ic_more_contact_us),
        MoreMenuModel(R.string.drawer_terms, R.drawable.ic_more_terms),
        MoreMenuModel(R.string.drawer_privacy, R.drawable.ic_more_privacy),
        MoreMenuModel(R.string.drawer_catering, R.drawable.drawer_catering),
        MoreMenuModel(R.string.drawer_fresh_tatse, R.drawable.ic_burger),
        MoreMenuModel(R.string.drawer_made_to_order, R.drawable.ic_spoon),
        MoreMenuModel(R.string.drawer_promotion, R.drawable.ic_promotion),
    )
    //</editor-fold>

}
