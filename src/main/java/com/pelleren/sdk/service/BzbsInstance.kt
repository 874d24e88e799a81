/*
 * Holds the sdk's process-wide settings in a single object, created eagerly in the companion. It
 * also gives shortcut functions to each service's own instance(). Presenters read appId from here
 * as a default argument at each call, so a change here affects only the calls made after it.
 */
package com.pelleren.sdk.service

import android.content.Context
import com.pelleren.sdk.service.service.location.Place
import com.pelleren.sdk.service.service.login.Login
import com.pelleren.sdk.service.service.logout.Logout
import com.pelleren.sdk.service.service.market_detail.MarketDetail
import com.pelleren.sdk.service.service.notification.Notification
import com.pelleren.sdk.service.service.otp.OTP
import com.pelleren.sdk.service.service.pdpa.PDPA
import com.pelleren.sdk.service.service.profile.ChangeMobile
import com.pelleren.sdk.service.service.profile.ChangePassword
import com.pelleren.sdk.service.service.profile.MyCart
import com.pelleren.sdk.service.service.profile.MyPoint
import com.pelleren.sdk.service.service.profile.Profile
import com.pelleren.sdk.service.service.register.Register
import com.pelleren.sdk.service.service.request_help.HelpCode
import com.pelleren.sdk.service.service.request_help.RequestHelp
import com.pelleren.sdk.service.service.resume.Resume
import com.pelleren.sdk.service.service.review.ReplyReview

/**
 * The sdk's settings, set once by ServiceUtils.initialBzbsApplication, and the entry points of the
 * services. Reached as BzbsInstance.instance or BzbsInstance.getInstance().
 */
class BzbsInstance private constructor() {
    /** The application context. */
    @JvmField
    var context: Context? = null

    /** The root url that params fall back to; it ends with "/". */
    var basePath: String = ""
    var appId: String = ""
    var sslEnabled: Boolean = false
    var isProduction: Boolean = true

    fun getContext(): Context? = context

    companion object {
        /**
         * Created when the companion is first used; the private constructor means this is the only
         * BzbsInstance the class makes.
         */
        @JvmField
        val instance = BzbsInstance()

        /**
         * Exposed so Java callers see it as a static method.
         */
        @JvmStatic
        fun getInstance(): BzbsInstance = instance

        fun login(): Login = Login.instance()
        fun resume(): Resume = Resume.instance()
        fun profile(): Profile = Profile.instance()
        fun myPoint(): MyPoint = MyPoint.instance()
        fun cart(): MyCart = MyCart.instance()
        fun changeMobile(): ChangeMobile = ChangeMobile.instance()
        fun changePwd(): ChangePassword = ChangePassword.instance()
        fun notification(): Notification = Notification.instance()
        fun replyReview(): ReplyReview = ReplyReview.instance()
        fun otp(): OTP = OTP.instance()
        fun pdpa(): PDPA = PDPA.instance()
        fun register(): Register = Register.instance()
        fun logout(): Logout = Logout.instance()
        fun place(): Place = Place.instance()
        fun requestHelp(): RequestHelp = RequestHelp.instance()
        fun helpCode(): HelpCode = HelpCode.instance()
        fun marketDetail(): MarketDetail = MarketDetail.instance()
    }
}
