/*
 * Hosts a single order detail fragment built from the launching intent's extras, and closes when
 * the toolbar back button is pressed.
 */
package com.pelleren.burgerking.ui.favorite.activity

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityOrderDetailBinding
import com.pelleren.burgerking.utils.fragmentOrderDetail

class OrderDetailActivity : CustomBaseActivityBinding<ActivityOrderDetailBinding>() {

    companion object {
        /**
         * This activity never reads these keys itself; it forwards the whole extras bundle unread
         * to the fragment.
         */
        const val EXTRA_DETAIL_DATA = "data"
        const val EXTRA_DETAIL_POSITION = "position"

    }

    override fun createLayout(state: Bundle?) {
        // Adds the fragment only on first creation: after recreation the fragment manager restores
        // the one already added, so adding again would stack a second copy.
        if (state == null) {
            addFragment(R.id.container, fragmentOrderDetail(intent.extras))
        }
    }

    override fun savedInstanceState(state: Bundle) {

    }

    override fun restoreInstanceState(state: Bundle) {

    }

    override fun layoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun bind() {

    }

    override fun initView() {

    }

    override fun extra() {

    }

    override fun setupView() {
        binding.apply {
            toolbar.setOnNavigationClickListener {
                finish()
            }
        }
    }


}
