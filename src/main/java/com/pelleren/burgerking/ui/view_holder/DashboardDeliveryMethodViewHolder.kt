/*
 * Renders the dashboard card where the user chooses between delivery and in-store ordering. onBind
 * passes the model to updateUI, which builds the greeting, wires the click listeners, rebuilds the
 * two tabs and then paints the delivery or in-store details. Selecting a tab reports a click to
 * the adapter listener with R.id.btn_delivery or R.id.btn_in_store, sets deliveryType and repaints
 * through updateUiDelivery or updateUiInStore. Both paint methods also read the saved
 * deliveryMethod preference. The details panel is hidden when that preference names the other
 * method, or when the item lacks the address or location the tab needs.
 */
package com.pelleren.burgerking.ui.view_holder

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderDashboardDeliveryMethodBinding
import com.pelleren.burgerking.pref.deliveryMethod
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.utils.intentLoginNotClearActivity
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import com.google.android.material.tabs.TabLayout

class DashboardDeliveryMethodViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderDashboardDeliveryMethodBinding>(
        itemView
    ) {

    /**
     * Thai locales get a 24-hour clock followed by a suffix from resources; all others get a
     * 12-hour clock with AM/PM.
     */
    private var dateFormat = if (getContext().isThai()) {
        "dd/MM/yyyy, HH:mm ${getString(R.string.main_time_th_format)}"
    } else {
        "dd/MM/yyyy, hh:mm a"
    }

    /**
     * Starts as DELIVERY, is reset from the saved preference on every bind, and is overwritten
     * whenever a tab is selected.
     */
    var deliveryType = DeliveryMethod.DELIVERY

    fun onBind(data: DeliveryMethodModel) {
        updateUI(data)
    }

    /**
     * The hour comes from getDate on the current time with the pattern HH, parsed to an Int in
     * 0..23. Both branches overwrite the initial greetingId. Thai splits the afternoon: hour 12
     * uses the shared afternoon string and 13..17 a Thai-specific one. In both languages 18..23
     * and 0..4 fall to evening. For example, hour 16 gives delivery_method_good_afternoon_th in
     * Thai and delivery_method_good_afternoon otherwise.
     */
    private fun getGreetingStr(): String {
        val isThai = getContext().isThai()
        var greetingId = R.string.delivery_method_good_afternoon

        //FORMAT HH --> 16
        if (isThai) {
            val timestamp = System.currentTimeMillis()
            val time = getDate(timestamp, 7, "HH")
            val timeInt = time.toInt()

            greetingId = if (timeInt in 5..11) {
                R.string.delivery_method_good_morning
            } else if (timeInt in 12..12) {
                R.string.delivery_method_good_afternoon
            } else if (timeInt in 13..17) {
                R.string.delivery_method_good_afternoon_th
            } else {
                R.string.delivery_method_good_evening
            }
        } else {
            val timestamp = System.currentTimeMillis()
            val time = getDate(timestamp, 7, "HH")
            val timeInt = time.toInt()

            greetingId = if (timeInt in 5..11) {
                R.string.delivery_method_good_morning
            } else if (timeInt in 12..17) {
                R.string.delivery_method_good_afternoon
            } else {
                R.string.delivery_method_good_evening
            }
        }
        return getString(greetingId)
    }

    private fun updateUI(item: DeliveryMethodModel) = getBinding().run {

        val orderMethod = deliveryMethod
        // deliveryType follows the saved preference rather than the item; only the exact string
        // "Delivery" maps to DELIVERY, and any other value maps to IN_STORE.
        deliveryType = if (orderMethod?.deliveryMethod
                .value() == "Delivery"
        ) DeliveryMethod.DELIVERY else DeliveryMethod.IN_STORE

        var str = getGreetingStr()
        if (isSkipLogin()) {
            // guests get the greeting without its trailing character
            str = str.substring(0, str.length - 1)
        }

        // The greeting is colored colorBrown4 and followed by a space. A signed-in user with a
        // stored profile then gets their first name in colorBbqBrown; guests get the sign-in
        // button instead of a name.
        val content = Spanny()
            .append(str, ForegroundColorSpan(color(getContext(), R.color.colorBrown4)))
            .append(" ")
        if (isSkipLogin()) {
            btnSignIn.show()
        } else {
            val profile = getProfile()
            if (profile != null) {
                content.append(
                    profile.getFirstName(),
                    ForegroundColorSpan(color(getContext(), R.color.colorBbqBrown))
                )
            }
            btnSignIn.hide()
        }
        tvGreeting.text = content

        btnSignIn.setOnClickListener {
            getContext().intentLoginNotClearActivity()
        }

        // Both content panels pass their own view id, position 0 and the item, so the adapter
        // tells them apart by id alone.
        contentWithMethod.setOnClickListener { view ->
            getOnItemAdapterClickListener()?.clickItem(view, view.id, 0, item)
        }

        contentNoMethod.setOnClickListener { view ->
            getOnItemAdapterClickListener()?.clickItem(view, view.id, 0, item)
        }

        // The holder is reused, so this drops the previous bind's listener before the tabs are
        // rebuilt and selected. Only one listener, tied to the current item, handles selection.
        tabLayout.clearOnTabSelectedListeners()
        // The tabs are rebuilt and selected before the listener below is attached, so restoring
        // the selection here sends no click to the adapter.
        setUpTabLayout(item.deliveryMethod.value())

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions match the order built in setUpTabLayout: 0 is delivery and 1 is
                // in-store. In each case the adapter is notified first, and deliveryType and the
                // views are updated after it.
                when (tab?.position) {
                    1 -> {
                        getOnItemAdapterClickListener()?.clickItem(
                            itemView,
                            R.id.btn_in_store,
                            0,
                            item
                        )
                        deliveryType = DeliveryMethod.IN_STORE
                        updateUiInStore(item)
                    }
                    0 -> {
                        getOnItemAdapterClickListener()?.clickItem(
                            itemView,
                            R.id.btn_delivery,
                            0,
                            item
                        )
                        deliveryType = DeliveryMethod.DELIVERY
                        updateUiDelivery(item)

                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
        // This paints the initial state explicitly, because the tab selection above ran without a
        // listener. A deliveryMethod other than "Delivery" or "InStore" leaves the panels as they
        // are.
        when (item.deliveryMethod) {
            "Delivery" -> {
                updateUiDelivery(item)
            }
            "InStore" -> {
                updateUiInStore(item)
            }
        }
    }

    /**
     * The top-left rounded background pairs with the left-hand Delivery tab. The details are shown
     * only when the saved method is not "InStore" and the item has an address. For example, a
     * saved "InStore" shows the prompt panel even when an address exists.
     */
    private fun updateUiDelivery(item: DeliveryMethodModel) = getBinding().run {
        tvPleaseSelectPickupPlace.text = getString(R.string.delivery_method_please_select_address)
        contentDetails.setBackgroundResource(R.drawable.bg_round_14dp_top_left_edge)

        val orderMethod = deliveryMethod
        if (orderMethod?.deliveryMethod.value() == "InStore") {
            contentWithMethod.hide()
            contentNoMethod.show()
            icOrderType.setImageResource(R.drawable.ic_order_type_delivery)
        } else if (item.address == null) {
            contentWithMethod.hide()
            contentNoMethod.show()
            icOrderType.setImageResource(R.drawable.ic_order_type_delivery)
        } else {
            contentWithMethod.show()
            contentNoMethod.hide()
            // The shown name is addressName and building joined by one space.
            tvLocationName.text =  item.address!!.addressName +" "+
                    item.address!!.building
            tvLocationNameLabel.text =
                getString(R.string.delivery_method_order_location_home_delivery_text)
            icDeliveryMethod.setImageResource(R.drawable.ic_delivery_method_delivery)
        }
    }


    /**
     * This mirrors updateUiDelivery for the right-hand tab. The check is against a saved
     * "Delivery" and a null location instead.
     */
    private fun updateUiInStore(item: DeliveryMethodModel) = getBinding().run {
        tvPleaseSelectPickupPlace.text = getString(R.string.delivery_method_please_select_branch)
        contentDetails.setBackgroundResource(R.drawable.bg_round_14dp_top_right_edge)
        val orderMethod = deliveryMethod
        if (orderMethod?.deliveryMethod.value() == "Delivery") {
            contentWithMethod.hide()
            contentNoMethod.show()
            icOrderType.setImageResource(R.drawable.ic_order_type_store)
        } else if (item.location == null) {
            contentWithMethod.hide()
            contentNoMethod.show()
            icOrderType.setImageResource(R.drawable.ic_order_type_store)
        } else {
            contentWithMethod.show()
            contentNoMethod.hide()

            // The branch name follows the app language: name for Thai, nameEN otherwise.
            tvLocationName.text = if (getContext().isThai()) {
                item.location!!.name
            } else item.location!!.nameEN
            tvLocationNameLabel.text =
                getString(R.string.delivery_method_order_location_home_instore_text)
            // "DineIn" gets the dine-in icon; "TakeOut" and every other plan get the pick-up icon.
            icDeliveryMethod.setImageResource(
                when (item.orderPlan) {
                    "DineIn" -> R.drawable.ic_delivery_method_dine_in
                    "TakeOut" -> R.drawable.ic_delivery_method_pick_up
                    else -> R.drawable.ic_delivery_method_pick_up
                }
            )
        }
    }

    /**
     * This always rebuilds exactly two tabs, Delivery at 0 and In store at 1, and the tab listener
     * relies on that order. Clearing the tabs first keeps rebinds from stacking duplicates.
     */
    private fun setUpTabLayout(deliveryMethod: String?) {
        getBinding().run {
            val list = listOf(
                getString(R.string.delivery_method_btn_delivery),
                getString(R.string.delivery_method_btn_in_store)
            )

            tabLayout.removeAllTabs()
            list.forEach {
                tabLayout.addTab(tabLayout.newTab().setText(it))
            }

            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            // A null ripple color removes the touch ripple on the tabs.
            tabLayout.setTabRippleColor(null)
            when (deliveryMethod) {
                "Delivery" -> tabLayout.getTabAt(0)?.select()
                "InStore" -> tabLayout.getTabAt(1)?.select()
            }


            // remove tooltip when long click
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    val tabView = tab.view
                    TooltipCompat.setTooltipText(tabView, null)
                }
            }
        }
    }


}
