/*
 * Fills an order-tracking card with the order number, branch name, delivery address, order-plan
 * label and expected delivery date and time. The branch name and the date-time patterns are chosen
 * by context.isThai(). The expected time is built with Spanny as a plain date part followed by a
 * bold time part. The address and pin are hidden only for InStore orders.
 */
package com.pelleren.burgerking.ui.view_holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderPlaceBinding
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value
import java.util.concurrent.TimeUnit

class TrackingOrderPlaceViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderTrackingOrderPlaceBinding>(itemView) {

    @SuppressLint("SetTextI18n")
    fun bind(data: OrderHistoryModel, position: Int) = with(binding) {
        // The date pattern ends in a separator, so the bold time appended after it follows on the
        // same line. Thai uses a 24-hour pattern plus a localized suffix string, and English uses
        // a 12-hour pattern with an AM/PM marker.
        val expectDate = "d MMM yyyy | "
        val expectTimeTH = "HH:mm "
        val expectTimeEN = "hh:mm a"
        val expectTimeLocale = getString(R.string.main_time_th_format)
        // Remaining time until the expected delivery, split into days / hours / minutes
        val millis = (data.expectDelivery * 1000) - TimeUnit.HOURS.toMillis(7) - System.currentTimeMillis()
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(days)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours) - TimeUnit.DAYS.toMinutes(days)
        var time = ""
        if (days > 0) {
            time += "$days ${getString(R.string.calendar_days)}"
        }
        if (days > 0 && hours > 0) {
            time += " / "
        }
        if (hours > 0) {
            time += "$hours ${getString(R.string.calendar_hours)}"
        }
        if (hours > 0 && minutes > 0 || days > 0 && minutes > 0) {
            time += " / "
        }
        if (minutes > 0) {
            time += "$minutes ${getString(R.string.calendar_minutes)}"
        }

        if (time == "") {
            time = getString(R.string.calendar_minutes)
        }
        // Only InStore hides the address and pin, so Pickup and Delivery both show them. The else
        // branch makes them visible again on a reused view that an InStore item had hidden.
        if (data.orderType == "InStore") {
            tvDeliverName.hide()
            imagePin.hide()
        } else {
            tvDeliverName.visibility = View.VISIBLE
            imagePin.visibility = View.VISIBLE
        }
        // DineIn and TakeOut map to their own labels, and every other orderPlan value gets the
        // delivery label.
        val orderType = when (data.orderPlan) {
            "DineIn" -> getString(R.string.tracking_type_dine_in)
            "TakeOut" -> getString(R.string.tracking_type_takeaway)
            else -> getString(R.string.tracking_type_delivery)
        }
        // Unlike the header holder, this card always shows tranId and never falls back from
        // sdmOrderId.
        with(tvOrderNo) { text = data.tranId.value() }
        with(tvBranchName) { text = if (context.isThai()) data.branchName else data.branchNameEn }
        with(tvDeliverName) { text = data.address.value() }
        with(tvOrderType) { text = orderType }
        with(tvEstimatedTime) {
            text = if (context.isThai()) {
                // expectDelivery is treated as seconds and multiplied by 1000L, which makes the
                // millisecond product a Long. The same value goes to both getDate calls, so the
                // date part and the time part describe one instant.
                Spanny(getDate(data.expectDelivery * 1000L, 0, format = expectDate, isThai = true))
                        .append("${getDate(data.expectDelivery * 1000L, 0, format = expectTimeTH)} $expectTimeLocale", StyleSpan(Typeface.BOLD))
            } else {
                Spanny(getDate(data.expectDelivery * 1000L, 0, format = expectDate, isThai = false))
                        .append(getDate(data.expectDelivery * 1000L, 0, format = expectTimeEN), StyleSpan(Typeface.BOLD))
            }
        }
    }
}
