/*
 * Shows the details of one past order: branch, order type, expected time, charges, payment channel
 * and status, plus a list of its detail lines. extra parses the order from the fragment arguments,
 * setupView wires the refresh, reorder and expand controls, and onBind hands off to fillDetail,
 * which needs item to be set already and does nothing without it. In skip-login mode the lines
 * come from the order itself and the status panel is shown. Otherwise they are fetched through
 * OrderHistoryPresenter and arrive in responseOrderDetail. temp holds the full line list, and
 * toggleMoreDetail gives the adapter either all of it or only its first entry; reorder goes
 * through OrderPresenter and ends in responseReorder.
 */
package com.pelleren.burgerking.ui.favorite.fragment

import com.pelleren.burgerking.model.OrderDeliveryStatus
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.style.StyleSpan
import androidx.recyclerview.widget.GridLayoutManager
import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.ConstantApp
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentFavoriteOrderBinding
import com.pelleren.burgerking.model.AppOrderFreeRewardModel
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.presenter.order.OrderPresenter
import com.pelleren.burgerking.presenter.order.OrderPresenterImpl
import com.pelleren.burgerking.presenter.order.OrderView
import com.pelleren.burgerking.presenter.order_history.OrderHistoryPresenter
import com.pelleren.burgerking.presenter.order_history.OrderHistoryPresenterImpl
import com.pelleren.burgerking.presenter.order_history.OrderHistoryView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.favorite.adapter.OrderDetailAdapter
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.cart.CartModel
import com.pelleren.sdk.action.pref.tokenShuffle
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show
import java.util.concurrent.TimeUnit

class OrderDetailFragment :
    CustomBaseFragmentBinding<FragmentFavoriteOrderBinding>(), OrderHistoryView, OrderView {


    /**
     * The order being shown, parsed from the "data" argument; it stays null when that argument is
     * absent, and then fillDetail, callServiceOrderDetail's API call and callServiceReorder's API
     * call do nothing.
     */
    private var item: OrderHistoryModel? = null
    private var adapter = OrderDetailAdapter()
    /**
     * Full list of detail lines, replaced as a whole by fillDetail or responseOrderDetail; the
     * adapter never gets this list itself, only a copy or a one-item slice chosen by
     * toggleMoreDetail.
     */
    private var temp = arrayListOf<OrderDetailModel>()
    /**
     * Read from the "position" argument; Bundle.getInt yields 0 when the key is missing.
     */
    private var position = 0

    /**
     * Both presenters are built on first use with this fragment as their view, so their results
     * come back through the response callbacks below.
     */
    private val orderHistoryPresenter:OrderHistoryPresenter by lazy { OrderHistoryPresenterImpl(mActivity, this) }
    private val orderPresenter: OrderPresenter by lazy { OrderPresenterImpl(mActivity,this) }

    /**
     * False means collapsed (first line only); flipped by the "more details" row and forced back
     * to false after each successful detail load.
     */
    private var isShowMoreDetail = false

    enum class Status {
        PLACED_ORDER,
        COOKING,
        READY
    }

    /**
     * Reads the arguments into item and position; fillDetail depends on item being filled here
     * first.
     */
    override fun extra() {
        arguments?.let {
            it.getString("data")?.let {
                item = OrderHistoryModel.parseObj(it)
            }
            position = it.getInt("position")
        }
    }

    override fun initView() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_favorite_order
    }

    /**
     * A pull to refresh reloads the details, and the list uses a one-column grid. In skip-login
     * mode the reorder button opens the phone dialer instead of calling the reorder API.
     */
    override fun setupView() {
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                callServiceOrderDetail()
            }
            appSetColor()
        }
        binding.apply {
            recyclerView.apply {
                layoutManager = GridLayoutManager(activity, 1)
                adapter = this@OrderDetailFragment.adapter
            }
            tvReorder.setOnClickListener {
                if (isSkipLogin()) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:5550100")
                    startActivity(intent)
                } else {
                    callServiceReorder()
                }
            }
            llMoreDetails.setOnClickListener {
                // Flip the flag before reapplying, so toggleMoreDetail reads the new state.
                isShowMoreDetail = !isShowMoreDetail
                toggleMoreDetail()
            }
        }
    }

    /**
     * Applies isShowMoreDetail to the toggle's label, arrow icon and the adapter's data; it reads
     * temp, so it must run after temp is loaded to show the current lines.
     */
    private fun toggleMoreDetail() {
        if (isShowMoreDetail) {
            binding.tvMoreDetails.text = getString(R.string.order_history_less)
            binding.icMoreDetails.setImageResource(R.drawable.ic_nav_up)
            adapter.details = temp
        } else {
            binding.tvMoreDetails.text = getString(R.string.order_history_more_details)
            binding.icMoreDetails.setImageResource(R.drawable.ic_nav_down_brown)
            // Collapsed state shows only the first detail, if there is one. The details are loaded
            // by fillDetail or responseOrderDetail.
            adapter.details = ArrayList(temp.take(1))
        }
    }

    override fun onBind() {
        fillDetail()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun fillDetail() {
        if (isThai(mActivity)) getString(R.string.main_time_th_format)
        item?.let { item ->
            binding.apply {
                // Branch name follows the app language, as it does in the pickup rows below.
                tvBranchName.text = if (isThai(mActivity)) item.branchName else item.branchNameEn
                tvOrderNo2.text = item.tranId
                tvOrderType.apply {
                    // Any orderPlan other than "DineIn" or "TakeOut", null included, is labeled as
                    // delivery.
                    val type = when (item.orderPlan) {
                        "DineIn" -> getString(R.string.tracking_type_dine_in)
                        "TakeOut" -> getString(R.string.tracking_type_takeaway)
                        else -> getString(R.string.tracking_type_delivery)
                    }
                    text = type
                }

                tvEstimatedTime.text = if (isThai(requireContext())){
                    // expectDelivery is in seconds, hence the ×1000. The date part is plain and
                    // the time part is bold: 24-hour "HH:mm" plus a suffix string in Thai, 12-hour
                    // "hh:mm a" otherwise.
                    Spanny(getDate(item.expectDelivery * 1000, 0, pattern = "d MMM yyyy | ", toThai = true)).append(
                        getDate(item.expectDelivery * 1000, 0, pattern = "HH:mm ") + " " +  getString(R.string.main_time_th_format),
                        StyleSpan(Typeface.BOLD))
                }else{
                    Spanny(getDate(item.expectDelivery * 1000, 0, pattern = "d MMM yyyy | ", toThai = false)).append(
                        getDate(item.expectDelivery * 1000, 0, pattern = "hh:mm a"),
                        StyleSpan(Typeface.BOLD))
                }

                // "Delivery" and any unknown orderType get the fee label, while "Pickup" and
                // "InStore" get the pickup label; the amount row below follows the same split but
                // shows "-" for unknown types.
                tvShipping.text = when (item.orderType) {
                    "Delivery" -> getString(R.string.tracking_txt_delivery_fee)
                    "Pickup" -> getString(R.string.order_history_pickup_at)
                    "InStore" -> getString(R.string.order_history_pickup_at)
                    else -> getString(R.string.tracking_txt_delivery_fee)
                }

                tvShippingAmount.text = when (item.orderType) {
                    "Delivery" -> "${item.shippingAmount.formatCurrency()} ${getString(R.string.menu_detail_baht)}"
                    "Pickup" -> (if (isThai(mActivity)) item.branchName else item.branchNameEn).value()
                    "InStore" -> (if (isThai(mActivity)) item.branchName else item.branchNameEn).value()
                    else -> "-"
                }

                tvSubTotal.apply {
                    text = "${item.campaignAmount.formatCurrency()} ${getString(R.string.menu_detail_baht)}"
                }


                tvDiscount.apply {
                    // Both discounts are summed before formatting, e.g. 20.0 + 5.0 shows 25.0
                    // formatted with the currency word; only an exact 0.0 sum shows "-".
                    val discount = item.discount + item.deliveryDiscount
                    text = when {
                        discount == 0.0 -> {
                            "-"
                        }
                        else -> {
                            "${discount.formatCurrency()} ${getString(R.string.menu_detail_baht)}"
                        }
                    }
                }

                tvTotal.apply {
                    text = "${item.tranAmount.formatCurrency()} ${getString(R.string.menu_detail_baht)}"
                }
                // Only "linepay" shows the payment image; any channel not listed here is shown as
                // cash.
                when (item.channel.value()) {

                    "omise_promptpay" -> {
                        imgPayment.hide()
                        tvPaymentDetail.text = "PromptPay"
                    }
                    "omise_truewallet" -> {
                        imgPayment.hide()
                        tvPaymentDetail.text = "TrueMoney Wallet"
                    }
                    "omise" -> {
                        imgPayment.hide()
                        tvPaymentDetail.text = "Credit card"
                    }
                    "linepay" -> {
                        imgPayment.show()
                        tvPaymentDetail.text = getString(R.string.order_history_rabbit_line_pay)
                    }
                    else -> {
                        imgPayment.hide()
                        tvPaymentDetail.text = "Cash"
                    }
                }

                tvOrderStatus.apply {
                    // Codes with no case of their own fall back to the placed text.
                    val status = when (item.vendorStatus) {
                        1 -> R.string.order_history_status_placed
                        2 -> R.string.order_history_status_on_route
                        5 -> R.string.order_history_status_ready_to_pick
                        3 -> R.string.order_history_status_completed
                        6 -> R.string.order_history_status_picked_up
                        -1 -> R.string.order_history_status_canceled
                        else -> R.string.order_history_status_placed
                    }
                    setText(status)
                    // Red is used only when vendorStatus equals OrderDeliveryStatus.CANCELED;
                    // every other status is green.
                    setTextColor(if (item.vendorStatus == OrderDeliveryStatus.CANCELED) color(mActivity, R.color.colorFieryRed) else color(mActivity, R.color.colorTexasGreen))
                }
                tvReorder.text = if (isSkipLogin()) getString(R.string.order_history_contact_1112) else getString(R.string.favorite_btn_re_order)

                // The status panel and the order number on it appear only in skip-login mode, yet
                // changeStatus fills the panel in both modes.
                if(isSkipLogin()){
                    tvOrderNo.text = item.tranId.value()
                    containStatus.show()
                }else{
                    containStatus.hide()
                }
                changeStatus()

                // In skip-login mode there is no refresh and no API call: the lines come from the
                // order model. Otherwise the lines are fetched now and rendered by
                // responseOrderDetail.
                if (isSkipLogin()) {
                    //set skip login
                    swipeRefresh.setEnabled(false)
                    temp = item.items
                    // Collapsed, the list shows only the first item, if there is one.
                    adapter.details = ArrayList(temp.take(1))
                } else {
                    swipeRefresh.setEnabled(true)
                    callServiceOrderDetail()
                }
            }

        }
    }

    /**
     * Splits the time left into days, leftover hours and leftover minutes, joined by " / ". For
     * example, 1 day 2 h 5 min gives "1 days / 2 hours / 5 minutes" (unit words from resources),
     * and 1 day 0 h 5 min gives "1 days / 5 minutes". Any diff whose parts are all ≤ 0, such as a
     * time already passed, returns "0 minutes".
     */
    private fun getEstimatedTime(expectDelivery: Long): String {
        if (isThai(mActivity)) getString(R.string.main_time_th_format)
        var result = ""
        // expectDelivery is in seconds and is shifted back by 7 hours before comparing with now
        val diff: Long = expectDelivery * 1000 - TimeUnit.HOURS.toMillis(7) - System.currentTimeMillis()
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        val remainingHours = TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(days)
        val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(remainingHours) - TimeUnit.DAYS.toMinutes(days)
        if (days > 0) result += "$days ${getString(R.string.calendar_days)}"

        if (days > 0 && remainingHours > 0) result += " / "
        if (remainingHours > 0) result += "$remainingHours ${getString(R.string.calendar_hours)}"
        if (remainingHours > 0 && remainingMinutes > 0 || days > 0 && remainingMinutes > 0) result += " / "
        if (remainingMinutes > 0) result += "$remainingMinutes ${getString(R.string.calendar_minutes)}"
        return if (result == "") "0 ${getString(R.string.calendar_minutes)}" else result
    }

    /**
     * Turns the refresh spinner on; responseOrderDetail turns it off when the result comes back.
     */
    private fun callServiceOrderDetail() {
        showProgress()
        item?.let {
            orderHistoryPresenter.callApiOrderDetail(tranId = it.tranId)
        }
    }

    /**
     * Shows the base progress dialog, which responseReorder dismisses.
     */
    private fun callServiceReorder() {
        progress.show()
        item?.let {
             orderPresenter.callApiReorder(tranId = it.tranId)
        }
    }

    private fun hideProgress() {
        binding.swipeRefresh.isRefreshing =  false;
    }

    private fun showProgress() {
        binding.swipeRefresh.isRefreshing = true;
    }
    //OrderHistoryView
    override fun responseOrderHistory(success: Boolean, response: BzbsResponse?, result: ArrayList<OrderHistoryModel>?) {
    }

    override fun responseOrderTracking(success: Boolean, response: BzbsResponse?, result: ArrayList<OrderHistoryModel>?) {

    }

    /**
     * The lines load only when success is true and result is non-null. In any other case an error
     * dialog appears, and a failed call also goes through validateAndShowLogout. A success with a
     * null result shows the dialog without that check.
     */
    override fun responseOrderDetail(success: Boolean, response: BzbsResponse?, result: ArrayList<OrderDetailModel>?) {
        hideProgress()

        var loaded = false

        result?.let {
            if (success) {
                loaded = true
                temp = it
                // The list and its toggle reset to collapsed no matter what the state was before the refresh.
                isShowMoreDetail = false
                toggleMoreDetail()
                // The favorite flag comes from the order passed in, not from the detail response,
                // and defaults to false when unknown.
                adapter.isFavorite = item?.isFavourite?:false
            }
        }

        if (!loaded) {
            AppAlertDialog(mActivity).onBind(
                    title = getString(R.string.app_name),
                    content = getString(R.string.text_error),
                    negative = getString(R.string.action_close)).show()
        }

        if (!success) {
            response.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

    override fun responseFavourite(
        success: Boolean,
        response: BzbsResponse?,
        result: OrderHistoryModel?
    ) {

    }

    /**
     * Opens checkout in a web view only when the call succeeded, a cart came back and tokenShuffle
     * is non-null. The URL carries that token and the app scheme as the return address, so a
     * success with no stored token still ends in the error dialog.
     */
    override fun responseReorder(success: Boolean, response: BzbsResponse?, result: CartModel?) {
        progress.dismiss()
        var loaded = false
        result?.let {
            if (success) {
                tokenShuffle?.let { token ->
                    loaded = true
                    val url = "https://shop.example/ordersummary?token=$token&nativeheader=false&return_url=${ConstantApp.schemeApp}"
                    mActivity.intentWebView(getString(R.string.checkout_header), url)
            }
            }
        }
        if (!loaded) {
            AppAlertDialog(mActivity).onBind(
                    title = getString(R.string.app_name),
                    content = getString(R.string.text_error),
                    negative = getString(R.string.action_close)).show()
        }
        if (!success) {
           response.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

    override fun responseOrderFreeReward(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<AppOrderFreeRewardModel.Data>?
    ) {
        // Uses OrderHistoryView's own default body for this callback.
        super<OrderHistoryView>.responseOrderFreeReward(success, response, result)
    }

    /**
     * Drives the status panel: the image, two header texts and five progress bars, where
     * isSelected marks a filled bar. Codes 2 and 5 fill three bars, 3 and 6 fill all five, 1 fills
     * one, and -1 fills all five with the cancel text. Any other code or a null item leaves the
     * panel as it was.
     */
    private fun changeStatus() {
        when (item?.vendorStatus) {
            2,5 -> {
                binding.apply{
                    imgStatus.setImageResource(R.drawable.ic_tracking_step_cooking)
                    tvStatusHeader1.text = getString(R.string.order_history_flame_grill)
                    tvStatusHeader2.text = getString(R.string.order_history_flame_grill_2)

                    imgStatusBar1.isSelected = true
                    imgStatusBar2.isSelected = true
                    imgStatusBar3.isSelected = true
                    imgStatusBar4.isSelected = false
                    imgStatusBar5.isSelected = false
                }

            }
            3, 6 -> {
                binding.apply{
                    imgStatus.setImageResource(R.drawable.ic_tracking_step_complete)
                    tvStatusHeader1.text = getString(R.string.order_history_ready)
                    tvStatusHeader2.text = getString(R.string.order_history_ready_2)

                    imgStatusBar1.isSelected = true
                    imgStatusBar2.isSelected = true
                    imgStatusBar3.isSelected = true
                    imgStatusBar4.isSelected = true
                    imgStatusBar5.isSelected = true
                }


            }
            1 -> {
                binding.apply{
                    imgStatus.setImageResource(R.drawable.ic_tracking_step_place)
                    tvStatusHeader1.text = getString(R.string.order_history_order_placed)
                    tvStatusHeader2.text = getString(R.string.order_history_order_placed_2)

                    imgStatusBar1.isSelected = true
                    imgStatusBar2.isSelected = false
                    imgStatusBar3.isSelected = false
                    imgStatusBar4.isSelected = false
                    imgStatusBar5.isSelected = false
                }

            }
            -1 -> {
                binding.apply {
                    imgStatus.setImageResource(R.drawable.ic_tracking_step_place)
                    tvStatusHeader1.text = getString(R.string.tracking_txt_order_cancel_detail)
                    tvStatusHeader2.text = getString(R.string.tracking_txt_order_cancel_detail)
                    imgStatusBar1.isSelected = true
                    imgStatusBar2.isSelected = true
                    imgStatusBar3.isSelected = true
                    imgStatusBar4.isSelected = true
                    imgStatusBar5.isSelected = true
                }


            }
        }
    }
}
