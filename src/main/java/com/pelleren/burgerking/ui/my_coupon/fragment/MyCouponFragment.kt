/*
 * One page of the coupon list, filtered by the config key read from its arguments. Lists are
 * requested in pages through the presenter, with skip as the offset. Pull-to-refresh resets skip
 * to 0 and load-more adds 25. responseHistoryPurchase replaces the list when skip is 0 and appends
 * to it otherwise. Tapping a row sends a use request for that purchase, stored in the purchase
 * field until the response opens the code screen.
 */
package com.pelleren.burgerking.ui.my_coupon.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentMyCouponBinding
import com.pelleren.burgerking.ui.my_coupon.adapter.MyCouponAdapter
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentShowCode
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.action.presenter.history.RedeemedPresenter
import com.pelleren.sdk.action.presenter.history.RedeemedPresenterImpl
import com.pelleren.sdk.action.presenter.history.RedeemedView
import com.pelleren.sdk.action.presenter.history.action.HistoryActionView
import com.pelleren.sdk.action.presenter.redeem.ResponseRedeemType
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.listener.OnLoadMoreListener
import com.pelleren.sdk.utils.value

class MyCouponFragment : CustomBaseFragmentBinding<FragmentMyCouponBinding>(),
        RedeemedView, HistoryActionView {

    /**
     * Set to true once the first list request has been sent, before any response comes back.
     */
    var isEntered = false
    /**
     * Offset of the page being requested; 0 means the first page.
     */
    private var skip = 0
    private val adapter = MyCouponAdapter()
    /**
     * The last tapped purchase, which responsePurchaseUsed reads in place of its own purchaseModel
     * argument.
     */
    private var purchase = PurchaseModel()
    /**
     * Used both as the request filter and as the adapter type. When there are no arguments, it
     * stays UNUSED_COUPON.
     */
    private var config = UNUSED_COUPON
    private val historyPresenter: RedeemedPresenter by lazy {
        RedeemedPresenterImpl(mActivity,this)
    }

    companion object {
        var UNUSED_COUPON = "purchase_unused"
        var USED_COUPON = "purchase_used"
    }

    override fun layoutId(): Int = R.layout.fragment_my_coupon

    override fun onBind() {}

    override fun initView() {
        arguments?.let { config = it.getString("config").value() }
    }

    override fun setupView() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // The offset is raised before the request, so the third page asks for skip 50.
                    skip += 25
                    callServiceHistoryList()
                }
            }, recyclerView)
            recyclerView.adapter = adapter
            swipeRefresh.setOnRefreshListener {
                // Resetting to 0 makes the response replace the list instead of adding to it.
                skip = 0
                callServiceHistoryList()
            }
            swipeRefresh.appSetColor()
            adapter.type = config
            adapter.onItemAdapterClickListener = object : OnItemAdapterClickListener {
                override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                    when(resId){
                        // Only taps on the row's content view act; other view ids are ignored.
                        R.id.content_view ->  (item as? PurchaseModel)?.let { callServicePurchaseUsed(it) }
                    }
                }
            }
        }
        // First load, with skip still 0.
        callService()
    }

    fun callService() {
        callServiceHistoryList()
        isEntered = true
    }

    fun callServiceHistoryList() {
        progress.show()
        historyPresenter.callApiHistoryList(config = config, skip = skip)
    }

    override fun responseHistoryPurchase(success: Boolean, response: BzbsResponse?, result: ArrayList<PurchaseModel>?) {
        progress.dismiss()
        binding.swipeRefresh.isRefreshing = false
        if (success) result?.let {
            // A full page means more items may follow
            if (it.size > 24){
                adapter.enabledLoadMore()
            }
            if (skip == 0) {
                // Clearing first drops old rows on the first load or a refresh.
                adapter.coupon.clear()
                adapter.coupon.addAll(it)
            } else {
                adapter.coupon.addAll(it)
            }
            // Needed because the list was changed in place, so the adapter's coupon setter did not
            // run.
            adapter.notifyDataSetChanged()
        }
        // The error is shown only while the fragment is attached, meaning context is not null.
        if (!success) context?.let { response.toErrorModel().validateAndShowLogout(it) }
    }

    override fun openWebsiteParcel(purchase: PurchaseModel) {
        // Opens the status page in a web view, with the parcel number added to the link as its
        // code.
        mActivity.intentWebView(getString(R.string.point_history_web_check_status),
                "https://misc.vendor.example/logistic/status.html?code=" + purchase.parcelNo)
    }

    override fun callServicePurchaseUsed(purchase: PurchaseModel) {
        this.purchase = purchase
        // When redeemKey is null, nothing is sent and no progress is shown.
        purchase.redeemKey?.let {
            progress.show()
            historyPresenter.callApiPurchaseUsed(redeemKey = it)
        }
    }

    override fun responsePurchaseUsed(success: Boolean, response: BzbsResponse?, result: RedeemModel?, redeemType: ResponseRedeemType, purchaseModel: PurchaseModel?) {
        progress.dismiss()
        // Shows the code for the stored purchase whenever a result comes back.
        result?.let { mActivity.intentShowCode(purchase, it) }
        if (!success) context?.let { response.toErrorModel().validateAndShowLogout(it) }
    }

    override fun openDialogInstall(purchase: PurchaseModel) {}

    override fun openProfile(purchase: PurchaseModel) {}

    override fun callServicePurchaseVerify(purchase: PurchaseModel) {}

    override fun callServicePurchaseVerifyAuto(purchase: PurchaseModel) {}

    /**
     * Shows no dialog; it sends the use request at once, just like callServicePurchaseUsed.
     */
    override fun showDialogConfirmUsed(purchase: PurchaseModel) {
        this.purchase = purchase
        purchase.redeemKey?.let {
            progress.show()
            historyPresenter.callApiPurchaseUsed(redeemKey = it)
        }
    }

    override fun extra() {}

}
