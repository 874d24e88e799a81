package com.pelleren.burgerking.testutil

import com.pelleren.burgerking.pref.saveSkipLogin
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.presenter.login.LoginPresenterImpl
import com.pelleren.sdk.action.presenter.login.LoginView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.service.login.LoginType
import com.pelleren.stubserver.Backend
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The app started (the splash signs the device in as a guest), then a member signed in with contact number and PIN
 * through the app's login call, saved as the PIN screen saves it.
 */
object Session {
    private var members = 0

    /** A new member each time (the stand-in server lives as long as the test JVM). */
    fun member(phone: String = "08123" + (45000 + ++members), pin: String = "135790", name: String = "Somchai"): Backend.User {
        val user = Host.boot().addMember(phone, pin, name)
        Robolectric.buildActivity(com.pelleren.burgerking.ui.splash.SplashActivity::class.java).setup()
        Host.waitFor("the guest start") { Host.nextStarted() != null }
        var ok: Boolean? = null
        LoginPresenterImpl(RuntimeEnvironment.getApplication(), object : LoginView {
            override fun responseLogin(success: Boolean, response: BzbsResponse?, result: LoginModel?, loginType: LoginType?) {
                if (success) saveSkipLogin(false)
                ok = success
            }
        }).callApiUsername("android_burgerking", "YOUR_APP_ID", "9774d56d682e549c", "", "", phone, pin, null, true)
        Host.waitFor("sign-in") { ok != null }
        assertTrue("member sign-in", ok!!)
        return user
    }

    /** The main screen, as the app opens it after the sign-in. */
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Host.idle(1500) }
}

/** The texts of the dialog on top, joined (a dialog's views are found by their text, as a user reads them). */
fun dialogText(): String {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return ""
    if (!dialog.isShowing) return ""
    return texts(dialog.window!!.decorView).joinToString("|")
}

fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The row of a list that shows [text] (the list is laid out as on a screen). */
fun android.view.ViewGroup.rowWith(text: String): android.view.View {
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }.firstOrNull { texts(it).any { t -> t == text } }
        ?: throw AssertionError("no row with \"$text\" in ${(0 until childCount).map { texts(getChildAt(it)) }}")
}
