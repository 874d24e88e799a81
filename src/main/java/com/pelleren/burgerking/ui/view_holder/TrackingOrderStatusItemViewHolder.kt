/*
 * Renders one step of an order-tracking timeline as a RecyclerView row, with the adapter position
 * choosing the step: 0 is the placed step, 1 the middle step, and 2 or higher the final step. bind
 * stores the order model first, because every helper reads the data field rather than taking the
 * model as a parameter. The holder records its views' initial look when it is built, so each bind
 * can put back anything a previous item greyed out or hid. The status icon, timeline styling and
 * title and detail texts all depend on vendorStatus and on whether orderType equals "Delivery".
 */
package com.pelleren.burgerking.ui.view_holder

import com.pelleren.burgerking.model.OrderDeliveryStatus
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderStatusItemBinding
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai

class TrackingOrderStatusItemViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderTrackingOrderStatusItemBinding>(itemView) {

    private var data = OrderHistoryModel()
    private var dateFormat = ""
    /**
     * Defaults are read once, when the holder is built, before any bind changes the views. If
     * binding is null, visibility falls back to VISIBLE.
     */
    private val defaultContainerVisibility = binding?.container?.visibility ?: View.VISIBLE
    private val defaultLineVisibility = binding?.imgLine?.visibility ?: View.VISIBLE
    /**
     * Only the constant state is kept, because setBackgroundColor replaces the line's background.
     * resetStatus then builds a fresh copy with newDrawable. If the background has no constant
     * state, a reset leaves the line with no background.
     */
    private val defaultLineBackground = binding?.imgLine?.background?.constantState
    /**
     * The original dot drawable instance is kept and set back directly, since setStatus swaps in a
     * different drawable rather than changing this one.
     */
    private val defaultDot = binding?.imgDot?.drawable
    /**
     * If textColors was null at construction, resetStatus skips restoring the title colour.
     */
    private val defaultTitleColors: ColorStateList? = binding?.tvStatusTitle?.textColors
    private val defaultDetailColors: ColorStateList? = binding?.tvStatusDetail?.textColors

    init {
        // The pattern is chosen once for this holder's context. Thai uses a 24-hour clock followed
        // by a suffix from resources. Otherwise it uses a 12-hour clock with an AM/PM marker, so
        // in date-pattern letters 14:05 shows as "02:05 PM".
        dateFormat =
            if (context.isThai()) "HH:mm ${getString(R.string.main_time_th_format)}" else "hh:mm a"
    }

    /**
     * position is the step index in the timeline, not an index into any order list. The same data
     * object is shown on every row, and each row renders a different step of it.
     */
    fun bind(data: OrderHistoryModel, position: Int) {
        this.data = data
        binding?.run {
            // The icon is set before setStatus, because setStatus may add a grey colour filter on
            // top of it.
            imgStatusLogo.setImageDrawable(getStatusDrawable(position))
            // setStatus first restores the views to their initial look, then tints views grey or
            // hides them.
            setStatus(position)
            setText(position)
        }
    }

    /**
     * Position 0 always shows the placed icon, and positions above 2 always show the delivered
     * icon. For steps 1 and 2, a CANCELED vendorStatus wins over orderType. After that, only the
     * exact string "Delivery" picks the delivery icons; any other value, including an empty one,
     * picks the pickup icons.
     */
    private fun getStatusDrawable(position: Int): Drawable? {
        return when (position) {
            0 -> {
                ContextCompat.getDrawable(context, R.drawable.ic_tracking_placed)
            }
            1 -> {
                if (data.vendorStatus == OrderDeliveryStatus.CANCELED) {
                    ContextCompat.getDrawable(context, R.drawable.ic_tracking_canceled)
                } else {
                    if (data.orderType == "Delivery") ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_tracking_delivery
                    )
                    else ContextCompat.getDrawable(context, R.drawable.ic_tracking_ready_to_pick_up)
                }
            }
            2 -> {
                if (data.vendorStatus == OrderDeliveryStatus.CANCELED) {
                    ContextCompat.getDrawable(context, R.drawable.ic_tracking_canceled)
                } else {
                    if (data.orderType == "Delivery") ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_tracking_delivered
                    )
                    else ContextCompat.getDrawable(context, R.drawable.ic_tracking_picked_up)
                }
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.ic_tracking_delivered)
            }
        }
    }

    // Greys out or hides parts of this step depending on how far the order has progressed
    private fun setStatus(position: Int) {
        // Without this reset, a recycled holder would keep grey tints or hidden views from an
        // earlier order. An active step could then look inactive.
        resetStatus()
        // vendorStatus is matched against raw integers. Any value not listed here goes to the else
        // branch, which greys the logo, dot and line on every step, including step 0.
        when (data.vendorStatus) {
            -1 -> {
                // For status -1, step 0 keeps its normal look, step 1 loses its connecting line,
                // and the whole step 2 row is hidden.
                when (position) {
                    1 -> {
                        binding?.imgLine?.hide()

                    }
                    2 -> {
                        binding?.container.hide()
                    }
                }
            }
            // For status 1, only step 0 stays active. Its line is greyed to show the next step is
            // not reached yet, and steps 1 and 2 are fully greyed.
            1 -> {
                when (position) {
                    0 -> {
                        binding?.imgLine?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_gray
                            )
                        )
                    }
                    1 -> {
                        binding?.imgStatusLogo?.setColorFilter(
                            ContextCompat.getColor(context, R.color.color_gray),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        binding?.imgDot?.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.circle_grey_40dp
                            )
                        )
                        binding?.imgLine?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.color_gray)
                        )
                        binding?.tvStatusTitle?.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                        binding?.tvStatusDetail?.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                    }
                    2 -> {
                        binding?.imgStatusLogo?.setColorFilter(
                            ContextCompat.getColor(context, R.color.color_gray),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        binding?.imgDot?.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.circle_grey_40dp
                            )
                        )
                        // Step 2 is the end of the timeline, so it has no line to the next step.
                        binding?.imgLine?.hide()
                        binding?.tvStatusTitle?.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                        binding?.tvStatusDetail?.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                    }
                }
            }
            // For status 2, steps 0 and 1 stay active, the line out of step 1 turns grey, and step
            // 2 is greyed. Status 5 below applies the same styling.
            2 -> {
                when (position) {
                    1 -> {
                        binding?.imgLine?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray))
                    }
                    2 -> {
                        binding?.imgStatusLogo?.setColorFilter(
                            ContextCompat.getColor(context, R.color.color_gray),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        binding?.imgDot?.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.circle_grey_40dp
                            )
                        )
                        binding?.imgLine?.hide()
                        binding?.tvStatusTitle?.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                        binding?.tvStatusDetail?.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                    }
                }
            }
            // For status 3, no step is greyed; only the last step's trailing line is hidden.
            // Status 6 below behaves the same.
            3 -> {
                when(position){
                    2 -> {
                        binding?.imgLine?.hide()
                    }
                }
            }
            5 -> {
                when(position){
                    1 -> {
                        binding?.imgLine?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray))
                    }
                    2 -> {
                        binding?.imgStatusLogo?.setColorFilter(
                            ContextCompat.getColor(context, R.color.color_gray),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        binding?.imgDot?.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.circle_grey_40dp
                            )
                        )
                        binding?.imgLine?.hide()
                        binding?.tvStatusTitle?.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                        binding?.tvStatusDetail?.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                    }
                }
            }
            6 -> {
                when (position) {
                    2 -> {
                        binding?.imgLine?.hide()
                    }
                }
            }
            else -> {
                // This runs whatever the position is, so every row of an unknown status gets the
                // same grey logo, dot and line. Text colours and visibility stay at their
                // defaults.
                binding?.imgStatusLogo?.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_gray),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding?.imgDot?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.circle_grey_40dp
                    )
                )
                binding?.imgLine?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray))
            }
        }
    }

    /**
     * Puts back each property that any branch of setStatus can change: container and line
     * visibility, line background, dot image, logo colour filter, and both text colours.
     */
    private fun resetStatus() {
        binding?.run {
            container.visibility = defaultContainerVisibility
            imgLine.visibility = defaultLineVisibility
            // A new drawable is made from the saved state on each reset, so rows never share one
            // background instance.
            imgLine.background = defaultLineBackground?.newDrawable()
            imgDot.setImageDrawable(defaultDot)
            imgStatusLogo.clearColorFilter()
            // If no default colours were captured, the text keeps whatever colour the last bind
            // gave it.
            defaultTitleColors?.let { tvStatusTitle.setTextColor(it) }
            defaultDetailColors?.let { tvStatusDetail.setTextColor(it) }
        }
    }

    private fun setText(position: Int) {
        binding?.run {
            tvStatusTitle.text = getTextTitle(position)
            tvStatusDetail.text = getTextDetail(position)
        }
    }

    // Dates from the order are in seconds, getDate expects milliseconds
    private fun getTextTitle(position: Int): String? {
        // Step 0 always shows the placed text with the creation time. Step 1 and all later
        // positions each branch on vendorStatus. Timestamps are multiplied by 1000, so createDate
        // 1700000000 becomes 1700000000000 before formatting.
        return when (position) {
            0 -> {
                String.format(
                    context.getString(R.string.tracking_txt_order_placed),
                    getDate(data.createDate * 1000, dateFormat = dateFormat)
                )
            }
            1 -> {
                when (data.vendorStatus) {
                    -1 -> {
                        // A cancel time of zero or less counts as unset. In that case the title is
                        // shown without a time.
                        if (data.cancelDate > 0) {
                            String.format(
                                context.getString(R.string.tracking_txt_order_cancel),
                                getDate(data.cancelDate * 1000, dateFormat = dateFormat)
                            )
                        } else {
                            context.getString(R.string.tracking_txt_order_cancel_title)
                        }
                    }
                    // For status 5, only a Delivery order with a positive pickupDate gets a timed
                    // finish-cooking title. Non-delivery orders show the on-cooking text whether
                    // or not a pickup time exists.
                    5 -> {
                        if(data.pickupDate > 0) {
                            if (data.orderType == "Delivery") {
                                String.format(
                                    context.getString(R.string.tracking_txt_finish_cooking),
                                    getDate(
                                        data.pickupDate * 1000,
                                        dateFormat = dateFormat
                                    )
                                )
                            } else {
                                context.getString(R.string.tracking_txt_on_cooking)
                            }
                        }else{
                            if (data.orderType == "Delivery") {
                                context.getString(R.string.tracking_txt_finish_cooking_title)
                            } else {
                                context.getString(R.string.tracking_txt_on_cooking)
                            }
                        }
                    }
                    // Status 2 uses pickupDate for the on-the-way time, with no check of
                    // orderType.
                    2 -> {
                        if(data.pickupDate > 0) {
                            String.format(
                                context.getString(R.string.tracking_txt_order_on_the_way),
                                getDate(data.pickupDate * 1000, dateFormat = dateFormat)
                            )
                        }else{
                            context.getString(R.string.tracking_txt_order_on_the_way_title)
                        }
                    }
                    else -> {
                        // Other statuses, including 1, 3 and 6, show an untimed title here, chosen
                        // only by orderType.
                        if (data.orderType == "Delivery") {
                            context.getString(R.string.tracking_txt_order_on_the_way_title)
                        } else {
                            context.getString(R.string.tracking_txt_on_cooking)
                        }
                    }
                }
            }
            else -> {
                // Every position other than 0 and 1 reaches this branch, so positions above 2 get
                // the final-step titles.
                when (data.vendorStatus) {
                    -1 -> {
                        if(data.cancelDate > 0) {
                            String.format(
                                context.getString(R.string.tracking_txt_order_cancel),
                                getDate(data.cancelDate * 1000, dateFormat = dateFormat)
                            )
                        }else{
                            context.getString(R.string.tracking_txt_order_cancel_title)
                        }
                    }
                    // For status 6, a Delivery order uses the picked-up text and is timed only
                    // when completeDate is positive. Other order types always show the untimed
                    // finish-cooking title.
                    6 -> {
                        if(data.completeDate > 0) {
                            if (data.orderType == "Delivery") {
                                String.format(
                                    context.getString(R.string.tracking_txt_picked_up),
                                    getDate(
                                        data.completeDate * 1000,
                                        dateFormat = dateFormat
                                    )
                                )
                            } else {
                                context.getString(R.string.tracking_txt_finish_cooking_title)
                            }
                        }else{
                            if(data.orderType == "Delivery") {
                                context.getString(R.string.tracking_txt_picked_up_title)
                            }else{
                                context.getString(R.string.tracking_txt_finish_cooking_title)
                            }
                        }
                    }
                    // Status 3 shows the completion text, timed from completeDate when it is
                    // positive, for any order type.
                    3 -> {
                        if(data.completeDate > 0) {
                            String.format(
                                context.getString(R.string.tracking_txt_order_complete),
                                getDate(
                                    data.completeDate * 1000,
                                    dateFormat = dateFormat
                                )
                            )
                        }else{
                            context.getString(R.string.tracking_txt_order_complete_title)
                        }
                    }
                    else -> {
                        // Statuses without their own branch here, such as 1, 2 and 5, fall back to
                        // an untimed title chosen by orderType.
                        if (data.orderType == "Delivery") {
                            context.getString(R.string.tracking_txt_order_complete_title)
                        } else {
                            context.getString(R.string.tracking_txt_finish_cooking_title)
                        }
                    }
                }
            }
        }

    }

    /**
     * Detail texts never include times. Apart from the CANCELED check, they depend only on
     * position and orderType, so each status other than CANCELED gets the same detail for a given
     * step.
     */
    private fun getTextDetail(position: Int): String? {
        return when (position) {
            0 -> {
                context.getString(R.string.tracking_txt_order_placed_detail)
            }
            1 -> {
                if (data.vendorStatus == OrderDeliveryStatus.CANCELED) {
                    context.getString(R.string.tracking_txt_order_cancel_detail)
                } else {
                    if (data.orderType == "Delivery") context.getString(R.string.tracking_txt_order_on_the_way_detail)
                    else context.getString(R.string.tracking_txt_waiting_to_pick_up)
                }
            }
            else -> {
                if (data.vendorStatus == OrderDeliveryStatus.CANCELED) {
                    context.getString(R.string.tracking_txt_order_cancel_detail)
                } else {
                    if (data.orderType == "Delivery") context.getString(R.string.tracking_txt_order_complete_detail)
                    else context.getString(
                        R.string.tracking_txt_picked_up_at,
                        if (context.isThai()) data.branchName else data.branchNameEn
                    )
                }
            }
        }
    }
}
