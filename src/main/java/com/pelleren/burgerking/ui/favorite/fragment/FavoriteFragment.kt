/*
 * Hosts a tabbed pager of favourite-related pages and makes sure a page loads its data when it
 * becomes selected. setPager builds the adapter, wires the page-change listener and the tabs, and
 * schedules the selection handler for page 0. The listener fetches the page at the selected
 * position and, for either list fragment type, calls callService only when that page's isEntered
 * flag is false.
 */
package com.pelleren.burgerking.ui.favorite.fragment

import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.databinding.FragmentRewardsBinding
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.ui.favorite.adapter.FavoritePagerAdapter

class FavoriteFragment : CustomBaseFragmentBinding<FragmentRewardsBinding>() {

    /**
     * Created in setPager; the listener reaches it through a safe call, so a selection before
     * setup does nothing.
     */
    private var adapter: FavoritePagerAdapter? = null

    override fun layoutId(): Int = R.layout.fragment_rewards

    override fun onBind() {
    }

    override fun initView() {
    }

    override fun setupView() {
        setPager()
        setSelectPage(0)
    }

    override fun extra() {
    }

    private fun setPager() {
        adapter = FavoritePagerAdapter(mActivity, childFragmentManager)
        binding.viewPager.adapter = adapter

        val onPageChangeListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {

                    // Any page of another type falls through the when with no action.
                    when (val view = adapter?.instantiateItem(binding.viewPager, position)) {
                        is FavoriteListFragment -> {
                            if (!view.isEntered) {
                                view.callService()
                            }
                        }
                        is OrderHistoryListFragment -> {
                            if (!view.isEntered) {
                                view.callService()
                            }
                        }
                    }
                }
            }

        binding.viewPager.addOnPageChangeListener(onPageChangeListener)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Moving to the page already shown does not report a selection, so the handler is run by
        // hand once the pager has been laid out.
        binding.viewPager.post { onPageChangeListener.onPageSelected(0) }
    }

    private fun setSelectPage(position: Int) {
        binding.viewPager.currentItem = position
    }

}
