package com.pelleren.sdk.service.http

import android.content.Context
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The client stores every answer (see OkHttpBuilder), but a request is answered from the store only
 * when it says so itself: HttpRequest asks with only-if-cached for a request built with
 * cache(true). Any request without its own Cache-Control goes to the network.
 */
class CacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Cache-Control") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
    }
}
