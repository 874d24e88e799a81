/*
 * Hosts the store detail screen as a single fragment. The activity only places that fragment and
 * leaves every other lifecycle hook empty.
 */
package com.pelleren.burgerking.ui.store

import android.os.Bundle
import androidx.fragment.app.commit
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityStoreDetailBinding
import com.pelleren.burgerking.utils.fragmentStoresDetail

class StoreDetailActivity : CustomBaseActivityBinding<ActivityStoreDetailBinding>() {
    override fun layoutId(): Int = R.layout.activity_store_detail

    override fun extra() {

    }

    override fun initView() {

    }

    override fun createLayout(savedInstanceState: Bundle?) {
        // The fragment is built from this activity's intent extras only on first creation; after
        // recreation the fragment manager restores it instead.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, fragmentStoresDetail(intent.extras))
            }
        }
    }

    override fun setupView() {

    }

    override fun bind() {

    }

    override fun restoreInstanceState(bundle: Bundle) {

    }

    override fun savedInstanceState(bundle: Bundle) {

    }
}
