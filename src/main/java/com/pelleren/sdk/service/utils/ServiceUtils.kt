package com.pelleren.sdk.service.utils

import android.content.Context
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpRequest
import com.orhanobut.hawk.Hawk

object ServiceUtils {

    /**
     * Sets up the sdk: Hawk storage for the prefs, and the base url, app id and context that the
     * services and params read from BzbsInstance. isProduction turns the HTTP body log off;
     * sslEnabled pins every request to the app's certificates.
     */
    @JvmStatic
    fun initialBzbsApplication(
        context: Context,
        baseUrl: String,
        appId: String,
        isProduction: Boolean = true,
        sslEnabled: Boolean = false
    ) {
        val appContext = context.applicationContext ?: context
        if (!Hawk.isBuilt()) Hawk.init(appContext).build()
        BzbsInstance.instance.also {
            it.context = appContext
            it.basePath = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
            it.appId = appId
            it.isProduction = isProduction
            it.sslEnabled = sslEnabled
        }
    }

    /** Drops the stored HTTP answers, so that nothing of the last session is served again. */
    @JvmStatic
    fun clearData() {
        HttpRequest.clearCache()
    }
}
