/*
 * Renders a dashboard campaign block whose layout depends on item.size. "small" lists the
 * subcampaigns in a horizontal RecyclerView, and any other size shows them as ViewPager pages with
 * an indicator and auto-rotation. Rotation is an Rx interval held in subscription: setInterval
 * schedules one advance and re-arms itself, and each page selection re-arms it too, so a manual
 * swipe restarts the wait. The attach listener restarts rotation when the holder returns to the
 * window with the pager visible, and disposes it on detach. The hosting DashboardActivity's
 * viewSeeDetail is shown or hidden by the type of the current page.
 */
package com.pelleren.burgerking.ui.view_holder

import com.pelleren.burgerking.ConstantApp
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderDashboardRotateBinding
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.dashboard.adapter.DashboardAdapter
import com.pelleren.burgerking.ui.dashboard.adapter.DashboardMenuAdapter
import com.pelleren.burgerking.ui.dashboard.pager.DashboardPageAdapter
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DashboardRotateViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderDashboardRotateBinding>(itemView), GravitySnapHelper.SnapListener {
    private var pageAdapter: DashboardPageAdapter? = null
    private var countDown: CountDownTimer? = null
    private val percentPaddingScreen: Double = .04
    /**
     * Delay in seconds between automatic page advances. setInterval passes it to
     * Observable.interval.
     */
    private var secondInterval: Int = ConstantApp.DASHBOARD_ROTATE_INTERVAL_SEC

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Rotation restarts only when the pager is visible, because the "small" layout
                // hides the pager and uses recyclerView instead.
                if (binding?.viewPager?.visibility == View.VISIBLE) setInterval()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Disposing on detach stops the timer from moving a pager that is off screen.
                // Setting it to null lets the next setInterval start fresh.
                subscription?.dispose()
                subscription = null
            }
        })
    }

    fun onBind(item: DashboardModel) {
        binding?.run {
            // If subcampaigndetails is null, nothing is changed, and the holder keeps the views
            // from its previous bind.
            item.subcampaigndetails?.let { subcampaigndetailsSub ->
                val widthScreen = getScreenWidth(itemView.context)

                when (item.size) {
                    "small" -> {
                        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values of
                        // ViewGroup.LayoutParams.
                        constraintLayout.layoutParams = ViewGroup.LayoutParams(
                            -1,
                            -2
                        )
                        constraintLayout.setPadding(0, 8 ,0,8)
                        constraintLayout.clipToPadding = false
                        viewPager.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE

                        val menuAdapter = DashboardMenuAdapter()
                        menuAdapter.items = subcampaigndetailsSub
                        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                        recyclerView.adapter = menuAdapter
                        // Clicks in the menu list are forwarded to this holder's own listener.
                        menuAdapter.onItemAdapterClickListener = onItemAdapterClickListener
                    }
                    "medium" -> {
                        // The medium block is the full screen width and a third of it plus
                        // dp2px(24) tall. For example, a 1080 px screen gives 360 px plus that
                        // offset.
                        constraintLayout.layoutParams = ViewGroup.LayoutParams(
                            widthScreen,
                            widthScreen / 3 + dp2px(itemView.context, 24f)
                        )

                        indicator.show()
                        viewPager.clipToPadding = false
                    }
                    else -> {
                        indicator.show()
                        // Other sizes are the screen width minus dp2px(32), at a 4:3 ratio. For
                        // example, with 1080 px and 96 px for 32, the block is 984 x 738 px.
                        constraintLayout.layoutParams = ViewGroup.LayoutParams(
                            widthScreen - dp2px(itemView.context, 32f),
                            (widthScreen - dp2px(itemView.context, 32f)) * 3 / 4
                        )
                        viewPager.clipToPadding = false
                    }
                }

                if (item.size != "small") {
                    viewPager.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE

                    // The third argument is 5 for "medium" and 6 for every other non-small size.
                    pageAdapter = DashboardPageAdapter(itemView.context, subcampaigndetailsSub, when (item.size) {
                        "medium" -> {

                            5
                        }
                        else -> 6
                    }, onItemAdapterClickListener)


                    // The offscreen limit equals the page count, so every page stays created while
                    // the pager scrolls.
                    viewPager.offscreenPageLimit = subcampaigndetailsSub.size
                    viewPager.adapter = pageAdapter
                    // Clearing the list first keeps rebinds from stacking rotation listeners on
                    // the same pager.
                    viewPager.clearOnPageChangeListeners()
                    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {}
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        override fun onPageSelected(position: Int) {
                            setInterval()
                        }
                    })
                    // Rotation starts right away on bind, before any page is selected.
                    setInterval()
                    indicator.setViewPager(viewPager)

                    (itemView.context as? DashboardActivity)?.apply {
                        // The initial viewSeeDetail state follows the type of page 0: "none" hides
                        // it and any other type shows it.
                        if (viewSeeDetail != null && subcampaigndetailsSub.isNotEmpty()) {
                            if (subcampaigndetailsSub[0].type.value() == "none") {
                                viewSeeDetail!!.hide()
                            } else {
                                viewSeeDetail!!.show()
                            }
                        }
                    }

                    // setOnPageChangeListener sets one listener that is kept apart from the added
                    // list, so both run on each selection. This one updates viewSeeDetail and the
                    // added one re-arms rotation.
                    viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {}

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                        override fun onPageSelected(position: Int) {
                            (itemView.context as? DashboardActivity)?.apply {
                                if (viewSeeDetail != null) {
                                    // position indexes the same list given to the page adapter, so
                                    // it stays within its bounds.
                                    if (item.subcampaigndetails!![position].type.value() == "none") {
                                        viewSeeDetail!!.hide()
                                    } else {
                                        viewSeeDetail!!.show()
                                    }
                                }
                            }

                        }

                    })
                }
            }

        }

    }

    override fun onSnap(position: Int) {
    }

    private var subscription: Disposable?= null
    /**
     * setInterval first disposes any pending timer, then computes the next index once, wrapping to
     * 0 after the last page. For example, with 3 pages and page 2 current, the next is 0. On a
     * tick, setCurrentItem fires onPageSelected, which calls setInterval, and the tick then calls
     * it again. Each call disposes the one before, so only one timer stays active.
     */
    private fun setInterval() {
        binding?.apply {
            val mViewPager = viewPager
            subscription?.apply {
                dispose()
            }
            subscription = null
            var current = mViewPager.currentItem
            // Without an adapter, for example in the "small" layout, no timer is scheduled.
            mViewPager.adapter?.apply {
                if (mViewPager.currentItem != this.count - 1) {
                    current += 1
                } else {
                    current = 0
                }
                // The interval runs on the io scheduler, but ticks are observed on the main thread
                // because setCurrentItem changes views.
                subscription = Observable.interval(secondInterval.toLong(), TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mViewPager.setCurrentItem(current)

                        setInterval()
                    }
            }


        }
    }

    private fun loopRecycler(adapter: DashboardAdapter) {
        countDown?.cancel()
        countDown = null

        countDown = object : CountDownTimer(30000000, 3000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }
        countDown?.start()
    }
}
