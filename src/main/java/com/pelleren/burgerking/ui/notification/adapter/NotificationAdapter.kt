/*
 * Renders a notification list where entries whose objectType equals NOTIFICATION_TYPE_HEADER
 * become section headers and all other entries become notification rows. getItemViewType maps each
 * entry to 1 or 0, onCreateViewHolder inflates the matching layout, and onBindViewHolder binds
 * according to the holder's class. Replacing the notifications list redraws every row at once.
 */
package com.pelleren.burgerking.ui.notification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderTextHeaderBinding
import com.pelleren.burgerking.model.AppNotificationListModel
import com.pelleren.burgerking.ui.view_holder.NotificationViewHolder
import java.util.ArrayList

class NotificationAdapter : BaseRecyclerAdapter() {

    companion object {
        const val NOTIFICATION_TYPE_HEADER = "notification_header"
    }

    var notifications: ArrayList<AppNotificationListModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_notification, parent, false)
            NotificationViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_text_header, parent, false)
            NotificationHeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is NotificationViewHolder) {
            holder.setOnItemAdapterClickListener(onItemAdapterClickListener)
            // The last flag is true only for the final position, for example position 4 in a list
            // of 5. Header holders never get the click listener.
            holder.onBind(notifications[position],position, position == this.notifications.size-1)
        }
        if (holder is NotificationHeaderViewHolder){
            holder.onBind(notifications[position],position)
        }
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (this.notifications[position].objectType == NOTIFICATION_TYPE_HEADER) {
            1
        } else {
            0
        }
    }

    inner class NotificationHeaderViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderTextHeaderBinding>(itemView){
        fun onBind(item : AppNotificationListModel,position: Int){
            // When object or name is null, the header text is left unchanged, so a recycled holder
            // can keep showing its previous title.
            item.`object`?.name?.let {key->
                binding?.header?.text = key
            }
        }
    }
}
