/*
 * Shows the user's order-tracking list, loading orders either by the stored profile's user id or,
 * in skip-login mode, by an order id typed into a search box. Every load goes through
 * OrderHistoryPresenter, and results come back through responseOrderTracking, which fills
 * TrackingAdapter and switches the flow layout between content and empty states. A subscription to
 * AppSubscription.monitorView reacts to UpdateProfile events by showing or hiding the search bar.
 * That subscription is disposed before each re-subscribe in setupView and again in onDestroyView.
 * callOrder pre-fills the search, and the free-reward response it triggers can open a reward
 * dialog.
 */
package com.pelleren.burgerking.ui.tracking.fragment

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.LoadOnEnterFragment
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentTrackingBinding
import com.pelleren.burgerking.model.AppOrderFreeRewardModel
import com.pelleren.burgerking.model.OrderDetailModel
import com.pelleren.burgerking.model.OrderHistoryModel
import com.pelleren.burgerking.model.UpdateProfile
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.presenter.order_history.OrderHistoryPresenter
import com.pelleren.burgerking.presenter.order_history.OrderHistoryPresenterImpl
import com.pelleren.burgerking.presenter.order_history.OrderHistoryView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppFreeRewardDialog
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.tracking.adapter.TrackingAdapter
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.EditorAction
import com.pelleren.sdk.utils.EditorActionListener
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.editorActionListener
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.hideKeyboard
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.subscribeThread
import com.pelleren.sdk.utils.value
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.crashes.Crashes
import java.util.ArrayList

class TrackingFragment :
    CustomBaseFragmentBinding<FragmentTrackingBinding>(),
    OrderHistoryView, LoadOnEnterFragment {

    /**
     * Set to true by onEnter, and by onBind when the fragment is not opened from main.
     */
    private var isEntered = false

    var adapter = TrackingAdapter()
    /**
     * Lazy, so the presenter is built on first use and reads mActivity then, not when the fragment
     * is constructed.
     */
    private val orderHistoryPresenter: OrderHistoryPresenter by lazy { OrderHistoryPresenterImpl(mActivity, this) }

    /**
     * Holds the last guest search; it is copied from the search box just before each guest
     * tracking call.
     */
    var orderId: String = ""
    private var flowlayoutUtil: FlowLayoutUtils? = null
    /**
     * Defaults to true both when arguments are null and when the key is absent.
     */
    private var isFromMain: Boolean = true
    /**
     * Gates the analytics in trackOrder to the first tracking response after setupView or a
     * pull-to-refresh.
     */
    private var isTrackFirstTime: Boolean = true
    /**
     * Holds a closure that disposes the current monitor subscription; null when none is active.
     */
    private var disposeMonitor: (() -> Unit)? = null

    override fun extra() {
        isFromMain = arguments?.getBoolean("isFromMain", true) ?: true
    }

    override fun layoutId(): Int = R.layout.fragment_tracking

    override fun initView() {
        // All later content()/empty() calls use ?., so they do nothing if this wrapper was never
        // created.
        flowlayoutUtil = FlowLayoutUtils(mActivity)
        flowlayoutUtil?.init(binding.flowLayout)
    }

    override fun setupView() {
        //Track First Time
        isTrackFirstTime = true
        // Dispose any earlier subscription first, so repeated setupView calls do not stack
        // handlers on the same stream.
        disposeMonitor?.invoke()
        // Only UpdateProfile events are handled: in skip-login mode the list goes to its empty
        // state and the search bar appears; otherwise the search bar is hidden.
        val monitorSubscription = AppSubscription.instance.monitorView.subscribeThread().subscribe {
            when (it) {
                is UpdateProfile -> {
                    if (isSkipLogin()) {
                        flowlayoutUtil?.empty()
                        binding.clEditSearch.show()
                    } else binding.clEditSearch.hide()
                }
            }
        }
        disposeMonitor = { monitorSubscription.dispose() }

        // Applies the same rule now for the current login state, without waiting for an event.
        if (isSkipLogin()) {
            flowlayoutUtil?.empty()
            binding.clEditSearch.show()
        } else
            binding.clEditSearch.hide()

        binding.swipeRefresh.appSetColor()

        with(binding.edtSearch) {
            editorActionListener(object : EditorActionListener {
                override fun onEditorAction(editorAction: EditorAction) {
                    when (editorAction) {
                        EditorAction.SEARCH -> {
                            this@with.hideKeyboard()
                            // Blank input sends nothing. Otherwise the refresh spinner stays on
                            // until responseOrderTracking turns it off.
                            if (!binding.edtSearch.string().emptyOrNull()) {
                                orderId = binding.edtSearch.string()
                                binding.swipeRefresh.isRefreshing = true
                                orderHistoryPresenter.callApiOrderGuestTracking(orderId = orderId)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }, EditorInfo.IME_ACTION_SEARCH)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear button is visible only while the box holds at least one character.
                    binding.btnClear.hideOrShow(!(s.isNullOrEmpty()))
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
        // Clearing the text fires onTextChanged above, which hides the clear button again.
        binding.btnClear.setOnClickListener { binding.edtSearch.setText("") }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = this.adapter

        binding.swipeRefresh.setOnRefreshListener {
            // Resetting the flag makes the next response log order views again.
            isTrackFirstTime = true
            (mActivity as? MainActivity)?.onReFresh()
            binding.swipeRefresh.isRefreshing = true
            // A guest with an empty search box sends no request, so the spinner is stopped at once
            // rather than left spinning.
            if (isSkipLogin()) {
                if (binding.edtSearch.string().notEmptyOrNull()) {
                    orderId = binding.edtSearch.string()
                    binding.swipeRefresh.isRefreshing = true
                    orderHistoryPresenter.callApiOrderGuestTracking(orderId = orderId)
                } else {
                    binding.swipeRefresh.isRefreshing = false
                }
            } else {
                orderHistoryPresenter.callApiOrderTracking(
                    userId = getProfile()?.userId.value()
                )
            }
        }

        // Same request as the keyboard search action, but the keyboard is not hidden.
        binding.btnSearch.setOnClickListener {
            if (!binding.edtSearch.string().emptyOrNull()) {
                orderId = binding.edtSearch.string()
                binding.swipeRefresh.isRefreshing = true
                orderHistoryPresenter.callApiOrderGuestTracking(orderId = orderId)
            }
        }

        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when (resId) {
                    R.id.tv_call -> {
                        trackEvent("shopping_bag", "click_contact1112", "call1112")
                        // Opens the dialer with the number pre-filled; ACTION_DIAL does not place
                        // the call itself.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "1112")))
                    }
                }
            }
        })
    }

    override fun responseOrderHistory(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<OrderHistoryModel>?
    ) {
    }

    override fun onBind() {
        // When not opened from main, a guest sees nothing until they search; logged-in users load
        // at once.
        if (!isFromMain) {
            if (!isSkipLogin()) callService()
            isEntered = true
        } else {
            callService()
            // The 92dp bottom padding is converted to pixels for the current screen density.
            binding.recyclerView.setPadding(0, 0, 0, mActivity.dp2px(92f))
        }
    }

    override fun onEnter() {
        if (!isSkipLogin()) callService()
        isEntered = true
    }

    private fun callService() {
        // The content state is shown before the request is sent. For a guest with an empty box no
        // request follows, and the spinner is not started.
        flowlayoutUtil?.content()
        try {
            if (isSkipLogin()) {
                if (binding.edtSearch.string().notEmptyOrNull()) {
                    orderId = binding.edtSearch.string()
                    binding.swipeRefresh.isRefreshing = true
                    orderHistoryPresenter.callApiOrderGuestTracking(orderId = orderId)
                }
            } else {
                binding.swipeRefresh.isRefreshing = true
                orderHistoryPresenter.callApiOrderTracking(
                    userId = getProfile()?.userId.value()
                )
            }
        } catch (ex: Exception) {
            Crashes.trackError(ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Fills the search box with tranId and shows a thank-you dialog. Both buttons request the free
     * reward; the negative one also reloads the list first.
     */
    fun callOrder(tranId: String) {
        binding.edtSearch.setText(tranId)
        AppAlertDialog(mActivity).onBind(
            content = getString(R.string.my_order_thankyou_order),
            positive = getString(R.string.action_ok),
            callbackPositive = {
                orderHistoryPresenter.callApiOrderFreeReward(orderId = tranId)
            },
            callbackNegative = {
                callService()
                orderHistoryPresenter.callApiOrderFreeReward(orderId = tranId)
            }).show()
        // Runs the search button's handler right away, without waiting for the dialog. A non-empty
        // tranId therefore starts a guest tracking request whatever the login state.
        binding.btnSearch.performClick()
    }

    /**
     * Example: results with tranIds A1 and B2 log "order_success|A1" and "order_success|B2" once.
     * The flag is cleared even when result is null, so a failed first response uses up the
     * logging.
     */
    private fun trackOrder(result: ArrayList<OrderHistoryModel>?) {
        if (isTrackFirstTime) {
            result?.forEach {
                val trackID = String.format("order_success|%s", it.tranId)
                trackEvent("shopping_bag", "view_my_order", trackID)
            }
            isTrackFirstTime = false
        }
    }

    override fun responseOrderTracking(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<OrderHistoryModel>?
    ) {
        // Runs before the success check, so failed responses still count as the first tracked
        // response.
        trackOrder(result)
        // Stops the spinner in every case, including failure.
        binding.swipeRefresh.isRefreshing = false
        when (success) {
            true -> {
                result?.run {
                    if (success && this.size > 0) {
                        // For guests with more than one order, the order is reversed: [o1, o2, o3]
                        // is shown as [o3, o2, o1]. A null or empty result shows the empty state
                        // instead.
                        adapter.items = (
                            if (isSkipLogin() && this.sizeOf() > 1) this.reversed() as ArrayList<OrderHistoryModel>
                            else this
                        )
                        flowlayoutUtil?.content()
                    } else flowlayoutUtil?.empty()
                } ?: flowlayoutUtil?.empty()
            }
            false -> {
                // On failure the list and flow state are left as they were. The error is passed to
                // validateAndShowLogout only while the fragment still has a context.
                context?.let { validateAndShowLogout(response.toErrorModel(), it) }
            }
        }
    }

    override fun responseOrderDetail(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<OrderDetailModel>?
    ) {
    }

    override fun responseOrderFreeReward(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<AppOrderFreeRewardModel.Data>?
    ) {
        super.responseOrderFreeReward(success, response, result)
        when (success) {
            true -> {
                // Only the first reward item is shown. Its positive button moves the bottom
                // navigation to position 0 when the host is MainActivity.
                if (success && result != null && result.sizeOf() > 0) {
                    AppFreeRewardDialog(mActivity).onBind(
                        result[0],
                        callbackPositive = {
                            if (mActivity is MainActivity) (mActivity as MainActivity).binding.bottomNavBar.setPosition(
                                0
                            )
                        }).show()
                }
            }
            false -> {
            }
        }
    }

    override fun isEntered(): Boolean = false

    override fun onDestroyView() {
        // Dispose the profile-monitor subscription before the view goes away, so later events do
        // not reach a released binding.
        disposeMonitor?.invoke()
        disposeMonitor = null
        super.onDestroyView()
    }

}
