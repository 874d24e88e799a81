/*
 * Shows a menu favourites page and an order history page as tabs over a ViewPager fed by
 * FavoritePagerAdapter. setupView logs a view event, makes the toolbar back button finish the
 * screen, attaches the adapter and tabs, and registers this activity as the page listener. On each
 * page selection, onPageSelected asks that page's fragment to call its service unless its
 * isEntered flag is already set.
 */
package com.pelleren.burgerking.ui.favorite.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityFavoriteBinding
import com.pelleren.burgerking.ui.favorite.adapter.FavoritePagerAdapter
import com.pelleren.burgerking.ui.favorite.fragment.FavoriteListFragment
import com.pelleren.burgerking.ui.favorite.fragment.OrderHistoryListFragment

class FavoriteActivity : CustomBaseActivityBinding<ActivityFavoriteBinding>(), ViewPager.OnPageChangeListener {

    /**
     * Created on first access in setupView; the support fragment manager holds the page fragments.
     */
    private val adapter by lazy { FavoritePagerAdapter(mActivity, supportFragmentManager) }

    override fun createLayout(state: Bundle?) {

    }

    override fun savedInstanceState(state: Bundle) {

    }

    override fun restoreInstanceState(state: Bundle) {

    }

    override fun layoutId(): Int {
        return R.layout.activity_favorite
    }

    override fun bind() {

    }

    override fun initView() {

    }

    override fun extra() {

    }

    override fun setupView() {
        trackEvent("favorite", "view_favorite_list")
        binding.apply {
            toolbar.setOnNavigationClickListener { finish() }

            // Set before linking the tabs, which take their count and titles from this adapter.
            viewPager.adapter = adapter
            viewPager.addOnPageChangeListener(this@FavoriteActivity)
            tabLayout.setupWithViewPager(binding.viewPager)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Load the selected tab's data the first time it is shown
        val updateFragment = adapter.instantiateItem(binding.viewPager, position)
        // instantiateItem returns the fragment the adapter already holds for this position, or
        // creates it through getItem if there is none; other fragment types are ignored.
        when (updateFragment) {
            is FavoriteListFragment -> {
                if (!updateFragment.isEntered) updateFragment.callService()
            }

            is OrderHistoryListFragment -> {
                if (!updateFragment.isEntered) updateFragment.callService()
            }
        }
    }

}
