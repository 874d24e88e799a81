/*
 * Shows buttons that act on the hosting activity. One logs out through intentLogout, three call
 * the SDK's setLanguageThai, setLanguageEn and setLanguageLaos, and one pushes an error to the
 * app-wide monitor. All listeners are attached in setupView, and nothing runs until a button is
 * tapped.
 */
package com.pelleren.burgerking.ui.logout

import android.content.Context

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentLogoutBinding
import com.pelleren.burgerking.utils.intentLogout
import com.pelleren.sdk.action.model.error.ErrorModel
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageLaos
import com.pelleren.sdk.utils.setLanguageThai

class LogoutFragment : CustomBaseFragmentBinding<FragmentLogoutBinding>() {

    override fun layoutId(): Int = R.layout.fragment_logout

    override fun extra() {}

    override fun initView() {}

    override fun setupView() {
        binding.btnLogout.setOnClickListener {
            mActivity.intentLogout()
        }
        binding.btnChangeTh.setOnClickListener {
            mActivity.setLanguageThai()
        }
        binding.btnChangeEn.setOnClickListener {
            mActivity.setLanguageEn()
        }
        binding.btnChangeLo.setOnClickListener {
            mActivity.setLanguageLaos()
        }
        // Pushes a sample error to the monitor view to show the conflict screen
        binding.btnShowConflict.setOnClickListener {
            // Only the nested ErrorBean's message is filled in. Every other field of the
            // ErrorModel keeps the default its constructor gives.
            AppSubscription.instance.updateMonitorView(ErrorModel().apply {
                error = ErrorModel.ErrorBean().apply {
                    message = "Test Conflict"
                }
            })
        }
    }

    override fun onBind() {}


}
