/*
 * Lists the profile's saved addresses and lets them be edited or deleted, or, in select mode,
 * picked and returned to the caller. The address presenter fetches the list on every resume and
 * after each successful save or delete. responseAddress reorders the result, gives the same list
 * to both items and the adapter, and writes the default address to preferences. Deletion goes
 * through a confirmation dialog and a save call, and that call's success starts another fetch. The
 * place presenter path searches near the default address to store a branch and tier, and falls
 * back to a nationwide tier when nothing is usable.
 */
package com.pelleren.burgerking.ui.profile.fragment

import com.pelleren.burgerking.ConstantApp
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentProfileMyAddrBinding
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.pref.clearSavedBranch
import com.pelleren.burgerking.pref.getFullText
import com.pelleren.burgerking.pref.tier
import com.pelleren.burgerking.pref.saveBranch
import com.pelleren.burgerking.pref.saveDefaultAddress
import com.pelleren.burgerking.pref.saveTaxAddress
import com.pelleren.burgerking.pref.saveTier
import com.pelleren.burgerking.presenter.address.AddressPresenter
import com.pelleren.burgerking.presenter.address.AddressPresenterImpl
import com.pelleren.burgerking.presenter.address.AddressView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.burgerking.ui.profile.adapter.ProfileMyAddressAdapter
import com.pelleren.burgerking.utils.FlowLayoutUtils
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentProfile
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.presenter.place.PlacePresenter
import com.pelleren.sdk.action.presenter.place.PlacePresenterImpl
import com.pelleren.sdk.action.presenter.place.PlaceView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.PlaceParams
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.google.gson.Gson

class ProfileSelectAddressFragment : CustomBaseFragmentBinding<FragmentProfileMyAddrBinding>(), AddressView, PlaceView {

    /**
     * Holds the list last returned by responseAddress. Click handlers index into it by adapter
     * position, so it must be the same list the adapter shows.
     */
    var items: ArrayList<AddressListModel> = arrayListOf()
    private var selectedAddress: AddressListModel? = null
    private var flowLayoutUtils: FlowLayoutUtils? = null
    private val adapter: ProfileMyAddressAdapter = ProfileMyAddressAdapter()
    /**
     * Decides what a card tap does. It starts as ADD_EDIT until extra() reads the arguments.
     */
    private var state = AddressState.ADD_EDIT
    /**
     * Gates the confirmation dialog after tier updates; while it is false, those paths only update
     * preferences.
     */
    private var isSelectAddress = false

    /**
     * Lazy, so it is built on first use, when mActivity is available; this fragment receives the
     * presenter's callbacks as AddressView.
     */
    val presenter: AddressPresenter by lazy {
        AddressPresenterImpl(
            mActivity,
            this
        )
    }
    private val placePresenter: PlacePresenter by lazy {
        PlacePresenterImpl(mActivity, this)
    }

    override fun extra() {
        // The state arrives as an enum ordinal, and a missing bundle or missing key both give 0,
        // the first AddressState constant.
        state = enumValues<AddressState>()[arguments?.getInt("extra_state", 0) ?: 0]
    }

    override fun layoutId(): Int {
        return R.layout.fragment_profile_my_addr
    }

    override fun initView() {
        flowLayoutUtils = FlowLayoutUtils(mActivity)
        flowLayoutUtils?.init(binding.flowLayout)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mActivity)
            setHasFixedSize(true)
            adapter = this@ProfileSelectAddressFragment.adapter
        }

        // Copies the mode read in extra() into the adapter; if extra() has not run yet, the
        // adapter gets ADD_EDIT.
        adapter.state = state
    }

    override fun setupView() {
        appSetColor(binding.swipeRefresh)
        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh refetches the list, and the spinner is cleared again in
            // responseAddress or responseSaveAddress.
            presenter.callApiAddressList("burgerking", getProfile()?.userId.value())
        }

        binding.btnAddNewAddr.setOnClickListener {
            // The new address is flagged as the first one only when the list is empty; for
            // example, items of size 0 gives isFirstAddress = true.
            mActivity.intentProfile(3, isFirstAddress = sizeOf(items) == 0, state = AddressState.ADD_EDIT)
        }

        adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when (resId) {
                    R.id.card_view -> {
                        when (state) {
                            // Edit takes the list entry at the tapped position, while SELECT below
                            // uses the item object the adapter passes in.
                            AddressState.ADD_EDIT -> openEdit(items[position])
                            AddressState.SELECT -> {
                                val addr = item as? AddressListModel
                                addr?.let {
                                    selectedAddress = it

                                    selectedAddress?.let { address ->
                                        val resultIntent = Intent().apply {
                                            // The chosen address goes back as JSON under
                                            // extra_address, and the host is closed with
                                            // RESULT_OK.
                                            putExtra("extra_address", Gson().toJson(address))
                                        }
                                        setResult(Activity.RESULT_OK, resultIntent)
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                    R.id.img_edit -> {
                        openEdit(items[position])
                    }
                    R.id.card_content_delete -> {
                        AppAlertDialog(mActivity).onBind(
                            getString(R.string.tax_invoice_confirm_delete),
                            positive = getString(R.string.action_confirm_ok),
                            negative = getString(R.string.action_no),
                            headerIcon = R.drawable.ic_error,
                            callbackPositive = {
                                progress.show()
                                val item = items[position]
                                HttpParams().apply {
                                    // Only a non-empty row key is sent to identify the record, and
                                    // the presenter call below gets true as its last argument,
                                    // unlike the save in setDefault.
                                    if (item.rowKey.notEmptyOrNull()) {
                                        addPart("key", item.rowKey.value())
                                    }
                                    presenter.callApiAddress(
                                        "burgerking",
                                        getProfile()?.userId!!,
                                        this,
                                        true
                                    )
                                }


                            }
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * Fetches only when a profile with a userId exists; otherwise the shown list stays as it is.
     */
    override fun onBind() {
        getProfile()?.let {
            it.userId?.let { userId ->
                presenter.callApiAddressList("burgerking", userId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list on every resume, not only on the first bind.
        onBind()
    }

    private fun openEdit(item: AddressListModel) {
        val bundle = Bundle()
        val gson = Gson()
        // Writes the composed full text into the address field of the shared list entry itself
        // before serializing, so the object the adapter holds changes too.
        item.address = item.getFullText()
        bundle.putString("extra_address", gson.toJson(item))
        // Opens screen 2 when the list has entries and screen 3 otherwise, passing the same bundle
        // either way.
        if (items.size > 0)
            mActivity.intentProfile(
                2,
                bundle,
                isFirstAddress = false,
                state = AddressState.ADD_EDIT
            )
        else
            mActivity.intentProfile(
                3,
                bundle,
                state = AddressState.ADD_EDIT
            )
    }

    /**
     * Sends the whole address back with one default flag forced on: isTax = true forces
     * isdefaulttax and keeps the stored isdefault, and isTax = false does the reverse. A present
     * row key targets the existing record, and the reply arrives in responseSaveAddress.
     */
    private fun setDefault(address: AddressListModel, isTax: Boolean) {
        HttpParams().apply {
            addPart("latitude", address.latitude.value())
            addPart("longitude", address.longitude.value())
            addPart("subdistrict_code", address.subDistrictCode.value())
            addPart("subdistrict_name", address.subDistrictName.value())
            addPart("district_code", address.districtCode.value())
            addPart("district_name", address.districtName.value())
            addPart("province_code", address.provinceCode.value())
            addPart("province_name", address.provinceName.value())
            addPart("zipcode", address.zipcode.value())
            addPart("addressname", address.addressName.value())
            addPart("number", address.number.value())
            addPart("soi", address.soi.value())
            addPart("building", address.building.value())

            if (isTax) {
                addPart("isdefaulttax", true)
                addPart("isdefault", address.isDefault)
            } else {
                addPart("isdefault", true)
                addPart("isdefaulttax", address.isDefaultTax)
            }

            if (address.rowKey.notEmptyOrNull()) {
                addPart("key", address.rowKey.value())
            }
            progress.show()
            presenter.callApiAddress("burgerking", getProfile()?.userId.value(), this)
        }
    }

    override fun responseAddress(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<AddressListModel>?
    ) {
        // Callbacks can arrive after the fragment is detached, and returning early avoids
        // requireContext(), which throws when the fragment is not attached.
        if (!isAdded) return

        binding.swipeRefresh.isRefreshing = false
        if (result != null) {
            // Longer lists are sorted newest modifyDate first; then the default moves to index 0
            // and the default-tax entry to index 2. For example, [A,B,C,D,E] with default C and
            // tax E: removing both gives [A,B,D], adding C at 0 gives [C,A,B,D], and adding E at 2
            // gives [C,A,E,B,D].
            if (result.size > 2) {
                if (result.size > 1)
                    result.sortWith(Comparator { o1, o2 ->
                        compareValues(o2.modifyDate, o1.modifyDate)
                    })

                // Default address goes first, default tax address third
                val defTax = result.firstOrNull { it.isDefaultTax }
                val def = result.firstOrNull { it.isDefault }

                // When def and defTax compare equal, the entry is removed once and put back only
                // at index 0.
                if (def != null && def == defTax) {
                    result.remove(def)
                } else {
                    def?.let { result.remove(it) }
                    defTax?.let { result.remove(it) }
                }

                if (def != null && def == defTax) {
                    result.add(0, def)
                } else {
                    def?.let { result.add(0, it) }
                    // Index 2 is always in range here. At least three entries, minus at most two
                    // removed, plus the default reinserted, leaves a size of at least two.
                    defTax?.let { result.add(2, it) }
                }
            } else if (result.size <= 2) {
                // Short lists only put the default first: it gets index 0 and every other entry 1,
                // then a stable sort runs. So [X, Y default] becomes [Y, X], and a list with no
                // default keeps its order.
                result.forEach { it.index = if (it.isDefault) 0 else 1 }
                if (result.size > 1)
                    result.sortWith(Comparator { o1, o2 ->
                        compareValues(o1.index, o2.index)
                    })
            }
            if (result.size > 0) {
                flowLayoutUtils?.content()
                // items and the adapter share this same list object.
                items = result

                adapter.items = result
            } else {
                // An empty list leaves for screen 4 and finishes this one, whereas a null result
                // shows the empty view instead.
                mActivity.intentProfile(4)
                finish()
            }
        } else {
            flowLayoutUtils?.empty()
        }
        // Runs for every response, even a null result, storing the default from the current items
        // or clearing it when none is marked.
        saveDefaultAddress()
        if (!success) {
            val error = response.toErrorModel()
            error.validateAndShowLogout(requireContext())
        }
    }

    override fun responseSaveAddress(
        success: Boolean,
        response: BzbsResponse?,
        result: AddressListModel?
    ) {
        if (!isAdded) return

        progress.dismiss()
        binding.swipeRefresh.isRefreshing = false
        if (success) {
            // A successful save or delete reloads the list, which in turn refreshes the stored
            // default address.
            presenter.callApiAddressList("burgerking", getProfile()?.userId.value())
        } else {
            val error = response.toErrorModel()
            error.validateAndShowLogout(requireContext())
        }
    }

    /**
     * Searches online places within ConstantApp.DISTANCE_KM_10 of the default address's
     * coordinates, without cache. With no default address, it goes straight to the nationwide
     * fallback.
     */
    private fun updateTier() {
        items.firstOrNull { it.isDefault }?.let {
            progress.show()
            placePresenter.callApiPlaceList(params = PlaceParams().apply {
                agencyId = "7331"
                // The search center is formatted as latitude,longitude.
                center = "%s,%s".format(it.latitude, it.longitude)
                distance = ConstantApp.DISTANCE_KM_10
                cache = false

                customParams = HttpParams().apply {
                    addPart("isOnline", true)
                }
            })
        } ?: onUpdateTierFailed()
    }

    /**
     * Stores the first default-tax address, or null to clear the stored one.
     */
    private fun saveDefaultTaxAddress() {
        items.firstOrNull { it.isDefaultTax }?.let {
            saveTaxAddress(it)
        } ?: saveTaxAddress(null)
    }

    /**
     * Same pattern for the default address; responseAddress calls it after every list response.
     */
    private fun saveDefaultAddress() {
        items.firstOrNull { it.isDefault }?.let {
            saveDefaultAddress(it)
        } ?: saveDefaultAddress(null)
    }

    /**
     * Fallback when no place is usable: drops the saved branch and sets the tier to nationwide,
     * writing it only when it differs.
     */
    private fun onUpdateTierFailed() {
        clearSavedBranch()
        if (tier != "nationwide") {
            saveTier("nationwide")
        }

        if (isSelectAddress) {
            progress.dismiss()
            AppAlertDialog(mActivity).onBind(
                content = getString(R.string.profile_add_edit_addr_alert_update_default),
                callbackPositive = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            ).show()
        }
    }

    override fun responsePlaceList(
        success: Boolean,
        response: BzbsResponse?,
        result: ArrayList<PlaceModel>?
    ) {
        if (!isAdded) return

        progress.dismiss()
        if (result != null && result.size > 0) {
            // The first place in the response becomes the saved branch, and its category becomes
            // the tier, passed through value() and written only when it differs.
            result[0].let {
                it.saveBranch()
                if (tier != it.category)
                    saveTier(it.category.value())

                if (isSelectAddress) {
                    progress.dismiss()
                    AppAlertDialog(mActivity).onBind(
                        content = getString(R.string.profile_add_edit_addr_alert_update_default),
                        callbackPositive = {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    ).show()
                }
            }
        } else {
            val error = response.toErrorModel()

            // The fallback runs only when validateAndShowLogout returns false.
            if (error.validateAndShowLogout(
                    requireContext()
                ).not()
            )
                onUpdateTierFailed()
        }
    }

    override fun responsePlaceDetail(success: Boolean, response: BzbsResponse?, result: PlaceModel?) {
    }
}
