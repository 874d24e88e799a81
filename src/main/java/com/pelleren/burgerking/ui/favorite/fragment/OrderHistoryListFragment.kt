/*
 * Shows a paged list of past orders, either every order for one chosen month or only the
 * favourites when the "isFavourite" argument is set. Requests go through the order-history
 * presenter, which calls back into responseOrderHistory. The `skip` and `date` fields decide which
 * page and month each request asks for. Favourite toggles and reorders go through the order
 * presenter. Favourite changes made elsewhere arrive through a shared event stream and are patched
 * into the same adapter list.
 */
package com.pelleren.burgerking.ui.favorite.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentOrderHistoryBinding
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.model.OrderFavoriteEvent
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.presenter.order.OrderPresenter
import com.pelleren.burgerking.presenter.order.OrderPresenterImpl
import com.pelleren.burgerking.presenter.order.OrderView
import com.pelleren.burgerking.presenter.order_history.OrderHistoryPresenter
import com.pelleren.burgerking.presenter.order_history.OrderHistoryPresenterImpl
import com.pelleren.burgerking.presenter.order_history.OrderHistoryView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.favorite.adapter.OrderHistoryAdapter
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.getTokenShuffle
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.listener.OnLoadMoreListener
import com.pelleren.sdk.utils.subscribeThread
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.crashes.Crashes
import com.whiteelephant.monthpicker.MonthPickerDialog
import java.util.Calendar

/**
 * Acts as the view for both presenters, so each presenter callback lands in one of the response
 * methods below.
 */
class OrderHistoryListFragment : CustomBaseFragmentBinding<FragmentOrderHistoryBinding>(),
    OrderHistoryView, OrderView {

    /**
     * Both presenters are created lazily on first use, which keeps `mActivity` from being read
     * while the fragment is being constructed.
     */
    private val orderHistoryPresenter: OrderHistoryPresenter by lazy { OrderHistoryPresenterImpl(mActivity, this) }
    private val orderPresenter: OrderPresenter by lazy { OrderPresenterImpl(mActivity, this) }
    private lateinit var calendar: Calendar
    private lateinit var flowLayoutUtils: FlowLayoutUtils
    /**
     * Paging offset sent to the server. It goes up by 25 for each extra page and is reset to 0 by
     * any full reload, and responseOrderHistory reads it to decide between replacing and
     * appending.
     */
    private var skip = 0
    /**
     * Month filter as "yyyy-MM-dd", always pointing at the first day of the selected month. It
     * stays null until onBind runs.
     */
    private var date: String? = null
    /**
     * Read from the arguments in extra(). When true, the list shows favourites only, the month
     * picker is hidden, and unfavouriting an item removes its row.
     */
    private var isFavorite = false
    /**
     * Set by callService(), so code outside this fragment can tell whether that load has already
     * been started.
     */
    var isEntered = false
    /**
     * Holds the dispose call for the event-stream subscription, so onDestroyView can stop updates
     * to views that no longer exist.
     */
    private var disposeFavouriteSubscription: (() -> Unit)? = null

    private val adapter = OrderHistoryAdapter()

    override fun extra() {
        @Suppress("NAME_SHADOWING") val bundle = arguments
        if (bundle != null) {
            isFavorite = bundle.getBoolean("isFavourite", false)
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // Shows the progress state straight away. responseOrderHistory later switches it to
        // content or empty.
        flowLayoutUtils = FlowLayoutUtils(mActivity)
        flowLayoutUtils.init(binding.flowLayout)
        flowLayoutUtils.progress()
    }

    @SuppressLint("CheckResult")
    override fun setupView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, id: Int, position: Int, data: Any?) {
                if (data is OrderHistoryModel) {
                    when (id) {
                        R.id.favouriteIcon -> {
                            // The analytics label is "favorite|" followed by the transaction id.
                            val params = String.format("favorite|%s", data.tranId)
                            trackEvent("favorite", "click_favorite_list", params)
                            // The icon and the model are flipped before the server answers.
                            // responseFavourite then reloads the list from the server to bring it
                            // back in line.
                            orderPresenter.callApiToggleFavourite(tranId = data.tranId)
                            data.isFavourite = !data.isFavourite
                            view?.isSelected = data.isFavourite
                            // In favourites mode, an item that has just been unfavourited no
                            // longer belongs in the list, so its row is removed at once.
                            if (isFavorite && !data.isFavourite) {
                                adapter.items.removeAt(position)
                                adapter.notifyItemRemoved(position)
                                // Once the last favourite is removed, the list reloads from the
                                // first page so the empty state comes from a real server answer.
                                if (adapter.items.size == 0) {
                                    binding.swipeRefresh.isRefreshing = true
                                    skip = 0
                                    callApiOrderHistory()
                                }
                            } else {
                                adapter.notifyItemChanged(position)
                            }
                        }
                        R.id.tv_reorder -> callServiceReorder(data)
                    }
                }
            }
        })
        // Each load-more adds 25 to the offset, giving pages at skip 0, 25, 50 and so on.
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                skip += 25
                callApiOrderHistory()
            }
        }, binding.recyclerView)
        binding.recyclerView.adapter = adapter
        // Pulling to refresh always starts again from the first page of the current month.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            skip = 0
            callApiOrderHistory()
        }
        binding.swipeRefresh.appSetColor()

        // Listens on a shared event stream for favourite changes posted elsewhere. Each
        // OrderFavoriteEvent carries an adapter position, and this list is updated at that
        // position.
        val favouriteSubscription = AppSubscription.instance.monitorView
            .subscribeThread()
            .subscribe {
                if (it is OrderFavoriteEvent) {
                    try {
                        // Uses the same rule as a local tap: in favourites mode the row is
                        // removed, otherwise only its flag is updated. A stale or out-of-range
                        // position throws, and the catch reports the error to both crash reporters
                        // and carries on.
                        if (isFavorite && !it.isFavorite) {
                            adapter.items.removeAt(it.position)
                            adapter.notifyItemRemoved(it.position)
                        } else {
                            (adapter.items[it.position] as OrderHistoryModel).isFavourite = it.isFavorite
                            adapter.notifyItemChanged(it.position)
                        }
                    } catch (e: Exception) {
                        Crashes.trackError(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        disposeFavouriteSubscription = { favouriteSubscription.dispose() }
        binding.clDate.setOnClickListener {
            getMonthYearPicker()
                .build()
                .show()
        }

        // The month filter is not shown in favourites mode.
        if (isFavorite) {
            binding.clDate.visibility = View.GONE
        }
    }

    override fun onBind() {
        calendar = Calendar.getInstance()
        // Sets the day to 1, so the labels and `date` refer to the start of the current month.
        calendar.set(Calendar.DATE, 1)
        binding.tvYear.text = getDate(calendar.timeInMillis, 0, pattern = "yyyy", force = mActivity.isThai())
        binding.tvMonth.text = getDate(calendar.timeInMillis, 0, pattern = "MMMM", force = mActivity.isThai())
        date = getDate(calendar.timeInMillis, 0, pattern = "yyyy-MM-dd", force = false).toString()
        callApiOrderHistory()
    }

    private fun getMonthYearPicker(): MonthPickerDialog.Builder {
        val listener = MonthPickerDialog.OnDateSetListener { month, year ->
            calendar = Calendar.getInstance()
            // The picker returns Buddhist-era years for the Thai locale, so 543 is taken off
            // before the value is stored in the Gregorian calendar.
            calendar.set(if (mActivity.isThai()) year - 543 else year, month, 1)
            binding.tvYear.text = getDate(calendar.timeInMillis, 7, pattern = "yyyy", force = mActivity.isThai())
            binding.tvMonth.text = getDate(calendar.timeInMillis, 7, pattern = "MMMM", force = mActivity.isThai())
            binding.swipeRefresh.isRefreshing = true
            skip = 0
            date = getDate(calendar.timeInMillis, 7, pattern = "yyyy-MM-dd", force = false).toString()
            callApiOrderHistory()
        }
        // Builds the picker from the current month, adding 543 to the year for the Thai locale so
        // it matches the years the picker shows.
        val current = Calendar.getInstance()
        // Thai locale shows Buddhist-era years
        val year = if (!mActivity.isThai()) {
            current.get(Calendar.YEAR)
        } else {
            current.get(Calendar.YEAR) + 543
        }
        val month = current.get(Calendar.MONTH)
        val builder = MonthPickerDialog.Builder(mActivity, listener, year, month)
        builder.setActivatedMonth(month)
        builder.setActivatedYear(year)
        // Only the current year and the one before can be picked.
        builder.setMinYear(year - 1)
        builder.setMaxYear(year)
        builder.setTitle(getString(R.string.point_log_select_month))
        return builder
    }

    override fun layoutId(): Int {
        return R.layout.fragment_order_history
    }

    /**
     * Starts a load without resetting `skip` and marks the fragment as entered.
     */
    fun callService() {
        binding.swipeRefresh.isRefreshing = true
        callApiOrderHistory()
        isEntered = true
    }

    private fun callServiceReorder(data: OrderHistoryModel) {
        progress.show()
        orderPresenter.callApiReorder(tranId = data.tranId)
    }

    /**
     * Sends the current `skip`, `date` and favourites flag. `top` is left null.
     */
    private fun callApiOrderHistory() {
        binding.swipeRefresh.isRefreshing = true
        orderHistoryPresenter.callApiOrderHistory(
            top = null,
            favourite = isFavorite,
            skip = skip,
            date = date
        )
    }

    /**
     * The list argument holds the rows for whichever page was requested. If it is null, neither
     * branch runs and only the empty check below applies.
     */
    override fun responseOrderHistory(
        success: Boolean,
        service: BzbsResponse?,
        isMyFavourite: ArrayList<OrderHistoryModel>?
    ) {
        binding.swipeRefresh.isRefreshing = false
        if (isMyFavourite != null) {
            if (success) {
                flowLayoutUtils.content()
                // Load-more is switched on only when a full page of 25 or more rows arrives. A
                // shorter page means there is nothing further to fetch.
                if (isMyFavourite.size > 24) adapter.enabledLoadMore()
                // An offset of 0 means a fresh load, so old rows are cleared. Any other offset
                // appends the page to the rows already shown.
                if (skip == 0) {
                    adapter.items.clear()
                    adapter.items.addAll(isMyFavourite)
                } else {
                    adapter.items.addAll(isMyFavourite)
                }
                adapter.notifyDataSetChanged()
            } else {
                // A failed call is turned into an error model, which may show a logout when the
                // session is no longer valid.
                service.toErrorModel().validateAndShowLogout(requireContext())
            }
        }
        // This runs after both success and failure, so an empty adapter always ends up showing the
        // empty state.
        if (adapter.items.size < 1) {
            flowLayoutUtils.empty()
        }
    }

    override fun responseOrderDetail(success: Boolean, service: BzbsResponse?, data: ArrayList<OrderDetailModel>?) {

    }

    override fun responseOrderTracking(success: Boolean, service: BzbsResponse?, data: ArrayList<OrderHistoryModel>?) {

    }

    /**
     * A successful reorder opens checkout in a web view, built from the shuffled token. If the
     * call fails, there is no cart data, or no token is stored, control falls through to the
     * generic error dialog.
     */
    override fun responseReorder(success: Boolean, service: BzbsResponse?, data: CartModel?) {
        progress.dismiss()
        if (data != null && success) {
            getTokenShuffle()?.let { shuffledToken ->
                val mLinkUrl =
                    "https://ordering.example/ordersummary?token=$shuffledToken&nativeheader=false&return_url=${ConstantApp.schemeApp}"
                mActivity.intentWebView(
                    getString(R.string.checkout_header),
                    mLinkUrl
                )
                return
            }
        }
        AppAlertDialog(mActivity).onBind(
            getString(R.string.app_name),
            getString(R.string.text_error),
            null,
            getString(R.string.action_close)
        ).show()
    }

    /**
     * After the server confirms a favourite toggle, the list reloads from the first page, which
     * replaces the optimistic change made in the click handler.
     */
    override fun responseFavourite(success: Boolean, service: BzbsResponse?, data: OrderHistoryModel?) {
        progress.dismiss()
        if (data != null && success) {
            skip = 0
            callApiOrderHistory()
        }
    }

    /**
     * The subscription is disposed before the view is destroyed, so later events cannot touch a
     * binding that is gone.
     */
    override fun onDestroyView() {
        disposeFavouriteSubscription?.invoke()
        disposeFavouriteSubscription = null
        super.onDestroyView()
    }

}
