/*
 * The page reads its index once in extra() and exposes it read-only to other code; nothing in the
 * layout is bound here, so every index looks the same in this code.
 */
package com.pelleren.burgerking.ui.tutorial

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentTutorialItemBinding
import com.pelleren.burgerking.utils.RouteUtils

/**
 * One page of the tutorial; its index comes in the arguments under RouteUtils.keyTutorialItem.
 */
class TutorialItemFragment : CustomBaseFragmentBinding<FragmentTutorialItemBinding>() {

    var index = 0
        private set

    override fun layoutId(): Int = R.layout.fragment_tutorial_item

    override fun extra() {
        // Missing arguments give 0; a missing key gives getInt's default of 0 as well.
        index = arguments?.getInt(RouteUtils.keyTutorialItem) ?: 0
    }

    override fun initView() {}

    override fun setupView() {}

    override fun onBind() {}
}
