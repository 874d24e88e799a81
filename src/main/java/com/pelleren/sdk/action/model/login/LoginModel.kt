package com.pelleren.sdk.action.model.login

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a login or resume answer: the session token, the user and the app version
 * settings. Gson runs the no-argument constructor, so absent keys keep the defaults set here.
 */
class LoginModel {
    @SerializedName("Token")
    var token: String? = null

    @SerializedName("UserId")
    var userId: String? = null

    @SerializedName("Account")
    var account: AccountBean? = null

    @SerializedName("Detail")
    var detail: DetailBean? = null

    @SerializedName("Version")
    var version: VersionBean? = null

    /** The social accounts linked to the user. */
    class AccountBean {
        @SerializedName("FacebookId")
        var facebookId: String? = null

        @SerializedName("GoogleId")
        var googleId: String? = null
    }

    class DetailBean {
        @SerializedName("EwalletToken")
        var ewalletToken: String? = null
    }

    /**
     * The app version settings, sent inside a login answer and alone by auth/version. A missing
     * IsAllowUse counts as not allowed.
     */
    class VersionBean {
        @SerializedName("IsAllowUse")
        var isAllowUse: Boolean = false

        @SerializedName("IsHasNewVersion")
        var isHasNewVersion: Boolean = false

        @SerializedName("Maintenance")
        var isMaintenance: Boolean = false

        /** Minutes the user may postpone an optional update for. */
        @SerializedName("ResumeTimerMinutes")
        var resumeTimerMinutes: Int = 0

        /** Changes whenever the welcome pages change; null when the server sends none. */
        @SerializedName("WelcomePageTimes")
        var welcomePageTimes: Int? = null

        /** Version of the terms the user must have accepted. */
        @SerializedName("TermAndCondition")
        var termAndCondition: String? = null

        /** Version of the data privacy notice the user must have accepted. */
        @SerializedName("DataPrivacy")
        var dataPrivacy: String? = null

        @SerializedName("UrlRabbit")
        var urlRabbit: String? = null

        fun getMaintenance(): Boolean = isMaintenance
    }
}
