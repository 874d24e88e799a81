/*
 * Carries the old and new password and a moduleAppName, each null until set.
 */
package com.pelleren.sdk.service.model

class ChangePasswordParams : BaseParams() {
    var oldPwd: String? = null
    var newPwd: String? = null
    var moduleAppName: String? = null
}
