package com.pelleren.burgerking.testutil

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, with one more part of what Android does at a start: the manifest's content
 * providers (here the Facebook SDK's init provider) are installed before the application's onCreate; and each test
 * is a process of its own (no stored session or request in flight is left from an earlier test).
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Each test is a fresh process: Hawk is built again on the new application's storage, and the sdk's
        // in-memory copy of the stored session starts empty
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("com.orhanobut.hawk.Hawk").getDeclaredField("hawkFacade").apply { isAccessible = true }
            .set(null, loader.loadClass("com.orhanobut.hawk.HawkFacade\$EmptyHawkFacade").getConstructor().newInstance())
        val pref = loader.loadClass("com.pelleren.sdk.action.pref.ActionPref")
        (pref.getDeclaredField("memory").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** The process ends with the test: no answer still in flight reaches the next test, which builds its own client. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val request = bootstrappedMethod.declaringClass.classLoader.loadClass("com.pelleren.sdk.service.http.HttpRequest")
        for (name in listOf("client", "pinnedClient")) {
            val field = request.getDeclaredField(name).apply { isAccessible = true }
            val dispatcher = field.get(null)?.let { it.javaClass.getMethod("dispatcher").invoke(it) } ?: continue
            dispatcher.javaClass.getMethod("cancelAll").invoke(dispatcher)
            val end = System.currentTimeMillis() + 5000
            while (dispatcher.javaClass.getMethod("runningCallsCount").invoke(dispatcher) != 0 && System.currentTimeMillis() < end) Thread.sleep(10)
            field.set(null, null)
        }
        super.afterTest(method, bootstrappedMethod)
    }
}
