/*
 * Carries an email and a moduleAppName, both null until set.
 */
package com.pelleren.sdk.service.model

class ForgotParams : BaseParams() {
    var email: String? = null
    var moduleAppName: String? = null
}
