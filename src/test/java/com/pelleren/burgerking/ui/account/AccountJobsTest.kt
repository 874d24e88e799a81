/*
 * Runs the app's account flows through its real screens against the stub server and checks the
 * outcome on both sides: in the preferences the app keeps and in the server's user records. Each
 * test starts at guestMain, which boots the host and lets the splash sign the device in as a
 * guest. The test then adds users on the server, taps views and types text, and uses Host.follow
 * to pick up each activity the app starts. Dialogs are reached through ShadowDialog, and results
 * that a finished screen sends back are handed over by returnResult. Server users are looked up by
 * phone, by id or by the app's current token.
 */
package com.pelleren.burgerking.ui.account

import android.app.Activity
import android.content.Intent
import android.widget.NumberPicker
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.pelleren.burgerking.R
import com.pelleren.burgerking.pref.biometricLoginKey
import com.pelleren.burgerking.pref.guestMobileNo
import com.pelleren.burgerking.pref.isBiometricLoginEnable
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.dialogText
import com.pelleren.burgerking.ui.forgot_password.ForgotPasswordActivity
import com.pelleren.burgerking.ui.edit_account.EditAccountActivity
import com.pelleren.burgerking.ui.login.GuestLoginActivity
import com.pelleren.burgerking.ui.login.LoginActivity
import com.pelleren.burgerking.ui.login_pin.LoginPinActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.register.RegisterActivity
import com.pelleren.burgerking.ui.setup_pin.SetupPinActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(HostRunner::class)
class AccountJobsTest {
    /**
     * Assigned in guestMain, so every test must go through it before it adds members or reads
     * users.
     */
    private lateinit var server: StubServer

    /** The app after its first start: a guest (device sign-in) on the main screen. */
    private fun guestMain(): MainActivity {
        server = Host.boot()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits until the splash has stored both the skip-login flag and a token; MainActivity is
        // built only after that.
        Host.waitFor("guest sign-in") { isSkipLogin() && getToken().isNotEmpty() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Each tap is followed by 200 ms of looper time, so the work and dialogs the click posts run
     * before the next step.
     */
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); Host.idle(200) }
    /**
     * The newest dialog shown, even if it has been closed; the !! fails when no dialog has been
     * shown.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); Host.idle(200) }
    /**
     * Types into the view itself or, for a wrapper layout, into the first EditText found depth
     * first.
     */
    private fun View.type(text: String) { (this as? EditText ?: firstEdit(this)!!).setText(text) }
    private fun firstEdit(v: View): EditText? = if (v is EditText) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }
    /** Ann (PIN 135790) signs in with [phone], types [pin] and takes the biometric offer that the first PIN brings; the platform's prompt takes the finger. */
    private fun pinWithBiometricOffer(phone: String, pin: String): LoginPinActivity {
        val main = guestMain()
        // The stored PIN is always 135790, so a different pin argument is refused; the wrong-PIN
        // test relies on this.
        server.addMember(phone, "135790", "Ann")
        signInWithPhone(main, phone)
        val pinScreen = Host.follow(LoginPinActivity::class.java)
        pinScreen.pin(pin)
        // btn_positive accepts the biometric offer, and the shadow then reports a successful scan
        // to the platform prompt.
        dialog().click(R.id.btn_positive)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        return pinScreen
    }

    @Test
    fun signInWithPinAndBiometrics() {
        pinWithBiometricOffer("0811110003", "135790")
        Host.follow(MainActivity::class.java)
        assertTrue(isBiometricLoginEnable)
        // The key kept for biometric sign-in is the PIN, stored Base64-encoded.
        assertEquals("135790", String(Base64.decode(biometricLoginKey, Base64.DEFAULT)))
        // The app's current token maps to this member, which shows that the sign-in reached the
        // server.
        assertEquals(server.user("0811110003").id, server.userOfToken(getToken()).id)
    }

    @Test
    fun aWrongPinIsNotKeptForBiometrics() {
        // The biometric offer taken with a wrong PIN: the server refuses it, so nothing is kept
        val pinScreen = pinWithBiometricOffer("0811110013", "111111")
        Host.waitFor("refusal") { dialogText().contains(pinScreen.getString(R.string.error_auth_login_401_invalidusernameorpassword)) }
        assertFalse(isBiometricLoginEnable)
        // The key is empty as well as the flag being off, which shows the refused PIN was never
        // stored.
        assertEquals("", biometricLoginKey)
    }

    @Test
    fun guestSignInForOrdering() {
        val main = guestMain()
        main.click(R.id.btn_more)
        main.click(R.id.tv_sign_in)
        Host.follow(LoginActivity::class.java).click(R.id.tv_guest_login)
        val guest = Host.follow(GuestLoginActivity::class.java)
        guest.findViewById<View>(R.id.edt_name).type("Somchai")
        guest.findViewById<View>(R.id.edt_phone_no).type("0811110004")
        // Save stays disabled until the terms box is ticked.
        assertFalse(guest.findViewById<View>(R.id.btn_save).isEnabled)
        guest.click(R.id.checkbox_terms_conditions)
        guest.click(R.id.btn_save)
        Host.follow(MainActivity::class.java)
        val user = server.userOfToken(getToken())
        // The server holds a non-member user with the typed phone and name.
        assertEquals(listOf("0811110004", "Somchai", false), listOf(user.phone, user.firstName, user.member))
        assertEquals("0811110004", guestMobileNo)
        // A guest who signs in for ordering keeps the skip-login flag set.
        assertTrue(isSkipLogin())
    }

    /** A member signed in with phone and PIN, on the main screen. */
    private fun memberMain(phone: String, pin: String): MainActivity {
        val main = guestMain()
        server.addMember(phone, pin, "Pim")
        signInWithPhone(main, phone)
        Host.follow(LoginPinActivity::class.java).pin(pin)
        // btn_negative declines the biometric offer made after the first PIN, and the flow then
        // goes on to the main screen.
        dialog().click(R.id.btn_negative)
        return Host.follow(MainActivity::class.java)
    }

    @Test
    fun editAccountAndChangeMobileWithOtp() {
        val main = memberMain("0811110007", "121212")
        main.click(R.id.btn_more)
        main.click(R.id.tv_name)
        val edit = Host.follow(EditAccountActivity::class.java)
        edit.findViewById<View>(R.id.edt_first_name).type("Pimchanok")
        edit.findViewById<View>(R.id.edt_last_name).type("Dee")
        edit.findViewById<View>(R.id.edt_email).type("pim@example.com")
        // The new mobile number is what the OTP is sent to, and the dialog's code is read from the
        // server under that number.
        edit.findViewById<View>(R.id.edt_mobile_no).type("0811110077")
        edit.click(R.id.radio_ms)
        edit.click(R.id.btn_update)
        // Both the dialog's digit fields and the server's OTP must exist before typing, because
        // either can appear first.
        Host.waitFor("OTP dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.digit1) != null && server.lastOtp("0811110077") != null }
        dialog().otp(server.lastOtp("0811110077")!!)
        dialog().click(R.id.btn_confirm)
        // The save confirmation dialog is recognised by its content text matching
        // profile_change_name_saved.
        Host.waitFor("saved") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content)?.text == edit.getString(R.string.profile_change_name_saved) }
        dialog().click(R.id.btn_negative)
        // Closing the confirmation finishes the edit screen.
        assertTrue(edit.isFinishing)
        val user = server.userOfToken(getToken())
        // Tapping radio_ms stores the title as ms.
        assertEquals(listOf("0811110077", "Pimchanok", "Dee", "ms"), listOf(user.phone, user.firstName, user.lastName, user.title))
        assertEquals("pim@example.com", user.email)
    }

    @Test
    fun deleteAccount() {
        val main = memberMain("0811110017", "121212")
        val id = server.user("0811110017").id
        main.click(R.id.btn_more)
        main.click(R.id.tv_name)
        Host.follow(EditAccountActivity::class.java).click(R.id.tv_delete)
        dialog().click(R.id.btn_positive)
        // After deletion the app goes back to the splash, which starts a new guest session.
        Host.follow(SplashActivity::class.java)
        Host.waitFor("guest start") { isSkipLogin() && getToken().isNotEmpty() }
        // The deleted member's id no longer resolves on the server.
        assertNull(server.user(id))
    }

    @Test
    fun signOutReturnsToGuestStart() {
        val main = memberMain("0811110008", "112233")
        val memberToken = getToken()
        main.click(R.id.btn_more)
        main.click(R.id.ll_sign_out)
        dialog().click(R.id.btn_positive)
        Host.follow(SplashActivity::class.java)
        Host.waitFor("guest start") { isSkipLogin() && getToken().isNotEmpty() }
        assertFalse(server.userOfToken(getToken()).member)
        // After sign-out the new token belongs to a guest, and the member's old token maps to no
        // one.
        assertNull(server.userOfToken(memberToken))
    }

    /** Hands a finished activity's result back to the activity that started it, as the system does. */
    private fun returnResult(from: Activity, to: Activity) {
        // Takes the request that the starting activity recorded and replays it into
        // onActivityResult with the finished activity's result code and intent.
        val started = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(started.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        Host.idle()
    }
    /** Types a code into the OTP dialog's six digit fields. */
    private fun View.otp(code: String) = code.forEachIndexed { i, c -> findViewById<EditText>(resources.getIdentifier("digit${i + 1}", "id", context.packageName)).setText(c.toString()) }
    /** Taps a PIN on the screen's number pad. */
    private fun Activity.pin(pin: String) = pin.forEach { findViewById<View>(resources.getIdentifier("btn_pin$it", "id", packageName)).performClick() }

    /** More tab, sign in, the phone number: the app checks it for a PIN. */
    private fun signInWithPhone(main: MainActivity, phone: String): LoginActivity {
        main.click(R.id.btn_more)
        main.click(R.id.tv_sign_in)
        val login = Host.follow(LoginActivity::class.java)
        login.findViewById<View>(R.id.edt_phone_no).type(phone)
        // the screen's sign-in button (its toolbar, drawn first, holds a hidden btn_login of its own)
        login.binding.btnLogin.performClick(); Host.idle(200)
        return login
    }

    private fun alertText() = dialog().findViewById<TextView>(R.id.tv_content).text.toString()

    @Test
    fun registerNewUser() {
        val main = guestMain()
        main.click(R.id.btn_more)
        main.click(R.id.tv_sign_in)
        Host.follow(LoginActivity::class.java).click(R.id.tv_register)
        val register = Host.follow(RegisterActivity::class.java)
        mapOf(R.id.edt_first_name to "Mali", R.id.edt_last_name to "Dee", R.id.edt_email to "mali@example.com",
            R.id.edt_phone_no to "0811110001", R.id.edt_password to "pass1234", R.id.edt_confirm_password to "pass1234")
            .forEach { (id, text) -> register.findViewById<View>(id).type(text) }
        register.click(R.id.checkbox_terms)
        register.click(R.id.btn_register)
        Host.waitFor("OTP dialog") { server.lastOtp("0811110001") != null && ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.digit1) != null }
        dialog().otp(server.lastOtp("0811110001")!!)
        dialog().click(R.id.btn_confirm)
        // Registered: the app signs in and asks for the new member's PIN
        val login = Host.follow(LoginActivity::class.java)
        val setup = Host.follow(SetupPinActivity::class.java)
        // The PIN is entered twice: once to choose it and once to confirm it.
        setup.pin("802468"); Host.idle()
        setup.pin("802468"); Host.idle()
        dialog().click(R.id.btn_negative)
        returnResult(setup, login)
        Host.follow(MainActivity::class.java)
        val user = server.user("0811110001")
        // The server stores the member's details and the PIN chosen on the setup screen.
        assertEquals(listOf("Mali", "Dee", "mali@example.com", "802468"), listOf(user.firstName, user.lastName, user.email, user.pin))
        assertEquals(user.id, server.userOfToken(getToken()).id)
        // A member session leaves the skip-login flag cleared.
        assertFalse(isSkipLogin())
    }

    @Test
    fun signInWithPhoneThenSetUpPin() {
        val main = guestMain()
        // This member has no PIN, so the phone check leads to an OTP instead of the PIN screen.
        server.addMember("0811110002", null, "Nid")
        val login = signInWithPhone(main, "0811110002")
        Host.waitFor("OTP dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.digit1) != null && server.lastOtp("0811110002") != null }
        dialog().otp(server.lastOtp("0811110002")!!)
        dialog().click(R.id.btn_confirm)
        val setup = Host.follow(SetupPinActivity::class.java)
        setup.pin("246810"); Host.idle(600)
        setup.pin("246810"); Host.idle()
        dialog().click(R.id.btn_negative)
        returnResult(setup, login)
        Host.follow(MainActivity::class.java)
        assertFalse(isSkipLogin())
        assertEquals("246810", server.user("0811110002").pin)
        assertEquals(server.user("0811110002").id, server.userOfToken(getToken()).id)
    }

    @Test
    fun wrongPinIsRefusedAndFiveLockTheAccount() {
        val main = guestMain()
        val user = server.addMember("0811110005", "135790", "Ann")
        signInWithPhone(main, "0811110005")
        val pinScreen = Host.follow(LoginPinActivity::class.java)
        pinScreen.pin("111111")
        // The first PIN brings the biometric offer; declining it lets the PIN go to the server,
        // which refuses it.
        dialog().click(R.id.btn_negative)
        Host.waitFor("refusal") { dialogText().contains(pinScreen.getString(R.string.error_auth_login_401_invalidusernameorpassword)) }
        // Each further wrong PIN raises the server's failure count to the try number; the wait
        // also ends early if the account is already locked.
        for (tries in 2..5) { pinScreen.pin("111111"); Host.waitFor("try $tries") { user.failedLogins == tries || user.locked } }
        Host.waitFor("lock") { dialogText().contains(pinScreen.getString(R.string.login_alert_locked_account)) }
        assertTrue(user.locked)
        // After the lock the session is still a guest.
        assertFalse(server.userOfToken(getToken()).member)
    }

    /** The sign-in service (not rebuilt) answers the app's sign-in request with the chosen account. */
    private fun googleAnswers(login: LoginActivity, idToken: String, email: String) {
        login.click(R.id.btn_login_google)
        // The account JSON carries the id token as id, tokenId and identifier; an expiration of
        // Long.MAX_VALUE / 1000 seconds keeps it from expiring during the test.
        val account = GoogleSignInAccount.zab("""{"id":"$idToken","tokenId":"$idToken","email":"$email","givenName":"Kai","familyName":"Sun",""" +
            """"expirationTime":"${Long.MAX_VALUE / 1000}","obfuscatedIdentifier":"$idToken","grantedScopes":[]}""")
        Host.waitFor("Google sign-in request") { shadowOf(login).peekNextStartedActivityForResult() != null }
        // The recorded sign-in request is answered with RESULT_OK and the account under the
        // googleSignInAccount extra.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        Host.idle()
    }

    @Test
    fun googleSignInRegistersNewAndSignsInLinkedMember() {
        val main = guestMain()
        // This member is linked to g-token-9, while g-token-new matches no user.
        server.addMember("0811110009", "135790", "Kai").googleId = "g-token-9"
        main.click(R.id.btn_more)
        main.click(R.id.tv_sign_in)
        val login = Host.follow(LoginActivity::class.java)
        // An account the server doesn't know goes to registration with its Google details
        googleAnswers(login, "g-token-new", "new@example.com")
        val register = Host.follow(RegisterActivity::class.java)
        // The registration form is prefilled with the Google account's given name and e-mail.
        assertEquals(listOf("Kai", "new@example.com"), listOf(R.id.edt_first_name, R.id.edt_email).map { firstEdit(register.findViewById(it))!!.text.toString() })
        // A linked account signs the member in
        googleAnswers(login, "g-token-9", "kai@example.com")
        Host.follow(MainActivity::class.java)
        assertEquals(server.user("0811110009").id, server.userOfToken(getToken()).id)
        assertFalse(isSkipLogin())
    }

    /** Opens the birth date picker and picks today's date [years] back. */
    private fun pickBirthDate(screen: Activity, years: Int) {
        screen.click(R.id.rl_date)
        // The date picker is a popup window, fetched from the application's shadow.
        val wheels = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as com.brucetoo.pickview.popwindow.DatePickerPopWin
        ((wheels.contentView as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).let { (it as NumberPicker).value -= years }
        wheels.confirmBtn.performClick()
    }

    @Test
    fun forgotPinIsResetWhenTheBirthDateMatches() {
        val main = guestMain()
        val user = server.addMember("0811110006", "135790", "Ploy")
        // The birth date is 30 years before today, taken at UTC midnight and stored in epoch
        // seconds.
        user.birthdate = java.time.LocalDate.now().minusYears(30).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond()
        signInWithPhone(main, "0811110006")
        val pinScreen = Host.follow(LoginPinActivity::class.java)
        pinScreen.click(R.id.tv_forget_pass)
        val forgot = Host.follow(ForgotPasswordActivity::class.java)
        forgot.findViewById<View>(R.id.edt_phone_no).type("0811110006")
        // Thirty-one years back is a wrong date, so the server refuses the reset and the PIN is
        // unchanged.
        pickBirthDate(forgot, 31)
        forgot.click(R.id.btn_send)
        // Choosing tv_mobile_no in the dialog sends the reset request.
        dialog().click(R.id.tv_mobile_no)
        Host.waitFor("refusal") { dialogText().contains(forgot.getString(R.string.reset_pin_err_birthdate_wrong)) }
        assertEquals("135790", user.pin)
        pickBirthDate(forgot, 30)
        forgot.click(R.id.btn_send)
        dialog().click(R.id.tv_mobile_no)
        Host.waitFor("new PIN sent") { dialogText().contains(forgot.getString(R.string.reset_pin_check_mobile)) }
        // The reset replaces the PIN with a different six-digit one.
        assertTrue(user.pin != "135790" && user.pin.matches(Regex("\\d{6}")))
        dialog().click(R.id.btn_negative)
        // After the reset the app goes back to the login screen.
        Host.follow(LoginActivity::class.java)
    }

    /** The Facebook SDK's login activity is asked for the e-mail (its Graph "me" answer can't be given on the JVM). */
    @Test
    fun facebookSignInAsksTheSdkForTheEmail() {
        val main = guestMain()
        main.click(R.id.btn_more)
        main.click(R.id.tv_sign_in)
        val login = Host.follow(LoginActivity::class.java)
        login.click(R.id.btn_login_fb)
        // The Facebook login activity is never run; its recorded intent is only read for the
        // LoginClient request.
        val asked = shadowOf(login).nextStartedActivityForResult.intent
        val request = asked.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        assertTrue("email" in request.permissions)
        // guestMain waited for the skip-login flag to be set, yet by this point it is cleared.
        assertFalse(isSkipLogin())
    }
}
