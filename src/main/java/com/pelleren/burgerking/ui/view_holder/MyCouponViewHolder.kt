/*
 * Binds one coupon row from a PurchaseModel. onBind styles the row's borders according to whether
 * it is last, loads the coupon image, and fills in the name, expiry date and point cost. The type
 * string then decides whether to show the action button, for unused coupons, or the status label,
 * for used ones. The label reads expired or used depending on expireIn.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMyCouponBinding
import com.pelleren.burgerking.ui.my_coupon.fragment.MyCouponFragment
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value

class MyCouponViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderMyCouponBinding>(itemView) {

    /**
     * Replaced by each bound coupon; it starts as an empty model, so it is never null.
     */
    private var item = PurchaseModel()

    fun onBind(item: PurchaseModel, isLastPosition: Boolean, type: String) {
        this.item = item

        binding?.run {
            // Both branches set every border and the background, so a recycled row keeps nothing
            // from its previous position; resource 0 clears the background.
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

            GlideApp.with(context)
                    .load(fullImage("https://api.example/", item.fullImageUrl, item.id.value()))
                    .placeholder(R.drawable.ic_placeholder_600x600)
                    .into(img)

            tvName.text = item.name.value()
            // voucherExpireDate is multiplied by 1000 before formatting, so 1700000000 becomes
            // 1700000000000; the field is read as seconds and getDate receives milliseconds.
            tvExpireDate.text = getString(R.string.my_coupon_expire_on) + " " + (item.voucherExpireDate * 1000L).getDate(0, "dd MMM yyyy", itemView.context.isThai)

            // The point cost is shown with a leading minus sign, e.g. "-50".
            tvPoint.text = "-" + item.pointPerUnit.value("0", true)

            // A type that matches neither constant leaves containStatus and btnAction as they are.
            if (type == MyCouponFragment.UNUSED_COUPON) {
                containStatus.hide()
                btnAction.show()
            } else if (type == MyCouponFragment.USED_COUPON) {
                containStatus.show()
                btnAction.hide()

                // A negative remaining time means the coupon expired instead of being used
                item.expireIn?.let {
                    if (it < 0) {
                        tvStatus.text = getString(R.string.my_coupon_status_expire)
                    } else {
                        tvStatus.text = getString(R.string.my_coupon_status_used)
                    }
                } ?: kotlin.run {
                    tvStatus.text = getString(R.string.my_coupon_status_used)
                }
            }

            btnAction.setOnClickListener {
                // Sends R.id.content_view as the id argument, along with the adapter position and
                // the coupon captured at bind time.
                onItemAdapterClickListener?.clickItem(it, R.id.content_view, position, item)
            }
        }

    }
}
