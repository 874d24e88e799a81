package com.pelleren.burgerking.testutil

import com.pelleren.stubserver.StubServer

/** The stand-in backend (stubs/server), started once per test JVM; pelleren.backend points the app at it. */
object Backend {
    val server: StubServer by lazy {
        StubServer().also {
            System.setProperty("pelleren.backend", it.start())
            Runtime.getRuntime().addShutdownHook(Thread { it.stop() })
        }
    }
    val url: String get() = server.baseUrl()
}
