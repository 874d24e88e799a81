/*
 * Shows catering dashboards as swipeable pages with a header and description, and routes taps to
 * menu tabs, categories, detail screens or a browser. Dashboards are requested in onBind and on
 * pull-to-refresh. responseDashboard replaces the dashboards list and rebuilds the pager. Tapping
 * an image can request a market detail, whose reply in responseDetail opens the menu or market
 * detail screen. Both response callbacks end their loading UI and pass failures to
 * validateAndShowLogout.
 */
package com.pelleren.burgerking.ui.catering.fragment

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentCateringBinding
import com.pelleren.burgerking.model.ChangeMenuTabEvent
import com.pelleren.burgerking.model.OpenCategoryEvent
import com.pelleren.burgerking.ui.catering.pager.CateringPagerAdapter
import com.pelleren.burgerking.ui.dialog.AppProgressDialog
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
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
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

import java.util.ArrayList

class CateringFragment : CustomBaseFragmentBinding<FragmentCateringBinding>(), DashboardView, MarketDetailView, OnItemAdapterClickListener {


    /**
     * Each non-null dashboard response replaces this list wholesale, and the pager adapter and
     * page listener read from it by index.
     */
    var dashboards: ArrayList<DashboardModel> = ArrayList()
    /**
     * Created lazily on first use from onBind, refresh or a click, with this fragment as the view
     * that receives responseDashboard.
     */
    private val presenter: DashboardPresenter by lazy {
        DashboardPresenterImpl(mActivity, this)
    }
    private val presenterDetail: MarketDetailPresenter by lazy {
        MarketDetailPresenterImpl(mActivity, this)
    }
    private val dashboardActionPresenter: DashboardActionPresenter by lazy {
        DashboardActionPresenterImpl()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_catering
    }

    override fun initView() {
        progress = AppProgressDialog(mActivity)
    }

    override fun extra() {
    }

    override fun setupView() {
        // The host refresh only runs when the fragment sits in MainActivity; inside
        // CateringActivity the as? cast yields null and only the dashboard is reloaded.
        binding!!.swipeRefresh.setOnRefreshListener {
            (mActivity as? MainActivity)?.onReFresh()
            callServiceDashboard()
        }

        binding!!.swipeRefresh.appSetColor()
    }

    override fun onBind() {
        callServiceDashboard()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun callServiceDashboard() {
        // Requests the dashboard list for the burgerking_catering key; the reply arrives in
        // responseDashboard.
        presenter.callApiDashboard(null, "burgerking_catering", true, null, false)
    }

    /**
     * Items that are not DashboardModel become null, so both branches do nothing for them, and
     * other view ids are ignored.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        val model = item as? DashboardModel
        when (resId) {
            R.id.content_view_menu -> {
                model?.let {
                    AppSubscriptionUpdate(
                        ChangeMenuTabEvent(
                            it.cat.value()
                        )
                    )
                }
            }
            R.id.img -> {
                model?.let {
                    // The lambdas give the presenter one action per outcome: fetch a detail by id,
                    // post an OpenCategoryEvent and close this screen, or open the model's url in
                    // a browser.
                    dashboardActionPresenter.click(
                        it,
                        { _, id ->
                            progress.show()
                            // The progress dialog shown here is dismissed in responseDetail, which
                            // also opens the resulting screen.
                            presenterDetail.callApiDetail(null, id, true, null, false)
                        },
                        { model, position ->
                            AppSubscriptionUpdate(
                                OpenCategoryEvent(
                                    model.cat.value()
                                )
                            )
                            finish()

                        },
                        null,
                        {
                            intentBrowser(
                                mActivity,
                                it.url
                            )
                        }
                    )
                }
            }
        }
    }

    private fun onsetDashboard() = binding?.let {

        val adapter = CateringPagerAdapter(mActivity, dashboards, this)
        it.viewPager.adapter = adapter
        // Keeps every page alive instead of recreating neighbours, so 5 dashboards give a limit of
        // 5.
        it.viewPager.offscreenPageLimit = dashboards.size
        it.viewPager.adapter = adapter


        it.viewPager.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the header and description in step with the visible page, reading the
                // current dashboards list.
                override fun onPageSelected(position: Int) {
                    it.tvHeader.text = dashboards[position].line1.value()
                    it.tvDescription.text = dashboards[position].line2.value()

                }
            })
        }

        // onPageSelected does not fire for the initial page, so page 0's texts are set directly;
        // with an empty list the previous texts stay.
        if (dashboards.isNotEmpty()) {
            it.tvHeader.text = dashboards[0].line1.value()
            it.tvDescription.text = dashboards[0].line2.value()
        }

        it.indicator.show()
        it.indicator.setViewPager(it.viewPager)

    }

    override fun responseDashboard(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<DashboardModel>?
    ) {
        // A reply arriving after the fragment is detached is dropped, since requireContext would
        // throw.
        if (!isAdded) return
        // Stops the refresh spinner whether or not the call succeeded.
        binding!!.swipeRefresh.isRefreshing = false
        // A null result keeps the current pages, while a failure is still reported below.
        result?.let {
            dashboards = it
            onsetDashboard()
        }
        if (!success) {
            response.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

    override fun responseDetail(
        success: Boolean,
        response: BzbsResponse?,
        result: MarketDetailModel?
    ) {
        if (!isAdded) return
        // Closes the dialog shown before callApiDetail, even when the result is null.
        progress.dismiss()
        result?.let {
            // Type "3" opens the menu detail, anything else the market detail
            if (it.type == "3") intentMenuDetail(
                mActivity,
                it.id
            ) else intentMarketDetail(
                mActivity,
                it.id
            )
        }

        // Failures go through toErrorModel and validateAndShowLogout with the fragment's context.
        if (!success) {
            response.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

}
