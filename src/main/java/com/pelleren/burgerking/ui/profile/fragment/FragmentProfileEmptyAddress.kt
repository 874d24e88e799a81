/*
 * Shown when the profile has no saved address. Its one action, the add-address button, reopens the
 * profile flow through intentProfile with isAddAddress set and ADD_EDIT state, then calls
 * finish(). The other hooks required by CustomBaseFragmentBinding are left empty.
 */
package com.pelleren.burgerking.ui.profile.fragment

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentProfileEmptyAddressBinding
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.burgerking.utils.intentProfile

class FragmentProfileEmptyAddress : CustomBaseFragmentBinding<FragmentProfileEmptyAddressBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_profile_empty_address
    }

    override fun onBind() {}

    override fun initView() {}

    override fun setupView() {
        binding.btnAddAddress.setOnClickListener {
            mActivity.intentProfile(3, isAddAddress = true, state = AddressState.ADD_EDIT)
            finish()
        }
    }

    override fun extra() {}
}
