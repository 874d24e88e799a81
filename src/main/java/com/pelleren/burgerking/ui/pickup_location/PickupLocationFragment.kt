/*
 * Lets the user choose a pickup place from a list that a PickupLocationPresenter fills through the
 * PickupLocationMVP.View callbacks. Region buttons, the search field, the search and clear
 * buttons, the nearby label and swipe-to-refresh each call a presenter method. The presenter
 * answers through setPlaces, showProgress and hideProgress, alert, alertLocation and
 * startLocationSettings. Tapping a place ends the screen with RESULT_OK and the place as JSON in
 * the "extra_address" extra. The presenter is created in initView, and every listener in setupView
 * and the onResume call depend on it already existing.
 */
package com.pelleren.burgerking.ui.pickup_location

import com.pelleren.burgerking.ConstantApp
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentPickupLocationBinding
import com.pelleren.burgerking.model.fontBind
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.burgerking.utils.LocationTracker
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.utils.EditorAction
import com.pelleren.sdk.utils.EditorActionListener
import com.pelleren.sdk.utils.editorActionListener
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.widget.recycler_view.SpacesItemDecoration
import com.google.android.gms.common.api.ResolvableApiException
import com.google.gson.Gson
import java.util.ArrayList

class PickupLocationFragment : CustomBaseFragmentBinding<FragmentPickupLocationBinding>()
    , PickupLocationMVP.View
    , OnItemAdapterClickListener {

    // This is assigned in initView; touching it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var presenter: PickupLocationMVP.Presenter
    // A single adapter instance is kept so that setPlaces updates the same list the RecyclerView
    // is showing.
    private val adapter: LocationAdapter = LocationAdapter()

    override fun layoutId(): Int = R.layout.fragment_pickup_location

    override fun initView() {
        // The presenter gets a LocationTracker bound to the host activity, and init(this) attaches
        // this fragment as its view.
        presenter = PickupLocationPresenter(LocationTracker(mActivity))
        presenter.init(this)
        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
                addItemDecoration(SpacesItemDecoration(4))
                // The click listener is set here, before any rows exist, because the adapter
                // copies it into each holder at creation time.
                adapter = this@PickupLocationFragment.adapter.apply { onItemAdapterClickListener = this@PickupLocationFragment }
            }

            btnBangkok.fontBind(isThai(mActivity))
            btnUpCountry.fontBind(isThai(mActivity))
            btnAirport.fontBind(isThai(mActivity))

            swipeRefresh.appSetColor()
            edtSearch.delEdittext(btnClear)

        }
    }

    override fun setupView() {
        binding.apply {

            btnBangkok.setOnClickListener {
                // Only Bangkok actually filters the list; the other two region buttons just show a
                // coming-soon dialog and leave the current selection unchanged.
                presenter.filterByRegion(PlaceRegion.BANGKOK)
                selectBangkok()
            }
            btnUpCountry.setOnClickListener { AppAlertDialog(mActivity).onBind(content = getString(R.string.pickup_alert_coming_soon)).show() }
            btnAirport.setOnClickListener { AppAlertDialog(mActivity).onBind(content = getString(R.string.pickup_alert_coming_soon)).show() }
            edtSearch.editorActionListener(object : EditorActionListener {
                override fun onEditorAction(action: EditorAction) {
                    // Only the SEARCH IME action runs a query; every other editor action is
                    // ignored.
                    when (action) {
                        EditorAction.SEARCH -> {
                            presenter.search(edtSearch.string())
                            selectSearch()
                        }
                        else -> {
                        }
                    }
                }
            }, 3)

            // Refreshing passes an empty query straight to the presenter, so clearing the field
            // afterwards does not change what is searched.
            swipeRefresh.setOnRefreshListener {
                presenter.search("")
                edtSearch.setText("")
                selectNearby()
            }
            btnClear.setOnClickListener {
                // The clear button resets the query, and selectBangkok then marks Bangkok as
                // selected and empties the field.
                presenter.search("")
                selectBangkok()
            }
            btnSearch.setOnClickListener {
                presenter.search(edtSearch.string())
                selectSearch()
            }
            tvNearby.setOnClickListener {
                // This asks for places within a radius of km = 10.
                presenter.getNearby(10)
                selectNearby()
            }
        }
    }

    override fun extra() {

    }

    override fun onBind() {
        // This only sets the initial button state; it does not call filterByRegion, so the first
        // list comes from whatever the presenter loads.
        selectBangkok()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the system location settings opened
        // by alertLocation.
        presenter.onViewResumed()
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        // Rows whose item is not a PlaceModel are ignored; the caller must parse "extra_address"
        // back with Gson to get the place.
        if (item is PlaceModel) {
            val intent = Intent().apply {
                putExtra("extra_address", Gson().toJson(item))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Play services resolution result is forwarded; the REQUEST_LOCATION_SERVICE
        // settings screen reaches the presenter through onViewResumed instead.
        if (requestCode == ConstantApp.REQUEST_LOCATION_RESOLUTION) {
            presenter.onLocationSettingsResult()
        }
    }

    override fun startLocationSettings(exception: ResolvableApiException) {
        // The resolution is launched from the fragment so that its result returns to
        // onActivityResult above with the same request code.
        startIntentSenderForResult(exception.resolution.intentSender, ConstantApp.REQUEST_LOCATION_RESOLUTION, null, 0, 0, 0, null)
    }

    override fun setPlaces(places: ArrayList<PlaceModel>) {
        adapter.locations = places
    }

    // Selecting a region also clears the search text, so the region and a typed query never appear
    // active together.
    private fun selectBangkok() {
        binding.apply {
            btnBangkok.isSelected = true
            btnUpCountry.isSelected = false
            btnAirport.isSelected = false
            edtSearch.setText("")
        }
    }

    private fun selectUpCountry() {
        binding.apply {
            btnBangkok.isSelected = false
            btnUpCountry.isSelected = true
            btnAirport.isSelected = false
            edtSearch.setText("")
        }
    }

    private fun selectAirPort() {
        binding.apply {
            btnBangkok.isSelected = false
            btnUpCountry.isSelected = false
            btnAirport.isSelected = true
            edtSearch.setText("")
        }
    }

    // Falls back to the host activity when the fragment is detached and super.getContext() returns
    // null.
    override fun getContext(): Context = super.getContext() ?: mActivity

    override fun showProgress() {
        // The swipe-refresh spinner doubles as the loading indicator for every presenter request.
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun alert(resId: Int?, text: String?) {
        // resId wins over text, and with neither the generic error is shown; for example,
        // alert(text = "x") shows "x" while alert() shows text_error.
        val message = when {
            resId != null -> getString(resId)
            text == null -> getString(R.string.text_error)
            else -> text
        }
        AppAlertDialog(mActivity).onBind(content = message).show()
    }

    // "Not now" closes the whole pickup activity, while "Allow" opens the system location
    // settings.
    override fun alertLocation() = AppAlertDialog(mActivity).onBind(
        getString(R.string.shopping_bag_location_permission),
        getString(R.string.dashboard_popup_location) + " " + getString(R.string.dashboard_popup_location_2),
        getString(R.string.action_not_now),
        getString(R.string.action_allow),
        { mActivity.finish() },
        { startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstantApp.REQUEST_LOCATION_SERVICE) }
    ).show()

    private fun selectNearby() { }

    private fun selectSearch() { }
}
