/*
 * Loads the signed-in user's level data through UserLevelPresenterImpl and shows the same level
 * list twice: as a horizontal menu in the RecyclerView and as pages in a ViewPager. onBind shows
 * progress and starts the request, and responseUserLevel fills both adapters. So initView must
 * create pagerAdapter before the reply arrives, or the pager updates are skipped. Tapping a menu
 * item moves the pager to that index and moves the single isSelected flag, so the menu highlight
 * and the visible page stay aligned.
 */
package com.pelleren.burgerking.ui.level_detail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentLevelDetailBinding
import com.pelleren.burgerking.model.UserLevelModel
import com.pelleren.burgerking.model.getCurrentLevel
import com.pelleren.burgerking.presenter.user_level.UserLevelPresenterImpl
import com.pelleren.burgerking.presenter.user_level.UserLevelView
import com.pelleren.burgerking.ui.level_detail.adapter.UserLevelDetailPagerAdapter
import com.pelleren.burgerking.ui.level_detail.adapter.UserLevelMenuAdapter
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class LevelDetailFragment : CustomBaseFragmentBinding<FragmentLevelDetailBinding>(), UserLevelView {

    /**
     * Built lazily, so the presenter is created on its first use in onBind.
     */
    private val userLevelPresenter by lazy {
        UserLevelPresenterImpl(mActivity, this)
    }

    private var flowLayoutUtil: FlowLayoutUtils? = null
    private val adapter = UserLevelMenuAdapter()
    /**
     * Replaced by the API result, and updateMenu edits the flags on that same list the adapters
     * hold, so notifyDataSetChanged shows the change.
     */
    private var levelModel = UserLevelModel()
    private var pagerAdapter: UserLevelDetailPagerAdapter? = null

    override fun layoutId(): Int {
        return R.layout.fragment_level_detail
    }

    override fun extra() {
    }

    override fun onBind() {
        progress.show()
        userLevelPresenter.callApiUserLevel(
            profile?.userId.toString()
        )
    }

    override fun initView() {
        flowLayoutUtil = FlowLayoutUtils(mActivity)
        // init must run before content() so that content() acts on the bound flow layout.
        flowLayoutUtil!!.init(binding.flowLayout)
        flowLayoutUtil?.content()

        pagerAdapter = UserLevelDetailPagerAdapter(childFragmentManager)

        binding.viewPager.apply {
            // Swiping is off, so the page changes only through menu taps.
            setPagingEnabled(false)
            adapter = pagerAdapter
        }
    }

    override fun setupView() {
        val layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager

        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener{
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                binding.viewPager.currentItem = position
                updateMenu(position)
            }
        })

        binding.recyclerView.adapter = adapter
    }

    private fun updateMenu(position: Int) {
        // This clears every flag and then sets only the tapped index. For example, position 2 of 4
        // levels leaves only index 2 selected.
        levelModel.level.forEachIndexed{ index, level ->
            level.isSelected = false
            if(position == index )
                level.isSelected = true
        }
        adapter.notifyDataSetChanged()
    }

    /* API */
    override fun responseUserLevel(success: Boolean, error: BzbsResponse?, result: UserLevelModel?) {
        // Progress is dismissed on both success and failure.
        progress.dismiss()
        if (success) {
            result?.let {
                this.levelModel = it
                it.getCurrentLevel()
                // Only the last reached level gets selected. For example, if the reached flags are
                // [true, true, false], index 1 is selected.
                it.level.findLast { level -> level.isReached }?.isSelected = true
                adapter.levels = it.level
                adapter.notifyDataSetChanged()

                // The pager receives the same level list and the user's points, so each page
                // matches its menu item.
                pagerAdapter?.levels = it.level
                pagerAdapter?.earnPoint = it.point
                pagerAdapter?.notifyDataSetChanged()

                // The pager opens on the last selected level, which is the one marked above.
                binding.viewPager.currentItem = it.level.indexOfLast {level -> level.isSelected }

                setLevel()
            }
        } else {
            // The error is shown only while the fragment is attached and has a context.
            context?.let { error.toErrorModel().validateAndShowLogout(it) }
        }
    }

    private fun setLevel() {
    }
}
