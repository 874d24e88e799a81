/*
 * Shows a landing screen of dashboard cards loaded by name and sends taps on a card's image to
 * delivery, branch selection, point earning or rewards, based on the card's URL. onBind starts the
 * dashboard request behind a progress indicator, and responseDashboard hides the indicator and
 * gives the result to the adapter. The locale switch changes the app language and stores the
 * locale on the saved profile. When a token exists, it also sends the locale through the profile
 * presenter, whose successful reply broadcasts a language-change event. The close button and some
 * card routes open the main screen and finish this one.
 */
package com.pelleren.burgerking.ui.landing.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentLandingPageBinding
import com.pelleren.burgerking.model.LanguageChangeFromSettingEvent
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodViewState
import com.pelleren.burgerking.ui.landing.adapter.DashboardLandingAdapter
import com.pelleren.burgerking.utils.intentBranch
import com.pelleren.burgerking.utils.intentDeliveryMethodForResult
import com.pelleren.burgerking.utils.intentLoginNotClearActivity
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.burgerking.utils.intentMainWithConfig
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenter
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenterImpl
import com.pelleren.sdk.action.presenter.dashboard.DashboardView
import com.pelleren.sdk.action.presenter.profile.ProfilePresenter
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.getLocale
import com.pelleren.sdk.utils.isEnglish
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai

class LandingPageFragment : CustomBaseFragmentBinding<FragmentLandingPageBinding>(),
    DashboardView, ProfileView, OnItemAdapterClickListener {

    /**
     * Both presenters are built lazily on first use rather than when the fragment is constructed,
     * so mActivity is read only once a request is made.
     */
    private val presenter: DashboardPresenter by lazy {
        DashboardPresenterImpl(mActivity, this)
    }

    private val profilePresenter: ProfilePresenter by lazy {
        ProfilePresenterImpl(mActivity, this)
    }

    /**
     * Set to the same list instance that is handed to the adapter.
     */
    var dashboards: ArrayList<DashboardModel> = arrayListOf()

    override fun layoutId(): Int = R.layout.fragment_landing_page

    override fun extra() {}

    private val adapter = DashboardLandingAdapter()

    override fun initView() {}

    override fun setupView() {
        trackEvent("landing", "view_landingpage")
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            adapter.onItemAdapterClickListener = this@LandingPageFragment
            // Checked means English, and the listener passes the inverse, so unchecking selects
            // Thai. The switch state is set before the listener is attached, so this initial value
            // does not call changeLanguage.
            icToggleLocale.isChecked = isEnglish(mActivity)
            icToggleLocale.setOnCheckedChangeListener { _, isChecked ->
                changeLanguage(!isChecked)
            }

            btnClose.setOnClickListener {
                trackEvent("landing", "click_close_landingpage")
                mActivity.intentMain()
                finish()
            }

        }
    }

    override fun onBind() {
        // The indicator shown here is dismissed in responseDashboard whether or not the request
        // succeeds.
        progress.show()
        presenter.callApiDashboard(dashboardName = "burgerking_landing_page", cache = true)
    }

    override fun responseDashboard(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<DashboardModel>?
    ) {
        progress.dismiss()
        // On failure or a null result, the list already shown stays unchanged.
        if (success && result != null) {
            dashboards = result
            adapter.dashboards = result
        }
    }

    /**
     * Only taps reported with R.id.img are handled, and the item must be a DashboardModel,
     * otherwise the tap is ignored. The URL is lowercased and tested by substring in this order,
     * and the first match wins. A URL containing both "selectbranch" and "reward" goes to branch
     * selection, and a URL matching none does nothing.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.img -> {
                (item as? DashboardModel)?.let { model ->
                    when {
                        model.url.lowercase().contains("deliverymethod") -> {
                            trackEvent("landing", "click_delivery")
                            mActivity.intentDeliveryMethodForResult(
                                state = DeliveryMethodViewState.EDIT,
                                initialMethod = DeliveryMethod.DELIVERY
                            )
                        }

                        model.url.lowercase().contains("selectbranch") -> {
                            trackEvent("landing", "click_selfpickup")
                            intentBranch(mActivity)
                        }

                        model.url.lowercase().contains("earnpoint") -> {
                            trackEvent("landing", "click_earnpoint")
                            // A user who skipped login is sent to login and this screen stays
                            // open. Otherwise the main screen opens on the earn-point page and
                            // this screen finishes.
                            if (isSkipLogin()) {
                                mActivity.intentLoginNotClearActivity()
                            } else {
                                val bundle = Bundle()
                                bundle.putString("extra_deeplink_page", "earnpoint")
                                mActivity.intentMainWithConfig(data = bundle)
                                finish()
                            }
                        }

                        model.url.lowercase().contains("reward") -> {
                            trackEvent("landing", "click_rewards")
                            val bundle = Bundle()
                            // The target page goes to the main screen under the
                            // "extra_deeplink_page" key, the same key the earn-point route uses.
                            bundle.putString("extra_deeplink_page", "reward")
                            mActivity.intentMainWithConfig(data = bundle)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * true selects Thai and false selects English. The switch listener always passes an explicit
     * value.
     */
    private fun changeLanguage(isThai: Boolean = true) {
        if (isThai) mActivity.setLanguageThai()
        else mActivity.setLanguageEn()

        // The locale is written only when a saved profile exists, but save is called either way.
        profile?.let {
            it.locale = getLocale(mActivity)
        }
        save(profile)

        // Without a non-empty token the change stays local and no request is sent, so
        // responseProfile never fires.
        if (token.notEmptyOrNull()) {
            profilePresenter.callApiLanguage(
                token = token,
                locale = getLocale(mActivity)
            )
        }
    }

    override fun responseProfile(
        success: Boolean,
        response: BzbsResponse?,
        result: ProfileModel?,
        actionType: ProfileViewActionType
    ) {
        // A success of any action type posts the language-change event, and a failure posts
        // nothing.
        if (success) {
            AppSubscription.instance.updateMonitorView(LanguageChangeFromSettingEvent())
        }
    }
}
