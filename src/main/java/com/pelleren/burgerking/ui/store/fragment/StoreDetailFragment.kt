/*
 * Shows the detail screen for one store, taken from a JSON string in the "data" argument. extra()
 * decodes that string into place, and both initView() and setupView() read place afterwards.
 * initView() fills the title, address, distance and phone text, choosing the Thai or the English
 * fields. setupView() wires up the services list, the call button and the directions link. The
 * call button reads back the phone text that initView() wrote, so that text decides which number
 * gets dialled.
 */
package com.pelleren.burgerking.ui.store.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentStoreDetailBinding
import com.pelleren.burgerking.model.PlaceContactModel
import com.pelleren.burgerking.ui.store.adapter.ServicesAdapter
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.utils.DigitCurrency
import com.pelleren.sdk.utils.GPSTracker
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.intentTel
import com.pelleren.sdk.utils.invisible
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.setUnderline
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class StoreDetailFragment : CustomBaseFragmentBinding<FragmentStoreDetailBinding>() {

  private var place: PlaceModel? = null
  private val adapter = ServicesAdapter()

  private val disposable = CompositeDisposable()

  override fun layoutId(): Int = R.layout.fragment_store_detail

  override fun extra() {
    arguments?.getString("data")?.let {
      // If the argument is missing, place stays null: initView() leaves every view untouched and
      // setupView() shows an empty services list.
      place = Gson().fromJson(it, object : TypeToken<PlaceModel?>() {}.type)
    }
  }

  override fun onBind() {}

  @SuppressLint("SetTextI18n")
  override fun initView() {
    place?.run {
      val place = this

      // The Thai field is used when the activity reports Thai, and the English field otherwise.
      // The address follows the same rule.
      binding.tvTitle.text = (if (mActivity.isThai()) place.name else place.nameEn).value()
      binding.tvAddress.text = (if (mActivity.isThai()) place.address else place.addressEn).value()


      val currentLocation = GPSTracker(mActivity)

      // Distance is shown only when fine-location permission is already granted and the tracker
      // can get a location. Otherwise the text is cleared, and invisible() hides the directions
      // link while keeping its layout space.
      if (ContextCompat.checkSelfPermission(
          mActivity,
          Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        && currentLocation.canGetLocation()
      ) {

        binding.tvDistance.text = getString(
          R.string.store_txt_action_distance,
          (place.distance / 1000).formatCurrency(DigitCurrency.TWO)
        )
        binding.tvDirection.show()
      } else {
        binding.tvDistance.text = ""
        binding.tvDirection.invisible()
      }

      // contactNumber holds JSON with contact and mobile numbers; the raw value is shown if it can't be parsed
      var contact = ""
      try {

        val placeContactModel: PlaceContactModel? =
          place.contactNumber?.run {
            Gson().fromJson(
              place.contactNumber,
              object : TypeToken<PlaceContactModel?>() {}.type
            )

          }

        // Builds "contact, mobile" from the parsed numbers. For example, "02 111" and "081 222"
        // give "02 111, 081 222". If only one is present, only that one is shown; if neither is
        // present, the text is empty.
        if (placeContactModel?.contact_number.notEmptyOrNull()) contact =
          """$contact${placeContactModel?.contact_number.value()}"""
        if (placeContactModel?.contact_number.notEmptyOrNull() && placeContactModel?.mobile_number.notEmptyOrNull()) contact =
          """$contact, """
        if (placeContactModel?.mobile_number.notEmptyOrNull()) contact =
          """$contact${placeContactModel?.mobile_number.value()}"""

      } catch (e: Exception) {
        // If the JSON can't be parsed, the exception lands here and the raw contactNumber string
        // is shown instead.
        contact = place.contactNumber.value()
      }

      binding.tvTel.text = contact

    }

  }

  @SuppressLint("CheckResult")
  override fun setupView() = with(binding) {

    recyclerViewServices.adapter = adapter
    adapter.items = place?.services ?: listOf()

    tvDirection.setUnderline()

    btnCallNow.setOnClickListener {
      disposable.add(
        rxPermissions.request(Manifest.permission.CALL_PHONE)
          .subscribe { granted ->
            if (granted) {
              // The text is split on commas and only the first part is dialled, so the contact
              // number wins over the mobile number when both are present.
              val tel = binding.tvTel.text.split(",")
              if (tel.isNotEmpty()) {
                mActivity.intentTel(tel[0])
              }

            }
          }
      )
    }

    toolbar.setOnNavigationClickListener { mActivity.finish() }

    tvDirection.setOnClickListener {
      rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
        ?.subscribe { isGranted ->
          if (isGranted) {
            val currentLocation = GPSTracker(mActivity)
            // The destination stays at 0.0,0.0 when place or its location is null.
            var latitude: Double? = 0.0
            var longitude: Double? = 0.0
            place?.location?.let { latitude = it.latitude }
            place?.location?.let { longitude = it.longitude }
            // Builds a Google Maps directions URL from the tracker's current position to the
            // store's coordinates.
            val uri =
              "http://maps.google.com/maps?saddr=${currentLocation.latitude},${currentLocation.longitude}&daddr=$latitude,$longitude"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
          }
        }
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the pending call-permission subscriptions once the view is gone.
    disposable.clear()
  }

}
