/*
 * Hosts the catering fragment in R.id.container under a toolbar whose navigation button closes the
 * screen.
 */
package com.pelleren.burgerking.ui.catering

import android.os.Bundle

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityCateringBinding
import com.pelleren.burgerking.utils.fragmentCatering

class CateringActivity : CustomBaseActivityBinding<ActivityCateringBinding>() {

    override fun createLayout(state: Bundle?) {
        // The fragment is only added on first creation; after recreation the restored fragment is
        // already in the container, so adding it again would stack a second copy.
        if (state == null) {
            addFragment(R.id.container, fragmentCatering())
        }
    }

    override fun initView() {

    }

    override fun bind() {
    }

    override fun extra() {

    }

    override fun setupView() {
        getBinding().toolbar.setOnNavigationClickListener { finish() }
    }

    override fun layoutId(): Int {
        return R.layout.activity_catering
    }

    override fun savedInstanceState(state: Bundle) {

    }

    override fun restoreInstanceState(state: Bundle) {

    }


}
