/*
 * Searches market list entries by keyword and shows the results in a paged list. The keyboard's
 * search action resets paging, shows a header with the quoted keyword in bold, and calls
 * callServiceMarketList, which sends skip, keyword, config and locale to the presenter. The
 * presenter answers through responseList, which replaces or extends menuList depending on skip,
 * wraps each entry in a CampaignHomeItem and hands that list to the adapter. Scrolling to the end
 * raises skip by 25 and asks for the next page, and clearItems empties the input and hides the
 * results.
 */
package com.pelleren.burgerking.ui.search.fragment

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentSearchBinding
import com.pelleren.burgerking.model.CampaignHomeItem
import com.pelleren.burgerking.model.HomeItemModel
import com.pelleren.burgerking.ui.market_list.adapter.MenuListAdapter
import com.pelleren.burgerking.utils.campaignSearchConfig
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenter
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenterImpl
import com.pelleren.sdk.action.presenter.market.list.MarketListView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.MarketListParams
import com.pelleren.sdk.utils.EditorAction
import com.pelleren.sdk.utils.EditorActionListener
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.editorActionListener
import com.pelleren.sdk.utils.hideKeyboard
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.listener.OnLoadMoreListener
import com.rubensousa.decorator.DecorationLookup
import com.rubensousa.decorator.LinearMarginDecoration

class SearchFragment : CustomBaseFragmentBinding<FragmentSearchBinding>(), MarketListView {
    override fun extra() {

    }

    override fun initView() {

    }

    override fun layoutId(): Int = R.layout.fragment_search

    override fun onBind() {

    }

    /**
     * Created on first use; the fragment itself is passed as the MarketListView, so the
     * presenter's answers arrive in responseList.
     */
    private val listPresenter: MarketListPresenter by lazy {
        MarketListPresenterImpl(mActivity, this)
    }
    var layoutManager: LinearLayoutManager? = null
    val adapter = MenuListAdapter()
    /**
     * Holds the results from every page fetched so far; it is emptied when a response arrives with
     * skip at 0, or by clearItems.
     */
    private val menuList = ArrayList<MarketListModel>()
    /**
     * The entries of menuList wrapped as CampaignHomeItem. The margin decoration reads this list
     * by adapter position, so it has to stay in step with adapter.items.
     */
    private var items = emptyList<HomeItemModel>()
    /**
     * Offset sent with the next request. At 0 the next response replaces the list; each load-more
     * adds 25.
     */
    internal var skip = 0
    /**
     * Stored when a search is submitted, so later pages use the same term even if the input is
     * edited afterwards.
     */
    internal var keyword = ""

    override fun setupView() {
        binding.edtInput.editorActionListener(object : EditorActionListener {
            override fun onEditorAction(action: EditorAction) {
                if (action == EditorAction.SEARCH) {
                    binding.edtInput.hideKeyboard()
                    // An empty input clears the results instead of sending a search.
                    if (binding.edtInput.string().value() == "") {
                        clearItems()
                    } else {
                        // Starting again from offset 0 makes responseList replace the old results
                        // rather than append to them.
                        skip = 0
                        keyword = binding.edtInput.string()
                        binding.tvResult.show()
                        binding.tvResult.apply {
                            text = Spanny().apply {
                                append(getString(R.string.search_result))
                                append(
                                    " \"${keyword}\"",
                                    StyleSpan(Typeface.BOLD)
                                )
                            }
                        }
                        callServiceMarketList()
                        // Scrolls to the top as soon as the request is sent, before the new
                        // results arrive.
                        goToTop()
                    }
                }
            }
        }, EditorInfo.IME_ACTION_SEARCH)
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // A null text gives null == false, which is false, so the clear button is shown
                // only for non-empty text.
                binding.btnClear.hideOrShow(p0?.isEmpty() == false)
            }
        })
        binding.btnClear.setOnClickListener { clearItems() }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.isEnabled = false
        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun viewItem(view: View?, resId: Int, position: Int, item: Any?) {
                super.viewItem(view, resId, position, item)
            }

            // Only taps on content_view whose item is a MarketListModel open the detail screen for
            // its ID; every other tap is ignored.
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when (resId) {
                    R.id.content_view -> {
                        (item as? MarketListModel)?.apply {
                            mActivity.intentMenuDetail(ID)
                        }
                    }
                }
            }
        })
        binding.recyclerView.addItemDecoration(
            LinearMarginDecoration(
                topMargin = mActivity.dp2px(16f),
                bottomMargin = mActivity.dp2px(16f),
                orientation = RecyclerView.VERTICAL,
                decorationLookup = object :
                    DecorationLookup {
                    // Adds 16dp above and below each position that holds a CampaignHomeItem. Every
                    // item that responseList builds is one, so each row gets the margin.
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        return items[position] is CampaignHomeItem
                    }
                })
        )
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // For example, after the first page skip goes from 0 to 25, then to 50. Because
                // skip is no longer 0, each later response is appended.
                skip += 25
                callServiceMarketList()
            }
        }, binding.recyclerView)
        binding.recyclerView.adapter = adapter
    }

    internal fun callServiceMarketList() {
        // Dismissed at the start of responseList, whether the call succeeded or not.
        progress.show()
        val params = MarketListParams()
        params.config = campaignSearchConfig
        params.skip = skip
        params.keyword = keyword
        // Windows locale ids: Thai / English (US)
        params.locale = if (mActivity.isThai())
            "1054"
        else
            "1033"
        listPresenter.callApiList("YOUR_APP_ID", params = params)
    }

    internal fun clearItems() {
        // Resets the input and hides the header, the empty state and the list. skip and keyword
        // are left unchanged; the next search sets skip back to 0.
        binding.edtInput.text.clear()
        binding.tvResult.hide()
        binding.clEmpty.hide()
        binding.recyclerView.hide()
        menuList.clear()
        adapter.items = emptyList()
    }

    override fun responseList(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<MarketListModel>?
    ) {
        // Dismissed first, so the progress indicator also closes when result is null.
        progress.dismiss()
        // A null result leaves the list and the visibility of the views unchanged; only the error
        // handling below runs.
        result?.apply {
            if (skip == 0) {
                menuList.clear()
                menuList.addAll(result)
            } else {
                menuList.addAll(result)
            }
            items = menuList.map { CampaignHomeItem(it) }
            adapter.items = items
            // Load-more is switched on only when a page has 25 or more entries. For example, 25
            // results enable it and 10 do not.
            if (result.size > 24) {
                adapter.enabledLoadMore()
            }
            // Exactly one of these is visible: the empty view when there are no items, otherwise
            // the list.
            binding.clEmpty.hideOrShow(adapter.items.sizeOf() <= 0)
            binding.recyclerView.hideOrShow(adapter.items.sizeOf() > 0)
        }
        // A failure is handled even if a non-null result was already applied above.
        if (!success) {
            response.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

    internal fun goToTop() {
        // Jumps straight to the first row without a smooth scroll.
        binding.recyclerView.scrollToPosition(0)
    }
}
