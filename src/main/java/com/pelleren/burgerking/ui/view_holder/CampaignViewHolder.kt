/*
 * Binds a dashboard campaign card: it loads the image, shows a localized name and a price line,
 * and lists remark entries decoded from the line4 JSON in a nested list. The nested adapter is
 * created once per holder and attached in init. On every bind it is emptied and refilled, so a
 * recycled card never shows another campaign's remarks. Tapping the card reports the image view
 * and the model to the inherited click listener.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderMenuItemBinding
import com.pelleren.burgerking.model.Remark
import com.pelleren.burgerking.ui.market_list.adapter.MenuListSubCampaignAdapter
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.action.model.dashboard.DashboardModel
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.isThai
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.appcenter.crashes.Crashes

class CampaignViewHolder(itemView: View) :
    BaseRecyclerHolderBinding<ViewHolderMenuItemBinding>(itemView) {

    private val adapter: MenuListSubCampaignAdapter = MenuListSubCampaignAdapter()

    init {
        binding.meatRecyclerView.adapter = adapter
    }

    fun onBind(item: DashboardModel, position: Int) {
        binding.let {
            // The image is requested as a square of 80% of half the screen width; for example, a
            // 1080 px screen gives 540 × 0.8 = 432 px per side.
            GlideApp
                .with(context)
                .load(item.image_url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .override(((context.getScreenWidth() / 2) * 0.8).toInt(), ((context.getScreenWidth() / 2) * 0.8).toInt())
                .centerCrop()
                .error(R.drawable.ic_placeholder_600x600)
                .into(it.imgCampaign)

            it.tvName.text = if (context.isThai()) item.line2 else item.line1
            // A failure building the price text is reported to both crash services and otherwise
            // ignored.
            try {
                it.tvPrice.text = "${item.line3} ${context.getString(R.string.menu_detail_baht)}"
            } catch (e: Exception) {
                Crashes.trackError(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Clearing before parsing means a null line4 or a parse failure leaves the remark list
            // empty rather than stale.
            adapter.items?.clear()
            adapter.notifyDataSetChanged()
            // Parse errors are reported to both crash services and swallowed, so the rest of the
            // card still renders.
            try {
                val remark: ArrayList<Remark>? = if (item.line4 != null) {
                    Gson().fromJson(
                        item.line4,
                        object : TypeToken<ArrayList<Remark>>() {}.type
                    )
                } else {
                    null
                }
                if (remark != null) {
                    adapter.items = remark
                    adapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Crashes.trackError(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            it.contentView.setOnClickListener { view ->
                onItemAdapterClickListener?.clickItem(it.imgCampaign, R.id.img, 0, item)
            }
        }
    }
}
