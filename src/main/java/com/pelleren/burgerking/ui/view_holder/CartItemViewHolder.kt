/*
 * Renders one cart row, either a regular cart item with editable quantity or a free promotion item
 * with its controls hidden. For a regular item the holder stores the model in cartItem. The plus
 * and minus handlers then change its quantity in place, recompute the row price through
 * calculateTotal and notify the inherited click listener. A private nested adapter lists side
 * campaigns from the model's list plus entries decoded from its remark JSON. Sub-campaign labels
 * and invalid-cart errors are shown or hidden on every bind, so recycled rows carry no stale
 * state.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderCartItemBinding
import com.pelleren.burgerking.model.BaseCartItemModel
import com.pelleren.burgerking.model.CartItemModel
import com.pelleren.burgerking.model.OrderSubCampaign
import com.pelleren.burgerking.model.PromotionItem
import com.pelleren.burgerking.model.SideCampaign
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.utils.drawable
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.getScreenDensity
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.appcenter.crashes.Crashes

class CartItemViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderCartItemBinding>(itemView) {
    /**
     * Set only for regular cart items; calculateTotal reads it, so it must be assigned before any
     * price is computed.
     */
    private var cartItem: CartItemModel? = null
    /**
     * Upper bound on quantity, enforced by the plus button.
     */
    private var maximumCampaign = 40

    init {
        // Only on screens whose density equals 1.5 is the image resized to 60 dp, with the height
        // copied from the computed width.
        if (context.getScreenDensity() == 1.5F) {
            binding?.let {
                val params = it.img.layoutParams
                params.width = context.dp2px(60F)
                params.height = params.width
                it.img.layoutParams = params
            }
        }
    }

    fun bind(data: BaseCartItemModel, position: Int) {
        // Every bind starts with an empty side-campaign list, so item types that never fill it,
        // such as promotion items, show none.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        when (data) {
            is CartItemModel -> {
                this.cartItem = data
                binding?.let {
                    cartItem?.let { data ->
                        GlideApp
                            .with(context)
                            .load(fullImage("https://api.example/", null, data.parentCampaignId))
                            .into(it.img)
                        it.tvName.text = if (context.isThai()) data.name else data.nameEng
                        // The label starts hidden and is shown only when styleJson decodes to a
                        // campaign; a parse failure shows the app_history_unknow text instead.
                        it.tvSubCampaign.hide()
                        it.tvSubCampaign.run {
                            if (data.styleJson != null) {
                                try {
                                    val campaign: OrderSubCampaign? =
                                        Gson().fromJson(
                                            data.styleJson,
                                            OrderSubCampaign::class.java
                                        )
                                    if (campaign != null) {
                                        val type =
                                            if (context.isThai()) campaign.type else campaign.typeEN
                                        text = type
                                        show()
                                    } else {
                                        hide()
                                    }
                                } catch (e: Exception) {
                                    Crashes.trackError(e)
                                    FirebaseCrashlytics.getInstance().recordException(e)

                                    text = context.getString(R.string.app_history_unknow)
                                    show()
                                }

                            } else {
                                hide()
                            }

                        }

                        it.deleteBtn.show()
                        it.imgPlus.show()
                        it.imgMinus.show()

                        // Listeners are reassigned on each bind, so they capture this row's
                        // current position and model.
                        it.deleteBtn.setOnClickListener { v ->
                            onItemAdapterClickListener?.clickItem(v, R.id.delete_btn, position, data)
                        }

                        // Quantity rises one step at a time while below maximumCampaign: 39
                        // becomes 40, but at 40 an alert dialog is shown and nothing changes.
                        it.imgPlus.setOnClickListener { v ->
                            if (data.quantity < maximumCampaign) {
                                data.quantity += 1
                                it.edtQty.text = data.quantity.toString()
                                it.price.text =
                                    "${context.getString(R.string.main_thb_sign)} ${calculateTotal().formatCurrency()}"
                                // The model's quantity is already incremented when the listener is
                                // called, so the receiver sees the new value.
                                onItemAdapterClickListener?.clickItem(it.imgPlus, R.id.img_plus, position, data)
                            } else {
                                AppAlertDialog(context).onBind(content = context.getString(R.string.menu_detail_alert_quantity)).show()
                            }
                        }

                        // Quantity never drops below 1 here; at 1 the tap does nothing, and
                        // removal is left to the delete button.
                        it.imgMinus.setOnClickListener { v ->
                            if (data.quantity > 1) {
                                data.quantity -= 1
                                it.edtQty.text = data.quantity.toString()
                                it.price.text =
                                    "${context.getString(R.string.main_thb_sign)} ${calculateTotal().formatCurrency()}"
                                onItemAdapterClickListener?.clickItem(it.imgMinus, R.id.img_minus, position, data)
                            }
                        }

                        // The initial price puts the shopping_bag_thb string after the total,
                        // while the plus and minus handlers put main_thb_sign before it.
                        it.price.text =
                            "${calculateTotal().formatCurrency()} ${context.getString(R.string.shopping_bag_thb)}"
                        it.edtQty.text = data.quantity.toString()

                        it.recyclerView.run {
                            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            adapter = this@CartItemViewHolder.adapter
                            // Side campaigns from the model come first, and any decoded from the
                            // remark JSON are appended after them; a parse failure is reported and
                            // leaves only the model's list.
                            this@CartItemViewHolder.adapter.items.clear()
                            data.sideCampaigns?.let { sideCampaigns ->
                                this@CartItemViewHolder.adapter.items.addAll(sideCampaigns)
                            }
                            try {
                                val remark: ArrayList<SideCampaign>? =
                                    Gson().fromJson(
                                        data.remark,
                                        object : TypeToken<ArrayList<SideCampaign>>() {
                                        }.type
                                    )
                                remark?.let {
                                    this@CartItemViewHolder.adapter.items.addAll(
                                        it
                                    )
                                }
                            } catch (e: Exception) {
                                Crashes.trackError(e)
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }

                            // One notify after both sources are added refreshes the nested list.
                            this@CartItemViewHolder.adapter.notifyDataSetChanged()
                        }

                        // Show error on cart
                        if (data.isCartInvalid) {
                            it.tvError.show()
                            var errorMessage =
                                if (context.isThai()) data.cartInvalidErrorMessage else data.cartInvalidErrorMessageEN
                            // When the English error text matches this exact message, the
                            // localized checkout_cart_has_change string replaces whichever
                            // language's message was picked.
                            if (data.cartInvalidErrorMessageEN == "Product price in your cart has been changed, please check your cart.") {
                                errorMessage =
                                    context.getString(R.string.checkout_cart_has_change)
                            }
                            it.tvError.text = errorMessage
                            it.contentError.show()
                            // The delete icon switches to ic_delete_error for invalid items and
                            // back to btn_close otherwise, so a recycled row always gets the right
                            // icon.
                            it.deleteBtn.setImageDrawable(
                                drawable(
                                    context,
                                    R.drawable.ic_delete_error
                                )
                            )
                        } else {
                            it.tvError.hide()
                            it.contentError.hide()
                            it.deleteBtn.setImageDrawable(
                                drawable(
                                    context,
                                    R.drawable.btn_close
                                )
                            )
                        }
                    }
                }
            }
            is PromotionItem -> {
                binding?.let {
                    GlideApp
                        .with(context)
                        .load(fullImage("https://api.example/", null, data.id.value()))
                        .into(it.img)

                    it.tvName.text = if (context.isThai()) data.name else data.nameEN

                    it.tvSubCampaign.hide()
                    it.deleteBtn.hide()
                    it.imgPlus.hide()
                    it.imgMinus.hide()

                    // Promotion items show the main_free string instead of a price, and their
                    // quantity is display-only because plus, minus and delete are hidden.
                    it.price.text = context.getString(R.string.main_free)

                    it.edtQty.text = data.quantity.toString()

                    it.contentError.hide()
                }
            }
        }
    }

    /**
     * Returns unit price times quantity of the stored cart item, or 0 when none is set; for
     * example, price 59 with quantity 3 gives 177.
     */
    private fun calculateTotal(): Int {
        var total = 0
        cartItem?.let {
            total += it.price * it.quantity
        }
        return total
    }

    /**
     * Nested adapter holding side-campaign rows, each bound by an OrderDetailItemViewHolder.
     */
    private val adapter = object : BaseRecyclerAdapter() {
        var items: ArrayList<SideCampaign> = arrayListOf()
            set(value) {
                // Replacing the whole list refreshes the view, whereas the in-place clear and
                // addAll calls in bind need their own notifyDataSetChanged.
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_order_detail_item, parent, false)
            return OrderDetailItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? OrderDetailItemViewHolder)?.let {
                val item = items[position]
                it.bind(item, position)
            }
        }
    }
}
