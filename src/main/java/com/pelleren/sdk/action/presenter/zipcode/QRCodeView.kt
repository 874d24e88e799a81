/*
 * Receives a QR code result; with no default body, every implementer must override responseQRCode.
 */
package com.pelleren.sdk.action.presenter.zipcode

import com.pelleren.burgerking.model.QRCodeModel
import com.pelleren.sdk.service.model.BzbsResponse

interface QRCodeView {
    fun responseQRCode(success:Boolean = false,response: BzbsResponse? = null,result: QRCodeModel? = null)
}
