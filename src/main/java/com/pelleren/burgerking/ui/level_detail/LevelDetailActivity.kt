/*
 * Hosts the level-detail screen: it places the fragment from fragmentLevelDetailFragment() into
 * R.id.container, and the toolbar's navigation button closes the activity.
 */
package com.pelleren.burgerking.ui.level_detail

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityLevelDetailBinding
import com.pelleren.burgerking.utils.fragmentLevelDetailFragment

class LevelDetailActivity : CustomBaseActivityBinding<ActivityLevelDetailBinding>() {
    override fun layoutId(): Int = R.layout.activity_level_detail

    override fun bind() {
    }

    override fun initView() {
        binding.toolbar.setOnNavigationClickListener{finish()}
    }

    override fun setupView() {
    }

    override fun createLayout(instanceState: Bundle?) {
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a duplicate.
        if(instanceState == null) {
            addFragment(R.id.container, fragmentLevelDetailFragment())
        }
    }

    override fun extra() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun restoreInstanceState(state: Bundle) {
    }

    override fun savedInstanceState(state: Bundle) {
    }
}
