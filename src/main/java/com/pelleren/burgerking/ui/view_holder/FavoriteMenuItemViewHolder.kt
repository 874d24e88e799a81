/*
 * Binds one market item card: an image loaded with Glide, the name, the price followed by the baht
 * label, and a horizontal sub-list of details read from the item's extra JSON. Clicks on the
 * favourite icon and on the whole card both go to the holder's shared click listener along with
 * the item, so the owner decides what each click does.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderFavoriteMenuItemBinding
import com.pelleren.burgerking.model.ExtraModel
import com.pelleren.burgerking.ui.market_list.adapter.MenuListSubCampaignAdapter
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.safeFromJson
import com.pelleren.sdk.utils.value
import com.rubensousa.decorator.LinearMarginDecoration

class FavoriteMenuItemViewHolder(view: View) : BaseRecyclerHolderBinding<ViewHolderFavoriteMenuItemBinding>(view) {
    var isFavorite: Boolean = false
    var isSubCat: Boolean = false
    private val adapter = MenuListSubCampaignAdapter()

    /**
     * The 12dp horizontal margin is added once when the holder is created, because adding it in
     * onBind would add one more decoration on every rebind.
     */
    init {
        binding.meatRecyclerView.addItemDecoration(
                LinearMarginDecoration.createHorizontal(
                        getContext().dp2px(12f),
                        0,
                        false,
                        false,
                        false
                )
        )
    }

    fun onBind(item: MarketListModel, position: Int) {
        val activity = getContext() as? AppCompatActivity
        // Binding stops when the hosting activity is finishing or destroyed, because Glide will
        // not start a load for a destroyed activity.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        binding.apply {
            // The image address is built from a base, the item's fullImageUrl and its ID; the
            // placeholder shows until the load finishes or if it fails.
            val imageFull = fullImage("https://api.example/", item.fullImageUrl, item.ID.value())
            GlideApp.with(getContext())
                    .load(imageFull)
                    .placeholder(R.drawable.ic_placeholder_600x600)
                    .centerCrop()
                    .into(imgCampaign)
            tvName.text = item.name
            tvPrice.text = "${item.pricePerUnit.formatCurrency()} ${getString(R.string.menu_detail_baht)}"
            meatRecyclerView.adapter = adapter
            val extra = item.extra?.safeFromJson(ExtraModel::class.java)
            val detail = extra?.detail
            // When extra or its detail is null, the sub-list is cleared, so a recycled holder does
            // not keep showing the previous item's details.
            if (detail != null) {
                adapter.items = detail
                adapter.notifyDataSetChanged()
            } else {
                adapter.items?.clear()
                adapter.notifyDataSetChanged()
            }
            // The icon click passes the icon's own view id and the current adapterPosition, while
            // the card click passes R.id.content_view and the bound position, so the listener can
            // tell the two apart by id.
            icFavorite.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, item)
            }
            contentView.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, R.id.content_view, position, item)
            }
        }
    }
}
