/*
 * Shows a welcome pager of dashboard items fetched through the presenter. onBind asks for the
 * named dashboard, the presenter answers through responseDashboard, and a non-empty answer
 * replaces the dashboards list and builds a fresh adapter over it. setupView only sets how the
 * pager looks, so no pages appear until a response with at least one item arrives.
 */
package com.pelleren.burgerking.ui.welcome_page

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentWelcomePageBinding
import com.pelleren.burgerking.ui.welcome_page.pager.WelcomePagePageAdapter
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenter
import com.pelleren.sdk.action.presenter.dashboard.DashboardPresenterImpl
import com.pelleren.sdk.action.presenter.dashboard.DashboardView
import com.pelleren.sdk.service.model.BzbsResponse

class WelcomePageFragment : CustomBaseFragmentBinding<FragmentWelcomePageBinding>(),
    DashboardView {

    private var dashboards = arrayListOf<DashboardModel>()
    private var pageAdapter: WelcomePagePageAdapter? = null

    /**
     * Lazy, so the presenter, bound to mActivity and this view, is created on first use in onBind.
     */
    private val presenter: DashboardPresenter by lazy {
        DashboardPresenterImpl(mActivity, this)
    }

    override fun layoutId(): Int = R.layout.fragment_welcome_page
    override fun extra() {}

    override fun initView() {}

    override fun setupView() {
        // Dims pages outside the visible range based on their offset from the current scroll
        binding.viewPager.setPageTransformer(false) { page, _ ->
            val pager = binding.viewPager
            val member = pager.measuredWidth - pager.paddingLeft - pager.paddingRight
            val paddingLeft = pager.paddingLeft
            // Offset of the page from the visible content start, in page widths. With width 1000
            // and padding 100 per side, member is 800, so a page at left 1700 with scrollX 0 gives
            // (1700 - 100) / 800 = 2, which is outside [-1, 1] and gets alpha 0.5.
            val position = (page.left - (pager.scrollX + paddingLeft)).toFloat() / member
            page.alpha = 0.5f
            if (position < -1f) {    // [-Infinity,-1)
                page.alpha = 0.5f
            } else if (position <= 1f) { // [-1,1]
                page.alpha = 1f
            } else { // (1,+Infinity]
                page.alpha = 0.5f
            }
        }

        binding.viewPager.isEnabled = false
    }

    override fun onBind() {
        callServiceDashboard()
    }

    private fun setupViewPager() {
        pageAdapter = WelcomePagePageAdapter(mActivity, dashboards)
        // Keeps every page alive off screen, so the transformer and the adapter never have to
        // rebuild pages while paging.
        binding.viewPager.offscreenPageLimit = dashboards.size
        binding.viewPager.adapter = pageAdapter
    }

    private fun callServiceDashboard() {
        presenter.callApiDashboard(
            dashboardName = "gift_laos_main"
        )
    }

    override fun responseDashboard(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<DashboardModel>?
    ) {
        // The success flag is not read, and a null or empty result leaves the current pages as
        // they are. The first item's subcampaigndetails become the pages, or else that item alone.
        if (result != null && result.size > 0) {

            if (result[0].subcampaigndetails != null)
                dashboards = result[0].subcampaigndetails!!
            else
                dashboards = arrayListOf(result[0])

            setupViewPager()
        }
    }
}
