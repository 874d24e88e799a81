/*
 * Shows one of three web pages inside a WebView fragment, chosen by the "type" string extra: the
 * terms, the level explanation or the privacy policy. extra() stores that string before
 * createLayout() reads it to pick the toolbar title and the URL, and the toolbar's navigation
 * button closes the activity.
 */
package com.pelleren.burgerking.ui.term_and_conditions

import android.os.Bundle
import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityTermAndConditionsBinding
import com.pelleren.burgerking.pref.getConsentVersionConfig
import com.pelleren.burgerking.utils.fragmentWebViewFragment
import com.pelleren.sdk.action.pref.version
import com.pelleren.sdk.utils.getLocale
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value

class TermAndConditionsActivity: CustomBaseActivityBinding<ActivityTermAndConditionsBinding>() {

    /**
     * Holds the page selector taken from the intent; it stays empty until extra() runs, and an
     * empty value falls through to the privacy page.
     */
    private var type = ""

    override fun extra() {
        type = intent.getStringExtra("type").value()
    }

    override fun createLayout(state: Bundle?) {
        // Adds the fragment only on a fresh start, because on recreation with saved state the
        // fragment manager brings back the fragment it already held, and adding it here again
        // would stack a second page.
        if (state == null) {
            if (type == "term"){
                binding.toolbar.setTitle(mActivity.getString(R.string.drawer_terms))
                // The terms URL depends on the app language and the latest terms version in
                // getConsentVersionConfig().
                addFragment(R.id.container,
                    fragmentWebViewFragment(ConstantApp.URL_TERMS(mActivity.isThai(), getConsentVersionConfig()?.terms?.latestVersion.value())))
            }else if (type == "what_is_level"){
                binding.toolbar.setTitle(getString(R.string.profile_what_is_level))
                addFragment(R.id.container,
                    fragmentWebViewFragment("https://misc.rewards-host.example/app/what_is_level.html?locale=${mActivity.getLocale()}"))
            }else{
                binding.toolbar.setTitle(getString(R.string.drawer_privacy))
                version
                addFragment(R.id.container,
                    fragmentWebViewFragment(ConstantApp.URL_PRIVACY_POLICY(mActivity.isThai(), getConsentVersionConfig()?.privacy?.latestVersion.value())))
            }
        }
    }

    override fun initView() {
        binding.toolbar.setOnNavigationClickListener { this.finish() }
    }

    override fun savedInstanceState(state: Bundle) {
    }

    override fun restoreInstanceState(state: Bundle) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_term_and_conditions
    }

    override fun setupView() {
    }

    override fun bind() {
    }
}
