/*
 * Click handler that saves the dine-in choice: each click builds a fresh presenter wired to
 * DineInDeliveryMethodView.
 */
package com.pelleren.burgerking.ui.checkout.fragment

import android.view.View
import com.pelleren.burgerking.pref.deliveryMethod
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiPresenterImpl
import com.pelleren.sdk.utils.value

class DineInSaveClickListener(private val fragment: DeliveryFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        DeliveryMethodApiPresenterImpl(DineInDeliveryMethodView(fragment)).apply {
            // Sends the stored location and time with the fragment's map centre; only the last
            // argument differs from the take-out listener.
            callApiSaveDeliveryMethod("InStore", null, deliveryMethod?.location?.id.value(), deliveryMethod?.deliverTime, fragment.centerLatLng, "DineIn")
        }
    }
}
