/*
 * Hosts an order screen with two text tabs that swap a child fragment inside the container view.
 * Tab 0 shows a tracking fragment and tab 1 shows an order-history list. initView opens tab 0, and
 * setupView wires both tab clicks to tab. mainFragment holds whatever fragment was last passed to
 * replacePage, which lets handlerCallBack forward a transaction id only while the tracking page is
 * showing.
 */
package com.pelleren.burgerking.ui.my_order.fragment

import androidx.fragment.app.Fragment
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMyOrderBinding
import com.pelleren.burgerking.ui.tracking.fragment.TrackingFragment
import com.pelleren.burgerking.utils.fragmentOrderHistoryList
import com.pelleren.burgerking.utils.fragmentTracking

class MyOrderFragment: CustomBaseFragmentBinding<FragmentMyOrderBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_my_order
    }

    /**
     * tab(0) assigns a new tracking fragment, so this initial instance is not the one shown after
     * initView runs.
     */
    private var mainFragment: Fragment = fragmentTracking(true)

    override fun initView() { tab(0) }
    override fun setupView() {
        binding.let {
            it.tvOngoing.setOnClickListener {tab(0) }
            it.tvOrderHistory.setOnClickListener { tab(1) }
        }
    }
    private fun tab(menu: Int){
        binding.let {
            it.setMenuSelected(menu)
            // Both tabs are cleared before one is set, so only one stays highlighted. A menu value
            // other than 0 or 1 leaves neither tab selected and re-attaches the current
            // mainFragment.
            it.tvOngoing.setSelected(false)
            it.tvOrderHistory.setSelected(false)
            when(menu) {
                0-> {
                    mainFragment = fragmentTracking(true)
                    it.tvOngoing.setSelected(true)
                }
                1-> {
                    mainFragment = fragmentOrderHistoryList()
                    it.tvOrderHistory.setSelected(true)
                }
            }
            replacePage(mainFragment)
        }
    }
    fun replacePage(fragment: Fragment) {
        mainFragment = fragment
        replaceFragment(R.id.container, mainFragment)
    }
    override fun onBind() {}
    override fun extra() {}

    fun handlerCallBack(tranId:String){
        if(mainFragment is TrackingFragment){
            (mainFragment as TrackingFragment).callOrder(tranId)
        }
    }
}
