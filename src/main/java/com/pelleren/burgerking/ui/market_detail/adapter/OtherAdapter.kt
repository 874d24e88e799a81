/*
 * Shows a list of option groups, each with a header and a nested list in which a tap selects a
 * single option. The outer adapter binds one MenuSideCampaignGroup per row. Its ViewHolder owns a
 * nested OtherMenuAdapter and handles that adapter's row clicks itself. Selection lives in the
 * isSelected flag of the model objects, so it survives view recycling and is drawn again whenever
 * the group is rebound.
 */
package com.pelleren.burgerking.ui.market_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOtherBinding
import com.pelleren.burgerking.model.MenuSideCampaignGroup
import com.pelleren.burgerking.model.MenuSideCampaignModel
import com.pelleren.burgerking.utils.ItemOffsetDecoration
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class OtherAdapter : BaseRecyclerAdapter() {

    var item: List<MenuSideCampaignGroup> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_other, parent, false)
        val holder = ViewHolder(view)
        holder.onItemAdapterClickListener = onItemAdapterClickListener
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.onBind(item[position])
        }
    }

    override fun getItemCount() = item.size

    inner class ViewHolder(itemView: View) :
        BaseRecyclerHolderBinding<ViewHolderOtherBinding>(itemView) {
        /**
         * Created once per holder and reused for every group the holder later shows. The init
         * block below can attach it because Kotlin runs property initialisers and init blocks in
         * declaration order, so this property is set first.
         */
        var adapter = OtherMenuAdapter()
        private lateinit var currentData: MenuSideCampaignGroup
        fun onBind(data: MenuSideCampaignGroup) {
            currentData = data
            binding.tvOtherMenuHeader.text = data.header
            adapter.items = data.items
            // The listener is replaced on every bind; it reads the group from currentData, so
            // listeners kept by existing nested holders also act on the group shown now.
            adapter.onItemAdapterClickListener = object : OnItemAdapterClickListener {
                override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                    when (resId) {
                        R.id.img -> {
                            (item as? MenuSideCampaignModel)?.let {
                                // Clearing every flag before setting the tapped one keeps a single
                                // selection: tapping the second of three options gives false,
                                // true, false. Reassigning the same list runs the setter, whose
                                // notifyDataSetChanged redraws all rows.
                                currentData.items.forEach {
                                    it.isSelected = false
                                }
                                it.isSelected = true
                                adapter.items = currentData.items
                            }
                        }
                    }
                }
            }
        }

        /**
         * The decoration is added only here, so rebinding the holder to other groups does not
         * stack offsets.
         */
        init {
            binding.recyclerViewOther.adapter = adapter
            binding.recyclerViewOther.addItemDecoration(
                ItemOffsetDecoration(dp2px(context, 20f), 2)
            )
        }
    }
}
