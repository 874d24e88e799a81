/*
 * Checks sdk helper rules with fixed inputs: storing and clearing the login and token, date and
 * currency formatting, and the phone, email, national id and script checks on strings.
 */
package com.pelleren.sdk.utils

import com.google.gson.Gson
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.pref.getLogin
import com.pelleren.sdk.action.pref.getToken
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.pref.saveToken
import com.pelleren.sdk.action.pref.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The sdk rules the screens rest on: the stored login, the formats they show, the input checks. */
@RunWith(HostRunner::class)
class SdkRulesTest {
    @Test
    fun aLoginIsStoredReadBackAndClearedAtLogout() {
        // The capitalised JSON keys are expected to land in the token, userId and version
        // properties.
        val login = Gson().fromJson("""{"Token":"abc123","UserId":"u1","Version":{"WelcomePageTimes":0}}""", LoginModel::class.java)
        save(login)
        saveToken(login.token)
        assertEquals("u1", getLogin()!!.userId)
        assertEquals(0, getLogin()!!.version!!.welcomePageTimes)
        assertEquals("abc123", getToken())
        // After clearData the login reads back as null, but the token reads back as an empty
        // string.
        Action.clearData()
        assertNull(getLogin())
        assertEquals("", getToken())
    }

    @Test
    fun datesAndAmountsAreShownAsTheScreensShowThem() {
        val newYear2024 = 1704067200000L // 2024-01-01 00:00 UTC
        assertEquals("01/01/2024", getDate(newYear2024))
        assertEquals("01-01-2024", getDate(newYear2024, format = "-"))
        // The Buddhist year is the common-era year plus 543: 2024 + 543 = 2567.
        assertEquals("01/01/2567", getDate(newYear2024, isThai = true)) // Buddhist year
        // With 7 the same instant shows as 07:00, seven hours after midnight UTC.
        assertEquals("01/01/2024 07:00", getDate(newYear2024, 7, "dd/MM/yyyy HH:mm"))
        // secToDate takes seconds: this is the millisecond instant above divided by 1000.
        assertEquals("01/01/2024", 1704067200L.secToDate())
        // With no digit argument the amount is rounded to a whole number with a thousands comma,
        // so 1234.56 becomes 1,235.
        assertEquals("1,235", 1234.56.formatCurrency())
        assertEquals("1,234.56", 1234.56.formatCurrency(DigitCurrency.TWO))
        assertEquals("0", (null as Number?).formatCurrency())
    }

    @Test
    fun phoneEmailNationalIdAndLanguageChecks() {
        assertTrue("0812345678".isMobile())
        assertFalse("0000000000".isMobile())
        assertFalse("081234567".isMobile())
        assertTrue("021234567".isTelephone())
        assertTrue("someone@example.com".isEmail())
        assertFalse("someone@".isEmail())
        // The last digit fits the national id check: the first twelve digits times weights 13 down
        // to 2 sum to 144, 144 mod 11 is 1, and (11 - 1) mod 10 is 0. The same number ending in 1
        // fails, and so does a twelve-digit number.
        assertTrue("1101700207030".isNationalId())
        assertFalse("1101700207031".isNationalId())
        assertFalse("110170020703".isNationalId())
        assertTrue("สวัสดี".thaiOnly())
        assertFalse("hello".thaiOnly())
        assertTrue("hello".engOnly())
        assertTrue("".emptyOrNull() && null.emptyOrNull() && "x".notEmptyOrNull())
    }
}
