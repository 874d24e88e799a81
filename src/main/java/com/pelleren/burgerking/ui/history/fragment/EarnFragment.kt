/*
 * Shows the earned-points history for one calendar month, fetched page by page through
 * PointLogPresenter. setupView wires up the list, the month and year pickers and swipe-to-refresh,
 * and each of them sets the lastRowKey cursor and then calls callServicePointLog. The presenter
 * answers in responsePointLog, where an empty cursor replaces the list with a first page and a
 * non-empty one appends the next page. The selected month is held in date, which both the labels
 * and the request read.
 */
package com.pelleren.burgerking.ui.history.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentPointLogBinding
import com.pelleren.burgerking.ui.history.adapter.PointLogAdapter
import com.pelleren.burgerking.utils.pickMonth
import com.pelleren.burgerking.utils.pickYear
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.purchase.PointLogModel
import com.pelleren.sdk.action.presenter.purchase.PointLogPresenter
import com.pelleren.sdk.action.presenter.purchase.PointLogPresenterImpl
import com.pelleren.sdk.action.presenter.purchase.PointLogView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnLoadMoreListener
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.TextStyle

class EarnFragment : CustomBaseFragmentBinding<FragmentPointLogBinding>(), PointLogView {

    /**
     * Set to true by callService after the first load is started; nothing else in this class reads
     * or changes it.
     */
    var isEntered: Boolean = false

    private val adapter: PointLogAdapter = PointLogAdapter()
    private val purchasePresenter: PointLogPresenter by lazy { PointLogPresenterImpl(mActivity, this) }
    private val TAG = javaClass.simpleName
    /**
     * Stays on day 1, because withMonth and withYear keep the day, so every request uses the first
     * day of the selected month.
     */
    private var date: org.threeten.bp.LocalDate = org.threeten.bp.LocalDate.now().withDayOfMonth(1)
    /**
     * Paging cursor: empty asks for the first page, otherwise it holds the rowKey of the last row
     * already shown.
     */
    private var lastRowKey = ""
    override fun initView() {}
    override fun onBind() {}
    override fun extra() {
    }

    override fun setupView() {
        val locale = if (mActivity.isThai()) Locale("th") else Locale.US
        binding.tvMonth.text = date.month.getDisplayName(TextStyle.FULL, locale)
        // Thai locale shows the Buddhist Era year
        binding.tvYear.text = (if (mActivity.isThai()) (date.year.plus(543)) else date.year).value()

        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        val loadMoreListener: OnLoadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The last row's rowKey becomes the cursor, so responsePointLog appends the next
                // page instead of replacing the list.
                lastRowKey = adapter.pointLogs[adapter.pointLogs.size - 1].rowKey.value()
                callServicePointLog()
            }
        }
        adapter.setOnLoadMoreListener(loadMoreListener, binding.recyclerView)
        binding.recyclerView.adapter = adapter

        binding.btnSelectMonth.setOnClickListener {
            // Months go out zero-based (month value minus 1) and the callback's month gets 1 added
            // back, so March is sent as 2 and a pick of 2 becomes March.
            mActivity.pickMonth(date.month.value - 1, date.year) { selectedMonth: Int, selectedYear: Int ->
                date = date.withMonth(selectedMonth + 1)
                date = date.withYear(selectedYear)
                binding.tvMonth.text = date.month.getDisplayName(TextStyle.FULL, locale)
                // Same Buddhist Era shift as in setupView, e.g. 2024 is shown as 2567.
                binding.tvYear.text = (if (mActivity.isThai()) (date.year + 543) else date.year).value()
                // Clearing the cursor makes the response replace the previous month's rows instead
                // of appending to them.
                lastRowKey = ""
                callServicePointLog()
            }
        }
        binding.btnSelectYear.setOnClickListener {
            mActivity.pickYear(date.month.value - 1, date.year) { selectedMonth: Int, selectedYear: Int ->
                date = date.withMonth(selectedMonth + 1)
                date = date.withYear(selectedYear)
                binding.tvMonth.text = date.month.getDisplayName(TextStyle.FULL, locale)
                binding.tvYear.text = (if (mActivity.isThai()) (date.year + 543) else date.year).value()
                lastRowKey = ""
                callServicePointLog()
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            lastRowKey = ""
            callServicePointLog()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_point_log
    }

    fun callService() {
        callServicePointLog()
        isEntered = true
    }

    private fun callServicePointLog() {
        // Midnight of the selected day at UTC, as epoch milliseconds, is formatted by getDate;
        // this local shadows the date field.
        val date = this.date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli().getDate(7, "yyyy-MM-dd", false)
        purchasePresenter.callApiPointLog(null, null, "earn", date , lastRowKey)
    }

    override fun responsePointLog(success: Boolean, response: BzbsResponse?, result: ArrayList<PointLogModel>?) {
        // Stops the refresh spinner on success and on failure alike.
        binding.swipeRefresh.isRefreshing = false
        // A null result skips both branches, so no rows change and no error is shown.
        result?.let {
            if (success) {
                // Load-more is turned on only when a batch holds 25 or more rows.
                if (it.size > 24) {
                    adapter.enabledLoadMore()
                }
                if (lastRowKey == "") {
                    adapter.pointLogs.clear()
                    adapter.pointLogs.addAll(it)
                } else {
                    adapter.pointLogs.addAll(it)
                }
                adapter.notifyDataSetChanged()
            } else {
                val bean = response.toErrorModel()
                bean.validateAndShowLogout(requireContext())
            }
        }
        // Recomputed after every response, so the empty-state line follows the list, including
        // after a failed call.
        binding.noContentLine.visibility = if (adapter.pointLogs.isEmpty()) View.VISIBLE else View.GONE
    }
}
