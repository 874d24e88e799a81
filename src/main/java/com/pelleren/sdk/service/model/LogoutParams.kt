/*
 * Carries only a macAddress, null until set.
 */
package com.pelleren.sdk.service.model

class LogoutParams : BaseParams() {
    var macAddress: String? = null
}
