package com.pelleren.sdk.action.model.zipcode

/** The provinces of a postal code lookup, one entry each, in the order of the list. */
fun getProvinceOnly(list: List<ZipcodeModel>): ArrayList<ZipcodeModel> =
    ArrayList(list.distinctBy { it.provinceCode })

/** The entries of a postal code lookup in the given province, one per district. */
fun getDistrictByProvince(list: List<ZipcodeModel>, provinceCode: String): ArrayList<ZipcodeModel> =
    ArrayList(list.filter { it.provinceCode == provinceCode }.distinctBy { it.districtCode })

/** The entries of a postal code lookup in the given district. */
fun getSubDistrictByDistrict(list: List<ZipcodeModel>, districtCode: String): ArrayList<ZipcodeModel> =
    ArrayList(list.filter { it.districtCode == districtCode })
