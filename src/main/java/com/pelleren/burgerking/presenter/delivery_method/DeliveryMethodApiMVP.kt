/*
 * Pairs a presenter that starts the check, load and save delivery-method calls with a view that
 * receives each outcome as a success flag, the raw response and the parsed model.
 */
package com.pelleren.burgerking.presenter.delivery_method

import com.pelleren.sdk.service.model.BzbsResponse

interface DeliveryMethodApiMVP {

    interface View {
        /**
         * Empty default bodies let a view override only the callbacks it uses.
         */
        fun responseCheckDeliveryMethod(success: Boolean = false, response: BzbsResponse? = null, result: DeliveryCheckMethodModel? = null) {}
        fun responseGetDeliveryMethod(success: Boolean = false, response: BzbsResponse? = null, result: DeliveryMethodModel? = null) {}
        fun responseSaveDeliveryMethod(success: Boolean = false, response: BzbsResponse? = null, result: DeliveryMethodModel? = null) {}
    }

    interface Presenter {
        fun callApiCheckDeliveryMethod()
        fun callApiGetDeliveryMethod()
        fun callApiSaveDeliveryMethod(method: String, addressKey: String? = null, locationId: String? = null, deliverTime: Long? = null, center: String? = null, orderPlan: String = "DineIn")
    }
}
