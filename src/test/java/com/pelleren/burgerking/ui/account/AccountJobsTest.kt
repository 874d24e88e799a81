package com.pelleren.burgerking.ui.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.pelleren.burgerking.R
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.ui.login.LoginActivity
import com.pelleren.burgerking.ui.login_pin.LoginPinActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.setup_pin.SetupPinActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class AccountJobsTest {
    private lateinit var server: StubServer

    /** The app after its first start: a guest (device sign-in) on the main screen. */
    private fun guestMain(): MainActivity {
        server = Host.boot()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Host.waitFor("guest sign-in") { isSkipLogin() && getToken().isNotEmpty() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); Host.idle(200) }
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); Host.idle(200) }
    private fun View.type(text: String) { (this as? EditText ?: firstEdit(this)!!).setText(text) }
    private fun firstEdit(v: View): EditText? = if (v is EditText) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }
    /** Types a code into the OTP dialog's six digit fields. */
    private fun View.otp(code: String) = code.forEachIndexed { i, c -> findViewById<EditText>(resources.getIdentifier("digit${i + 1}", "id", context.packageName)).setText(c.toString()) }
    /** Taps a PIN on the screen's number pad. */
    private fun Activity.pin(pin: String) = pin.forEach { findViewById<View>(resources.getIdentifier("btn_pin$it", "id", packageName)).performClick() }

    @Test
    fun signInWithPhoneThenSetUpPin() {
        val main = guestMain()
        main.click(R.id.btn_more)
        main.click(R.id.tv_sign_in)
        val login = Host.follow(LoginActivity::class.java)
        server.addMember("0811110002", null, "Nid")
        login.findViewById<View>(R.id.edt_phone_no).type("0811110002")
        login.click(R.id.btn_login)
        Host.waitFor("OTP dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && server.lastOtp("0811110002") != null }
        dialog().otp(server.lastOtp("0811110002")!!)
        dialog().click(R.id.btn_confirm)
        val setup = Host.follow(SetupPinActivity::class.java)
        setup.pin("246810"); Host.idle(600)
        setup.pin("246810"); Host.idle()
        println("dialog: " + ShadowDialog.getLatestDialog())
    }
}
