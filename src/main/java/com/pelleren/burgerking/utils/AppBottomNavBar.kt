/*
 * Custom five-tab bottom bar whose buttons map to positions 0 to 4. Every button goes through
 * setPosition, which keeps currentPosition and the selected state of each icon and label in step
 * and then notifies the registered listener. Home starts selected with currentPosition 0, so the
 * two agree before any click.
 */
package com.pelleren.burgerking.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelleren.burgerking.R
import com.pelleren.burgerking.databinding.LayoutBottomNavBarBinding
import com.pelleren.burgerking.pref.isSkipLogin

class AppBottomNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutBottomNavBarBinding.inflate(LayoutInflater.from(context), this, true)
    var currentPosition = 0
    private var onNavSelected: OnNavItemSelected? = null

    init {
        binding.apply {
            btnHome.setOnClickListener { setPosition(0) }
            btnRewards.setOnClickListener { setPosition(1) }
            // While isSkipLogin() is true, tapping Earn opens login through the context instead of
            // selecting position 2, so the bar does not move to that tab this way.
            btnEarn.setOnClickListener { if (isSkipLogin()) context.intentLoginNotClearActivity()
                else setPosition(2) }
            btnOrders.setOnClickListener { setPosition(3) }
            btnMore.setOnClickListener { setPosition(4) }
            icHome.isSelected = true
            tvHome.isSelected = true
        }
    }

    fun getBinding() = binding

    fun setPosition(position: Int) {
        // Tapping the current tab only reports a reselect and changes nothing; for example,
        // tapping Home first after creation calls onNavItemReselected(0). Calls from code notify
        // the listener too, and a position outside 0..4 is stored but leaves every item
        // unselected.
        if (currentPosition == position) onNavSelected?.onNavItemReselected(position)
        else {
            currentPosition = position
            binding.icHome.isSelected = position == 0
            binding.icRewards.isSelected = position == 1
            binding.icEarn.isSelected = position == 2
            binding.icOrders.isSelected = position == 3
            binding.icMore.isSelected = position == 4

            binding.tvHome.isSelected = position == 0
            binding.tvRewards.isSelected = position == 1
            binding.tvEarn.isSelected = position == 2
            binding.tvOrders.isSelected = position == 3
            binding.tvMore.isSelected = position == 4

            // Called after all states are updated, so the listener sees the new selection; with no
            // listener set the bar still switches silently.
            onNavSelected?.onNavItemSelected(position)
        }
    }

    fun setOnNavItemSelected(listener: OnNavItemSelected) {
        onNavSelected = listener
    }

    /**
     * Reloads all five labels from string resources through this view's context, overwriting any
     * text set elsewhere.
     */
    fun setText() {
        binding.apply {
            tvHome.text = context.getString(R.string.main_tab_home)
            tvRewards.text = context.getString(R.string.main_tab_rewards)
            tvEarn.text = context.getString(R.string.main_tab_earn_point)
            tvOrders.text = context.getString(R.string.main_tab_tracking)
            tvMore.text = context.getString(R.string.main_tab_mores)
        }
    }

    interface OnNavItemSelected {
        fun onNavItemSelected(position: Int)
        fun onNavItemReselected(position: Int)
    }
}
