/*
 * Shows a success screen after a reward redemption. The message depends on the campaign type
 * passed in the intent. Two buttons close this screen and open either the main screen or the point
 * history. setupView reads the type that extra() stores, so extra() must run first.
 */
package com.pelleren.burgerking.ui.reward_delivery

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityRedeemCongratBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.burgerking.utils.intentPointHistory
import com.pelleren.sdk.utils.isThai

class RewardDeliverySuccessActivity : CustomBaseActivityBinding<ActivityRedeemCongratBinding>() {
    companion object {
        const val EXTRA_CAMPAIGN_TYPE = "campaign-type"
    }

    /**
     * Defaults to 1, the same value used when the intent has no campaign-type extra.
     */
    private var type = 1

    override fun layoutId() = R.layout.activity_redeem_congrat

    override fun initView() {
        binding.backToPointHistoryBtn.fontBind(mActivity.isThai, 2)
        binding.backToHomeBtn.fontBind(mActivity.isThai, 2)
        binding.text1.fontBind(mActivity.isThai, 3)
    }

    override fun savedInstanceState(state: Bundle) {}

    override fun restoreInstanceState(state: Bundle) {}

    override fun extra() {
        type = intent.getIntExtra(EXTRA_CAMPAIGN_TYPE, 1)
    }

    override fun bind() {}

    override fun setupView() {
        binding.backToHomeBtn.setOnClickListener {
            // Finishing first takes this screen off the back stack, so going back from the opened
            // screen does not return here.
            finish()
            this@RewardDeliverySuccessActivity.intentMain()
        }

        binding.backToPointHistoryBtn.setOnClickListener {
            finish()
            this@RewardDeliverySuccessActivity.intentPointHistory(true)
        }
        // Only 0 selects the draw message. Every other value, including the default 1, shows the
        // free-deal message.
        if (type == 0) {
            binding.text.text = getString(R.string.reward_redeem_success_draw)
        } else {
            binding.text.text = getString(R.string.reward_redeem_success_free_deal)
        }
    }

    override fun createLayout(state: Bundle?) {}
}
