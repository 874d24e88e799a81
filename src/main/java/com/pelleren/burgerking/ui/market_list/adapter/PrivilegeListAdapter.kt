/*
 * Lays out one of several fixed screens, chosen by the constructor's type. getItemViewType maps
 * each position to a row kind, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands that holder the shared search, menus, list or orders data. In the
 * order-menu and privilege modes the rows are fixed sections (search row, menu strip, list) rather
 * than one row per item. So each property setter refreshes only the position of the section that
 * shows it. The order mode is the only one whose row count follows a collection.
 */
package com.pelleren.burgerking.ui.market_list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerAdapter
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.ui.view_holder.FavoriteListViewHolder
import com.pelleren.burgerking.ui.view_holder.FavoriteOrderDetailViewHolder
import com.pelleren.burgerking.ui.view_holder.FavoriteOrderViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketListViewHolder
import com.pelleren.burgerking.ui.view_holder.MarketMenuListViewHolder
import com.pelleren.burgerking.ui.view_holder.MenuListViewHolder
import com.pelleren.burgerking.ui.view_holder.OrderSearchViewHolder
import com.pelleren.burgerking.ui.view_holder.PrivilegeListViewHolder
import com.pelleren.burgerking.utils.StickyHeaderItemDecoration
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel

class PrivilegeListAdapter(var type : Int) : BaseRecyclerAdapter(), StickyHeaderItemDecoration.StickyHeaderInterface {
    /**
     * Codes used both as the adapter mode passed in type and as row view types; for example
     * viewPrivilege is a mode with two rows and also the row type of the second of those rows.
     */
    companion object {
        val viewOrderMenu: Int = 1
        val viewPrivilege : Int = 2
        val viewSearch : Int = 3
        val viewMenu : Int = 4
        val viewList : Int = 5
        val viewFavorite : Int = 6
        val viewFavoriteOrder: Int = 7
        val viewOrder : Int = 8
        val viewRewardCategory : Int = 9
    }
    /**
     * Only the order-menu mode shows a search row, at position 0, so the other modes store the
     * text without refreshing anything.
     */
    var search : String = ""
        set(value) {
            field = value
            if(type == viewOrderMenu) {
                notifyItemChanged(0)
            }
        }
    /**
     * Menus fill the menu-strip row, which sits at position 1 in order-menu mode and at position 0
     * in privilege mode, so the setter refreshes just that row.
     */
    var menus : ArrayList<MarketMenuModel> = ArrayList()
        set(value) {
            field = value
            when(type) {
                viewOrderMenu -> {
                    notifyItemChanged(1)
                }
                viewPrivilege -> {
                    notifyItemChanged(0)
                }
            }
        }
    /**
     * The list row follows the menu strip: position 2 in order-menu mode and position 1 in
     * privilege mode. Single-row modes such as favorite also render list, but this setter sends
     * them no refresh.
     */
    var list : ArrayList<MarketListModel> = ArrayList()
        set(value) {
            field = value
            when(type) {
                viewOrderMenu -> {
                    notifyItemChanged(2)
                }
                viewPrivilege -> {
                    notifyItemChanged(1)
                }
            }
        }
    /**
     * Each order gets its own row in order mode, so the whole data set is refreshed.
     */
    var orders : ArrayList<OrderDetailModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var rewardCategory : ArrayList<MarketMenuModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Read only when the search row is bound, together with search; changing it triggers no
     * refresh by itself.
     */
    var showSearch : Boolean = true
    /**
     * Example: in order-menu mode, positions 0, 1 and 2 give viewSearch, viewMenu and
     * viewOrderMenu. In privilege mode, 0 gives viewRewardCategory and 1 gives viewPrivilege. The
     * favorite, favorite-order and order modes use their own code for every row, and any other
     * mode falls back to a privilege row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(type){
            viewOrderMenu ->{
                when(position){
                    0 -> {
                        viewSearch
                    }
                    1 -> {
                        viewMenu
                    }
                    else -> {
                        viewOrderMenu
                    }
                }
            }
            viewPrivilege -> {
                when(position){
                    0 -> {
                        viewRewardCategory
                    }
                    else -> {
                        viewPrivilege
                    }
                }
            }
            viewFavorite,viewFavoriteOrder,viewOrder -> type
            else -> viewPrivilege
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: BaseRecyclerHolderBinding<*>
        when(viewType){
            viewSearch -> {
                binding = OrderSearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_search,parent, false))
            }
            viewMenu -> {
                binding = MarketMenuListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_menu_list,parent, false))
            }
            viewOrderMenu -> {
                binding = MenuListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_menu_list,parent, false))
            }
            viewFavorite -> {
                binding = FavoriteListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_menu_list,parent, false))
            }
            // The reward category row reuses the menu-strip holder with the holder's type switched
            // to 2, so it binds menus just as the menu row does.
            viewRewardCategory ->{
                binding = MarketMenuListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_menu_list,parent, false))
                binding.type = 2
            }
            viewPrivilege -> {
                binding = PrivilegeListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_menu_list,parent, false))
            }
            viewFavoriteOrder -> {
                binding = FavoriteOrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_menu_list,parent, false))
            }
            viewOrder -> {
                binding = FavoriteOrderDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_detail_list,parent, false))
            }
            else -> {
                binding = MarketListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_market_list, parent, false))
            }
        }
        // Each holder gets whatever getOnItemAdapterClickListener returns at the moment the holder
        // is created.
        binding.setOnItemAdapterClickListener(getOnItemAdapterClickListener())
        return binding
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, not by position, so the search, menu, favorite and
        // privilege rows render the same shared fields wherever they sit; only the order rows
        // index into a collection.
        when(holder){
            is OrderSearchViewHolder -> {
                holder.onBind(search, showSearch)
            }
            is MarketMenuListViewHolder -> {
                // With an empty menus list the holder is left unbound, so a recycled holder keeps
                // its earlier content.
                if(menus.size > 0)
                    holder.onBind(menus)
            }
            is MenuListViewHolder -> {
                holder.onBind(list)
            }
            is FavoriteListViewHolder -> {
                holder.onBind(list)
            }
            is FavoriteOrderViewHolder -> {
                holder.onBind(list)
            }
            is FavoriteOrderDetailViewHolder -> {
                // Position maps straight onto orders because in order mode getItemCount equals
                // orders.size.
                val model = orders[position]
                holder.onBind(model)
            }
            is PrivilegeListViewHolder -> {
                holder.onBind(list)
            }
        }
    }
    /**
     * Counts match the fixed sections from getItemViewType: three rows for order-menu, two for
     * privilege, and one for favorite, favorite-order and every other non-order mode.
     */
    override fun getItemCount(): Int {
        return when(type){
            viewOrderMenu -> 3
            viewPrivilege -> 2
            viewOrder -> orders.size
            else -> 1
        }
    }
    override fun bindHeaderData(header: View, headerPosition: Int) {
        TODO("not implemented")
    }
    override fun isHeader(itemPosition: Int): Boolean {
        TODO("not implemented")
    }
    /**
     * For the sticky decoration, the header always uses the menu-strip layout and position 1 is
     * reported as the header of every item.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.view_holder_market_menu_list
    }
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        return 1
    }
}
