/*
 * Binds one menu item card that holds a nested horizontal list of sub-campaign remarks. The
 * constructor creates one MenuListSubCampaignAdapter per holder and adds its spacing decoration
 * once. onBind then reloads the image, name and price and switches between the favorite marker and
 * the remark list based on isFavorite, which callers must set before binding. It refills the
 * nested adapter from the item's extra JSON.
 */
package com.pelleren.burgerking.ui.view_holder

import androidx.appcompat.app.AppCompatActivity
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMenuItemBinding
import com.pelleren.burgerking.model.ExtraModel
import com.pelleren.burgerking.ui.market_list.adapter.MenuListSubCampaignAdapter
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.invisible
import com.pelleren.sdk.utils.safeFromJson
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import com.rubensousa.decorator.LinearMarginDecoration
import android.view.View

class MarketMenuItemViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderMenuItemBinding>(itemView) {
    /**
     * Reused across binds, so its items are replaced or cleared on every bind below.
     */
    private val adapter = MenuListSubCampaignAdapter()
    var isFavorite: Boolean = false
    var isSubCat: Boolean = false


    init {
        // Done in init rather than onBind because each addItemDecoration call adds another
        // decoration, and repeated binds would stack the 16dp margins.
        binding.meatRecyclerView.addItemDecoration(
            LinearMarginDecoration.createHorizontal(
                context.dp2px(
                    16f
                ),
                addBeforeFirstPosition = false,
                addAfterLastPosition = false
            )
        )
    }


    fun onBind(item: MarketListModel, position: Int) {
        // Binding stops early for a finishing or destroyed activity, since Glide refuses to start
        // a load for a destroyed activity.
        if (context is AppCompatActivity) {
            val activity = context as AppCompatActivity
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }

        binding.apply {
            GlideApp.with(context)
                .load(fullImage("https://api.example/", item.fullImageUrl, item.ID.value()))
                .placeholder(R.drawable.ic_placeholder_600x600)
                .centerCrop()
                .into(imgCampaign)
            tvName.text = item.name
            // The result is the formatted price, a space, then the menu_detail_baht string.
            tvPrice.text =
                item.pricePerUnit.formatCurrency() + " ${getString(R.string.menu_detail_baht)}"

            // The favorite marker and the remark list are mutually exclusive: favorites show the
            // selected marker and hide the list, and other items do the reverse.
            if (isFavorite) {
                imageFavorite.show()
                imageFavorite.isSelected = true
                meatRecyclerView.invisible()
            } else {
                imageFavorite.hide()
                imageFavorite.isSelected = false
                meatRecyclerView.show()
            }

            meatRecyclerView.adapter = adapter

            // If extra is null, fails to parse or has no detail, the run branch clears the list
            // instead, so a recycled holder never shows the previous item's remarks.
            item.extra?.safeFromJson(ExtraModel::class.java)?.detail?.let { remarks ->
                adapter.items = remarks
                adapter.notifyDataSetChanged()
            } ?: run {
                adapter.items?.clear()
                adapter.notifyDataSetChanged()
            }

            contentView.setOnClickListener {
                // Unlike the list card, this click carries the real adapter position along with
                // the item.
                onItemAdapterClickListener?.clickItem(it, R.id.content_view, position, item)
            }
        }
    }

}
