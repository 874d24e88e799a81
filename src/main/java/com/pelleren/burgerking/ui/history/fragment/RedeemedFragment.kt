/*
 * Shows the purchase history for one selected month as a paged, pull-to-refresh list, with month
 * and year pickers that reload it. The selected month lives in date, which callServiceHistoryList
 * turns into a start/end range and sends with the paging offset skip to RedeemedPresenter.
 * responseHistoryPurchase then replaces or appends rows in HistoryAdapter, depending on whether
 * skip is zero. A tapped row goes to HistoryActionPresenter, whose callbacks here either open a
 * parcel status page or request a redeem, and responsePurchaseUsed then shows the resulting code.
 */
package com.pelleren.burgerking.ui.history.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentRedeemedBinding
import com.pelleren.burgerking.ui.history.adapter.HistoryAdapter
import com.pelleren.burgerking.ui.view_holder.PurchaseType
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentShowCode
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.burgerking.utils.pickMonth
import com.pelleren.burgerking.utils.pickYear
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.presenter.history.RedeemedPresenter
import com.pelleren.sdk.action.presenter.history.RedeemedPresenterImpl
import com.pelleren.sdk.action.presenter.history.RedeemedView
import com.pelleren.sdk.action.presenter.history.action.HistoryActionPresenter
import com.pelleren.sdk.action.presenter.history.action.HistoryActionPresenterImpl
import com.pelleren.sdk.action.presenter.history.action.HistoryActionView
import com.pelleren.sdk.action.presenter.redeem.ResponseRedeemType
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.listener.OnLoadMoreListener

import java.util.ArrayList
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Acts as RedeemedView for list and redeem replies and as HistoryActionView for the actions chosen
 * after a row tap.
 */
class RedeemedFragment: CustomBaseFragmentBinding<FragmentRedeemedBinding>(),RedeemedView,HistoryActionView {

    private val TAG: String = javaClass.simpleName
    /**
     * Paging offset sent with each request: it grows by 25 on load-more and drops back to 0 on
     * refresh or a new month, and responseHistoryPurchase reads 0 as "replace the list".
     */
    private var skip = 0
    private val adapter = HistoryAdapter()
    private val historyPresenter: RedeemedPresenter by lazy { RedeemedPresenterImpl(mActivity, this@RedeemedFragment) }
    /**
     * Item last passed to showDialogConfirmUsed or callServicePurchaseUsed, kept so
     * responsePurchaseUsed can show its code together with the redeem result.
     */
    private var purchase: PurchaseModel = PurchaseModel()
    /**
     * Always the first day of the selected month, starting at the current one, so its start of day
     * is the range start and withMonth/withYear can never hit an invalid day.
     */
    private var date: LocalDate = LocalDate.now().withDayOfMonth(1)


    private val historyActionPresenter: HistoryActionPresenter by lazy{
        HistoryActionPresenterImpl(mActivity, this)
    }
    /**
     * Set only by callService once the first list request is issued; the two functions below are a
     * plain getter and setter for it.
     */
    @JvmField var isEntered = false
    fun isEntered(): Boolean {
        return isEntered
    }

    fun setEntered(entered: Boolean) {
        isEntered = entered
    }

    override fun setupView() {

        binding.apply {
            // init Date
            val language : Locale = if (isThai(mActivity)){
                // Month names are in Thai when isThai is true, otherwise in US English.
                Locale("th")
            }else{
                Locale.US
            }
            tvMonth.text = date.month.getDisplayName(TextStyle.FULL,language)
            // Thai locale shows the Buddhist era year
            tvYear.text = (if (isThai(mActivity)) date.year+ 543 else date.year).value()
            // init adapter
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Moves forward one page of 25 before requesting, so the reply is appended
                    // rather than replacing the rows.
                    skip += 25
                    callServiceHistoryList()
                }
            }, recyclerView = recyclerView)
            recyclerView.adapter = adapter

            swipeRefresh.apply {
                setOnRefreshListener {
                    // Resets paging so the reply replaces the current rows.
                    skip = 0
                    callServiceHistoryList()
                }
                appSetColor(swipeRefresh)
            }

            btnSelectMonth.setOnClickListener{
                // The picker works with zero-based months, so the callback adds 1 back: March is
                // passed as 2, and a returned 2 becomes withMonth(3).
                mActivity.pickMonth(date.month.value - 1, date.year,
                    { month, year ->
                        date =  date.withMonth(month+1)
                        date = date.withYear(year)
                        binding.tvMonth.text = date.month.getDisplayName(TextStyle.FULL,language)
                        binding.tvYear.text = (if (isThai(mActivity)) date.year+ 543 else date.year).value()
                        // A new month restarts paging from the first page.
                        skip = 0
                        callServiceHistoryList()
                    }
                )
            }

            btnSelectYear.setOnClickListener{
                // Same flow as the month picker, with pickYear; the callback applies both month
                // and year either way.
                mActivity.pickYear(date.month.value - 1, date.year,
                    { month, year ->
                        date =  date.withMonth(month+1)
                        date = date.withYear(year)
                        binding.tvMonth.text = date.month.getDisplayName(TextStyle.FULL,language)
                        binding.tvYear.text = (if (isThai(mActivity)) date.year+ 543 else date.year).value()
                        skip = 0
                        callServiceHistoryList()
                    }
                )
            }

            adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener{
                override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                    when(resId) {
                        R.id.content_view -> {
                            if (item is PurchaseModel) {
                                getProfile()?.let{
                                    // Only rows whose type is not PurchaseType.TYPE_INTERFACE, and
                                    // only while getProfile returns a profile, reach the action
                                    // presenter; other taps do nothing.
                                    if (item.type != PurchaseType.TYPE_INTERFACE) {
                                        historyActionPresenter.click(item, it)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initView() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_redeemed
    }

    override fun onBind() {

    }

    override fun extra() {

    }

    /**
     * Entry point for the first load; isEntered is set right after the request is started.
     */
    fun callService() {
        callServiceHistoryList()
        isEntered = true
    }

    fun callServiceHistoryList() {
        val atStartOfMonth = date.atStartOfDay()
        // The range runs from midnight on the 1st to the last second of the last day of the selected
        // month, both taken as UTC epoch millis and then formatted by getDate; for a leap-year
        // February the end is the 29th at 23:59:59.
        val toEpochMilliAtStartOfMonth = atStartOfMonth.toInstant(ZoneOffset.UTC).toEpochMilli()
        val startDate =
            getDate(toEpochMilliAtStartOfMonth, 7, "yyyy-MM-dd'T'HH:mm:ss", false)
        // Last day of the selected month at 23:59:59; for April this is the 30th.
        val atEndMonth = date.with(TemporalAdjusters.lastDayOfMonth()).atTime(23, 59, 59)
        val toEpochMilliAtEndOfMonth = atEndMonth.toInstant(ZoneOffset.UTC).toEpochMilli()
        val endDate =
            getDate(toEpochMilliAtEndOfMonth, 7, "yyyy-MM-dd'T'HH:mm:ss", false)
        // Sends config "purchase", the current offset and the month range.
        historyPresenter.callApiHistoryList(config = "purchase",skip =  skip, startDate = startDate,endDate = endDate)
    }

    override fun responseHistoryPurchase(success: Boolean, response: BzbsResponse?, result: ArrayList<PurchaseModel>?) {
        binding.apply {
            swipeRefresh.isRefreshing = false
            result?.let {
                if (success) {
                    // A full page is 25 rows, so a reply of 25 or more turns load-more on; a
                    // shorter reply does not enable it here.
                    if (it.size > 24) {
                        adapter.enabledLoadMore()
                    }
                    // With skip 0 this is a first page, so old rows are cleared first; any later
                    // page is appended.
                    if (skip == 0) {
                        adapter.histories.clear()
                        adapter.histories.addAll(result)
                    } else {
                        adapter.histories.addAll(result)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            // On failure the error goes to validateAndShowLogout, but only while the fragment
            // still has a context; a null result on success leaves the rows unchanged.
            if (!success) context?.let { validateAndShowLogout(response.toErrorModel(), it) }

            // The empty-state line follows the adapter's rows after every reply, so it also shows
            // after a failed first load.
            noContentLine.visibility = if (adapter.histories.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun responsePurchaseUsed(
        success: Boolean,
        response: BzbsResponse?,
        result: RedeemModel?,
        redeemType: ResponseRedeemType,
        purchaseModel: PurchaseModel?
    ) {
        // Hides the progress that was shown when the redeem request started.
        progress.dismiss()
        result?.let{
            // Shows the code for the stored purchase, not the purchaseModel parameter.
            mActivity.intentShowCode(purchase,it)
        }
        if (!success) context?.let { validateAndShowLogout(response.toErrorModel(), it) }
    }

    /**
     * Left empty: opening a profile does nothing in this fragment.
     */
    override fun openProfile(purchase: PurchaseModel) {

    }

    /**
     * Opens an in-app web view with a localized title on a status page whose query carries the
     * item's parcelNo.
     */
    override fun openWebsiteParcel(purchase: PurchaseModel) {
        val title : String = getString(R.string.point_history_web_check_status)
        val domain : String ="https://parcel-status.example/logistic/status.html?code=${purchase.parcelNo}"
        mActivity.intentWebView(title, domain)
    }

    override fun openDialogInstall(purchase: PurchaseModel) {

    }

    /**
     * Here no dialog is shown; the redeem is requested straight away, exactly as
     * callServicePurchaseUsed does.
     */
    override fun showDialogConfirmUsed(purchase: PurchaseModel) {
        this.purchase = purchase
        // An item with no redeemKey triggers no progress and no request.
        purchase.redeemKey?.let {
            progress.show()
            historyPresenter.callApiPurchaseUsed(
                redeemKey = it
            )
        }
    }

    override fun callServicePurchaseUsed(purchase: PurchaseModel) {
        this.purchase = purchase
        purchase.redeemKey?.let {
            progress.show()
            historyPresenter.callApiPurchaseUsed(
                redeemKey = it
            )
        }
    }

    /**
     * Both verify callbacks do nothing in this fragment.
     */
    override fun callServicePurchaseVerify(purchase: PurchaseModel) {

    }

    override fun callServicePurchaseVerifyAuto(purchase: PurchaseModel) {

    }

}
