/*
 * Shows a paged list of reward campaigns, topped by either a guest-login row or a profile row and
 * then a row of categories. onBind calls callService, which asks menuPresenter for the categories
 * and, for logged-in users, userLevelPresenter for the user's level. The menu response picks the
 * selected category and starts the campaign list call, and each later list page is appended to the
 * same rewards. Every response then rebuilds the whole adapter list from the shared fields
 * rewardCats, rewards and userLevel, while skip and currentCatId decide which page and which
 * category the next list call asks for.
 */
package com.pelleren.burgerking.ui.market_list.fragment

import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.analytics.trackEvent
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentRewardListBinding
import com.pelleren.burgerking.model.CampaignRewardItem
import com.pelleren.burgerking.model.CategoriesRewardItem
import com.pelleren.burgerking.model.GuestLoginRewardItem
import com.pelleren.burgerking.model.ProfileRewardItem
import com.pelleren.burgerking.model.RewardCategoryEvent
import com.pelleren.burgerking.model.RewardItemModel
import com.pelleren.burgerking.model.TokenChangeEvent
import com.pelleren.burgerking.model.UserLevelModel
import com.pelleren.burgerking.model.getColor
import com.pelleren.burgerking.model.getCurrentLevel
import com.pelleren.burgerking.model.getNextLevel
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.presenter.user_level.UserLevelPresenter
import com.pelleren.burgerking.presenter.user_level.UserLevelPresenterImpl
import com.pelleren.burgerking.presenter.user_level.UserLevelView
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.market_list.adapter.RewardListAdapterV2
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.convertToFirebaseFormat
import com.pelleren.burgerking.utils.intentLevelDetail
import com.pelleren.burgerking.utils.intentLoginNotClearActivity
import com.pelleren.burgerking.utils.intentMarketDetail
import com.pelleren.burgerking.utils.intentPointHistory
import com.pelleren.burgerking.utils.intentWebView
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.market_place.list.MarketListModel
import com.pelleren.sdk.action.model.market_place.menu.MarketMenuModel
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenter
import com.pelleren.sdk.action.presenter.market.list.MarketListPresenterImpl
import com.pelleren.sdk.action.presenter.market.list.MarketListView
import com.pelleren.sdk.action.presenter.market.menu.MarketMenuPresenter
import com.pelleren.sdk.action.presenter.market.menu.MarketMenuPresenterImpl
import com.pelleren.sdk.action.presenter.market.menu.MarketMenuView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.MarketListParams
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.subscribeThread
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.listener.OnLoadMoreListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.crashes.Crashes

/**
 * Acts as the view for three presenters, so the response callbacks below arrive here and each one
 * checks isAdded before it touches views.
 */
class RewardListFragment : CustomBaseFragmentBinding<FragmentRewardListBinding>(), MarketListView,
        MarketMenuView, UserLevelView {

    companion object {
        const val EXTRA_TYPE = "type"
        const val TYPE_ALL = "all"
        const val TYPE_MY_LEVEL = "level"
    }

    /**
     * Set by callService and checked by the TokenChangeEvent handler, so a token change reloads
     * only a fragment that has already loaded once.
     */
    var isEntered = false
    /**
     * Offset of the next campaign page, in steps of 25; set back to 0 on refresh, token change or
     * category change so the next response replaces the list instead of appending.
     */
    private var skip = 0
    /**
     * Stays null for guests and until responseUserLevel succeeds; while it is null no profile row
     * is built.
     */
    private var userLevel: UserLevelModel? = null

    private val adapter = RewardListAdapterV2()

    /**
     * Lazy so the presenter is first built on the first call, when mActivity is expected to be
     * set.
     */
    private val listPresenter: MarketListPresenter by lazy {
        MarketListPresenterImpl(mActivity, this)
    }
    private val menuPresenter: MarketMenuPresenter by lazy {
        MarketMenuPresenterImpl(mActivity, this)
    }
    private val userLevelPresenter: UserLevelPresenter by lazy {
        UserLevelPresenterImpl(mActivity, this)
    }

    /**
     * Last list handed to the adapter, kept equal to adapter.items by updateAdapterItems.
     */
    private var items : List<RewardItemModel> = listOf()

    /**
     * Holds every campaign page loaded so far for the current category; cleared only when a
     * response arrives with skip at 0.
     */
    private val rewards: ArrayList<MarketListModel> = ArrayList<MarketListModel>()

    private var rewardCats: ArrayList<MarketMenuModel> = arrayListOf<MarketMenuModel>()

    private var type: String = ""
    private var currentCatId: String = ""
    private var eventDispose: (() -> Unit)? = null

    override fun initView() = Unit
    override fun layoutId(): Int = R.layout.fragment_reward_list

    override fun extra() {
        // Falls back to TYPE_ALL both when the argument is missing and when there are no
        // arguments, so any value other than TYPE_ALL selects the level config in
        // callServiceMarketList.
        type = arguments?.getString(EXTRA_TYPE, TYPE_ALL) ?: TYPE_ALL
        // A category id passed in the arguments is kept by responseMenu instead of defaulting to
        // the first category.
        currentCatId = arguments?.getString("extra_cat_id", "") ?: ""
    }

    override fun setupView() {
        trackEvent("rewards", "view_rewards")
        // Pull-to-refresh restarts from the menu call, which then reloads page 0 of the list
        // through responseMenu.
        binding.swipeRefresh.setOnRefreshListener {
            (mActivity as? MainActivity)?.onReFresh()
            skip = 0
            showProgress()
            menuPresenter.callApiMenu(
                    config = "menu_burgerking_rewards"
            )
        }
        appSetColor(binding.swipeRefresh)
        adapter.setOnLoadMoreListener(onLoadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Moves the offset forward one page before the request, so a second load-more
                // after 25 gives skip 50.
                skip += 25
                callServiceMarketList()
            }
        }, recyclerView = binding.recyclerView)
        binding.recyclerView.adapter = adapter

        // Dispatches on the id of the clicked child view; the item argument is cast to the model
        // each branch expects and ignored if the cast fails.
        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun viewItem(view: View?, position: Int, row: Int, item: Any?) {
                super.viewItem(view, position, row, item)
            }

            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when (resId) {
                    R.id.btn_point_history -> {
                        requireActivity().intentPointHistory()
                    }
                    R.id.ic_info -> {
                        mActivity.intentWebView(mActivity.getString(R.string.drawer_crown_points), "https://rewards.example/crownpoint?locale=${if (mActivity.isThai()) "1054" else "1033"}")
                    }
                    R.id.btn_tier_benefits -> {
                        requireActivity().intentLevelDetail()
                    }
                    R.id.btn_login -> {
                        requireActivity().intentLoginNotClearActivity()
                    }
                    // A tap on a category chip goes through the same path as an external category
                    // event, which resets paging.
                    R.id.content_view_menu -> {
                        (item as? MarketMenuModel)?.let {
                            internalOpenCategory(it.id)
                        }
                    }
                    // Logs the campaign id and formatted name joined by a pipe, then opens the
                    // detail screen for that id.
                    R.id.content_view -> {
                        (item as? MarketListModel)?.let {
                            trackEvent("rewards", "click_rewards_list",
                                String.format("%s|%s",
                                    it.ID,
                                    it.name.convertToFirebaseFormat()))
                            mActivity.intentMarketDetail(it.ID)
                        }
                    }
                }
            }
        })

        // Listens to the shared app event stream for token changes and category requests from
        // elsewhere in the app.
        val eventDisposable = subscribeThread(
                AppSubscription.instance.monitorView
        ).subscribe { obj ->
            if (!isAdded) return@subscribe
            if (obj is TokenChangeEvent) {
                try {
                    if (isEntered) {
                        (mActivity as? MainActivity)?.onReFresh()
                        skip = 0
                        menuPresenter.callApiMenu(
                                config = "menu_burgerking_rewards"
                        )
                    }
                } catch (e: Exception) {
                    Crashes.trackError(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else if (obj is RewardCategoryEvent) {
                // Empty or null categories are ignored, and a request for the category already
                // shown leaves the list as it is.
                try {
                    if (obj.cat.notEmptyOrNull()) {
                        if (obj.cat == currentCatId) {
                            //click same category
                        } else {
                            internalOpenCategory(obj.cat)
                        }
                    }
                } catch (e: Exception) {
                    Crashes.trackError(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        // Keeps the disposal as a lambda so onDestroyView can end the subscription without holding
        // the Disposable type.
        eventDispose = { eventDisposable.dispose() }
    }

    override fun onDestroyView() {
        // Stops events from reaching a fragment whose views are gone; the next setupView
        // subscribes again.
        eventDispose?.invoke()
        eventDispose = null
        super.onDestroyView()
    }

    override fun onBind() {
        callService()
    }

    fun callService() {
        showProgress()
        menuPresenter.callApiMenu(
                config = "menu_burgerking_rewards"
        )
        // Guests never request a level, so updateAdapterItems shows the guest row for them
        // instead.
        if (!isSkipLogin()) userLevelPresenter.callApiUserLevel(profile?.userId.value())
        isEntered = true
    }

    private fun showProgress() {}

    /**
     * Ends the pull-to-refresh spinner; every response except the user level one calls it.
     */
    private fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }


    override fun responseMenu(
            success: Boolean,
            response: BzbsResponse?,
            result: ArrayList<MarketMenuModel>?
    ) {
        // Responses can arrive after the fragment has been detached, when binding and context are
        // no longer usable.
        if (!isAdded) return
        hideProgress()

        if (success) {
            if (result != null) {
                this.rewardCats = result

                // With no preset category the first one becomes current; otherwise only the entry
                // whose id matches currentCatId is marked. For example, with categories a, b, c
                // and currentCatId b, only b is marked.
                for ((i, item) in result.withIndex()) {
                    if (i == 0 && currentCatId.isEmpty()) {
                        currentCatId = item.id
                        item.setSelected("SELECTED")
                    } else {
                        if (item.id == currentCatId) {
                            item.setSelected("SELECTED")
                        }
                    }
                }

                updateAdapterItems()

                // The list call runs only after currentCatId is known, so the first page asks for
                // the chosen category.
                callServiceMarketList()
            }

        } else {
            context?.let { validateAndShowLogout(response.toErrorModel(), it) }
        }
    }

    /**
     * Marks exactly one category as selected and clears the rest, then reloads the list from page
     * 0. An id that matches no category leaves currentCatId as it was and clears every selection.
     */
    private fun internalOpenCategory(catId: String) {
        if (!isAdded) return
        try {
            this.rewardCats.forEach {
                if (it.id == catId) {
                    currentCatId = it.id
                    it.setSelected("SELECTED")
                } else {
                    it.setSelected("")
                }
            }
            updateAdapterItems()
            skip = 0
            callServiceMarketList()
        } catch (e: Exception) {
        }
    }

    fun externalOpenCat(catId: String) {
        internalOpenCategory(catId)
    }

    /**
     * Builds the request from the current state: type picks the config, currentCatId the category,
     * skip the offset and the device language the locale.
     */
    private fun callServiceMarketList() {
        showProgress()
        val params = MarketListParams()
        params.config = if (type == TYPE_ALL) "campaign_burgerking_rewards" else "campaign_burgerking_rewards_level"
        params.categoryId = currentCatId
        params.skip = skip
        params.locale = if (mActivity.isThai()) "1054" else "1033"
        params.cache = false
        listPresenter.callApiList(
                "YOUR_APP_ID",
                params = params
        )
    }

    /**
     * Appends the page to rewards, or replaces them when skip is 0.
     */
    override fun responseList(
            success: Boolean,
            response: BzbsResponse?,
            result: ArrayList<MarketListModel>?
    ) {
        if (!isAdded) return
        hideProgress()
        if (success) {
            if (result != null) {
                if (skip == 0) {
                    rewards.clear()
                    rewards.addAll(result)
                } else {
                    rewards.addAll(result)
                }
                // A page larger than 24, that is a full page of 25, means more may follow, so
                // load-more is turned back on. A page of 10 leaves it off.
                if (result.size > 24) adapter.enabledLoadMore()

                updateAdapterItems()

                // adapter.items also holds the header and category rows, so the empty view shows
                // only when there are no header, category or campaign rows at all.
                if (adapter.items.isNotEmpty()) {
                    binding.emptyView.hide()
                } else {
                    binding.emptyView.show()
                }
            }

        } else {
            context?.let { validateAndShowLogout(response.toErrorModel(), it) }
        }
    }

    /**
     * Rebuilds the rows in a fixed order: one guest or profile row, then one category row if there
     * are categories, then one row per campaign. For example, a guest with three categories and
     * two campaigns gives four rows.
     */
    private fun updateAdapterItems() {
        val list = arrayListOf<RewardItemModel>()
        if (isSkipLogin()){
            list.add(GuestLoginRewardItem())
        } else if (userLevel != null) {
            list.add(createProfileRewardItem(userLevel!!))
        }
        if (this.rewardCats.isNotEmpty()) list.add(CategoriesRewardItem(categories = this.rewardCats))
        for (item in this.rewards) {
            list.add(CampaignRewardItem(campaign = item))
        }
        this.items = list
        adapter.items = list
    }

    /**
     * Joins the level data with the stored profile; a missing expiry or points-to-next becomes 0,
     * and the target points come from the start point of the next level.
     */
    private fun createProfileRewardItem(userLevelModel: UserLevelModel): ProfileRewardItem {
        val currentLevelItem = userLevelModel.getCurrentLevel()
        val nextLevelItem = userLevelModel.getNextLevel()
        val whopperLevel = mActivity.getString(R.string.rewards_txt_whopper_level, currentLevelItem.nameEn)
        val levelColor = currentLevelItem.getColor()

        return ProfileRewardItem(
            name = profile?.name.value(),
            points = userLevelModel.point.toLong(),
            level = whopperLevel,
            nextLevel = userLevelModel.nextLevel.value(),
            expirationDate = userLevelModel.expireDate ?: 0L,
            pointToNext = userLevelModel.pointToNextLevel?.toLong() ?: 0L,
            nextTargetPoint = nextLevelItem.startPoint.toLong(),
            color = levelColor,
            currentLevel = currentLevelItem.nameEn.value()
        )
    }

    /**
     * Stores the level and rebuilds the rows so the profile row appears above whatever is already
     * loaded; unlike the other callbacks it does not check isAdded or stop the refresh spinner.
     */
    override fun responseUserLevel(
            success: Boolean,
            response: BzbsResponse?,
            result: UserLevelModel?
    ) {
        if (success) {
            if (result != null) {
                userLevel = result
                updateAdapterItems()
            }
        } else {
            context?.let { validateAndShowLogout(response.toErrorModel(), it) }
        }
    }

}
