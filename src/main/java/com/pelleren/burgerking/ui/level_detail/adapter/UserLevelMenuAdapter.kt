/*
 * Lists Level entries in a RecyclerView, using UserLevelMenuViewHolder rows inflated from
 * view_holder_level_menu. Assigning levels refreshes all rows, and new holders receive the
 * adapter's click listener. Binding hands each holder its item along with its position and the
 * list's size.
 */
package com.pelleren.burgerking.ui.level_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.model.Level
import com.pelleren.burgerking.ui.view_holder.UserLevelMenuViewHolder

import java.util.ArrayList

class UserLevelMenuAdapter : BaseRecyclerAdapter() {

    var levels: ArrayList<Level> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserLevelMenuViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_level_menu,
                parent,
                false
            )
        ).apply {
            onItemAdapterClickListener = this@UserLevelMenuAdapter.onItemAdapterClickListener
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        levels?.get(position)?.let { item ->
            (holder as? UserLevelMenuViewHolder)?.let { viewHolder ->
                viewHolder.onBind(item, position, levels?.size ?: 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return levels?.size ?: 0
    }
}
