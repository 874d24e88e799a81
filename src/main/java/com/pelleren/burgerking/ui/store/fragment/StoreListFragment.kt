/*
 * Shows a scrollable list of stores with dividers and pull-to-refresh. A refresh asks the host
 * StoreActivity to reload, and results come back through setData(), which stops the spinner.
 * Tapping an item either opens the store detail screen with the store passed as JSON, or opens map
 * directions from the location last given to setData().
 */
package com.pelleren.burgerking.ui.store.fragment

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentStoreListBinding
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.burgerking.ui.store.StoreActivity
import com.pelleren.burgerking.ui.store.adapter.StoreAdapter
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentStoreDetail
import com.pelleren.sdk.service.utils.json
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.dp2px
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.rubensousa.decorator.LinearDividerDecoration

class StoreListFragment : CustomBaseFragmentBinding<FragmentStoreListBinding>() {

  private val adapter = StoreAdapter()
  private var currentLocation: Location? = null

  override fun layoutId(): Int = R.layout.fragment_store_list

  override fun extra() {
  }

  override fun onBind() {
  }

  override fun initView() {

    // Each divider is 1dp thick and inset 16dp on the left and right.
    binding.recyclerView.addItemDecoration(
      LinearDividerDecoration.create(
        color = mActivity.color(R.color.colorBrown1),
        size = mActivity.dp2px(1f),
        leftMargin = mActivity.dp2px(16f),
        rightMargin = mActivity.dp2px(16f)
      )
    )

    binding.recyclerView.adapter = adapter
  }

  override fun setupView() {

    binding.swipeRefresh.appSetColor()
    binding.swipeRefresh.setOnRefreshListener {

      // The refresh works only when the host is a StoreActivity. Under any other host nothing
      // reloads, and the spinner keeps going until setData() runs.
      val act = mActivity as? StoreActivity
      act?.refreshData()
    }

    adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
      override fun viewItem(viewType: View?, viewId: Int, position: Int, item: Any?) {
        super.viewItem(viewType, viewId, position, item)
      }

      override fun clickItem(viewType: View?, viewId: Int, position: Int, item: Any?) {

        when (viewId) {
          R.id.link_store_item -> {
            (item as? AppPlaceModel)?.let {
              // The whole store is serialized to JSON so the detail screen can rebuild it.
              mActivity.intentStoreDetail(it.json())
            }
          }

          R.id.tv_direction -> {
            (item as? AppPlaceModel)?.run {

              val latitude = location.latitude
              val longitude = location.longitude

              // The origin comes from the location stored by setData(). If that location is null,
              // the coordinates are written into the URL as the text null.
              val uri =
                "http://maps.google.com/maps?saddr=${this@StoreListFragment.currentLocation?.latitude},${this@StoreListFragment.currentLocation?.longitude}&daddr=$latitude,$longitude"
              val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
              startActivity(intent)
            }
          }
        }
      }

    })

  }

  fun setData(data: MutableList<AppPlaceModel>, location: Location?) {
    // The spinner is stopped here, and the location is stored for both the directions links and
    // the adapter before the items are replaced.
    binding.swipeRefresh.isRefreshing = false
    currentLocation = location
    adapter.location = location
    adapter.items = data
  }
}
