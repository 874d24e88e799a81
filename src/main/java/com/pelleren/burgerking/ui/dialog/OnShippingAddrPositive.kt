package com.pelleren.burgerking.ui.dialog

/**
 * Receives the shipping address confirmed in AppShippingDialog; isSave tells whether the user asked
 * to keep it for next time.
 */
interface OnShippingAddrPositive {
    fun onSuccess(
        isSave: Boolean,
        firstName: String,
        lastName: String,
        address: String,
        fullAddress: String,
        zipcode: String,
        province: String,
        provinceCode: String,
        district: String,
        districtCode: String,
        subDistrict: String,
        subDistrictCode: String
    )
}
