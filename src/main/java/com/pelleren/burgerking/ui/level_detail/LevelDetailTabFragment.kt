/*
 * Shows one level's page in the detail pager. extra() reads a Level and an earned-point count from
 * the fragment arguments. setupView() then fills the level name and condition text in Thai or
 * English, based on mActivity.isThai(), and lists the level's benefits in a vertical RecyclerView.
 */
package com.pelleren.burgerking.ui.level_detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentLevelTabDetailBinding
import com.pelleren.burgerking.model.Level
import com.pelleren.burgerking.ui.level_detail.adapter.UserLevelBenefitsAdapter
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value

class LevelDetailTabFragment : CustomBaseFragmentBinding<FragmentLevelTabDetailBinding>() {

    private var level = Level()
    private var adapter = UserLevelBenefitsAdapter()
    private var earnPoint = 0

    override fun layoutId(): Int {
        return R.layout.fragment_level_tab_detail
    }

    override fun onBind() {
    }

    override fun initView() {
    }

    override fun extra() {
        val argument = this.arguments
        // If there are no arguments or no parcel, an empty Level is used, so setupView always has
        // a non-null level.
        this.level = (argument?.getParcelable(EXTRA_LEVEL_MODEL) ?: Level())
        // The count is 0 when the arguments are missing, and also when the key is absent, because
        // that is Bundle.getInt's default.
        this.earnPoint = argument?.getInt(EXTRA_EARN_POINT) ?: 0
    }

    override fun setupView() {
        binding.tvLevelName.text = if (mActivity.isThai()) level.header else level.header_en
        binding.tvConditionDetail.text =
            if (mActivity.isThai()) level.condition.value() else level.conditionEn.value()

        adapter.benefits = level.benefitsList
        binding.rvBenefits.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.rvBenefits.adapter = adapter
    }

    /**
     * These are the argument keys that extra() reads.
     */
    companion object {
        const val EXTRA_LEVEL_MODEL = "level-model"
        const val EXTRA_EARN_POINT = "earn-point"
    }
}
