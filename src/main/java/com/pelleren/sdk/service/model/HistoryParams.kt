/*
 * Carries subUrl, config, paging by skip and top, and a start and end date, each null until set.
 */
package com.pelleren.sdk.service.model

class HistoryParams : BaseParams() {
    var subUrl: String? = null
    var config: String? = null
    var skip: Int? = null
    var top: Int? = null
    var startDate: String? = null
    var endDate: String? = null
}
