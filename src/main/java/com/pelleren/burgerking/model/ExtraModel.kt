/*
 * Maps item extras from JSON through Gson annotations. Addon and suggestion configs arrive as raw
 * strings, while the other groups parse into lists of Other, Remark or Remarks.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * Only three parameters have defaults, so there is no no-arg constructor and Gson leaves absent
 * keys null.
 */
data class ExtraModel(
    @SerializedName("addon_config_list")
    var addonConfigList: String? = null,

    @SerializedName("addons_config_list")
    var addonsConfigList: ArrayList<Other>? = null,

    @SerializedName("suggest_config_list")
    var suggestConfigList: String? = null,

    @SerializedName("other")
    var other: ArrayList<Other>?,

    @SerializedName("remark")
    var remark: ArrayList<Remark>?,

    @SerializedName("remarks")
    var remarks: ArrayList<Remarks>?,

    @SerializedName("detail")
    var detail: ArrayList<Remark>?,

    @SerializedName("appetizers")
    var appetizers: ArrayList<Other>?
) {
}
