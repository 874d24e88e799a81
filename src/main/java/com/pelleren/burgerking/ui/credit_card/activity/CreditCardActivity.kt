/*
 * Hosts the credit-card screens in one activity. The "pagename" intent extra chooses which
 * fragment fills R.id.container and which title the toolbar shows. "card_list" shows the card list
 * and "add_card" shows the add-card form. Any other value, or no extra, leaves the container empty
 * and the title unset.
 */
package com.pelleren.burgerking.ui.credit_card.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityCreditCardBinding
import com.pelleren.burgerking.utils.fragmentAddCreditCard
import com.pelleren.burgerking.utils.fragmentCreditCard

class CreditCardActivity : CustomBaseActivityBinding<ActivityCreditCardBinding>() {

    /**
     * Read lazily the first time setupView compares it. A missing extra gives null, which matches
     * neither branch.
     */
    private val pageName: String? by lazy { intent?.getStringExtra("pagename") }

    override fun layoutId(): Int = R.layout.activity_credit_card

    override fun createLayout(savedInstanceState: Bundle?) {}

    override fun initView() {}

    override fun extra() {}

    override fun setupView() {
        binding.apply {
            toolbar.apply {
                setOnNavigationClickListener {
                    finish()
                }
            }

            if (pageName == "card_list") {
                toolbar.setTitle(getString(R.string.drawer_credit_card))
                replacePage(fragmentCreditCard())
            } else if (pageName == "add_card") {
                toolbar.setTitle(getString(R.string.credit_card_add_new_card))
                replacePage(fragmentAddCreditCard())
            }
        }
    }

    override fun bind() {}

    /**
     * Passes the fragment to replaceFragment with R.id.container as the target, the only container
     * this screen uses.
     */
    fun replacePage(fragment: Fragment){
        replaceFragment(R.id.container,fragment)
    }

    override fun savedInstanceState(savedInstanceState: Bundle) {}

    override fun restoreInstanceState(savedInstanceState: Bundle) {}
}
