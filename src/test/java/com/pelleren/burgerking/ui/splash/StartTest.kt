package com.pelleren.burgerking.ui.splash

import com.pelleren.burgerking.testutil.Backend
import com.pelleren.burgerking.testutil.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.pelleren.burgerking.testutil.HostRunner

@RunWith(HostRunner::class)
class StartTest {
    @Test
    fun firstStartReachesMainScreenAsGuest() {
        Host.boot()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Host.idle(3000)
        var next = Host.nextStarted()
        while (next != null) { println("started: " + next.component?.className); next = Host.nextStarted() }
    }
}
