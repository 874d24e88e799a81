/*
 * Binds the search bar row of an order list. It fills the bar with the given text and sends a
 * SearchMenuEvent to the adapter's listener on either the keyboard search action or the search
 * icon tap, then hides the keyboard.
 */
package com.pelleren.burgerking.ui.view_holder

import android.view.View
import android.view.inputmethod.EditorInfo
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderOrderSearchBinding
import com.pelleren.burgerking.model.SearchMenuEvent
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.sdk.utils.EditorAction
import com.pelleren.sdk.utils.EditorActionListener
import com.pelleren.sdk.utils.editorActionListener
import com.pelleren.sdk.utils.hideKeyboard
import com.pelleren.sdk.utils.invisible
import com.pelleren.sdk.utils.value

class OrderSearchViewHolder(itemView: View) : BaseRecyclerHolderBinding<ViewHolderOrderSearchBinding>(itemView) {
    fun onBind(search: String = "", showSearch:Boolean = true) {
        binding?.let {
            // The row is hidden only when showSearch is false, and invisible keeps its layout
            // space.
            if(!showSearch)it.llSearch.invisible()
            it.edtSearch.delEdittext(it.btnClear)
            // The bar is refilled from the argument each bind, and focus is cleared so the
            // keyboard does not open on its own.
            it.edtSearch.setText(search)
            it.edtSearch.clearFocus()
            it.edtSearch.editorActionListener(object : EditorActionListener{
                override fun onEditorAction(action: EditorAction) {
                    // The event carries the text in the field at the moment of the action, not the
                    // search argument, and uses position 0 with the img_search id, the same as the
                    // icon tap.
                    onItemAdapterClickListener?.clickItem(it.imgSearch, R.id.img_search, 0, SearchMenuEvent(binding!!.edtSearch.text.value()))
                    it.edtSearch.hideKeyboard()
                }
            }, EditorInfo.IME_ACTION_SEARCH)
            it.imgSearch.setOnClickListener { view ->
                onItemAdapterClickListener?.clickItem(view, R.id.img_search, 0, SearchMenuEvent(binding!!.edtSearch.text.value()))
                view.hideKeyboard()
            }
        }
    }

}
