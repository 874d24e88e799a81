/*
 * Offers four fixed distance choices in a vertical list. It reports the tapped one to the caller's
 * listener and then dismisses. The list is rebuilt on every onBind call, and the adapter is
 * attached to the RecyclerView before its items are set.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogChooseDistanceAppBinding
import com.pelleren.burgerking.model.DistanceModel
import com.pelleren.burgerking.ui.dialog.adapter.DistanceAdapter
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class AppChooseDistanceDialog(mContext: Context) :
    BaseDialogBinding<DialogChooseDistanceAppBinding>(
        mContext,
        R.layout.dialog_choose_distance_app,
        true,
        true
    ) {
    fun onBind(ontabItemAdapter: OnItemAdapterClickListener? = null): AppChooseDistanceDialog {
        val adapter = DistanceAdapter()
        val list = ArrayList<DistanceModel>()
        // Each entry pairs a label with its number times 1000, e.g. "5" gives 5 * 1000 = 5000.
        list.add(DistanceModel().apply {
            distanceName = "1"
            distanceValue = 1 * 1000
        })
        list.add(DistanceModel().apply {
            distanceName = "2"
            distanceValue = 2 * 1000
        })
        list.add(DistanceModel().apply {
            distanceName = "5"
            distanceValue = 5 * 1000
        })
        // Here the value is 30000 * 1000 = 30,000,000, not 10 * 1000 as the label's 10 would
        // suggest.
        list.add(DistanceModel().apply {
            distanceName = "10+"
            distanceValue = 30000 * 1000
        })
        getBinding().apply {
            recycleView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            recycleView.adapter = adapter
        }
        adapter.items = list
        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            // The caller receives resID 0 whatever the adapter passed, along with the position and
            // the item. dismiss runs after the listener, so a null listener still closes the
            // dialog on tap.
            override fun clickItem(view: View?, resID: Int, position: Int, item: Any?) {
                ontabItemAdapter?.clickItem(view, 0, position, item)
                dismiss()
            }
        })
        return this
    }
}
