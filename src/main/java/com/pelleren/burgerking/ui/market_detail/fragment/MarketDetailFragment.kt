/*
 * Shows one reward campaign from the marketplace and runs its redeem flow. extra() reads the
 * campaign id, an optional serialized campaign and the earn-rewards flag. onBind() then either
 * renders the serialized campaign directly or asks the detail presenter to load it, and it also
 * requests the point balance. Pressing the redeem button hands the campaign to the redeem
 * presenter. That presenter answers through the alert and open callbacks here, then through
 * responseRedeem, and the campaign is reloaded after each redeem so the button and alert text
 * reflect the new state. The detail field and the stored point and profile values are the state
 * that updateUi() reads.
 */
package com.pelleren.burgerking.ui.market_detail.fragment

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMarketDetailBinding
import com.pelleren.burgerking.model.AppRedeemModel
import com.pelleren.burgerking.model.ChangeTabRewardsEvent
import com.pelleren.burgerking.pref.defaultAddress
import com.pelleren.burgerking.pref.getFullText
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppConditionDialog
import com.pelleren.burgerking.ui.dialog.AppUseCouponDialog
import com.pelleren.burgerking.ui.market_detail.adapter.RelatedCampaignsAdapter
import com.pelleren.burgerking.ui.market_detail.pager.MarketDetailImagePageAdapter
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.convertToFirebaseFormat
import com.pelleren.burgerking.utils.handler_error.error
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.intentLogin
import com.pelleren.burgerking.utils.intentLoginNotClearActivity
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentMyCoupon
import com.pelleren.burgerking.utils.intentRedeemSuccess
import com.pelleren.burgerking.utils.intentRewardDelivery
import com.pelleren.burgerking.utils.intentShowCode
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.market_place.detail.Style
import com.pelleren.sdk.action.model.market_place.detail.SubItem
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.point.PointModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.action.pref.login
import com.pelleren.sdk.action.pref.point
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.presenter.address.AddressPresenterImpl
import com.pelleren.sdk.action.presenter.address.AddressView
import com.pelleren.sdk.action.presenter.history.RedeemedPresenterImpl
import com.pelleren.sdk.action.presenter.history.RedeemedView
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.action.presenter.redeem.OpenWebType
import com.pelleren.sdk.action.presenter.redeem.RedeemPresenterImpl
import com.pelleren.sdk.action.presenter.redeem.RedeemView
import com.pelleren.sdk.action.presenter.redeem.ResponseRedeemType
import com.pelleren.sdk.action.presenter.resume.ResumePresenterImpl
import com.pelleren.sdk.action.presenter.resume.ResumeView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.RedeemParams
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getLocale
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.nullIfEmpty
import com.pelleren.sdk.utils.quantity
import com.pelleren.sdk.utils.safeFromJson
import com.pelleren.sdk.utils.value
import com.google.android.material.tabs.TabLayout

/**
 * Implements a view interface for each of the six presenters below and receives their callbacks.
 * It is also the tab listener for the detail and condition tabs and the click listener for the
 * related-campaign list.
 */
class MarketDetailFragment :
    CustomBaseFragmentBinding<FragmentMarketDetailBinding>(),
    OnItemAdapterClickListener,
    MarketDetailView,
    RedeemView,
    AddressView,
    ProfileView,
    ResumeView,
    TabLayout.OnTabSelectedListener,
    RedeemedView {

    /**
     * Each presenter is lazy, so it is built on first use rather than when the fragment is
     * constructed, and mActivity is only read at that point.
     */
    private val presenterDetail by lazy {
        MarketDetailPresenterImpl(mActivity, this)
    }

    private val presenterActionRedeem by lazy {
        RedeemPresenterImpl(mActivity, this)
    }

    private val historyPresenter by lazy {
        RedeemedPresenterImpl(mActivity, this)
    }


    private val presenterAddress by lazy {
        AddressPresenterImpl(mActivity, this)
    }

    private val presenterProfile by lazy {
        ProfilePresenterImpl(mActivity, this)
    }

    private val resumePresenter by lazy {
        ResumePresenterImpl(mActivity, this)
    }

    /**
     * Campaign id from the arguments. It is used for the API load and for the reload after a
     * redeem.
     */
    private var id: String? = null
    /**
     * Serialized campaign passed in the arguments. When it parses, onBind() skips the detail API
     * call.
     */
    private var json: String? = null
    /**
     * Campaign currently shown. onBind() or responseDetail() replaces it, and every redeem step
     * reads from it.
     */
    private var detail: MarketDetailModel? = null
    private var size: SubItem? = null
    private var color: Style? = null
    /**
     * When true, the screen works as an already-earned reward: the button opens the coupon list
     * instead of redeeming, and the points and related sections are hidden.
     */
    private var is_earn_rewards: Boolean = false
    /**
     * Set by responseUpdateShippingAddress() and cleared in responseProfile(), so the condition
     * dialog reopens only after a profile refresh that a shipping update caused.
     */
    private var isUpdateShipping = false

    /**
     * Filled from the profile returned by a shipping-address update.
     */
    private var shippingAddress = ""
    private var shippingZipcode = ""
    private var shippingFirstName = ""
    private var shippingLastName = ""

    override fun layoutId(): Int = R.layout.fragment_market_detail

    override fun initView() {
    }

    override fun extra() {
        // value() is applied to the id argument, so the field gets that helper's result even when
        // the argument is absent.
        id = arguments?.getString(RouteUtils.keyId).value()
        json = arguments?.getString("json")
        is_earn_rewards = arguments?.getBoolean("is_earn_rewards", false) ?: false
    }

    private val relatedAdapter = RelatedCampaignsAdapter()

    /**
     * Guests get a login button in the toolbar and signed-in users get the point counter. The
     * navigation and point-counter actions are wired for both.
     */
    override fun setupView() = binding.run {
        if (isSkipLogin()) {
            toolbar.setShowBtnLogin(true)
            toolbar.setOnLoginClickListener {
                requireActivity().intentLogin()
            }
        } else {
            toolbar.setShowPointRight(true)
        }
        toolbar.setOnNavigationClickListener {
            requireActivity().finish()
        }
        // Constructs an AppSubscriptionUpdate with a ChangeTabRewardsEvent before closing this
        // screen.
        toolbar.setOnEndPointClickListener {
            AppSubscriptionUpdate(ChangeTabRewardsEvent())
            mActivity.finish()
        }



        // If no campaign has loaded yet, the click does nothing outside earn-rewards mode.
        // Otherwise the redeem presenter decides which callback follows: an alert, the shipping
        // screen, the condition dialog or a website.
        btnRedeem.setOnClickListener {
            if (is_earn_rewards) {
                mActivity.intentMyCoupon()
                finish()
            } else {
                detail?.let {
                    // Analytics label of the form "id|name". For example, id 42 becomes "42|"
                    // followed by the name as converted by convertToFirebaseFormat().
                    val firePoint = "${it.id}|${it.name.convertToFirebaseFormat()}"
                    trackEvent("rewards", "click_get_coupon", firePoint)
                    presenterActionRedeem.beforeRedeemCondition(
                        it,
                        profile?.firstName,
                        profile?.lastName,
                        profile?.address,
                        point?.points.value(0).toInt()
                    )
                }
            }
        }

        btnSeeMore.setOnClickListener {
            // A maxLines of 4 is the collapsed state. showDetail() resets to that state every time
            // new text is shown, so this toggle always starts from collapsed.
            if (tvDetailsConditions.maxLines == 4) {
                tvDetailsConditions.maxLines = Integer.MAX_VALUE
                btnSeeMore.text = getString(R.string.reward_details_txt_see_less)
                icArrowDown.rotation = 180f
            } else {
                tvDetailsConditions.maxLines = 4
                btnSeeMore.text = getString(R.string.reward_details_txt_see_more)
                icArrowDown.rotation = 0f
            }
        }
        tabLayout.addOnTabSelectedListener(this@MarketDetailFragment)
        recyclerViewRelated.adapter = relatedAdapter
        relatedAdapter.setOnItemAdapterClickListener(this@MarketDetailFragment)
    }

    /**
     * progress shown here is dismissed in responseMyPoint(). If the JSON does not parse and the id
     * is empty, nothing is requested and the screen stays blank.
     */
    override fun onBind() {
        detail = json.safeFromJson(MarketDetailModel::class.java)
        detail?.let {
            updateUi()
            progress.show()
            resumePresenter.callApiPoint()
        } ?: run {
            if (id.notEmptyOrNull()) {
                presenterDetail.callApiDetail(campaignId = id.value(), relate = true)
                resumePresenter.callApiPoint()
            }
        }
    }

    /**
     * Picks one of four states: guest (button disabled, login link shown), earn-rewards (button
     * enabled, extra sections hidden), condition passed (enabled unless points are short), or
     * condition failed (disabled, with a reason shown).
     */
    private fun updateUi() = binding.run {
        detail?.let { model ->
            val images = model.pictures
            viewPager.adapter = MarketDetailImagePageAdapter(
                mActivity,
                images ?: emptyList(),
                null
            )
            tvCampaignName.text = model.name
            showDetail(model.detail)

            tvUsePoints.text =
                mActivity.getString(R.string.reward_details_txt_use_points, model.pointPerUnit.quantity())

            if (isSkipLogin()) {
                btnRedeem.isEnabled = false
                btnRedeem.text = model.customCaption.nullIfEmpty() ?: mActivity.getString(R.string.reward_details_btn_redeem)
                tvAlert.isVisible = true

                val alertGuest = mActivity.getString(R.string.reward_details_alert_guest)
                val txtGuest =
                    mActivity.getString(R.string.reward_details_alert_guest_login)
                // Builds the alert text with the login phrase appended as a clickable span.
                // findAndSpan then underlines that phrase and colours it red.
                val spanGuest = Spanny()
                spanGuest.append(alertGuest).append(" ")
                spanGuest.append(txtGuest, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mActivity.intentLoginNotClearActivity()
                    }
                })
                spanGuest.findAndSpan(txtGuest) {
                    UnderlineSpan()
                }
                spanGuest.findAndSpan(txtGuest) {
                    ForegroundColorSpan(
                        mActivity.color(R.color.colorFieryRed)
                    )
                }

                // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan,
                // so the login link would not react.
                tvAlert.movementMethod = LinkMovementMethod.getInstance()
                tvAlert.text = spanGuest

            } else {
                if (is_earn_rewards) {
                    btnRedeem.isEnabled = true
                    btnRedeem.text = mActivity.getString(R.string.reward_details_btn_redeem)
                    contentRelate.hide()
                    containUsePoint.hide()
                    tvAlert.hide()
                    // Leaves the let block early, so in earn-rewards mode the related list is
                    // never filled and its container stays hidden.
                    return@let
                } else {
                    if (model.isConditionPass) {
                        btnRedeem.isEnabled = true
                        btnRedeem.text = model.customCaption.nullIfEmpty() ?: mActivity.getString(R.string.reward_details_btn_redeem)
                        tvAlert.isVisible = false
                        /*here check more point*/
                        if ((point?.points ?: 0L) < model.pointPerUnit) {
                            btnRedeem.isEnabled = false
                            val needPoint = model.pointPerUnit - (point?.points ?: 0L)
                            tvAlert.text =
                                mActivity.getString(R.string.reward_alert_add_more_point, needPoint.value("0", true, "#,###,##0"))
                            tvAlert.isVisible = true
                        }
                    } else {
                        btnRedeem.isEnabled = false
                        btnRedeem.text = model.customCaption.nullIfEmpty() ?: mActivity.getString(R.string.reward_details_btn_redeem)
                        val points = point?.points ?: 0L
                        // Known alert ids map to fixed messages, and 1301 and 1302 share the
                        // not-enough-points text. Any other id first checks expiry, then the point
                        // shortfall, and only then falls back to the server's conditionAlert text.
                        val text: String = when (model.conditionAlertId) {
                            "1" ->
                                mActivity.getString(R.string.campaign_alert_condition_campaign_sold_out)
                            "2" ->
                                mActivity.getString(R.string.campaign_alert_condition_campaign_max_per_person)
                            "3" ->
                                mActivity.getString(R.string.campaign_alert_condition_campaign_over_limit)
                            "1301" -> // Not enough point
                                mActivity.getString(R.string.campaign_alert_condition_campaign_not_enough_point)
                            "1302" -> mActivity.getString(R.string.campaign_alert_condition_campaign_not_enough_point)
                            else -> {
                                // A difference below 1 means the expiry value is not after the
                                // current value, so the campaign is treated as expired.
                                if ((model.expireDate - model.currentDate) < 1) mActivity.getString(R.string.campaign_alert_condition_campaign_expire_reward)
                                else {
                                    if (model.pointPerUnit > points) {
                                        val missingPoints = model.pointPerUnit - points
                                        mActivity.getString(R.string.reward_alert_add_more_point, missingPoints.value("0", true, "#,###,##0"))
                                    } else model.conditionAlert
                                }
                            }
                        }
                        tvAlert.isVisible = true
                        tvAlert.text = text
                    }
                }

            }
            // A null related list counts as empty, which hides the related section.
            val relates = model.related ?: emptyList()
            relatedAdapter.items = relates
            contentRelate.isVisible = relates.isNotEmpty()

        }
    }

    /**
     * tvDetailsConditions is capped at four lines, so the full line count is measured on tvDummy
     * instead. The listener is registered before tvDummy's text is set so that it runs on the
     * layout pass that follows. It then removes itself, which keeps it from firing on later
     * layouts.
     */
    private fun showDetail(text: String?) = binding.run {
        tvDetailsConditions.maxLines = 4
        btnSeeMore.text =
            mActivity.getString(R.string.reward_details_txt_see_more)
        icArrowDown.rotation = 0f
        tvDetailsConditions.text = text
        tvDummy.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tvDummy.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // determine if more than 4 lines
                // only enable "see more"/"see less"
                // if there are more than 4 lines
                btnSeeMore.isVisible = tvDummy.lineCount > 4
                icArrowDown.isVisible = tvDummy.lineCount > 4
                detailGradient.isVisible = tvDummy.lineCount > 4
            }
        })
        tvDummy.text = text
    }


    /**
     * A single-button dialog that only offers a close action. All of the condition alerts below go
     * through it.
     */
    private fun alert(message: String) {
        AppAlertDialog(mActivity).onBind(
            content = message, negative = getString(R.string.action_close)
        ).show()
    }

    override fun alertPointNotEnough() {
        alert(getString(R.string.campaign_alert_condition_campaign_not_enough_point))
    }

    override fun alertRemainingDate() {
        alert(getString(R.string.campaign_alert_condition_campaign_over_limit))
    }

    override fun alertSoldOut() {
        alert(getString(R.string.campaign_alert_condition_campaign_sold_out))
    }

    override fun alertMaxPerPerson() {
        alert(getString(R.string.campaign_alert_condition_campaign_max_per_person))
    }

    /**
     * Shows the same over-limit message as alertRemainingDate().
     */
    override fun alertNextRedeemDate(date: Long) {
        alert(getString(R.string.campaign_alert_condition_campaign_over_limit))
    }

    /**
     * Shows the server-provided condition text of the current campaign, passed through value()
     * when it is null.
     */
    override fun alertConditionPass() {
        alert(detail?.conditionAlert.value())
    }

    /**
     * Opens the delivery screen for the current campaign id. Nothing happens if no campaign is
     * loaded.
     */
    override fun openShippingAddress() {
        detail?.let {
            mActivity.intentRewardDelivery(it.id)
        }
    }

    /**
     * The title includes the campaign cost formatted with the "#,###,##0" pattern. Confirming logs
     * analytics, shows progress and redeems only when a stored login user id exists. The shipping
     * parameters come from the default address and the stored profile.
     */
    override fun openConditionDialog() {
        AppConditionDialog(mActivity).onBind(
            title = getString(
                R.string.condition_dialog_txt_content_2,
                detail?.pointPerUnit.value("0", true, "#,###,##0")
            ),
            negative = getString(R.string.action_cancel),
            positive = getString(R.string.action_confirm_ok),
            footer = getString(R.string.condition_dialog_txt_footer),
            callbackPositive = {
                detail?.let {
                    val firePoint = "${it.id}|${it.name.convertToFirebaseFormat()}"
                    trackEvent("rewards", "click_confirm_to_redeem", firePoint)
                }

                progress.show()
                login?.userId?.let { userId ->
                    presenterActionRedeem.redeem(
                        locale = getLocale(mActivity),
                        userId = userId,
                        campaign = detail!!,
                        info1 = null,
                        info2 = null,
                        info3 = null,
                        androidId = getAndroidId(mActivity),
                        type = "theme",
                        returnUrl = "bgkYOUR_APP_ID://",
                        params = RedeemParams().apply {
                            campaignId = detail!!.id
                            shippingAddress = defaultAddress?.getFullText().value()
                            shippingZipcode = defaultAddress?.zipcode.value()
                            shippingFirstName = profile?.firstName.value()
                            shippingLastName = profile?.lastName.value()
                        },
                        appName = "burgerking"
                    )
                }
            }
        ).show()
    }

    /**
     * The redeem continues in an external browser, so the progress started at confirmation is
     * dismissed first.
     */
    override fun openWebsite(url: String, item: MarketDetailModel, openWebType: OpenWebType) {
        progress.dismiss()
        mActivity.intentBrowser(url)
    }


    /**
     * A non-null result is parsed from the raw response. If the coupon is not auto-used, a dialog
     * lets the user use it now (marking the purchase used) or see it in their coupons. Otherwise
     * the screen opens a success or show-code page based on the response type. A null result goes
     * to error handling.
     */
    override fun responseRedeem(
        success: Boolean,
        response: BzbsResponse?,
        result: RedeemModel?,
        responseRedeemType: ResponseRedeemType
    ) {
        progress.dismiss()
        result?.let {
            val appRedeemModel = AppRedeemModel.parse(response?.result.value())
            if (appRedeemModel.notEmptyOrNull()) {
                if (appRedeemModel.isNotAutoUse) {
                    AppUseCouponDialog(mActivity).onBind(appRedeemModel, {
                        callServicePurchaseUsed(it)
                    }, {
                        mActivity.intentMyCoupon()
                    }).show()
                } else {
                    when (responseRedeemType) {
                        ResponseRedeemType.DeliveryOrDraw -> {
                            mActivity.intentRedeemSuccess(0)
                        }
                        ResponseRedeemType.ShowCode -> {
                            mActivity.intentShowCode(detail!!, result)
                        }
                        else -> {}
                    }
                }
            }
        } ?: run {
            context?.let {
                val error = response.toErrorModel()
                // response.error runs only when validateAndShowLogout returns true.
                if (error.validateAndShowLogout(it)) {
                    response.error(it)
                }
            }
        }


        // Reloads the campaign after every redeem response, successful or not, so that
        // responseDetail() redraws the button and alert.
        if (id.notEmptyOrNull()) presenterDetail.callApiDetail(campaignId = id.value(), relate = true)
    }

    /**
     * A coupon without a redeem key is ignored. Otherwise the progress shown here is dismissed in
     * responsePurchaseUsed().
     */
    private fun callServicePurchaseUsed(purchase: RedeemModel) {
        purchase.redeemKey?.let { key ->
            progress.show()
            historyPresenter.callApiPurchaseUsed(redeemKey = key)
        }
    }

    /**
     * On a returned profile, stores the shipping fields and formats the full address from street,
     * sub-district, district and province. It then refreshes the profile with the flag set, so
     * responseProfile() reopens the condition dialog. With no profile returned, only the progress
     * is dismissed.
     */
    override fun responseUpdateShippingAddress(
        success: Boolean, response: BzbsResponse?, result: ProfileModel?
    ) {
        result?.let { profile ->
            shippingFirstName = profile.shippingFirstName.value()
            shippingLastName = profile.shippingLastName.value()
            shippingZipcode = profile.shippingZipcode.value()
            shippingAddress = getString(
                R.string.text_default_app_shipping_address, profile.shippingAddress.value(),
                profile.shippingSubDistrictName.value(),
                profile.shippingDistrictName.value(),
                profile.shippingProvinceName.value()
            )
            isUpdateShipping = true
            presenterProfile.callApiProfile()
        } ?: run {
            progress.dismiss()
        }

        if (!success) context?.let {
            response.toErrorModel().validateAndShowLogout(it)
        }
    }

    /**
     * Saves the returned profile before the dialog is opened. The flag is cleared right after, so
     * a later profile response does not reopen the dialog.
     */
    override fun responseProfile(
        success: Boolean, response: BzbsResponse?, result: ProfileModel?, actionType: ProfileViewActionType
    ) {
        progress.dismiss()
        result.save()

        if (isUpdateShipping) {
            openConditionDialog()
            isUpdateShipping = false
        }

        if (!success) context?.let {
            response.toErrorModel().validateAndShowLogout(it)
        }
    }

    /**
     * A null result keeps the previously shown campaign. Only a returned model triggers a redraw.
     */
    override fun responseDetail(
        success: Boolean, response: BzbsResponse?, result: MarketDetailModel?
    ) {
        result?.let {
            detail = it
            updateUi()
        }

        if (!success) context?.let {
            response.toErrorModel().validateAndShowLogout(it)
        }
    }

    /**
     * Dismisses the progress from onBind() and shows the points argument in the toolbar; the
     * result model itself is not read.
     */
    override fun responseMyPoint(
        success: Boolean, response: BzbsResponse?, result: PointModel?, points: Long
    ) {

        progress.dismiss()
        binding.run {
            toolbar.setPoints(points)
        }
    }

    /**
     * Tab 0 shows the detail text and tab 1 the condition text, each reset to the collapsed
     * four-line view. Other positions, or no campaign yet, change nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?): Unit = binding.run {
        detail?.let { model ->
            when (tab?.position) {
                0 -> {
                    showDetail(model.detail)
                }
                1 -> {
                    showDetail(model.condition)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }


    /**
     * Only taps on a related item's image are handled. They open a new detail screen for that
     * campaign's iD.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.img -> {
                (item as? MarketListModel)?.let {
                    mActivity.intentMarketDetail(it.iD.value())
                }
            }
        }
    }

    /**
     * The inherited handling runs first. A returned coupon then opens the show-code screen for the
     * current campaign, but only when a campaign is loaded.
     */
    override fun responsePurchaseUsed(
        success: Boolean,
        response: BzbsResponse?,
        result: RedeemModel?,
        redeemType: ResponseRedeemType,
        purchaseModel: PurchaseModel?
    ) {
        super.responsePurchaseUsed(success, response, result, redeemType, purchaseModel)
        progress.dismiss()

        result?.let {
            detail?.let { campaignModel -> mActivity.intentShowCode(campaignModel, it) }
        }
        if (!success) context?.let { response.toErrorModel().validateAndShowLogout(it) }
    }

}
