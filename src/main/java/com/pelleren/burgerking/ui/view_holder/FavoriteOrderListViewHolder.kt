/*
 * Fills one order-history row from an OrderHistoryModel: order number, type, total, a status label
 * and colour picked from vendorStatus, the order time, and a pickup-branch or delivery-fee line
 * picked from orderType. The full onBind wires favourite and reorder taps to the adapter's item
 * click listener. onBindSearchGuest hides both of those buttons and shows only the date. Each bind
 * stores its item in data, and the click lambdas read that field when tapped, so they act on
 * whichever order was bound last. A tap on the row itself opens the order detail screen with that
 * order serialised to JSON.
 */
package com.pelleren.burgerking.ui.view_holder

import android.os.Bundle
import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderFavoriteOrderListBinding
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.presenter.order.OrderPresenter
import com.pelleren.burgerking.presenter.order.OrderPresenterImpl
import com.pelleren.burgerking.presenter.order.OrderView
import com.pelleren.burgerking.utils.intentOrderDetail
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value
import com.google.gson.Gson

class FavoriteOrderListViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderFavoriteOrderListBinding>(itemView), OrderView {

    private val orderPresenter: OrderPresenter by lazy { OrderPresenterImpl(this.getContext(), this) }
    /**
     * Holds the most recently bound order and starts as an empty model. The click handlers read
     * this field at tap time rather than the item captured at bind time.
     */
    private var data : OrderHistoryModel = OrderHistoryModel()

    /**
     * This overload sets no text. It only forwards row taps to the adapter listener, tagged with
     * R.id.content_view, along with the position and item passed at bind time.
     */
    fun onBind(item : MarketListModel, position: Int){
        this.getBinding()?.let { binding ->
            binding.contentView.setOnClickListener {
                this.getOnItemAdapterClickListener()?.clickItem(it,R.id.content_view,position,item)
            }
        }
    }

    fun onBind(item : OrderHistoryModel,position: Int){
        data = item

        // In Thai the pattern uses 24-hour time followed by a localised suffix string. Otherwise
        // it uses 12-hour time with an AM/PM marker.
        val format = if(isThai(getContext()))
            "d MMM yyyy | HH:mm ${getString(R.string.main_time_th_format)}"
        else
            "d MMM yyyy | hh:mm a"

        this.getBinding().run {
            this.tvOrderNo.text = item.tranId
            this.tvOrderType.text = item.orderType
            // Shows the formatted amount followed by the localised currency word.
            this.tvTotal.text = "${(item.tranAmount).formatCurrency()} ${getString(R.string.menu_detail_baht)}"
            // Only -1, 1, 2, 3, 5 and 6 have their own labels. Any other value, 4 included, falls
            // back to the "placed" label.
            this.tvStatus.setText(
                when(item.vendorStatus){
                    -1 -> R.string.order_history_status_canceled
                    1 -> R.string.order_history_status_placed
                    2 -> R.string.order_history_status_on_route
                    3 -> R.string.order_history_status_completed
                    5 -> R.string.order_history_status_ready_to_pick
                    6 -> R.string.order_history_status_picked_up
                    else -> R.string.order_history_status_placed
                }
            )
            // Red is used only for -1 and green for 3 and 6. Every other value, unknown ones
            // included, gets orange, which keeps the colour consistent with the label fallback
            // above.
            this.tvStatus.setTextColor(
                when(item.vendorStatus){
                    -1 -> getColor(R.color.colorFieryRed)
                    1 -> getColor(R.color.colorFlamingOrange)
                    2 -> getColor(R.color.colorFlamingOrange)
                    3 -> getColor(R.color.colorTexasGreen)
                    5 -> getColor(R.color.colorFlamingOrange)
                    6 -> getColor(R.color.colorTexasGreen)
                    else -> getColor(R.color.colorFlamingOrange)
                }
            )
            // createDate is multiplied by 1000 before formatting, which treats it as seconds and
            // passes milliseconds; for example, 1600000000 becomes 1600000000000.
            this.tvOrderOn.text = getDate(item.createDate * 1000, pattern = format, isTH = isThai(getContext()))
            this.favouriteIcon.isSelected = item.isFavourite
            // Sends a null view and the adapter position read at tap time, so the position is
            // still right after the list has shifted since the bind.
            this.favouriteIcon.setOnClickListener {
                this@FavoriteOrderListViewHolder.getOnItemAdapterClickListener()?.clickItem(null,R.id.favouriteIcon,this@FavoriteOrderListViewHolder.getAdapterPosition(),data)
            }
            // Pickup and Instore share the pickup-at label. Delivery and any unrecognised type get
            // the delivery-fee label.
            this.tvShipping.text = when(item.orderType){
                "Pickup" ->{ getString(R.string.order_history_pickup_at)}
                "Instore" ->{ getString(R.string.order_history_pickup_at)}
                "Delivery" ->{ getString(R.string.tracking_txt_delivery_fee)}
                else -> getString(R.string.tracking_txt_delivery_fee)
            }
            // For an unrecognised orderType this is an empty string, so the row shows the
            // delivery-fee label with no value next to it. Branch names follow the language check
            // used for the label.
            this.tvShippingAmount.text = when(item.orderType){
                "Pickup" ->{    if(isThai(getContext())) item.branchName.value() else item.branchNameEn.value() }
                "Instore" ->{   if(isThai(getContext())) item.branchName.value() else item.branchNameEn.value()  }
                "Delivery" ->{ "${getString(R.string.main_thb_sign)} ${item.shippingAmount.formatCurrency()}" }
                else -> ""
            }
            // The detail screen receives the order as JSON under "data" and the adapter position
            // under "position".
            this.contentView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("data", Gson().toJson(this@FavoriteOrderListViewHolder.data))
                bundle.putInt("position", this@FavoriteOrderListViewHolder.getAdapterPosition())
                getContext().intentOrderDetail(bundle)
            }
            this.tvReorder.setOnClickListener {
                // Unlike the favourite handler, this passes the position and item captured at bind
                // time, not the current adapter position and data.
                this@FavoriteOrderListViewHolder.getOnItemAdapterClickListener()?.clickItem(it,R.id.tv_reorder,position,item)
            }

        }
    }


    /**
     * Hides the favourite and reorder buttons, so only the row tap, which opens the detail screen,
     * stays active.
     */
    fun onBindSearchGuest(item : OrderHistoryModel){
        data = item
        this.getBinding().run {
            this.favouriteIcon.hide()
            this.tvReorder.hide()
            this.tvOrderNo.text = item.tranId
            this.tvOrderType.text = item.orderType
            this.tvTotal.text = "${(item.tranAmount).formatCurrency()} ${getString(R.string.menu_detail_baht)}"
            this.tvStatus.setText(
                when(item.vendorStatus){
                    -1 -> R.string.order_history_status_canceled
                    1 -> R.string.order_history_status_placed
                    2 -> R.string.order_history_status_on_route
                    3 -> R.string.order_history_status_completed
                    5 -> R.string.order_history_status_ready_to_pick
                    6 -> R.string.order_history_status_picked_up
                    else -> R.string.order_history_status_placed
                }
            )
            this.tvStatus.setTextColor(
                when(item.vendorStatus){
                    -1 -> getColor(R.color.colorFieryRed)
                    1 -> getColor(R.color.colorFlamingOrange)
                    2 -> getColor(R.color.colorFlamingOrange)
                    3 -> getColor(R.color.colorTexasGreen)
                    5 -> getColor(R.color.colorFlamingOrange)
                    6 -> getColor(R.color.colorTexasGreen)
                    else -> getColor(R.color.colorFlamingOrange)
                }
            )
            // The pattern is date-only whatever the language, but the Thai flag is still passed
            // through to getDate.
            this.tvOrderOn.text = getDate(item.createDate * 1000, pattern = "dd MMM yyyy", isTH = isThai(getContext()))
            this.tvShipping.text = when(item.orderType){
                "Pickup" ->{ getString(R.string.order_history_pickup_at)}
                "Instore" ->{ getString(R.string.order_history_pickup_at)}
                "Delivery" ->{ getString(R.string.tracking_txt_delivery_fee)}
                else -> getString(R.string.tracking_txt_delivery_fee)
            }
            this.tvShippingAmount.text = when(item.orderType){
                "Pickup" ->{    if(isThai(getContext())) item.branchName.value() else item.branchNameEn.value() }
                "Instore" ->{   if(isThai(getContext())) item.branchName.value() else item.branchNameEn.value()  }
                "Delivery" ->{ "${getString(R.string.main_thb_sign)} ${item.shippingAmount.formatCurrency()}" }
                else -> ""
            }
            this.contentView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("data", Gson().toJson(this@FavoriteOrderListViewHolder.data))
                bundle.putInt("position", this@FavoriteOrderListViewHolder.getAdapterPosition())
                getContext().intentOrderDetail(bundle)
            }

        }
    }





    override fun responseReorder(success: Boolean, response: BzbsResponse?, result: CartModel?) {

    }

    override fun responseFavourite(
        success: Boolean,
        response: BzbsResponse?,
        result: OrderHistoryModel?
    ) {

    }


}
