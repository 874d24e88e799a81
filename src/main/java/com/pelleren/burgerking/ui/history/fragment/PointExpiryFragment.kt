/*
 * Shows the member's current point total and up to four upcoming point expiries. loadApi marks the
 * fragment as entered, shows the progress indicator and asks PointProfilePresenter for the
 * profile. The presenter answers in responsePointProfile, which hides the progress and then either
 * fills the labels or passes the failed response to the logout check. The setup hooks are empty,
 * so the views keep their layout content until a successful response arrives.
 */
package com.pelleren.burgerking.ui.history.fragment

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentPointExpiryBinding
import com.pelleren.burgerking.model.PointProfileModel
import com.pelleren.burgerking.presenter.point.PointProfilePresenter
import com.pelleren.burgerking.presenter.point.PointProfilePresenterImpl
import com.pelleren.burgerking.presenter.point.PointProfileView
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.quantity
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.sizeOf

class PointExpiryFragment : CustomBaseFragmentBinding<FragmentPointExpiryBinding>(), PointProfileView {

    var isEntered: Boolean = false
    /**
     * Created on first use, which here is loadApi, with the host activity and this fragment as the
     * callback.
     */
    private val presenter: PointProfilePresenter by lazy { PointProfilePresenterImpl(mActivity, this) }

    override fun initView() {
    }

    override fun onBind() {
    }

    override fun extra() {
    }

    override fun setupView() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_point_expiry
    }

    fun loadApi(){
        isEntered = true
        // Matched by the dismiss at the start of responsePointProfile, whatever the outcome.
        progress.show()
        presenter.callApiPointProfile()
    }

    override fun responsePointProfile(success: Boolean, response: BzbsResponse?, result: PointProfileModel?) {
        progress.dismiss()
        if (success) {
            if (result != null) {
                if (binding != null) {
                    binding.tvCrownPoint.text = result.updatedPoints.points.quantity() + "  " + getString(R.string.main_crown_point)
                    // A null expiry list leaves all four expiry slots untouched.
                    result.expiringPoints?.let{
                        if (it.sizeOf() > 0) {
                            // Entry i fills slot i+1. time is scaled by 1000, e.g. 1700000000
                            // becomes 1700000000000, the millisecond form that getDate also
                            // receives in EarnFragment.
                            binding.tvPointTitle1.text = getString(R.string.point_log_point_expire_title, it[0].time.times(1000L).getDate(0, "dd MMM yyyy", mActivity.isThai())).toString()
                            binding.tvPointExpire1.text = ": " + it[0].points.quantity() + " " + getString(R.string.text_default_app_points)
                            // A further slot is written only when the list reaches it: with two
                            // entries, slots 3 and 4 keep their current text, and entries past the
                            // fourth are never shown.
                            if (it.sizeOf() > 1) binding.tvPointTitle2.text = getString(R.string.point_log_point_expire_title, it[1].time.times(1000L).getDate(0, "dd MMM yyyy", mActivity.isThai())).toString()
                            if (it.sizeOf() > 1) binding.tvPointExpire2.text = ": " + it[1].points.quantity() + " " + getString(R.string.text_default_app_points)
                            if (it.sizeOf() > 2) binding.tvPointTitle3.text = getString(R.string.point_log_point_expire_title, it[2].time.times(1000L).getDate(0, "dd MMM yyyy", mActivity.isThai())).toString()
                            if (it.sizeOf() > 2) binding.tvPointExpire3.text = ": " + it[2].points.quantity() + " " + getString(R.string.text_default_app_points)
                            if (it.sizeOf() > 3) binding.tvPointTitle4.text = getString(R.string.point_log_point_expire_title, it[3].time.times(1000L).getDate(0, "dd MMM yyyy", mActivity.isThai())).toString()
                            if (it.sizeOf() > 3) binding.tvPointExpire4.text = ": " + it[3].points.quantity() + " " + getString(R.string.text_default_app_points)
                        }
                    }
                }
            }
        } else {
            // With no context, for example after the fragment detaches, the error is dropped.
            context?.let {
                response.toErrorModel().validateAndShowLogout(it)
            }
        }
    }
}
