/*
 * Hosts one screen chosen by an integer "tag" intent extra. extra reads the extras into fields.
 * createLayout then adds the fragment for that tag to the container, and setupView configures the
 * toolbar. Both later steps read viewType, so they rely on extra having run first.
 */
package com.pelleren.burgerking.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.ActivityRouteContainerBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.fragmentDashboard
import com.pelleren.burgerking.utils.fragmentLogout
import com.pelleren.burgerking.utils.fragmentMarketDetail
import com.pelleren.burgerking.utils.fragmentMarketList
import com.pelleren.burgerking.utils.fragmentMenuDetail
import com.pelleren.burgerking.utils.fragmentTutorial
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai

class RouteExActivity : CustomBaseActivityBinding<ActivityRouteContainerBinding>() {
    override fun layoutId(): Int = R.layout.activity_route_container
    override fun bind() {}
    override fun initView() {}
    override fun restoreInstanceState(state: Bundle) {}
    override fun savedInstanceState(state: Bundle) {}
    /**
     * Set from intent extras in extra(); viewType selects both the fragment and the toolbar
     * layout.
     */
    private var viewType: Int = 0
    private var buzzKey: String? = null
    private var id: String? = null

    /**
     * Values matched against the "tag" extra; several tags have no fragment here and end up
     * showing the dashboard.
     */
    companion object {
        val TAG_DASHBOARD = 0
        val TAG_PROFILE = 1
        val TAG_MARKET_LIST = 2
        val TAG_MARKET_DETAIL = 22
        val TAG_REVIEW = 3
        val TAG_REQUEST_HELP = 4
        val TAG_REPLY_REQUEST_HELP = 44
        val TAG_TUTORIAL = 5
        val TAG_LOGOUT = 6
        val TAG_COMMENT = 7
        val TAG_COMMENT_REPLY = 77
        val TAG_NOTIFICATION = 8
        val TAG_MENU_DETAIL = 9
    }

    override fun extra() {
        // getInt returns 0 when the "tag" key is missing, which is TAG_DASHBOARD, so the elvis
        // only covers absent extras.
        viewType = this.intent.extras?.getInt("tag") ?: TAG_DASHBOARD
        buzzKey = this.intent.extras?.getString(RouteUtils.keyBuzzKey)
        id = this.intent.extras?.getString(RouteUtils.keyId)
    }

    override fun createLayout(s: Bundle?) {
        // Runs only on a fresh start; when the activity is recreated from saved state, the
        // fragment manager restores the existing fragment, so adding it again would stack a
        // duplicate.
        if (s == null) {
            var fr: CustomBaseFragmentBinding<*>? = null
            when (viewType) {
                TAG_DASHBOARD -> fr = fragmentDashboard()
                TAG_PROFILE -> fr = null
                TAG_MARKET_LIST -> fr = fragmentMarketList()
                // Detail screens need an id; without one, fr stays null and the dashboard is
                // shown.
                TAG_MARKET_DETAIL -> fr = if (id != null) fragmentMarketDetail(id!!) else null
                TAG_REVIEW -> fr = null
                TAG_REQUEST_HELP -> fr = null
                TAG_REPLY_REQUEST_HELP -> fr = null
                TAG_TUTORIAL -> fr = fragmentTutorial()
                TAG_LOGOUT -> fr = fragmentLogout()
                TAG_NOTIFICATION -> fr = null
                TAG_COMMENT -> fr = null
                TAG_COMMENT_REPLY -> fr = null
                TAG_MENU_DETAIL -> fr = if (id != null) fragmentMenuDetail() else null
                else -> fr = fragmentDashboard()
            }
            // Any null choice falls back to the dashboard, for example tag 3 (TAG_REVIEW) or tag
            // 22 with no id extra.
            addFragment(R.id.container, fr ?: fragmentDashboard(), false)
        }
    }

    override fun setupView() {
        // Skipped entirely when the layout has no included toolbar.
        binding.layoutToolbar?.let { toolbar ->
            initToolbar(toolbar.toolbar) {
                setToolbarShowHome()
                setDisplayShowTitleDisabled()
                toolbar.tvTitle.fontBind(mActivity.isThai(), 2)
                // Only the two request-help tags change the toolbar; every other tag keeps its
                // default look.
                when (viewType) {
                    TAG_REQUEST_HELP -> {
                        // Unlike the reply screen, the request screen also hides the whole toolbar
                        // container.
                        binding.containerToolbar.hide()
                        toolbar.imgMyBag.hide()
                        toolbar.tvMyBagCount.hide()
                        toolbar.contentPoint.hide()
                        toolbar.tvTitle.text = getString(R.string.request_help_request_help).toUpperCase()
                    }
                    TAG_REPLY_REQUEST_HELP -> {
                        toolbar.imgMyBag.hide()
                        toolbar.tvMyBagCount.hide()
                        toolbar.contentPoint.hide()
                        toolbar.tvTitle.text = getString(R.string.request_help_help_chat).toUpperCase()
                    }
                }
            }
        }
    }

    /**
     * Applies the same home and title setup as setupView to a toolbar supplied by the caller; the
     * callback runs last.
     */
    fun setCustomToolbar(toolbar: Toolbar, callback: (() -> Unit)? = null) = setSupportActionBar(toolbar).also {
        setToolbarShowHome()
        setDisplayShowTitleDisabled()
        callback?.invoke()
    }

}
