package com.pelleren.burgerking.testutil

import com.pelleren.stubserver.StubServer

/**
 * The stand-in backend (stubs/server), started once per test JVM (once per Robolectric sandbox). Reading
 * [server] also points the app at it (system property pelleren.backend): use it in each test's setup.
 */
object Backend {
    private val started: StubServer by lazy {
        StubServer().also { it.start(); Runtime.getRuntime().addShutdownHook(Thread { it.stop() }) }
    }
    val server: StubServer get() = started.also { System.setProperty("pelleren.backend", it.baseUrl()) }
    val url: String get() = server.baseUrl()
}
