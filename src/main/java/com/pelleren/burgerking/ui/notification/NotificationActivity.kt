/*
 * Shows the user's notification list, marks unread entries as read, and turns each tap into a
 * dialog, a browser page, a returned result or a detail screen. Loading starts in bind or on
 * pull-to-refresh and goes through notificationPresenter to responseNotification. If any entry is
 * unread, that method asks appNotificationPresenter to mark all as read, and
 * responseAppReadAllNotification then reloads the list, with serviceReadAllFail capping the
 * repeats. A tap goes through clickItem, which stores the tapped model in item. For campaign-like
 * and badge entries, the detail fetched by marketDetailPresenter comes back to responseDetail,
 * which reads item to pick the screen. The switch in the layout sends the notification setting
 * through profilePresenter.
 */
package com.pelleren.burgerking.ui.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityNotificationBinding
import com.pelleren.burgerking.model.AppNotificationListModel
import com.pelleren.burgerking.model.AppNotificationModel
import com.pelleren.burgerking.presenter.noti.AppNotificationPresenterImpl
import com.pelleren.burgerking.presenter.noti.AppNotificationView
import com.pelleren.burgerking.ui.RouteExActivity
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppAutoRedeemDialog
import com.pelleren.burgerking.ui.notification.adapter.NotificationAdapter
import com.pelleren.burgerking.utils.ListMarginDecoration
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.convertToFirebaseFormat
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentMenuDetail
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.notification.NotificationModel
import com.pelleren.sdk.action.model.profile.ChangeMobileModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.action.pref.tokenShuffle
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.action.presenter.notification.NotificationPresenterImpl
import com.pelleren.sdk.action.presenter.notification.NotificationView
import com.pelleren.sdk.action.presenter.profile.ProfilePresenterImpl
import com.pelleren.sdk.action.presenter.profile.ProfileView
import com.pelleren.sdk.action.presenter.profile.ProfileViewActionType
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.ClickDebouncer
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.fullImage
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isBefore
import com.pelleren.sdk.utils.isSameDay
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.value
import java.util.Calendar
import java.util.Date

/**
 * Acts as the callback view for all four presenters, and as the adapter's click listener, so every
 * server response and row event arrives at one of the overrides below.
 */
class NotificationActivity : CustomBaseActivityBinding<ActivityNotificationBinding>(),
    NotificationView, OnItemAdapterClickListener, MarketDetailView, ProfileView,
    AppNotificationView {

    /**
     * Each presenter is built lazily on first use and reports back to this activity through its
     * matching view interface.
     */
    private val notificationPresenter by lazy { NotificationPresenterImpl(mActivity, this) }
    private val appNotificationPresenter by lazy {
        AppNotificationPresenterImpl(mActivity, this)
    }
    private val marketDetailPresenter by lazy { MarketDetailPresenterImpl(mActivity, this) }
    private val profilePresenter by lazy { ProfilePresenterImpl(mActivity, this) }

    /**
     * Holds the last tapped notification so that responseDetail, which runs after an asynchronous
     * call, still knows which entry started that call.
     */
    private var item = AppNotificationListModel()

    /**
     * Its notifications list is replaced wholesale on each successful load, and viewItem reads it
     * back by position.
     */
    private var adapter = NotificationAdapter()

    override fun layoutId(): Int = R.layout.activity_notification

    override fun extra() {}

    override fun initView() {}

    override fun createLayout(state: Bundle?) {}

    /**
     * Wires the toolbar, list, pull-to-refresh and notification switch, then registers this
     * activity for row clicks.
     */
    override fun setupView() {
        binding.toolbar.setOnNavigationClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)

        binding.recyclerView.addItemDecoration(ListMarginDecoration(this))
        binding.recyclerView.adapter = adapter

        // A manual refresh resets the read-all counter, so every user pull gets a fresh allowance
        // of reloads.
        binding.swipeRefresh.setOnRefreshListener {
            serviceReadAllFail = 0
            showProgress()
            callNotifications()
        }

        binding.swipeRefresh.appSetColor()

        // Recolours the switch for its new state and sends that state to the server right away;
        // the profile response is ignored.
        binding.switchNoti.setOnToggledListener { _, isOn ->
            binding.switchNoti.colorOn = color(this, if (isOn) R.color.colorBbqBrown else R.color.white)
            binding.switchNoti.colorOff = color(this, if (!isOn) R.color.colorBrown1 else R.color.white)
            profilePresenter.callApiNotification(null, token, isOn)
        }

        // The initial switch state comes from the stored profile, and counts as off when no
        // profile is stored.
        val isNotificationEnable = profile?.isNotificationEnable ?: false
        binding.switchNoti.isOn = isNotificationEnable
        binding.switchNoti.colorOn = color(this, if (isNotificationEnable) R.color.colorBbqBrown else R.color.white)
        binding.switchNoti.colorOff = color(this, if (!isNotificationEnable) R.color.colorBrown1 else R.color.white)

        adapter.setOnItemAdapterClickListener(this)
    }

    /**
     * Starts the first load; the spinner stays up until a response handler hides it.
     */
    override fun bind() {
        showProgress()
        callNotifications()
    }

    override fun responseChangeMobile(success: Boolean, response: BzbsResponse?, result: ChangeMobileModel?) {
        super.responseChangeMobile(success, response, result)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Every list load is requested through this method, with the same fixed sort argument each
     * time, so the spinner is always shown before the request goes out.
     */
    private fun callNotifications() {
        showProgress()
        notificationPresenter.callApiListNotification(null, token, null, "createdate_desc")
    }

    private fun showProgress() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The empty state is shown by hiding the whole pull-to-refresh container, and hideEmpty brings
     * it back.
     */
    private fun showEmpty() {
        binding.swipeRefresh.hide()
    }

    private fun hideEmpty() {
        binding.swipeRefresh.show()
    }

    override fun responseCountNotification(count: Int) {

    }

    /**
     * Parses the raw result of the response, not the typed result argument, into app list models.
     * When success is true but the response is null, nothing here runs, so the spinner stays on.
     */
    override fun responseNotification(success: Boolean, response: BzbsResponse?, result: ArrayList<NotificationModel>?) {
        if (success) {
            response?.let { _response ->
                val result = AppNotificationListModel.parses(_response.result.value())
                // A non-empty list is shown in both branches below; they differ only in whether a
                // read-all call follows.
                if (result.size > 0) {

                    /* any unread notification: mark all as read, then reload the list */
                    val isExitNoti = result.any { !it.isIsRead == true }
                    // True when at least one entry has isIsRead false. The list is shown at once,
                    // but the spinner stays on because the read-all call will trigger another
                    // load.
                    if (isExitNoti) {
                        adapter.notifications = result
                        hideEmpty()
                        appNotificationPresenter.callApiReadNotificationAll()

                    } else {
                        hideProgress()
                        adapter.notifications = result

                        hideEmpty()
                    }
                } else {
                    // An empty result or a failed call both hide the spinner and show the empty
                    // state.
                    hideProgress()
                    showEmpty()
                }
            }
        } else {
            hideProgress()
            showEmpty()
        }
    }

    /**
     * Splits notifications into a "today" group and an "earlier" group, each after a header row
     * whose objectType is "notification_header" and whose name comes from a string resource.
     */
    private fun filterNotification(items: ArrayList<NotificationModel>) : ArrayList<NotificationModel> {
        val results = ArrayList<NotificationModel>()
        val today = Calendar.getInstance()

        if (items.notEmptyOrNull()) {
            val todays = items.filter {
                // createTime is treated as seconds since the epoch and multiplied by 1000 for
                // Date; for example, 1000 becomes 1,000,000 milliseconds.
                val record = Calendar.getInstance().apply { time = Date(it.createTime.toLong() * 1000) }
                return@filter today.isSameDay(record)
            }

            // Entries dated after today match neither filter, so they are left out of the result.
            val earlier = items.filter {
                val record = Calendar.getInstance().apply { time = Date(it.createTime.toLong() * 1000) }
                return@filter record.isBefore(today)
            }

            // A header is added only when its group has items, so an empty input, or one with only
            // later dates, returns an empty list.
            if (todays.sizeOf() > 0) {
                val today_header = NotificationModel()
                today_header.objectType = "notification_header"
                val today_object = NotificationModel.ObjectEntity()
                today_object.name = getString(R.string.notification_txt_today)
                today_header.`object` = today_object

                results.add(today_header)
                results.addAll(todays)
            }

            if (earlier.sizeOf() > 0) {
                val earlier_header = NotificationModel()
                earlier_header.objectType = "notification_header"
                val earlier_object = NotificationModel.ObjectEntity()
                earlier_object.name = getString(R.string.notification_txt_earlier)
                earlier_header.`object` = earlier_object

                results.add(earlier_header)
                results.addAll(earlier)
            }
        }

        return results
    }

    /**
     * Counts the reloads triggered by a successful read-all. Starting from 0, the check passes for
     * 0, 1, 2 and 3, so at most four reloads follow before the spinner is hidden.
     */
    private var serviceReadAllFail = 0
    override fun responseAppReadAllNotification(success: Boolean, response: BzbsResponse?, result: AppNotificationModel?) {
        // A null result or an unsuccessful read-all ends the cycle by hiding the spinner, with no
        // retry.
        if (result != null) {
            if (result.success && serviceReadAllFail <= 3) {
                // The reload goes back through responseNotification, which starts another read-all
                // only if unread entries remain.
                callNotifications()
                serviceReadAllFail++
            } else {
                hideProgress()
            }

        } else {
            hideProgress()
        }
    }

    /**
     * Ignores taps while the debouncer blocks clicks, and ignores any payload that is not an
     * AppNotificationListModel.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, `object`: Any?) {

        if (!ClickDebouncer.canClick) {
            return
        }

        if (`object` is AppNotificationListModel) {
            val model = `object`
            // Stored before the row-area check, so item is updated even for taps on other views in
            // the row.
            item = model

            if (resId == R.id.content_view) {
                // A model without an inner object is dropped here, before analytics and routing.
                val item = model.`object` ?: return
                // Campaign-like types are logged as id and name; every other type logs its message
                // with the "(food)" marker removed.
                when (model.objectType) {
                    "campaign", "ads", "cat", "event", "media" -> {
                        val analyticsString = "%s|%s".format(item.iid.value(), item.nName.convertToFirebaseFormat())
                        trackEvent("notification", "click_notification_list", analyticsString)
                    }
                    else -> {
                        val analyticsString = "%s".format(item.message.value().replace("(food)", "").trim().convertToFirebaseFormat())
                        trackEvent("notification", "click_notification_list", analyticsString)
                    }
                }

                // A null type, or any type not listed below, is logged but does nothing more.
                when (model.objectType) {
                    null -> {
                    }
                    "campaign", "media", "event", "ads" -> {
                        // Shows an image dialog; its confirm action loads the market detail
                        // without a token, and responseDetail opens the screen.
                        NotificationCampaignDialog(mActivity).onBind(fullImage("https://api.backend.example/", item.fullImageUrl.value(), item.iid.value()), item.nName.value(), {
                            progress.show()
                            marketDetailPresenter.callApiDetail(null, item.iid.value(), false, null, false)

                        }).show()
                    }
                    "link" -> {
                        // The "<token>" placeholder in the URL is replaced with tokenShuffle
                        // before the browser opens.
                        val url = item.url.value().replace("<token>", tokenShuffle)
                        intentBrowser(mActivity, url)
                    }
                    "cat" -> {
                        // Returns the category ids to the calling activity with RESULT_OK, then
                        // closes this screen.
                        val intent = Intent()
                        intent.putExtra("extra_cat_id", item.iid)
                        intent.putExtra("extra_parent_cat_id", item.parentID)
                        mActivity.setResult(Activity.RESULT_OK, intent)

                        finish()
                    }
                    "comment" -> {
                        // Opens the reply screen through RouteExActivity with the buzz key; when
                        // there is no buzz key, nothing happens.
                        item.buzzKey?.let { _buzzKey ->
                            Intent(mActivity, RouteExActivity::class.java).apply {
                                Bundle().apply {
                                    putInt("tag", RouteExActivity.TAG_REPLY_REQUEST_HELP)
                                    putString(RouteUtils.keyBuzzKey, _buzzKey)
                                }.also { _bundle ->
                                    this.putExtras(_bundle)
                                }
                            }.also { _intent ->
                                startActivity(_intent)
                            }
                        }
                    }
                    "message" -> {
                        // Messages that start with "(food)" get an image dialog sized by dp2px,
                        // with the marker stripped; all others get a plain dialog with a close
                        // button.
                        if (item.message.value().startsWith("(food)")) {
                            AppAlertDialog(mActivity).onBind(null, item.message.value().replace("(food)", "").trim(), null, null, null, null, R.drawable.ic_notification_food_step_1, null, true, dp2px(mActivity, 100f)).show()

                        } else {
                            AppAlertDialog(mActivity).onBind(null, item.message.value(), null, getString(R.string.action_close), null, null, null, null, false).show()
                        }
                    }
                    "badge" -> {
                        // A badge with auto-redeem data loads that campaign's detail with the
                        // user's token; otherwise it shows the description in a plain alert.
                        if (item.autoRedeem.notEmptyOrNull()) {
                            item.autoRedeem?.let {
                                progress.show()
                                marketDetailPresenter.callApiDetail(null, it.campaignId.value(), false, token, false)

                            } ?: run {
                                AppAlertDialog(mActivity).onBind(getString(R.string.app_name), item.description.value(), null, getString(R.string.action_close), null, null, null, null, false).show()
                            }

                        } else {
                            AppAlertDialog(mActivity).onBind(getString(R.string.app_name), item.description.value(), null, getString(R.string.action_close), null, null, null, null, false).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs a view event for the row shown at the given position, using the message from the
     * adapter's list with "(food)" removed.
     */
    override fun viewItem(view: View?, resId: Int, position: Int, `object`: Any?) {
        if (`object` is NotificationModel) {
            val item = (adapter.notifications[position] as AppNotificationListModel).`object`
            val analyticsString = "notification|%s".format(item?.message.value().replace("(food)", "").trim().convertToFirebaseFormat())
            trackEvent("notification", "view_notification_list", analyticsString)
        }
    }

    /**
     * Dismisses the progress dialog first, so it closes even when the call failed, in which case
     * nothing else happens.
     */
    override fun responseDetail(success: Boolean, response: BzbsResponse?, result: MarketDetailModel?) {
        progress.dismiss()

        if (success) {
            result?.let { _result ->
                run {

                    // Uses item, the last tapped entry, saved by clickItem. An entry whose
                    // description is "earn_reward" and which has auto-redeem data gets the
                    // auto-redeem dialog, which opens the campaign's market detail when confirmed.
                    if (item.`object`.notEmptyOrNull() and (item.`object`?.description.value() == "earn_reward")) {
                        item.`object`?.autoRedeem?.let { _autoRedeem ->
                            AppAutoRedeemDialog(mActivity).onBind(_result, {
                                intentMarketDetail(mActivity, _autoRedeem.campaignId.value(), true)
                            }).show()

                        } ?: run {
                            // Without that auto-redeem path, a detail whose type equals 3.value()
                            // opens the menu detail, and any other type opens the market detail.
                            if (_result.type == 3.value()) {
                                intentMenuDetail(mActivity, _result.id, _result)

                            } else {
                                intentMarketDetail(mActivity, _result.id, _result)
                            }
                        }

                    } else {
                        if (_result.type == 3.value()) {
                            intentMenuDetail(mActivity, _result.id, _result)

                        } else {
                            intentMarketDetail(mActivity, _result.id, _result)
                        }
                    }
                }
            }
        }
    }

    override fun restoreInstanceState(savedInstance: Bundle) {

    }

    override fun savedInstanceState(outState: Bundle) {

    }

    override fun responseProfile(success: Boolean, response: BzbsResponse?, result: ProfileModel?, actionType: ProfileViewActionType) {
    }
}
