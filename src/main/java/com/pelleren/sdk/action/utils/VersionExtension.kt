/*
 * Routes a nullable version record to a callback in a fixed order. A null record calls none,
 * disallowed use calls forceUpdate, maintenance calls maintenance if one was given and otherwise
 * nothing, a new version calls newVersion, and anything else calls none.
 */
package com.pelleren.sdk.action.utils

import com.pelleren.sdk.action.model.login.LoginModel

inline fun LoginModel.VersionBean?.checkVersion(
    forceUpdate: () -> Unit,
    newVersion: () -> Unit,
    none: () -> Unit,
    noinline maintenance: (() -> Unit)? = null
) {
    if(this == null){
        none()
        return
    }
    if (!isAllowUse) forceUpdate()
    else {
        if (getMaintenance()) {
            maintenance?.let { it() }
        } else if (isHasNewVersion) newVersion()
        else none()
    }
}
