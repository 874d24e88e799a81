/*
 * Holds the filters and paging of a list request. byConfig starts as true and skip starts at 0,
 * while every other field, forceCache included, stays null until set. top is a Double, while skip
 * is an Int.
 */
package com.pelleren.sdk.service.model

import com.pelleren.sdk.service.http.HttpParams

class MarketListParams : BaseParams() {
    var config: String? = null
    var byConfig: Boolean = true
    var tag: String? = null
    var categoryId: String? = null
    var keyword: String? = null
    var startDate: String? = null
    var sponsorId: String? = null
    var maxpoints: String? = null
    var minpoints: String? = null
    var sortby: String? = null
    var top: Double? = null
    var center: String? = null
    var hashTag: String? = null
    var locationAgencyId: String? = null
    var skip: Int = 0
    var forceCache: Boolean? = null

    /** Extra query pairs. */
    var params: HttpParams? = null
}
