/*
 * Every lifecycle hook is empty: only the fragment_tutorial layout is inflated through the base
 * class, and nothing is bound or set up here.
 */
package com.pelleren.burgerking.ui.tutorial

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentTutorialBinding

/**
 * The tutorial screen (RouteExActivity's TAG_TUTORIAL); its pages are TutorialItemFragments.
 */
class TutorialFragment : CustomBaseFragmentBinding<FragmentTutorialBinding>() {

    override fun layoutId(): Int = R.layout.fragment_tutorial

    override fun extra() {}

    override fun initView() {}

    override fun setupView() {}

    override fun onBind() {}
}
