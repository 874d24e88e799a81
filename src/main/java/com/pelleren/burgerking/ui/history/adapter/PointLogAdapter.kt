/*
 * Lists PointLogModel entries, each row a PointLogViewHolder from view_holder_point_log; unlike
 * the purchase list, no click listener is attached.
 */
package com.pelleren.burgerking.ui.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.PointLogViewHolder
import com.pelleren.sdk.action.model.purchase.PointLogModel

internal class PointLogAdapter : BaseRecyclerAdapter() {

    /**
     * Only reassignment triggers notifyDataSetChanged; in-place edits to the list leave rows
     * stale.
     */
    var pointLogs: ArrayList<PointLogModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PointLogViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_point_log, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PointLogViewHolder) {
            // Passes whether this is the last row; an empty list binds no rows at all.
            holder.onBind(pointLogs[position], position == pointLogs.size - 1)
        }
    }

    override fun getItemCount(): Int = pointLogs.size
}
