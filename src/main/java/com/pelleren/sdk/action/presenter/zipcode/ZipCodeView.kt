/*
 * Receives address lookup results for zip codes, provinces, districts and sub-districts, each as a
 * list. All four methods have empty default bodies, so implementers override only the levels they
 * use, and a bare call reports failure with a null response and result.
 */
package com.pelleren.sdk.action.presenter.zipcode

import com.pelleren.sdk.action.model.zipcode.DistrictModel
import com.pelleren.sdk.action.model.zipcode.ProvinceModel
import com.pelleren.sdk.action.model.zipcode.SubDistrictModel
import com.pelleren.sdk.action.model.zipcode.ZipcodeModel
import com.pelleren.sdk.service.model.BzbsResponse

import java.util.ArrayList

interface ZipCodeView {
    fun responseZipCode(success: Boolean = false, response: BzbsResponse? = null, result:ArrayList<ZipcodeModel>? = null){}
    fun responseProvince(success:Boolean = false,response: BzbsResponse? = null,result:ArrayList<ProvinceModel>? = null){}
    fun responseDistrict(success:Boolean = false,response: BzbsResponse? = null,result:ArrayList<DistrictModel>? = null){}
    fun responseSubDistrict(success:Boolean = false,response: BzbsResponse? = null,result:ArrayList<SubDistrictModel>? = null){}
}
