/*
 * Receives the presenter's result for saving the take-out delivery method on behalf of a
 * DeliveryFragment. It always dismisses the fragment's progress dialog first, and on failure
 * converts the response into an error model.
 */
package com.pelleren.burgerking.ui.checkout.fragment

import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodApiMVP
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.service.model.BzbsResponse

class TakeOutDeliveryMethodView(private val fragment: DeliveryFragment) : DeliveryMethodApiMVP.View {

    override fun responseSaveDeliveryMethod(isSuccess: Boolean, response: BzbsResponse?, model: DeliveryMethodModel?) {
        fragment.progress.dismiss()
        if (!isSuccess) {
            val bean = response.toErrorModel()
            // The fragment's handleError runs only when validateAndShowLogout returns false; a
            // successful save needs nothing beyond dismissing progress.
            if (!bean.validateAndShowLogout(fragment.requireContext())) {
                fragment.handleError(response)
            }
        }
    }

}
