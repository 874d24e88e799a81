/*
 * Checks the sdk's HTTP requests end to end against a real HTTP server on the loopback address.
 * Each test gets a fresh server, and the pelleren.backend system property points the sdk at it.
 * The expected lines show that a request for an https URL arrives there with the URL's host as the
 * first path segment. The server records each request as one line in seen and answers with fixed
 * JSON. send builds a request, waits for its listener and hands back which callback ran, with the
 * response.
 */
package com.pelleren.sdk.service.http

import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.presenter.login.LoginPresenterImpl
import com.pelleren.sdk.action.presenter.login.LoginView
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.service.login.LoginType
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

/** The sdk's HTTP layer: wire format, headers, the backend setting, and the answers reaching the listeners. */
@RunWith(HostRunner::class)
class HttpRequestTest {
    private lateinit var http: HttpServer
    /**
     * Filled on the server's handler thread and read on the test thread, hence the lock; JUnit
     * makes a new instance per test, so it starts empty each time.
     */
    private val seen = ArrayList<String>()

    @Before
    fun start() {
        Host.boot()
        // a local server that records each request and answers 200, or 400 for /fail
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(seen) {
                // One line per request: method, path with query, Authorization, App-Id,
                // Content-Type and body. An absent header prints as null, and an empty body leaves
                // a trailing space, as in the GET line expected below.
                seen.add("${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.getFirst("Authorization")} " +
                        "${ex.requestHeaders.getFirst("App-Id")} ${ex.requestHeaders.getFirst("Content-Type")} $body")
            }
            // Only the path is tested, so a query string cannot turn a request into a failure;
            // /api.example/fail matches.
            val fail = ex.requestURI.path.endsWith("/fail")
            val answer = (if (fail) """{"error":{"id":"1","code":"400","message":"no"}}""" else """{"Token":"t1"}""").toByteArray()
            ex.sendResponseHeaders(if (fail) 400 else 200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        http.start()
        // Port 0 let the system pick a free port when the server was bound; pointing the sdk at
        // that port makes requests for the tests' URLs reach this server.
        System.setProperty("pelleren.backend", "http://127.0.0.1:${http.address.port}")
    }

    @After
    fun stop() = http.stop(0)

    /**
     * Returns true with the response when onSuccessfully ran, or false with the response, which
     * may be null, when onFailure ran.
     */
    private fun send(builder: HttpRequest.Builder): Pair<Boolean, BzbsResponse?> {
        var result: Pair<Boolean, BzbsResponse?>? = null
        builder.with(RuntimeEnvironment.getApplication()).callback(object : ResponseListener() {
            override fun onSuccessfully(response: BzbsResponse) { result = true to response }
            override fun onFailure(response: BzbsResponse?) { result = false to response }
        }).build()
        // Blocks until a callback has fired, so sends run one after another and seen keeps their
        // order.
        Host.waitFor("the answer") { result != null }
        return result!!
    }

    @Test
    fun getPostAndJsonGoToTheBackendWithTheCodesHeaders() {
        val params = HttpParams().apply { addPart("q", "a b"); addPart("n", "1") }
        // The URL already has a query, so the expected line shows the params joined with & after
        // x=1, the space in "a b" sent as %20, and the token header arriving as Authorization
        // "token tok".
        val get = send(HttpRequest.Builder().load("https://api.example/menu/list?x=1").params(params)
            .tokenHeader("tok").appId("app"))
        assertTrue(get.first)
        assertEquals("{\"Token\":\"t1\"}", get.second!!.result)
        // The expected path drops the :8443 port, and the same params go as a form body instead of
        // a query.
        send(HttpRequest.Builder().load("https://api.example:8443/cart/add").method(HttpRequest.HttpMethod.POST)
            .params(params).tokenHeader("tok").appId("app"))
        // There is no tokenHeader or appId here, so both headers are expected as null; jsonBody
        // sets a UTF-8 JSON content type.
        send(HttpRequest.Builder().load("https://module.example/order").method(HttpRequest.HttpMethod.POST)
            .jsonBody("""{"a":1}"""))
        assertEquals(listOf(
            "GET /api.example/menu/list?x=1&q=a%20b&n=1 token tok app null ",
            "POST /api.example/cart/add token tok app application/x-www-form-urlencoded q=a%20b&n=1",
            "POST /module.example/order null null application/json; charset=utf-8 {\"a\":1}"
        ), seen)
    }

    @Test
    fun anErrorStatusReachesOnFailureWithTheErrorBody() {
        // A path ending in /fail gets status 400, which the test expects to arrive through
        // onFailure with the error JSON as the result.
        val failed = send(HttpRequest.Builder().load("https://api.example/fail").method(HttpRequest.HttpMethod.DELETE))
        assertEquals(false, failed.first)
        assertTrue(failed.second!!.result.contains("\"message\":\"no\""))
        // nothing listens on the backend: an I/O error is a failure too
        System.setProperty("pelleren.backend", "http://127.0.0.1:1")
        assertEquals(false, send(HttpRequest.Builder().load("https://api.example/x")).first)
    }

    @Test
    fun aPresenterHandsTheParsedModelFromTheStandInToItsView() {
        Host.boot()
        var login: LoginModel? = null
        // The server answers every path that does not end in /fail with {"Token":"t1"}, so the
        // device login is expected to parse that into a LoginModel with a token.
        LoginPresenterImpl(RuntimeEnvironment.getApplication(), object : LoginView {
            override fun responseLogin(success: Boolean, response: BzbsResponse?, result: LoginModel?, loginType: LoginType?) {
                login = result
            }
        }).callApiDevice("prefix", "YOUR_APP_ID", "uuid-1", "mac-1", "device-1")
        Host.waitFor("the device login") { login != null }
        assertNotNull(login!!.token)
    }
}
