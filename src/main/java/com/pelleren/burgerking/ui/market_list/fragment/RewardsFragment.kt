/*
 * Hosts the rewards pager and loads each reward page only when it becomes the selected page.
 * setupView builds the adapter and a page-change listener, attaches both through setPager, and
 * subscribes to app-wide view events. onBind then loads the first page through callService. A
 * ChangeTabRewardsEvent jumps back to the first page, while UpdateProfile refreshes the adapter so
 * the page count can change. The subscription lasts from setupView until onDestroyView, which
 * disposes it.
 */
package com.pelleren.burgerking.ui.market_list.fragment

import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentRewardsBinding
import com.pelleren.burgerking.model.ChangeTabRewardsEvent
import com.pelleren.burgerking.model.UpdateProfile
import com.pelleren.burgerking.ui.market_list.pager.RewardListPagerAdapter
import com.pelleren.burgerking.ui.webview.fragment.WebViewFragment
import com.pelleren.sdk.action.pref.version
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.subscribeThread
import com.pelleren.sdk.utils.value
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.crashes.Crashes

class RewardsFragment : CustomBaseFragmentBinding<FragmentRewardsBinding>() {
    private var adapter: RewardListPagerAdapter? = null
    private var onPageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Holds the dispose action for the event subscription; it is set at the end of setupView and
     * cleared in onDestroyView.
     */
    private var disposeMonitorView: (() -> Unit)? = null

    override fun setupView() {
        adapter = RewardListPagerAdapter(mActivity, childFragmentManager)
        onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                //do nothing
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //do nothing
            }

            override fun onPageSelected(position: Int) {
                // instantiateItem returns the fragment already held for that position, or creates
                // it, so the checks below act on the live page.
                val fragment = adapter?.instantiateItem(binding.viewPager, position)
                try {
                    if (fragment is RewardListFragment) {
                        // isEntered stops a list page from reloading each time the user swipes
                        // back to it.
                        if (!fragment.isEntered) fragment.callService()
                    } else if (fragment is WebViewFragment && !fragment.isAutoLoad) {
                        fragment.url = version?.urlRabbit.value()
                        fragment.onEnter()
                    }
                } catch (ex: Exception) {
                    Crashes.trackError(ex)
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }

        setPager()
        AppSubscription.instance.monitorView
            .subscribeThread()
            .subscribe {
                when (it) {
                    is ChangeTabRewardsEvent -> {
                        // The event can arrive while the fragment is detached, and the page is
                        // only changed while it is added.
                        if (isAdded) {
                            setSelectPage(0)
                        }
                    }
                    is UpdateProfile -> {
                        adapter?.run {
                            notifyDataSetChanged()
                            // Reattaching the adapter makes the pager rebuild its pages. The count
                            // can go from 2 to 1 or back, because getCount reads isSkipLogin on
                            // each call.
                            setPager()
                        }
                    }
                }
            }.let { d -> disposeMonitorView = { d.dispose() } }
    }

    override fun onDestroyView() {
        // Disposing here stops events from reaching binding after the view is gone.
        disposeMonitorView?.invoke()
        disposeMonitorView = null
        super.onDestroyView()
    }

    override fun onBind() {
        callService()
    }

    override fun initView() {

    }

    override fun extra() {

    }

    override fun layoutId(): Int = R.layout.fragment_rewards

    private fun callService() {
        try {
            // ViewPager does not fire onPageSelected for the page shown first, so page 0 is
            // selected by hand. Posting defers this until the pager has handled its pending work
            // with the adapter.
            binding.viewPager.post {
                onPageChangeListener?.onPageSelected(0)
            }
        } catch (ex: Exception) {
            Crashes.trackError(ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun setPager() {
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 3
        onPageChangeListener?.let {
            // Removing before adding keeps a single registration, even though setPager runs again
            // on each UpdateProfile.
            binding.viewPager.removeOnPageChangeListener(it)
            binding.viewPager.addOnPageChangeListener(it)
        }
    }

    private fun setSelectPage(position: Int) {
        binding.viewPager.currentItem = position
    }
}
