/*
 * Assembles an OkHttpClient with a disk cache, a network interceptor that rewrites uncacheable
 * Cache-Control headers, and application interceptors for caching, logging and curl output. When
 * sslEnabled is set, build reads certificate text from HttpInputStream and turns it into an
 * X509TrustManager through trustManagerForCertificates and newEmptyKeyStore. It then installs that
 * manager with a matching SSLSocketFactory. Any Exception on that path is logged and leaves the
 * platform's default trust in place.
 */
package com.pelleren.sdk.service.http

import android.content.Context
import android.util.Log

import com.moczul.ok2curl.CurlInterceptor

import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpBuilder {

    fun build(context: Context, isProduction: Boolean = true, curl: Boolean = false, sslEnabled: Boolean = false): OkHttpClient {

        // 5 * 1024 * 1024 = 5,242,880 bytes, stored under the app's cache directory.
        val cache = Cache(context.cacheDir, (5 * 1024 * 1024).toLong())
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies in non-production builds.
        if (isProduction) httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        else httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // With curl false, an interceptor with an empty logger is still added, so its output is
        // simply dropped.
        val mCurlInterceptor = if(curl)CurlInterceptor { message -> Log.d("OkHttp", message) }
        else CurlInterceptor {}
        var builder = OkHttpClient.Builder()

        try {
            if(sslEnabled){
                val inputStream2018to2021: InputStream = HttpInputStream.inputStream2018_2021(context)
                try {
                    val trustManager = trustManagerForCertificates(inputStream2018to2021)
                    val sslContext: SSLContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, arrayOf<TrustManager?>(trustManager), null)
                    val sslFactory: SSLSocketFactory = sslContext.socketFactory
                    // When trustManagerForCertificates returned null, nothing is installed and the
                    // builder keeps the platform default trust.
                    if (trustManager != null) builder.sslSocketFactory(sslFactory, trustManager)
                } catch (e: GeneralSecurityException) {
                    Log.w("OkHttp", "Certificate pinning unavailable, using platform default trust", e)
                }
            }
        }catch (e:Exception) {
            // Catches what the inner catch does not, such as the IllegalArgumentException from
            // require on an empty certificate set.
            Log.w("OkHttp", "Certificate pinning unavailable, using platform default trust", e)
        }

        builder.cache(cache)
        // As a network interceptor it runs below OkHttp's cache layer, so the cache sees the
        // rewritten headers when deciding whether to store a response.
        builder.addNetworkInterceptor(rewriteResponseInterceptor)
        builder.addInterceptor(CacheInterceptor(context))
        builder.addInterceptor(httpLoggingInterceptor)
        builder.addInterceptor(mCurlInterceptor)
        return builder.build()
    }

    private val rewriteResponseInterceptor = Interceptor {
        chain -> var res = chain.proceed(chain.request())
        // A missing header yields null, and null != false is true, so such responses are rewritten
        // too. "no-cache" becomes "public, max-age=5000" (5000 seconds), while "max-age=60" passes
        // through unchanged.
        if (res.header("Cache-Control")?.let {
                it.contains("no-store") ||
                        it.contains("no-cache") ||
                        it.contains("must-revalidate") ||
                        it.contains("max-age=0")
            } != false) {
            res = res
                .newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=5000")
                .build()
        }
        return@Interceptor res
    }

    @Throws(GeneralSecurityException::class)
    private fun trustManagerForCertificates(inputStream: InputStream): X509TrustManager? {
        val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
        // A CertificateException thrown here is outside the try, so it reaches build's
        // GeneralSecurityException catch instead of producing null.
        val certificates: Collection<Certificate?> = certificateFactory.generateCertificates(inputStream)
        require(!certificates.isEmpty()) { "expected non-empty set of trusted certificates" }

        // Put the certificates in a key store.
        val password: CharArray = "password".toCharArray()
        try {
            val keyStore: KeyStore = newEmptyKeyStore(password)
            var index = 0
            for (certificate in certificates) {
                // Aliases are "0", "1", … in the order generateCertificates returned the
                // certificates.
                val certificateAlias: String = index++.toString()
                keyStore.setCertificateEntry(certificateAlias, certificate)
            }

            // Use it to build an X509 trust manager.
            val keyManagerFactory: KeyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore, password)
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val trustManagers: Array<TrustManager?> = trustManagerFactory.trustManagers
            // Unless there is exactly one X509TrustManager, this throws IllegalStateException,
            // which the catch below turns into a null result.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + trustManagers.contentToString() }
            return trustManagers[0] as X509TrustManager
        }catch (exception: Exception) {
            return null
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun newEmptyKeyStore(password: CharArray?): KeyStore {
        return try {
            val keyStoreType: String = KeyStore.getDefaultType()
            val keyStore: KeyStore = KeyStore.getInstance(keyStoreType)
            keyStore.load(null, password)
            keyStore
        } catch (e: IOException) {
            // AssertionError is an Error, not an Exception, so no catch in this class handles it
            // and it propagates out of build.
            throw AssertionError(e)
        }
    }
}
