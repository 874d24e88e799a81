/*
 * Runs a welcome screen that loads one dashboard campaign and shows its subcampaign items in a
 * padded ViewPager that advances on its own. bind() starts the request, and responseDashboard
 * stores the items and calls initPageAdapter, which sets up the pager and starts the timer in
 * setInterval. Taps go through DashboardActionPresenter, which either asks MarketDetailPresenter
 * for details (answered in responseDetail) or opens the main or browser screen directly. The
 * locale toggle switches language, saves it to the profile, tells the server when a token exists
 * and redraws texts. Failed responses in responseDashboard, responseDetail and responseProfile are
 * passed to validateAndShowLogout.
 */
package com.pelleren.burgerking.ui.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityDashboardBinding
import com.pelleren.burgerking.model.LanguageChangeEvent
import com.pelleren.burgerking.ui.dashboard.pager.DashboardPageAdapter
import com.pelleren.burgerking.ui.market_detail.pager.AppCustomPagerTransformer
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.intentLandingPage
import com.pelleren.burgerking.utils.intentMainWithConfig
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.profile.ChangeMobileModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.saveToken
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenter
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenterImpl
import com.pelleren.sdk.action.presenter.dashboard.DashboardView
import com.pelleren.sdk.action.presenter.dashboard.action.DashboardActionPresenter
import com.pelleren.sdk.action.presenter.dashboard.action.DashboardActionPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenter
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.action.presenter.profile.ProfilePresenter
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.getLocale
import com.pelleren.sdk.utils.isEnglish
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Acts as the callback view for three presenters, so dashboard, profile and market-detail results
 * all arrive through the override methods below.
 */
class DashboardActivity : CustomBaseActivityBinding<ActivityDashboardBinding>(), DashboardView,
    ProfileView, MarketDetailView {

    override fun responseChangeMobile(
        success: Boolean,
        response: BzbsResponse?,
        result: ChangeMobileModel?
    ) {
        // Passes straight to the inherited implementation and adds no handling of its own.
        super.responseChangeMobile(success, response, result)
    }

    override fun layoutId(): Int {
        return R.layout.activity_dashboard
    }

    override fun savedInstanceState(outState: Bundle) {}
    override fun restoreInstanceState(savedInstanceState: Bundle) {}
    override fun createLayout(savedInstanceState: Bundle?) {}
    override fun bind() {
        // Only starts the network call; the pager stays empty until responseDashboard supplies
        // items.
        callServiceDashboard()
    }

    override fun extra() {}

    override fun setupView() {
        binding.textViewEnterApplication.setOnClickListener {
            this@DashboardActivity.intentLandingPage()
            finish()
        }

        binding.textViewSeeDetail.setOnClickListener {
            // Reuses the adapter's item listener with id R.id.img, so this button behaves like
            // tapping the image of the visible page; dashboards must already hold an item at
            // currentItem.
            adapter?.onItemAdapterClickListener?.clickItem(
                null,
                R.id.img,
                0,
                this@DashboardActivity.dashboards[binding.viewPager.currentItem]
            )
        }

        binding.icToggleLocale.setOnCheckedChangeListener { _, isChecked ->
            changeLanguage(!isChecked)
        }
        binding.icToggleLocale.isChecked = isEnglish(mActivity)
        binding.contentButton.show()
    }

    override fun initView() {

    }

    var adapter: DashboardPageAdapter? = null
    private fun initPageAdapter() {
        adapter = DashboardPageAdapter(
            this,
            dashboards,
            15
        )
        adapter!!.onItemAdapterClickListener = object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, id: Int, position: Int, model: Any?) {
                when (id) {
                    R.id.img -> {
                        if (model is DashboardModel) {
                            // Of the supplied callbacks, the first receives an id and requests
                            // details without cache, the second opens the main screen with the
                            // landing's cat and closes this one, and the link callback opens its
                            // URL in a browser.
                            dashboardActionPresenter.click(model, {_, id ->
                                presenterDetail.callApiDetail(null, id, true, null, cache = false)
                                }, { landing,_ ->
                                run {
                                    this@DashboardActivity.intentMainWithConfig(landing.cat.value())
                                    finish()
                                }
                            }, null, { link ->
                                run {
                                    intentBrowser(this@DashboardActivity, link.url)
                                }
                            }, null, null, null)
                        }
                    }
                }
            }
        }

        val viewPager = binding.viewPager
        viewPager.apply {
            // Use wider side padding when the pager is not much taller than the visible page width
            var padding: Int
            // Compares pager height to the page width left after 24dp padding on each side; e.g.
            // width 1080px at density 3 leaves 936px, and height 1300px gives about 1.39, so 48dp
            // padding is used.
            if (height / (width - 2 * dp2px(
                    this@DashboardActivity,
                    24f
                )).toDouble() <= 1.5
            ) {
                padding = dp2px(
                    this@DashboardActivity,
                    48f
                )
            } else {
                padding = dp2px(
                    this@DashboardActivity,
                    24f
                )
            }
            setPadding(padding, 0, padding, 0)
            this.adapter = this@DashboardActivity.adapter
            // With padding kept unclipped, neighbouring pages stay visible at the sides of the
            // current one.
            clipToPadding = false
            // Keeps every page in memory, so the transformer and swipes never wait for a page to
            // be rebuilt.
            offscreenPageLimit = this@DashboardActivity.dashboards.size
            setPageTransformer(false, AppCustomPagerTransformer(mActivity))
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageSelected(position: Int) {
                    // Any page change, manual or timed, restarts the countdown from the full
                    // interval.
                    setInterval()
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
        }
        // Attached only after the adapter is set so the indicator sees the real page count.
        binding.indicator.setViewPager(binding.viewPager)
        setInterval()
    }

    var dashboards = arrayListOf<DashboardModel>()
    /**
     * Seconds the pager waits before moving to the next page.
     */
    private var secondInterval: Int = 3
    private var subscription: Disposable? = null

    // Restarts the timer that moves the pager to the next page (wrapping to the first) after secondInterval seconds
    private fun setInterval() {
        val viewPager = binding.viewPager
        // Disposing the previous timer first keeps at most one pending advance.
        if (subscription != null) {
            subscription!!.dispose()
            subscription = null
        }
        var nextPosition: Int
        val adapter = viewPager.adapter
        if (adapter != null) {
            // Worked out once when scheduling; with 3 pages, page 0 goes to 1 and page 2 wraps to
            // 0.
            nextPosition =
                if (viewPager.currentItem != adapter.count - 1) viewPager.currentItem + 1 else 0
            // Although interval repeats, the first tick changes page and calls setInterval, which
            // disposes this subscription, so each one fires only once; with no adapter no timer
            // starts.
            subscription = Observable.interval(
                secondInterval.toLong(),
                TimeUnit.SECONDS
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewPager.setCurrentItem(nextPosition)
                    setInterval()
                }
        }
    }

    override fun onDestroy() {
        // Stops the timer so it cannot move the pager after the activity is gone.
        subscription?.dispose()
        subscription = null
        super.onDestroy()
    }

    /**
     * Each presenter is built on first use and reports back to this activity through its view
     * interface.
     */
    internal val presenterDetail: MarketDetailPresenter by lazy { MarketDetailPresenterImpl(mActivity, this) }
    private val profilePresenter: ProfilePresenter by lazy { ProfilePresenterImpl(mActivity, this) }
    private val presenter: DashboardPresenter by lazy { DashboardPresenterImpl(mActivity, this) }
    private val dashboardActionPresenter: DashboardActionPresenter by lazy {
        DashboardActionPresenterImpl()
    }

    private fun changeLanguage(isThai: Boolean? = true) {
        // The default is true; a null argument would throw at the non-null assertion.
        if (isThai!!) mActivity.setLanguageThai() else mActivity.setLanguageEn()
        val profileModel = profile
        // Stores the new locale in the saved profile, when one exists, so it persists across
        // launches.
        profileModel?.locale = getLocale(mActivity)
        save(profileModel)
        // The server is told about the language only when a stored token is present.
        if (notEmptyOrNull(token)) profilePresenter.callApiLanguage(
            null,
            token,
            getLocale(mActivity)
        )
        // Broadcasts the change so other subscribed screens can refresh.
        AppSubscription.getInstance().updateMonitorView(LanguageChangeEvent())
        changeUI()
    }

    /**
     * Reapplies text styles and reloads strings so the visible texts take the newly set locale,
     * then redraws the pages.
     */
    private fun changeUI() {
        TextViewCompat.setTextAppearance(binding.tvTitle, R.style.TypoHead1)
        binding.tvTitle.text = this@DashboardActivity.getString(R.string.main_welcome_title)
        TextViewCompat.setTextAppearance(binding.textViewEnterApplication, R.style.TypoButton)
        binding.textViewEnterApplication.text =
            this@DashboardActivity.getString(R.string.main_welcome_enter_app)
        binding.textViewEnterApplication.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.md_white
            )
        )
        adapter?.notifyDataSetChanged()
    }

    private fun callServiceDashboard() {
        // The loading animation stays visible until a non-empty response arrives.
        binding.layoutGif.visibility = View.VISIBLE
        presenter.callApiDashboard(
            null,
            "burgerking_nationwide_welcome",
            true,
            null,
            false,
            null
        )
    }

    override fun responseDashboard(
        success: Boolean,
        response: BzbsResponse?,
        data: ArrayList<DashboardModel>?
    ) {
        // True when no data came back or the first entry has no subcampaign list.
        val notFound =
            data.isNullOrEmpty() || data[0].subcampaigndetails == null
        if (!data.isNullOrEmpty()) {
            binding.layoutGif.visibility = View.GONE
            val subcampaigndetails = data[0].subcampaigndetails
            // Only the first dashboard entry's subcampaigns become pager pages.
            if (!subcampaigndetails.isNullOrEmpty()) {
                this.dashboards = subcampaigndetails
                initPageAdapter()
            }
        }
        if (notFound) {
            // With nothing to show, the user goes straight to the landing page and this screen
            // closes.
            this@DashboardActivity.intentLandingPage()
            finish()
        }
        // Errors are handled separately from the data checks, so they are still reported after a
        // redirect.
        if (!success) {
            response.toErrorModel().validateAndShowLogout(this@DashboardActivity)
        }
    }

    /**
     * Gives other code access to the see-detail button.
     */
    val viewSeeDetail: TextView
        get() = binding.textViewSeeDetail

    override fun responseDetail(
        success: Boolean,
        response: BzbsResponse?,
        data: MarketDetailModel?
    ) {
        data?.let {
            // A type equal to 3.value() opens the menu detail screen; any other type opens the
            // market detail screen, both with the item's id.
            if (it.type == 3.value()) this@DashboardActivity.intentMenuDetail(
                it.id
            ) else intentMarketDetail(this@DashboardActivity, it.id)
        }
        if (!success) {
            response.toErrorModel().validateAndShowLogout(this@DashboardActivity)
        }
    }

    override fun responseProfile(
        success: Boolean,
        response: BzbsResponse?,
        data: ProfileModel?,
        actionType: ProfileViewActionType
    ) {
        // The token is saved only when profile data exists, but save(data) runs even with null.
        data?.let { saveToken(it.token) }
        save(data)
        // On success the texts are redrawn to match the locale the server now holds.
        if (success) changeUI() else response.toErrorModel()
            .validateAndShowLogout(
                this@DashboardActivity
            )
    }

}
