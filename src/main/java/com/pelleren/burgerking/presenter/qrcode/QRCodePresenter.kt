/*
 * Contract for a presenter that starts the QR code request.
 */
package com.pelleren.burgerking.presenter.qrcode

interface QRCodePresenter{
    fun callApiQRCode()
}
