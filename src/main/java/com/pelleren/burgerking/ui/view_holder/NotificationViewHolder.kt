/*
 * Binds one app notification into a list row by choosing the message text from the notification's
 * object type and setting the row image to a food icon, a remote image or nothing. It also writes
 * the creation date, styles the row as read or unread and wires its click. The adapter's listener
 * is told about the row first through viewItem, and the row later reports taps through clickItem.
 * Because rows are recycled, each branch resets the padding, background and image that another
 * branch may have set.
 */
package com.pelleren.burgerking.ui.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderNotificationBinding
import com.pelleren.burgerking.model.AppNotificationListModel
import com.pelleren.burgerking.utils.GlideApp
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import java.util.Calendar
import java.util.Date

class NotificationViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderNotificationBinding>(itemView) {
    @SuppressLint("SetTextI18n")
    fun onBind(item: AppNotificationListModel?, position: Int, isLast: Boolean = false) {
        // This passes absoluteAdapterPosition, while the click listener at the end passes the
        // position argument captured at bind time.
        onItemAdapterClickListener?.viewItem(itemView, R.id.content_view, absoluteAdapterPosition, item)
        val cldNotification = Calendar.getInstance()
        binding.let {
            // A null item rebinds nothing, so a recycled row keeps the previous item's views. A
            // null object skips only the image and message, but the date, read style and click are
            // still set.
            item?.let { itemModel ->
                itemModel.objectType.value().let { type ->
                    itemModel.`object`?.let { objectModel ->
                        var internetUrl: String? = "-"
                        val notificationMessage: String?
                        when (type.lowercase()) {
                            "message" -> {
                                getString(R.string.app_name)
                                if (objectModel.message.value().startsWith("(food)")) {
                                    // replace removes every "(food)" in the text, not just the
                                    // prefix, so "(food) Order ready" becomes "Order ready".
                                    notificationMessage = objectModel.message.value().replace("(food)","").trim()
                                } else {
                                    notificationMessage = objectModel.message.value()
                                }
                            }
                            "dashboard", "cart", "link", "marketplace" -> {
                                getString(R.string.app_name)
                                notificationMessage = objectModel.message.value()
                            }
                            "badge" -> {
                                getString(R.string.notification_dialog_badge_title, objectModel.autoRedeem?.campaignName.value())
                                // Badge notifications show the formatted badge title with the
                                // campaign name instead of a message field.
                                notificationMessage = getString(R.string.notification_dialog_badge_title, objectModel.autoRedeem?.campaignName.value())
                            }
                            "bzbs_cat", "cat" -> {
                                getString(R.string.app_name)
                                notificationMessage = objectModel.nName.value()
                            }
                            "campaign", "ads", "event", "media", "campaign_ads" -> {
                                internetUrl = fullImage("https://api.example/", objectModel.fullImageUrl, objectModel.iid.value())
                                val agencyName = objectModel.agencyName.value()
                                notificationMessage = objectModel.nName.value()
                            }
                            "comment" -> {
                                val agencyName = objectModel.agencyName.value()
                                notificationMessage = objectModel.mMessage.value()
                            }
                            else -> {
                                notificationMessage = null
                            }
                        }
                        // Messages prefixed with "(food)" get the food order icon instead of a remote image
                        if (objectModel.message.value().startsWith("(food)")) {
                            // Clearing cancels any pending Glide load that could finish later and
                            // overwrite the food icon on this recycled view.
                            GlideApp.with(context).clear(it.image)
                            it.image.setImageResource(R.drawable.ic_notification_food_step_1)
                            it.image.apply {
                                // The food icon gets 8dp padding and no background, and the else
                                // branch resets the padding to 0 and restores the logo background.
                                val padding = this@NotificationViewHolder.context.dp2px(8f)
                                setPadding(padding, padding, padding, padding)
                                setBackgroundResource(0)
                            }
                        } else {
                            it.image.apply {
                                val padding = this@NotificationViewHolder.context.dp2px(0f)
                                setPadding(padding, padding, padding, padding)
                                setBackgroundResource(R.drawable.ic_logo_login)
                            }
                            // The image is loaded only when the URL is neither "-" nor null;
                            // otherwise the view is cleared below.
                            if (internetUrl != "-" && internetUrl != null) {
                                GlideApp.with(context)
                                    .load(internetUrl)
                                    .placeholder(R.drawable.ic_logo_login)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .override(context.getScreenWidth(), context.getScreenWidth() * 2 / 3)
                                    .into(it.image)
                            } else {
                                // Without clearing, a recycled row could show the previous item's
                                // picture, and only the logo background stays visible.
                                GlideApp.with(context).clear(it.image)
                                it.image.setImageDrawable(null)
                            }
                        }
                        if (notificationMessage != null) {
                            it.tvMessage.text = notificationMessage
                        }
                    }
                    val cldStart = Calendar.getInstance()
                    // createTime is in seconds, and the 1000L factor makes the millisecond product
                    // a Long.
                    cldStart.time = Date(itemModel.createTime * 1000L)
                    context.isThai()
                    if (context.isThai()) {
                        getString(R.string.main_time_th_format)
                    }
                    // The date is formatted as day, full month and year in Thai or English, then
                    // upper-cased.
                    it.tvDateTime.text = (itemModel.createTime * 1000L).getDate("7", "dd MMMM yyyy", context.isThai()).toUpperCase()
                    // A read item gets body text, brown colour and no badge. An unread one gets
                    // bold text, a different colour and the new badge, and both branches set all
                    // three so recycled rows are fully restyled.
                    if (itemModel.isIsRead) {
                        TextViewCompat.setTextAppearance(it.tvMessage, R.style.TypoBody)
                        it.tvMessage.setTextColor(getColor(R.color.colorBrown3))
                        it.newNotiBadge.hide()
                    } else {
                        TextViewCompat.setTextAppearance(it.tvMessage, R.style.TypoBodyBold)
                        it.tvMessage.setTextColor(getColor(R.color.colorBbqBrown))
                        it.newNotiBadge.show()
                    }
                    // The click reports the position captured when the row was bound, together
                    // with the same item.
                    it.contentView.setOnClickListener { view -> onItemAdapterClickListener?.clickItem(view, R.id.content_view, position, item) }
                }
            }
        }
    }
}
