/*
 * Hosts the search screen: on first creation it adds the fragment returned by fragmentSearch()
 * into the container view, and the toolbar's navigation button finishes the activity. The other
 * base-class hooks are left empty.
 */
package com.pelleren.burgerking.ui.search

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivitySearchBinding
import com.pelleren.burgerking.utils.fragmentSearch

class SearchActivity : CustomBaseActivityBinding<ActivitySearchBinding>() {

    override fun layoutId(): Int = R.layout.activity_search

    override fun extra() {

    }

    override fun initView() {

    }

    override fun createLayout(state: Bundle?) {
        // A null state means first creation; after recreation the fragment manager restores the
        // existing fragment, so adding again would stack a second copy.
        if (state == null) {
            addFragment(R.id.container, fragmentSearch())
        }
    }

    override fun setupView() {
        binding.toolbar.setOnNavigationClickListener { finish() }
    }

    override fun bind() {

    }

    override fun savedInstanceState(state: Bundle) {

    }

    override fun restoreInstanceState(state: Bundle) {
    }
}
