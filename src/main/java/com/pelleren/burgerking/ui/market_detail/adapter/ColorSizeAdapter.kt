/*
 * Feeds a list of colors or sizes into ColorSizeViewHolder, with the isColor flag fixed at
 * construction choosing which of the two lists backs the rows.
 */
package com.pelleren.burgerking.ui.market_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.ui.view_holder.ColorSizeViewHolder
import com.pelleren.sdk.action.model.market_place.detail.Style
import com.pelleren.sdk.action.model.market_place.detail.SubItem

class ColorSizeAdapter(private val isColor: Boolean = true) : BaseRecyclerAdapter() {
    var multiColor = ArrayList<Style>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Both setters refresh the rows even when their list is not the one shown; adding to either
     * list in place refreshes nothing.
     */
    var multiSize = ArrayList<SubItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_color_size_item, parent, false)
        return ColorSizeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColorSizeViewHolder) {
            // For example, with isColor false, 3 colors and 5 sizes, there are 5 rows, each bound
            // through onBindSize with its position.
            if (isColor) holder.onBindColor(position, multiColor[position])
            else holder.onBindSize(position, multiSize[position])
            holder.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        }
    }

    override fun getItemCount(): Int {
        return if (isColor) multiColor.size else multiSize.size
    }
}
