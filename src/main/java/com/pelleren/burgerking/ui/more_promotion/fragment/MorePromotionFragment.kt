/*
 * Shows a pager of promotion dashboards and routes taps on them. The config string from the
 * arguments is shown first and sent to the dashboard API, and the reply fills the pager. Swiping
 * then swaps the two text lines to the current dashboard. A tap on an image goes to the dashboard
 * action presenter, whose callbacks request campaign detail, publish a rewards or category event
 * and close, or open a browser. The detail reply opens one of two detail screens.
 */
package com.pelleren.burgerking.ui.more_promotion.fragment

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMorePromotionBinding
import com.pelleren.burgerking.model.ChangeTabRewardsEvent
import com.pelleren.burgerking.model.OpenCategoryEvent
import com.pelleren.burgerking.ui.dashboard.pager.DashboardPageAdapter
import com.pelleren.burgerking.ui.more_promotion.MorePromotionActivity
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenter
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenterImpl
import com.pelleren.sdk.action.presenter.dashboard.DashboardView
import com.pelleren.sdk.action.presenter.dashboard.action.DashboardActionPresenter
import com.pelleren.sdk.action.presenter.dashboard.action.DashboardActionPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenter
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscriptionUpdate
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.value

class MorePromotionFragment: CustomBaseFragmentBinding<FragmentMorePromotionBinding>(),
DashboardView, MarketDetailView, OnItemAdapterClickListener  {

    private var pageAdapter: DashboardPageAdapter? = null
    private var config = ""
    /**
     * Replaced by the API result; until then it is empty, and the page listener reads from it by
     * position.
     */
    private var dashboards: ArrayList<DashboardModel> = arrayListOf()

    private val presenterDetail: MarketDetailPresenter by lazy { MarketDetailPresenterImpl( mActivity, this) }
    private val presenter: DashboardPresenter by lazy { DashboardPresenterImpl( mActivity, this) }

    private val dashboardActionPresenter: DashboardActionPresenter by lazy { DashboardActionPresenterImpl() }

    override fun layoutId() = R.layout.fragment_more_promotion

    override fun extra() {
        arguments?.getString(MorePromotionActivity.EXTRA_CONFIG)?.let {
            config = it
        }
    }

    override fun onBind() {
    }

    override fun setupView() {
    }

    override fun initView() {
        // The config text stays until a page scroll overwrites it with the dashboard's line1.
        binding.tvLine1.text = config
        binding.viewPager.setOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Called repeatedly during a swipe with the position of the leftmost visible page,
                // so the text follows that page.
                dashboards[position]?.let {
                    binding.tvLine1.text = it.line1
                    binding.tvLine2.text = it.line2
                }
            }

            override fun onPageSelected(position: Int) {

            }
        })
        callServiceDashboard()
    }

    private fun callServiceDashboard() {
        // The reply arrives in responseDashboard, which dismisses the progress shown here.
        progress.show()
        presenter.callApiDashboard(null, config, true, custom = false)
    }

    override fun clickItem(
        view: View?,
        resId: Int,
        position: Int,
        item: Any?
    ) {

        // Only taps on R.id.img are handled; the item must be a DashboardModel or the cast throws.
        when (resId) {
            R.id.img -> {
                dashboardActionPresenter.click(
                    item as DashboardModel,
                    { _, id ->
                        progress.show()
                        // The id the presenter supplies is requested with cache allowed; the
                        // answer comes back through responseDetail.
                        presenterDetail.callApiDetail(campaignId = id,
                            cache = true, relate = false)
                        },
                    { reqDashboard, cat ->
                        if (
                            reqDashboard.type
                                .lowercase() == "bzbs_cat"
                        ) {
                            // The type test ignores case, but cat values are compared exactly: for
                            // type "BZBS_CAT", a callback cat of "rewards" switches to the rewards
                            // tab, while any unmatched cat opens the category from
                            // reqDashboard.cat.
                            if (cat == "28245") {
                                AppSubscriptionUpdate(ChangeTabRewardsEvent())
                            } else if (cat == "rewards") {
                                AppSubscriptionUpdate(
                                    ChangeTabRewardsEvent()
                                )
                            } else {
                                AppSubscriptionUpdate(OpenCategoryEvent(reqDashboard.cat.value()))
                            }
                        } else if (
                            reqDashboard.type
                                .lowercase() == "cat"
                        ) {
                            // This branch checks reqDashboard.cat, not the callback's cat
                            // argument.
                            if (reqDashboard.cat == "rewards") {
                                AppSubscriptionUpdate(ChangeTabRewardsEvent())
                            } else {
                                AppSubscriptionUpdate(OpenCategoryEvent(reqDashboard.cat.value()))
                            }
                        } else {
                            AppSubscriptionUpdate(OpenCategoryEvent(reqDashboard.cat.value()))
                        }
                        // Runs after whichever event was published, on every path of this
                        // callback.
                        finish()
                        }, null, {
                        intentBrowser(mActivity, it.url)
                    })
            }
        }
    }

    override fun responseDashboard(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<DashboardModel>?
    ) {
        progress.dismiss()
        // A null result leaves the pager unchanged, though the progress is still dismissed.
        if (result != null) {
            dashboards = result
            // This fragment is the adapter's click listener, so taps on pages come back to
            // clickItem.
            pageAdapter = DashboardPageAdapter(mActivity, dashboards,
                6, this)
            binding.viewPager.adapter = pageAdapter
            // Keeps every page alive off screen so none are rebuilt while swiping.
            binding.viewPager.offscreenPageLimit = result.size
            binding.indicator.setViewPager(binding.viewPager)
        }

    }

    override fun responseDetail(
        success: Boolean,
        response: BzbsResponse?,
        result: MarketDetailModel?
    ) {
        progress.dismiss()

        if (result != null) {
             // The type is matched against 3 through value(); a match opens the menu detail and
             // every other type the market detail, both keyed by result.id.
             if (result.type == 3.value()) {
                 /** Product **/
                 mActivity.intentMenuDetail(result.id)
            } else {
                 /** Promotion **/
                 intentMarketDetail(mActivity, result.id)
            }
        }
    }
}
