/*
 * Hosts the market detail screen. On first creation it reads an id, an optional JSON string and an
 * earn-rewards flag from the launching intent and adds the fragment built by fragmentMarketDetail
 * to the container. The other base-activity hooks are left empty.
 */
package com.pelleren.burgerking.ui.market_detail.activity

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityMarketDetailBinding
import com.pelleren.burgerking.utils.fragmentMarketDetail
import com.pelleren.sdk.utils.value

class MarketDetailActivity: CustomBaseActivityBinding<ActivityMarketDetailBinding>() {

    override fun layoutId(): Int = R.layout.activity_market_detail

    override fun restoreInstanceState(state: Bundle) {}

    override fun savedInstanceState(state: Bundle) {}

    override fun initView() {
    }

    override fun extra() {

    }

    override fun setupView() {
    }

    override fun bind() {
    }

    override fun createLayout(state: Bundle?) {
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment,
        // so adding it again would stack a second copy.
        if (state == null) {
            intent?.let {
                val id = it.getStringExtra("ID").value()
                val json = it.getStringExtra("json")
                // When the launcher omits the extra, rewards mode defaults to off.
                val isEarnRewards = it.getBooleanExtra("is_earn_rewards", false)
                 addFragment(
                    R.id.container,
                    fragmentMarketDetail(id, json, isEarnRewards)
                )
            }
        }
    }

}
