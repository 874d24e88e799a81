/*
 * Hosts the promotion screen: it reads a title from the launching intent, shows it in a toolbar
 * with the logo, and puts the promotion fragment into R.id.container, built from the intent's
 * extras.
 */
package com.pelleren.burgerking.ui.more_promotion

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityRouteContainerRevampBinding
import com.pelleren.burgerking.utils.fragmentMorePromotion

class MorePromotionActivity: CustomBaseActivityBinding<ActivityRouteContainerRevampBinding>() {

    private var title = ""

    override fun  extra() {
        // A missing extra becomes an empty title rather than null.
        title = intent.getStringExtra(EXTRA_PROMOTION_TITLE) ?: ""
    }

    override fun layoutId() = R.layout.activity_route_container_revamp

    override fun savedInstanceState(state: Bundle) {

    }

    override fun restoreInstanceState(state: Bundle) {
    }

    override fun setupView() {
    }

    override fun createLayout(state: Bundle?) {
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a second copy.
        if (state == null) {
            val bundle = intent.extras
            addFragment(R.id.container, fragmentMorePromotion(bundle))
        }
    }

    override fun initView() {
        binding.toolbar.showLogo = true
        binding.toolbar.setTitle(title)
        binding.toolbar.setOnNavigationClickListener {
            mActivity.finish()
        }
    }

    override fun bind() {

    }

    companion object {
        const val EXTRA_PROMOTION_TITLE = "extra_title"
        const val EXTRA_CONFIG = "extra_config"
    }
}
