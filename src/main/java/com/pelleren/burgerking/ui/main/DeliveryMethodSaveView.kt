/*
 * Handles the result of saving a delivery method. Progress is dismissed first in every case. On
 * success it publishes a ChangeDeliveryAddress update that carries the name passed in at
 * construction, not anything from the result. On failure it hands the response, which may be null,
 * to the activity's error handling.
 */
package com.pelleren.burgerking.ui.main

import com.pelleren.burgerking.model.ChangeDeliveryAddress
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.AppSubscriptionUpdate

/** Sub-view for MainActivity — callbacks for DeliveryMethodApiPresenterImpl.callApiSaveDeliveryMethod. */
class DeliveryMethodSaveView(private val activity: MainActivity, private val name: String) : DeliveryMethodApiMVP.View {

    override fun responseSaveDeliveryMethod(
        success: Boolean,
        response: BzbsResponse?,
        result: DeliveryMethodModel?,
    ) {
        activity.progress.dismiss()
        if (success) {
            AppSubscriptionUpdate(ChangeDeliveryAddress(name))
        } else {
            activity.handleError(response)
        }
    }
}
