/*
 * Sends a login request for one of five sign-in methods (Facebook, Google, device,
 * username/password and LINE) and hands the server's answer to the caller's listener. A caller
 * first picks a method with a selector such as facebook(), which replaces the shared companion
 * instance. It then stores that method's parameters on the same instance and finally calls
 * callback. The private callback picks a parameter set and builds the URL; when useVersion is set,
 * it first runs a resume request and keeps that result. callLogin then turns every non-null
 * parameter set into multipart POST fields and merges the resume result into the success response,
 * which goes to the plain ResponseListener when one is given, otherwise to the typed Response
 * through responseGeneric.
 */
package com.pelleren.sdk.service.service.login

import android.content.Context
import android.os.Build
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.LoginDeviceParams
import com.pelleren.sdk.service.model.LoginFbParams
import com.pelleren.sdk.service.model.LoginGoogleParams
import com.pelleren.sdk.service.model.LoginLineParams
import com.pelleren.sdk.service.model.LoginParams
import com.pelleren.sdk.service.model.LoginUserParams
import com.pelleren.sdk.service.model.ResumeParams
import com.pelleren.sdk.service.service.BaseService
import org.json.JSONObject

class Login : BaseService() {
    /**
     * Parameter sets for each method. callLogin adds fields from every set that is non-null, not
     * only the one callback routed on, so two sets stored on the same instance both contribute
     * parts.
     */
    private var paramsFb: LoginFbParams? = null
    private var paramsGg: LoginGoogleParams? = null
    private var paramsDevice: LoginDeviceParams? = null
    private var paramsUser: LoginUserParams? = null
    private var paramsLine: LoginLineParams? = null
    /**
     * Written by the selector methods; an instance created without a selector starts as USERNAME.
     */
    private var type = LoginType.USERNAME
    /**
     * Resume result as JSON, written only when useVersion is set and the resume request succeeds.
     * Once non-null it is added to every later login response from this object under bzbs_version,
     * because nothing here resets it.
     */
    private var resumeVersion: JSONObject? = null
    private var params: LoginParams? = null

    fun facebook(): Login {
        // instance(true) swaps in a fresh Login, so parameters from an earlier login are dropped;
        // the new object is returned for chaining. The other four selectors work the same way.
        instance(true).type = LoginType.FACEBOOK

        return instance()
    }

    fun google(): Login {
        instance(true).type = LoginType.GOOGLE

        return instance()
    }

    fun line(): Login {
        instance(true).type = LoginType.LINE

        return instance()
    }

    fun device(): Login {
        instance(true).type = LoginType.DEVICE

        return instance()
    }

    fun username(): Login {
        instance(true).type = LoginType.USERNAME

        return instance()
    }

    fun params(params: LoginGoogleParams): Login {
        // Writes to instance(), not this, so params must be called after the selector: a selector
        // called later replaces the instance and discards the value.
        instance().paramsGg = params

        return instance()
    }

    fun params(params: LoginFbParams): Login {
        instance().paramsFb = params

        return instance()
    }

    fun params(params: LoginDeviceParams): Login {
        instance().paramsDevice = params

        return instance()
    }

    fun params(params: LoginUserParams): Login {
        instance().paramsUser = params

        return instance()
    }

    fun params(params: LoginLineParams): Login {
        instance().paramsLine = params

        return instance()
    }

    fun callback(
        mContext: Context? = null,
        listener: ResponseListener? = null
    ) {
        // Passes no typed listener and no class, so results reach only listener; if listener is
        // null too, both success and failure are dropped.
        callback(mContext, listener, null, null)
    }

    /**
     * Parsed variant: service is passed to responseGeneric with listenerParse. listenerParse is
     * only called when service is non-null.
     */
    fun <T> callback(
        mContext: Context? = null,
        listenerParse: Response<T>,
        service: Class<*>
    ) {
        // listener is passed as null, so every outcome falls through to listenerParse.
        callback(mContext, null, listenerParse, service)
    }

    /**
     * Routes on the first non-null parameter set, checked as Facebook, Google, device, user, then
     * LINE. Each branch builds its URL and either runs resume first or calls callLogin at once.
     * When no set is present, nothing is sent and no listener is called.
     */
    private fun callback(
        mContext: Context? = null,
        listener: ResponseListener? = null,
        listenerParse: Response<*>? = null,
        service: Class<*>? = null
    ) {
        // A later branch is reached only when the let before it yields null, which happens when
        // that parameter set is null; a direct callLogin call returns Unit and so ends the chain.
        instance().paramsFb?.let { params ->
            val mainURL = params.rootUrl
            // Each branch has its own default path, used only when subUrl is null.
            val subURL = params.subUrl ?: "auth/login"
            // Plain concatenation with no separator: rootUrl "base/" plus the default path gives
            // "base/auth/login", while "base" would give "baseauth/login".
            val url = mainURL + subURL

            // With useVersion the login waits for the resume request and starts only from its
            // success callback.
            if (params.useVersion) {
                BzbsInstance.resume().params(
                    ResumeParams().apply {
                        prefix = params.prefix
                        uuid = params.uuid
                        deviceToken = params.deviceToken
                        bzbsToken = params.bzbsToken
                        macAddress = params.macAddress
                        appId = params.appId
                        locale = params.locale
                    }
                ).callback(mContext, object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        // Stored on this object before callLogin so the login success handler can
                        // merge it; if the resume result is not a JSON object the constructor
                        // throws and callLogin is not reached.
                        resumeVersion = JSONObject(response.result)

                        callLogin(mContext, url, listener, listenerParse, service)
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)

                        // A failed resume stops the login: the failure goes to listener, or, when
                        // listener is null and service is set, to listenerParse; with neither it
                        // is dropped.
                        listener
                            ?.onFailure(response)
                            ?: service?.let {
                                listenerParse
                                    ?.onFailure(response)
                            }
                    }
                })
            } else {
                // Without useVersion, resumeVersion keeps whatever value this object already
                // holds, so an earlier resume result is still merged.
                callLogin(mContext, url, listener, listenerParse, service)
            }
        } ?: instance().paramsGg?.let { params ->
            val mainURL = params.rootUrl
            // Same flow as the Facebook branch; only the default path differs, as in the device
            // and user branches below.
            val subURL = params.subUrl ?: "auth/google_login"
            val url = mainURL + subURL

            if (params.useVersion) {
                BzbsInstance.resume().params(
                    ResumeParams().apply {
                        prefix = params.prefix
                        uuid = params.uuid
                        deviceToken = params.deviceToken
                        bzbsToken = params.bzbsToken
                        macAddress = params.macAddress
                        appId = params.appId
                        locale = params.locale
                    }
                ).callback(mContext, object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        resumeVersion = JSONObject(response.result)

                        callLogin(mContext, url, listener, listenerParse, service)
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)

                        listener
                            ?.onFailure(response)
                            ?: service?.let {
                                listenerParse
                                    ?.onFailure(response)
                            }
                    }
                })
            } else {
                callLogin(mContext, url, listener, listenerParse, service)
            }
        } ?: instance().paramsDevice?.let { params ->
            val mainURL = params.rootUrl
            val subURL = params.subUrl ?: "auth/device_login"
            val url = mainURL + subURL

            if (params.useVersion) {
                BzbsInstance.resume().params(
                    ResumeParams().apply {
                        prefix = params.prefix
                        uuid = params.uuid
                        deviceToken = params.deviceToken
                        bzbsToken = params.bzbsToken
                        macAddress = params.macAddress
                        appId = params.appId
                        locale = params.locale
                    }
                ).callback(mContext, object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        resumeVersion = JSONObject(response.result)

                        callLogin(mContext, url, listener, listenerParse, service)
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)

                        listener
                            ?.onFailure(response)
                            ?: service?.let {
                                listenerParse
                                    ?.onFailure(response)
                            }
                    }
                })
            } else {
                callLogin(mContext, url, listener, listenerParse, service)
            }
        } ?: instance().paramsUser?.let { params ->
            val mainURL = params.rootUrl
            val subURL = params.subUrl ?: "auth/bzbs_login"
            val url = mainURL + subURL

            if (params.useVersion) {
                BzbsInstance.resume().params(
                    ResumeParams().apply {
                        prefix = params.prefix
                        uuid = params.uuid
                        deviceToken = params.deviceToken
                        bzbsToken = params.bzbsToken
                        macAddress = params.macAddress
                        appId = params.appId
                        locale = params.locale
                    }
                ).callback(mContext, object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        resumeVersion = JSONObject(response.result)

                        callLogin(mContext, url, listener, listenerParse, service)
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)

                        listener
                            ?.onFailure(response)
                            ?: service?.let {
                                listenerParse
                                    ?.onFailure(response)
                            }
                    }
                })
            } else {
                callLogin(mContext, url, listener, listenerParse, service)
            }
        } ?: instance().paramsLine?.let { params ->
            val mainURL = params.rootUrl
            // This branch copies the same fields into the resume request as the others, but
            // callLogin sends only app_id and the two LINE tokens for it.
            val subURL = params.subUrl ?: "auth/line_login"
            val url = mainURL + subURL

            if (params.useVersion) {
                BzbsInstance.resume().params(
                    ResumeParams().apply {
                        prefix = params.prefix
                        uuid = params.uuid
                        deviceToken = params.deviceToken
                        bzbsToken = params.bzbsToken
                        macAddress = params.macAddress
                        appId = params.appId
                        locale = params.locale
                    }
                ).callback(mContext, object : ResponseListener() {
                    override fun onSuccessfully(response: BzbsResponse) {
                        resumeVersion = JSONObject(response.result)

                        callLogin(mContext, url, listener, listenerParse, service)
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)

                        listener
                            ?.onFailure(response)
                            ?: service?.let {
                                listenerParse
                                    ?.onFailure(response)
                            }
                    }
                })
            } else {
                callLogin(mContext, url, listener, listenerParse, service)
            }
        }
    }

    /**
     * Holds the one shared Login that the selector and params methods write to and that callback
     * and callLogin read from.
     */
    companion object {
        private var instance = Login()

        /**
         * With isNew true the shared object is replaced and the new one returned; with false the
         * current one is returned unchanged.
         */
        fun instance(isNew: Boolean = false): Login {
            if (isNew) {
                instance = Login()
            }

            return instance
        }
    }

    /**
     * Builds the multipart POST body from every non-null parameter set on instance(), read in the
     * order device, Facebook, Google, user, LINE, then sends it to url with the listener routing
     * below. When several sets are present, parts from each are added, and cert and appId end with
     * the value from the last of the first four that is set.
     */
    private fun callLogin(
        mContext: Context? = null,
        url: String,
        listener: ResponseListener? = null,
        listenerParse: Response<*>? = null,
        service: Class<*>? = null
    ) {
        // cert stays false and appId empty unless a device, Facebook, Google or user set is
        // present; the LINE block changes neither.
        var cert = false
        var appId = ""
        val params = HttpParams()

        instance().paramsDevice?.let { model ->
            cert = model.cert

            model.appId?.let {
                params.addPart("app_id", it)
            }

            val prefix = model.prefix
            // client_version needs a context, a versionName and a prefix: prefix "a-" with
            // versionName "2.3.1" gives "a-2.3.1", and if any of them is null the part is left
            // out.
            mContext?.let {
                val packageInfo = mContext.packageManager
                    .getPackageInfo(mContext.packageName, 0)

                packageInfo
                    .versionName?.let { version ->
                        prefix?.let {
                            params.addPart("client_version", "$prefix$version")
                        }
                    }
            }

            model.uuid?.let {
                params.addPart("uuid", it)
            }

            // os and platform describe the running device, for example "android 13" and the
            // manufacturer followed by the model.
            params.addPart(
                "os",
                "android ${Build.VERSION.RELEASE}"
            )

            params.addPart(
                "platform",
                "${Build.MANUFACTURER} ${Build.MODEL}"
            )

            model.sponsorId?.let {
                params.addPart("sponsorId", it)
            }

            model.deviceToken?.let {
                params.addPart("device_token", it)
            }

            // Unlike the nullable fields above, these are added whatever their value.
            params.addPart("device_noti_enable", model.device_noti_enable)
            params.addPart("notification", model.notification)

            model.macAddress?.let {
                params.addPart("mac_address", it)
            }

            model.carrier?.let {
                params.addPart("carrier", it)
            }

            model.contactNumber?.let {
                params.addPart("contact_number", it)
            }

            params.addPart("transfer_points", model.transfer_points)
            // Unlike the Facebook, Google and user blocks, the device block sends device_locale
            // even when locale is "-".
            params.addPart("device_locale", model.locale)

            model.appId?.let {
                appId = it
            }

            // Extra key-value pairs are appended after the fixed parts; map is used only for the
            // addPart side effect and its result is discarded.
            model.params?.keyValueModels?.let { list ->
                list.map { value ->
                    params.addPart(value.key, value.value)
                }
            }
        }

        instance().paramsFb?.let { model ->
            cert = model.cert

            model.appId?.let {
                params.addPart("app_id", it)
            }

            val prefix = model.prefix
            mContext?.let {
                val packageInfo = mContext.packageManager
                    .getPackageInfo(mContext.packageName, 0)

                packageInfo
                    .versionName?.let { version ->
                        prefix?.let {
                            params.addPart("client_version", "$prefix$version")
                        }
                    }
            }

            model.uuid?.let {
                params.addPart("uuid", it)
            }

            params.addPart(
                "os",
                "android ${Build.VERSION.RELEASE}"
            )

            params.addPart(
                "platform",
                "${Build.MANUFACTURER} ${Build.MODEL}"
            )

            model.sponsorId?.let {
                params.addPart("sponsorId", it)
            }

            // The Facebook token goes out as access_token; apart from this part and the locale
            // check, the block matches the device one.
            model.fbToken?.let {
                params.addPart("access_token", it)
            }

            model.deviceToken?.let {
                params.addPart("device_token", it)
            }

            params.addPart("device_noti_enable", model.device_noti_enable)
            params.addPart("notification", model.notification)

            model.macAddress?.let {
                params.addPart("mac_address", it)
            }

            model.carrier?.let {
                params.addPart("carrier", it)
            }

            model.contactNumber?.let {
                params.addPart("contact_number", it)
            }

            params.addPart("transfer_points", model.transfer_points)

            // When locale equals "-", no device_locale part is sent.
            if (model.locale != "-")
                params.addPart("device_locale", model.locale)

            model.appId?.let {
                appId = it
            }

            model.params?.keyValueModels?.let { list ->
                list.map { value ->
                    params.addPart(value.key, value.value)
                }
            }
        }

        instance().paramsGg?.let { model ->
            cert = model.cert

            model.appId?.let {
                params.addPart("app_id", it)
            }

            val prefix = model.prefix
            mContext?.let {
                val packageInfo = mContext.packageManager
                    .getPackageInfo(mContext.packageName, 0)

                packageInfo
                    .versionName?.let { version ->
                        prefix?.let {
                            params.addPart("client_version", "$prefix$version")
                        }
                    }
            }

            model.uuid?.let {
                params.addPart("uuid", it)
            }

            params.addPart(
                "os",
                "android ${Build.VERSION.RELEASE}"
            )

            params.addPart(
                "platform",
                "${Build.MANUFACTURER} ${Build.MODEL}"
            )

            model.sponsorId?.let {
                params.addPart("sponsorId", it)
            }

            // The Google token goes out as id_token, the same field name the LINE block uses for
            // its own id_token.
            model.ggToken?.let {
                params.addPart("id_token", it)
            }

            model.deviceToken?.let {
                params.addPart("device_token", it)
            }

            params.addPart("device_noti_enable", model.device_noti_enable)
            params.addPart("notification", model.notification)

            model.macAddress?.let {
                params.addPart("mac_address", it)
            }

            model.carrier?.let {
                params.addPart("carrier", it)
            }

            model.contactNumber?.let {
                params.addPart("contact_number", it)
            }

            params.addPart("transfer_points", model.transfer_points)

            if (model.locale != "-")
                params.addPart("device_locale", model.locale)

            model.appId?.let {
                appId = it
            }

            model.params?.keyValueModels?.let { list ->
                list.map { value ->
                    params.addPart(value.key, value.value)
                }
            }
        }

        instance().paramsUser?.let { model ->
            cert = model.cert

            model.appId?.let {
                params.addPart("app_id", it)
            }

            val prefix = model.prefix
            mContext?.let {
                val packageInfo = mContext.packageManager
                    .getPackageInfo(mContext.packageName, 0)

                packageInfo
                    .versionName?.let { version ->
                        prefix?.let {
                            params.addPart("client_version", "$prefix$version")
                        }
                    }
            }

            model.uuid?.let {
                params.addPart("uuid", it)
            }

            params.addPart(
                "os",
                "android ${Build.VERSION.RELEASE}"
            )

            params.addPart(
                "platform",
                "${Build.MANUFACTURER} ${Build.MODEL}"
            )

            model.sponsorId?.let {
                params.addPart("sponsorId", it)
            }

            // Username and password are each added only when non-null.
            model.username?.let {
                params.addPart("username", it)
            }

            model.password?.let {
                params.addPart("password", it)
            }

            model.deviceToken?.let {
                params.addPart("device_token", it)
            }

            params.addPart("device_noti_enable", model.device_noti_enable)
            params.addPart("notification", model.notification)

            model.macAddress?.let {
                params.addPart("mac_address", it)
            }

            model.carrier?.let {
                params.addPart("carrier", it)
            }

            model.contactNumber?.let {
                params.addPart("contact_number", it)
            }

            params.addPart("transfer_points", model.transfer_points)

            if (model.locale != "-")
                params.addPart("device_locale", model.locale)

            model.appId?.let {
                appId = it
            }

            model.params?.keyValueModels?.let { list ->
                list.map { value ->
                    params.addPart(value.key, value.value)
                }
            }
        }

        // The LINE block adds only these three parts, with no os, platform, uuid or
        // client_version, and leaves cert and appId untouched.
        instance().paramsLine?.let { model ->
            model.appId?.let {
                params.addPart("app_id", it)
            }

            model.line_access_token?.let {
                params.addPart("line_access_token", it)
            }

            model.id_token?.let {
                params.addPart("id_token", it)
            }
        }

        // Sends to the URL chosen in callback, with the parts and appId gathered above and POST as
        // the method.
        val builder = HttpRequest.Builder(
            mContext,
            url,
            object : ResponseListener() {
                override fun onSuccessfully(response: BzbsResponse) {
                    // Attach the resume result to the login response when it was requested
                    resumeVersion?.let {
                        // The login result must be a JSON object or the constructor throws. For a
                        // result {"token":"t"} the listener gets
                        // {"token":"t","bzbs_version":{...}}, with the resume JSON nested as an
                        // object, not as a string.
                        val json = JSONObject(response.result)
                        json.put("bzbs_version", it)

                        response.result = json.toString()
                    }

                    // Success goes to listener when it is set; otherwise, only when service is
                    // non-null, responseGeneric handles it with listenerParse. With neither, the
                    // response is dropped.
                    listener
                        ?.onSuccessfully(response)
                        ?: service?.let {
                            responseGeneric(response, listenerParse, service)
                        }
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)

                    // Failures follow the same order but reach listenerParse directly, without
                    // going through responseGeneric.
                    listener
                        ?.onFailure(response)
                        ?: service?.let {
                            listenerParse
                                ?.onFailure(response)
                        }
                }
            })
            .params(params)
            .appId(appId)
            .method(HttpRequest.HttpMethod.POST)

        // The token header reads this object's paramsFb and paramsGg, not instance(). It uses the
        // Facebook bzbsToken when non-null, else the Google one, else null, so device, user and
        // LINE tokens are never sent here.
        builder.tokenHeader(
            paramsFb?.bzbsToken?.let {
                paramsFb?.bzbsToken
            } ?: run {
                paramsGg?.bzbsToken
            }
        )

        // cert, taken from the last non-LINE parameter set read above, sets the sslPinning flag
        // before the builder is finished.
        builder.sslPinning(cert)
            .build()
    }
}
