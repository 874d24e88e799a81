/*
 * Binds one purchase-history row. onBind styles the row's borders by its list position, loads the
 * item image, then passes the item, localized labels, two colors and a date pattern to a presenter
 * that is given this holder as its HistoryAdapterView. The overridden view methods are how the
 * presenter writes back into the row; the empty ones leave their fields as laid out. textStatus
 * and textParcel read the item field rather than only their arguments, so onBind must store the
 * item before calling presenter.init.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderHistoryPurchaseBinding
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.presenter.history.adapter.HistoryAdapterPresenter
import com.pelleren.sdk.action.presenter.history.adapter.HistoryAdapterPresenterImpl
import com.pelleren.sdk.action.presenter.history.adapter.HistoryAdapterView
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.quantity
import com.pelleren.sdk.utils.secToDate
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value

class HistoryPurchaseViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderHistoryPurchaseBinding>(itemView),HistoryAdapterView {
    /**
     * Created on first use and then kept for the life of the holder, so every rebind of a recycled
     * holder goes through the same presenter.
     */
    private val presenter: HistoryAdapterPresenter by lazy {
        HistoryAdapterPresenterImpl(context, this)
    }
    /**
     * Purchase of the current row. It starts as an empty PurchaseModel and is replaced on each
     * bind, and the status and parcel callbacks branch on it.
     */
    private var item: PurchaseModel = PurchaseModel()

    fun onBind(item: PurchaseModel, isLastPosition: Boolean) {
        // In the Thai locale this is a 24-hour clock plus a localized suffix; otherwise it is a
        // 12-hour clock with AM/PM. The same pattern is given to init twice, once by position and
        // once as dateFormat.
        var format = if (context.isThai) "dd MMM yyyy - HH:mm ${getString(R.string.main_time_th_format)}" else "dd MMM yyyy - hh:mm a"
        this.item = item
        binding.apply {
            // Both branches set the background and all four borders, because a recycled holder
            // would otherwise keep the previous row's look. The last row shows only its top border
            // on its own background; other rows clear the background with 0 and show the bottom,
            // left and right borders.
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
            // fullImage builds the URL from the base address, the item's image path and its id.
            // The placeholder shows until the image loads.
            GlideApp.with(context)
                .load(fullImage("https://api.example/", item.fullImageUrl, item.id.value()))
                .placeholder(R.drawable.ic_placeholder_600x600)
                .into(img)
        }
        // textStatus compares its text against these same resources, so its branches only match
        // when the presenter passes these labels back unchanged.
        val winnerText = getString(R.string.app_history_winner)
        val notWinnerText = getString(R.string.app_history_not_winner)
        val notYetDrawText = getString(R.string.app_history_not_yet_draw)
        val expireText = getString(R.string.app_history_expire)
        val clickAtShopText = getString(R.string.point_history_click_at_shop)
        val shippingText = getString(R.string.app_history_shipping)
        val shippingFalseText = getString(R.string.app_history_shipping_false)
        val parcelText = getString(R.string.app_history_parcel)
        presenter.init(
            item,
            winnerText,
            notWinnerText,
            notYetDrawText,
            expireText,
            clickAtShopText,
            shippingText,shippingFalseText,parcelText, R.string.app_history_you_earn_point, R.string.app_history_you_earn_points,
            format,

            context.isThai,
            getColor(R.color.material_red700),
            getColor(R.color.material_grey900),
            getString(R.string.app_history_free),
            getString(R.string.app_history_deal),
            getString(R.string.app_history_add_to_cart),
            getString(R.string.app_history_ads),
            getString(R.string.app_history_install),
            getString(R.string.app_history_unknow),
            dateFormat = format
        )
        // Reports the tap with the content_view id, the adapter position and the bound item.
        // Nothing happens while no listener is set.
        binding.contentView.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, R.id.content_view, position, item)
        }

    }

    override fun textName(text: String) {
        binding.tvName.text = text
    }

    override fun textOriginalPrice(price: String?, purchase: PurchaseModel) {
    }

    override fun textRedeemDate(text: String?) {
    }

    override fun textPricePerUnit(price: String?, purchase: PurchaseModel) {
    }

    /**
     * Fills in the name, the point cost with a leading minus, and the voucher expiry date in a
     * fixed long-month pattern that does not use the format given to the presenter.
     */
    override fun otherHandler(purchase: PurchaseModel) {
        binding.apply {
            tvName.text = purchase.name.value()
            tvPrice.text = "- ${purchase.pointPerUnit.quantity()}"
            tvDate.text = purchase.voucherExpireDate.secToDate(0, "dd MMMM yyyy", context.isThai)

        }
    }

    override fun textAgencyName(text: String) {

    }

    override fun textType(text: String?) {
    }

    /**
     * For delivered purchases the status comes from the item, not from text. Free or deal items
     * show their shipping state; a draw shows winner, not winner or not yet drawn; other types
     * show an empty string. For example, a drawn winner with isShipped false shows the winner
     * label and the not-shipped message. Undelivered rows branch on text instead.
     */
    override fun textStatus(text: String?, colorStatus: Int) {
        binding.apply {
            if (item.isDelivered) {
                var s = if (item.type == PurchaseType.TYPE_FREE || item.type == PurchaseType.TYPE_DEAL) {
                    if(item.isShipped) getString(R.string.app_history_shipping) else getString(R.string.app_history_shipping_false)
                }else{
                    if(item.type == PurchaseType.TYPE_DRAW){
                        if(item.isHasWinner){
                            if(item.isWinner) getString(R.string.app_history_winner) else getString(R.string.app_history_not_winner)
                        }else getString(R.string.app_history_not_yet_draw)
                    }else ""
                }
                contentStatus.show()
                tvStatus.text = s
                if(item.type == PurchaseType.TYPE_DRAW && item.isHasWinner && item.isWinner){
                    val sMessage = if (item.isShipped) getString(R.string.app_history_shipping) else getString(R.string.app_history_shipping_false)
                    contentMessage.show()
                    tvMessage.text = sMessage
                }else contentMessage.hide()
            } else {
                // For the click-at-shop label, interface-type purchases show the redeemed status.
                // Other types hide the status and the message and show the action button.
                if(text == getString(R.string.point_history_click_at_shop)){
                    if(item.type == PurchaseType.TYPE_INTERFACE){
                        binding.contentStatus.show()
                        binding.contentMessage.hide()
                        binding.btnAction.hide()
                        tvStatus.text = getString(R.string.app_history_interface_redeemed)
                    }else{
                        contentStatus.hide()
                        contentMessage.hide()
                        binding.btnAction.show()
                    }
                }else{
                    // The expire label is replaced by the coupon expiry text. Any other text is
                    // shown as given, with the action button hidden.
                    if(text == getString(R.string.app_history_expire)){
                        binding.contentStatus.show()
                        binding.contentMessage.hide()
                        binding.btnAction.hide()
                        tvStatus.text = getString(R.string.my_coupon_status_expire)
                    }else{
                        binding.contentStatus.show()
                        binding.contentMessage.hide()
                        binding.btnAction.hide()
                        tvStatus.text = text.value()
                    }
                }
            }
        }
    }

    /**
     * The parcel block shows only for delivered purchases. It displays item.parcelNo, or a dash
     * when that is empty or null.
     */
    override fun textParcel(fullTextParcel: String?, parcelNo: String?) {
        binding.apply {
            if (item.isDelivered) {
                contentParcel.show()
                if (item.parcelNo.notEmptyOrNull())
                    tvParcel.text = item.parcelNo.value()
                else
                    tvParcel.text = "-"
            } else
                contentParcel.hide()
        }
    }

    override fun textMessage(text: String?, show: Boolean) {
    }
}
