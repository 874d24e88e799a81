/*
 * Shows one point history entry: the points earned, a title and a formatted timestamp. The title
 * can change when the entry's message parses to a badge with a known history id. Border views and
 * the background switch depending on whether the row is last in the list.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderPointLogBinding
import com.pelleren.burgerking.model.AppBuzzebeesModel
import com.pelleren.sdk.action.model.purchase.PointLogModel
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.quantity
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.value

class PointLogViewHolder(itemview: View) : BaseRecyclerHolderBinding<ViewHolderPointLogBinding>(itemview) {
    fun onBind(item: PointLogModel, isLastPosition: Boolean) {
        binding.apply {
            tvName.text = getString(R.string.point_log_title)
            // The points are shown with a leading "+ ", formatted by quantity().
            tvPrice.text = "+ ".plus(item.points.quantity())
            try {
                // Any exception from parsing or reading the badge is caught and ignored, leaving
                // the generic title set above.
                val listBadge = AppBuzzebeesModel().parseBadges(item.message.value())
                if (listBadge.sizeOf() > 0) {
                    // Only the first parsed badge is checked. The free point id puts the point
                    // count in the title, the auto redeem id puts the badge description in it, and
                    // any other id keeps the generic title.
                    listBadge[0]?.let { badge ->
                        if (badge.historyId == "BurgerkingRegisterGetFreePoint") {
                            tvName.text = itemView.context.getString(R.string.point_history_free_crown_point, item.points.value())
                        } else if (badge.historyId == "BurgerkingRegisterAutoRedeem") {
                            tvName.text = itemView.context.getString(R.string.point_history_free_voucher, badge.description.value())
                        }
                    }
                }
            } catch (e: Exception) {

            }

            // The Thai format appends the Thai time suffix string to a 24-hour time, and the
            // English one uses a 12-hour clock with AM/PM.
            val dateFormat = if(context.isThai()) "dd MMMM yy | HH:mm ${getString(R.string.main_time_th_format)}"
            else "dd MMMM yy | hh:mm a"
            // The timestamp is in seconds and is multiplied by 1000 to give milliseconds.
            tvDate.text = (item.timestamp * 1000).getDate(7, dateFormat, itemView.context.isThai())

            // The last row gets the last-position background and only the top border. Other rows
            // get no background and the bottom, left and right borders, and each branch sets all
            // four borders so recycled rows are restyled fully.
            if (isLastPosition) {
                container.setBackgroundResource(R.drawable.bg_history_item_last_position)
                topBorder.show()
                bottomBorder.hide()
                leftBorder.hide()
                rightBorder.hide()
            } else {
                container.setBackgroundResource(0)
                topBorder.hide()
                bottomBorder.show()
                leftBorder.show()
                rightBorder.show()

            }
        }
    }
}
