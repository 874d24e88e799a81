package com.pelleren.sdk.service.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.KeyValue
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.net.URLConnection

/**
 * One HTTP request, made with a Builder and sent by build() on the shared OkHttp client; the answer
 * reaches the listener on the main thread.
 *
 * Wire format: GET sends the params as the query string, the other methods as a form body
 * (multipart when an image or files are posted, JSON when jsonBody is set). tokenHeader(t) sends
 * "Authorization: token t" (tokenHeader(null): the stored session token), appId(a) sends "App-Id: a". A 2xx answer goes to onSuccessfully, any
 * other status or an I/O error to onFailure; in both the BzbsResponse result is the body text.
 *
 * The Java system property pelleren.backend (for example http://127.0.0.1:8080), when set, sends
 * every request there instead: https://HOST[:port]/PATH?QUERY becomes ${pelleren.backend}/HOST/PATH?QUERY.
 */
class HttpRequest private constructor(private val b: Builder) {

    enum class HttpMethod { GET, POST, DELETE }

    class Builder() {
        internal var context: Context? = null
        internal var url: String? = null
        internal var listener: ResponseListener? = null
        internal var method = HttpMethod.GET
        internal var params: HttpParams? = null
        internal var headers: HttpHeaders? = null
        internal var appId: String? = null
        internal var token: String? = null
        internal var sslPinning = false
        internal var cache = false
        internal var tag: String? = null
        internal var jsonBody: String? = null
        internal var imageName: String? = null
        internal var imageFile: File? = null
        internal var files: List<Pair<String, File>>? = null

        constructor(context: Context?, url: String?, listener: ResponseListener?) : this() {
            this.context = context
            this.url = url
            this.listener = listener
        }

        fun with(context: Context?) = apply { this.context = context }
        fun load(url: String?) = apply { this.url = url }
        fun method(method: HttpMethod) = apply { this.method = method }
        fun params(params: HttpParams?) = apply { this.params = params }
        fun headers(headers: HttpHeaders?) = apply { this.headers = headers }
        fun appId(appId: String?) = apply { this.appId = appId }
        /** A null token (the screens pass null for "the signed-in user") sends the stored session token. */
        fun tokenHeader(token: String?) = apply { this.token = token ?: getToken() }
        fun sslPinning(enabled: Boolean) = apply { this.sslPinning = enabled }

        /** A GET answer stored earlier is handed to the listener's cache() before the network one. */
        fun cache(cache: Boolean) = apply { this.cache = cache }
        fun tag(tag: String?) = apply { this.tag = tag }
        fun jsonBody(json: String?) = apply { this.jsonBody = json }

        /** Posts the file as the multipart part name; a null file posts nothing. */
        fun postImage(name: String?, file: File?) = apply {
            this.imageName = name
            this.imageFile = file
        }

        /** Posts each file under its part name. */
        fun MultipartFormData(files: List<Pair<String, File>>?) = apply { this.files = files }
        fun callback(listener: ResponseListener?) = apply { this.listener = listener }

        /** Sends the request. */
        fun build(): HttpRequest = HttpRequest(this).also { it.send() }
    }

    private fun send() {
        val context = b.context ?: BzbsInstance.instance.context
        val request = try {
            if (context == null) throw IllegalStateException("no context")
            toRequest(b.url.orEmpty())
        } catch (e: Exception) {
            post { b.listener?.onFailure(BzbsResponse()) }
            return
        }
        val client = client(context, b.sslPinning)
        if (b.cache && b.method == HttpMethod.GET) {
            client.newCall(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
                .enqueue(object : Callback {
                    override fun onResponse(call: Call, response: okhttp3.Response) {
                        val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                        if (body != null) post { b.listener?.cache(body) }
                        network(client, request)
                    }

                    override fun onFailure(call: Call, e: IOException) = network(client, request)
                })
        } else network(client, request)
    }

    private fun network(client: OkHttpClient, request: Request) {
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                val (ok, code, body) = try {
                    response.use { Triple(it.isSuccessful, it.code, it.body?.string().orEmpty()) }
                } catch (e: IOException) {
                    Triple(false, response.code, "")
                }
                val result = BzbsResponse(body, BzbsResponse.Type.Network, code)
                post { if (ok) b.listener?.onSuccessfully(result) else b.listener?.onFailure(result) }
            }

            override fun onFailure(call: Call, e: IOException) {
                post { b.listener?.onFailure(BzbsResponse()) }
            }
        })
    }

    private fun toRequest(url: String): Request {
        val params = b.params?.keyValueModels.orEmpty()
        val builder = Request.Builder()
        // GET and a JSON body leave the params for the query string.
        if (b.method == HttpMethod.GET || b.jsonBody != null) {
            val httpUrl = backendUrl(url).toHttpUrl().newBuilder()
            params.forEach { httpUrl.addQueryParameter(it.key, it.value) }
            builder.url(httpUrl.build())
        } else {
            builder.url(backendUrl(url))
        }
        if (b.method != HttpMethod.GET) builder.method(b.method.name, body(params))
        b.token?.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "token $it") }
        b.appId?.takeIf { it.isNotEmpty() }?.let { builder.header("App-Id", it) }
        b.headers?.keyValueModels?.forEach { builder.header(it.key, it.value) }
        b.tag?.let { builder.tag(it) }
        return builder.build()
    }

    private fun body(params: List<KeyValue>): RequestBody {
        b.jsonBody?.let { return it.toRequestBody("application/json; charset=utf-8".toMediaType()) }
        val files = ArrayList<Pair<String, File>>()
        b.imageFile?.let { files.add((b.imageName ?: "source") to it) }
        b.files?.let { files.addAll(it) }
        if (files.isEmpty()) {
            val form = FormBody.Builder()
            params.forEach { form.add(it.key, it.value) }
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { multipart.addFormDataPart(it.key, it.value) }
        files.forEach { (name, file) ->
            val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaType()
            multipart.addFormDataPart(name, file.name, file.asRequestBody(type))
        }
        return multipart.build()
    }

    companion object {
        private const val BACKEND = "pelleren.backend"
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private var client: OkHttpClient? = null
        private var pinnedClient: OkHttpClient? = null

        private fun post(block: () -> Unit) {
            mainHandler.post(block)
        }

        /**
         * The one client that OkHttpBuilder builds. A request asking for SSL pinning when the app did
         * not enable it at start gets a copy of it with the pinned trust manager (same pool, same cache).
         */
        @Synchronized
        private fun client(context: Context, pinned: Boolean): OkHttpClient {
            val appContext = context.applicationContext ?: context
            val instance = BzbsInstance.instance
            val base = client ?: OkHttpBuilder().build(appContext, instance.isProduction, false, instance.sslEnabled)
                .also { client = it }
            if (!pinned || instance.sslEnabled) return base
            return pinnedClient ?: OkHttpBuilder().build(appContext, instance.isProduction, false, true).let { p ->
                val trustManager = p.x509TrustManager ?: return base
                base.newBuilder().sslSocketFactory(p.sslSocketFactory, trustManager).build()
            }.also { pinnedClient = it }
        }

        /** Drops the stored answers of the shared client. */
        @Synchronized
        internal fun clearCache() {
            client?.cache?.evictAll()
        }

        /**
         * https://HOST[:port]/PATH?QUERY -> ${pelleren.backend}/HOST/PATH?QUERY when the setting is present (the
         * stand-ins of stubs/android that fetch over HTTP use it too).
         */
        @JvmStatic
        fun backendUrl(url: String): String {
            val backend = System.getProperty(BACKEND)?.trim()?.trimEnd('/')
            if (backend.isNullOrEmpty()) return url
            val start = url.indexOf("://")
            if (start < 0) return url
            val rest = url.substring(start + 3)
            val end = rest.indexOfFirst { it == '/' || it == '?' || it == '#' }.let { if (it < 0) rest.length else it }
            val host = rest.substring(0, end).substringAfterLast('@').substringBefore(':')
            val tail = rest.substring(end)
            return "$backend/$host" + if (tail.startsWith("/")) tail else "/$tail"
        }
    }
}
