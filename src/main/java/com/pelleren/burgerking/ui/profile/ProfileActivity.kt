/*
 * Shows one of four profile address fragments in R.id.container, chosen by an integer tag, and
 * titles the toolbar from the same tag. The tag comes from the launching intent, is replaced from
 * saved state on recreation, and is written back when state is saved. Toolbar back and system back
 * on the map screen can swap in the empty-address fragment instead of finishing when the intent
 * sets isFromMenu. On resume a cart count request is sent when a token exists, and its response is
 * ignored.
 */
package com.pelleren.burgerking.ui.profile

import android.os.Bundle
import android.widget.ImageView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityProfileAddressMapBinding
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenter
import com.pelleren.burgerking.presenter.cart_count.CartCountPresenterImpl
import com.pelleren.burgerking.presenter.cart_count.CartCountView
import com.pelleren.burgerking.utils.fragmentProfileEditAddAddress
import com.pelleren.burgerking.utils.fragmentProfileEmptyAddress
import com.pelleren.burgerking.utils.fragmentProfileMapAddress
import com.pelleren.burgerking.utils.fragmentProfileSelectAddress
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.notEmptyOrNull

class ProfileActivity : CustomBaseActivityBinding<ActivityProfileAddressMapBinding>(), CartCountView {

    companion object {
        /**
         * These values are compared as numbers, and the toolbar handler tests tag == 3, which is
         * TAG_PROFILE_MAP.
         */
        const val TAG_PROFILE_ADDR = 1
        const val TAG_PROFILE_ADD_ADDR = 2
        const val TAG_PROFILE_MAP = 3
        const val TAG_PROFILE_EMPTY_ADDR = 4
    }

    private var tag = TAG_PROFILE_MAP
    var imgDelete: ImageView? = null

    private val cartCountPresenter: CartCountPresenter by lazy { CartCountPresenterImpl(mActivity, this) }

    override fun extra() {
        // A missing extras bundle or a missing "tag" key both fall back to the map screen.
        tag = intent.extras?.getInt("tag", TAG_PROFILE_MAP) ?: TAG_PROFILE_MAP
    }

    override fun layoutId(): Int {
        return R.layout.activity_profile_address_map
    }

    override fun createLayout(instanceState: Bundle?) {
        // On recreation the restored fragment is kept, so none is added again; tag is taken
        // back from the saved state.
        if (instanceState != null) {
            tag = instanceState.getInt("tag", tag)
        }
        // Any tag outside 1, 2 and 4 opens the map fragment. For example, tag 7 shows the map, and
        // the title falls back to the map title as well.
        if (instanceState == null) {
            addFragment(
                    R.id.container,
                    when (tag) {
                        TAG_PROFILE_ADDR -> fragmentProfileSelectAddress(intent.extras ?: Bundle())
                        TAG_PROFILE_ADD_ADDR -> fragmentProfileEditAddAddress(intent.extras ?: Bundle())
                        TAG_PROFILE_EMPTY_ADDR -> fragmentProfileEmptyAddress()
                        else -> fragmentProfileMapAddress(intent.extras ?: Bundle())
                    }
            )
        }
    }

    override fun initView() {
    }

    /**
     * Saving the tag lets createLayout restore the right screen after recreation.
     */
    override fun savedInstanceState(outState: Bundle) {
        outState.putInt("tag", tag)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle) {
    }

    override fun bind() {
    }

    override fun setupView() {
        setupToolbarMenu()
    }

    private fun setupToolbarMenu() {
        binding.apply {
            toolbar.showTitle = true
            toolbar.setShowNotification(false)
            toolbar.setShowBag(false)
            toolbar.setShowPointLeft(false)
            toolbar.setShowPointRight(false)
            toolbar.setShowSearch(false)
            toolbar.setShowBack(true)

            toolbar.setOnNavigationClickListener {
                // Only on the map screen with isFromMenu true does back add the empty-address
                // fragment instead of finishing. The tag then becomes 4, so the next press
                // finishes. The title set below is not changed by this switch.
                if (intent.extras != null && intent.extras!!.getBoolean("isFromMenu", false) && tag == 3) {
                    tag = TAG_PROFILE_EMPTY_ADDR
                    addFragment(
                            R.id.container,
                            fragmentProfileEmptyAddress()
                    )
                } else {
                    finish()
                }
            }

            toolbar.setTitle(when (tag) {
                TAG_PROFILE_ADDR -> getString(R.string.profile_my_address_txt_title)
                TAG_PROFILE_ADD_ADDR -> {
                    // isAddAddress defaults to true, so the edit title appears only when the extra
                    // is explicitly false.
                    if (intent.extras != null && !intent.extras!!.getBoolean("isAddAddress", true)) {
                        getString(R.string.profile_add_edit_addr_txt_title_edit)
                    } else {
                        getString(R.string.profile_add_edit_addr_txt_title_add)
                    }
                }
                TAG_PROFILE_MAP -> getString(R.string.profile_add_edit_addr_choose_location_from_map)
                TAG_PROFILE_EMPTY_ADDR -> getString(R.string.profile_add_edit_addr_txt_address)
                else -> getString(R.string.profile_add_edit_addr_choose_location_from_map)
            })
        }
    }

    override fun onBackPressed() {
        if (tag == TAG_PROFILE_MAP) {
            // When isSkipLogin() is true on the map screen, neither branch runs and the press has
            // no effect.
            if (!isSkipLogin()) {
                if (intent.extras != null && intent.extras!!.getBoolean("isFromMenu", false)) {
                    tag = TAG_PROFILE_EMPTY_ADDR
                    addFragment(
                            R.id.container,
                            fragmentProfileEmptyAddress()
                    )
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The count is requested only for a signed-in token.
        if (token.notEmptyOrNull()) {
            cartCountPresenter.callApiCartCount(true)
        }
    }

    /**
     * The cart count result is received but not used.
     */
    override fun responseCartCount(success: Boolean, response: BzbsResponse?, result: CartModel?) {
    }


}
