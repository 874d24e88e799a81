@file:JvmName("ActionPref")

package com.pelleren.sdk.action.pref

import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.model.market_place.detail.Picture
import com.pelleren.sdk.action.model.point.PointModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.utils.createTokenShuffle
import com.orhanobut.hawk.Hawk

/*
 * The sdk's stored session: login, tokens, profile, points and version, one Hawk key each. Values
 * are kept in memory too, so that a model read here, changed and saved again stays the same object.
 * Reads before Hawk is built (ServiceUtils.initialBzbsApplication) give null.
 */

private const val KEY_LOGIN = "sdk_login"
private const val KEY_TOKEN = "sdk_token"
private const val KEY_TOKEN_FCM = "sdk_token_fcm"
private const val KEY_WALLET_TOKEN = "sdk_wallet_token"
private const val KEY_PROFILE = "sdk_profile"
private const val KEY_POINT = "sdk_point"
private const val KEY_VERSION = "sdk_version"
private const val KEY_PICTURES = "sdk_pictures"
private const val KEY_NEXT_RESUME = "sdk_next_resume"
private const val KEY_WELCOME_PAGE_TIME_SV = "sdk_welcome_page_time_sv"
private const val KEY_WELCOME_PAGE_TIME_LOCALE_CHECK = "sdk_welcome_page_time_locale_check"

private val memory = HashMap<String, Any?>()

@Suppress("UNCHECKED_CAST")
private fun <T> read(key: String): T? = synchronized(memory) {
    if (memory.containsKey(key)) return memory[key] as T?
    if (!Hawk.isBuilt()) return null
    return Hawk.get<T>(key).also { memory[key] = it }
}

private fun write(key: String, value: Any?) {
    synchronized(memory) { memory[key] = value }
    if (!Hawk.isBuilt()) return
    if (value == null) Hawk.delete(key) else Hawk.put(key, value)
}

object Action {
    /** Forgets the stored session (at logout). */
    @JvmStatic
    fun clearData() {
        listOf(
            KEY_LOGIN, KEY_TOKEN, KEY_TOKEN_FCM, KEY_WALLET_TOKEN, KEY_PROFILE, KEY_POINT, KEY_VERSION,
            KEY_PICTURES, KEY_NEXT_RESUME, KEY_WELCOME_PAGE_TIME_SV, KEY_WELCOME_PAGE_TIME_LOCALE_CHECK
        ).forEach { write(it, null) }
    }
}

// Login

fun getLogin(): LoginModel? = read(KEY_LOGIN)

@get:JvmName("loginValue")
val login: LoginModel?
    get() = getLogin()

@JvmName("saveLogin")
fun save(login: LoginModel?) = write(KEY_LOGIN, login)

@JvmName("saveLoginOf")
fun LoginModel?.save() = save(this)

// Tokens

/** The session token, "" without one. */
fun getToken(): String = read<String>(KEY_TOKEN).orEmpty()

@get:JvmName("tokenValue")
@set:JvmName("tokenSet")
var token: String
    get() = getToken()
    set(value) = saveToken(value)

fun saveToken(token: String?) = write(KEY_TOKEN, token)

@JvmName("saveTokenOf")
fun String?.saveToken() = saveToken(this)

/** The token in the form the web shop takes (createTokenShuffle); null without a token. */
fun getTokenShuffle(): String? = getToken().takeIf { it.length > 5 }?.createTokenShuffle()

@get:JvmName("tokenShuffleValue")
val tokenShuffle: String
    get() = getTokenShuffle().orEmpty()

/** The push token, "" without one. */
fun getTokenFCM(): String = read<String>(KEY_TOKEN_FCM).orEmpty()

@get:JvmName("tokenFCMValue")
val tokenFCM: String
    get() = getTokenFCM()

fun saveTokenFCM(token: String?) = write(KEY_TOKEN_FCM, token)

fun String?.saveWToken() = write(KEY_WALLET_TOKEN, this)

// Profile

fun getProfile(): ProfileModel? = read(KEY_PROFILE)

@get:JvmName("profileValue")
val profile: ProfileModel?
    get() = getProfile()

@JvmName("saveProfile")
fun save(profile: ProfileModel?) = write(KEY_PROFILE, profile)

@JvmName("saveProfileOf")
fun ProfileModel?.save() = save(this)

// Points

fun getPoint(): PointModel? = read(KEY_POINT)

@get:JvmName("pointValue")
val point: PointModel?
    get() = getPoint()

@JvmName("savePoint")
fun save(point: PointModel?) = write(KEY_POINT, point)

@JvmName("savePointOf")
fun PointModel?.save() = save(this)

// Version

fun getVersion(): LoginModel.VersionBean? = read(KEY_VERSION)

@get:JvmName("versionValue")
val version: LoginModel.VersionBean?
    get() = getVersion()

@JvmName("saveVersion")
fun save(version: LoginModel.VersionBean?) = write(KEY_VERSION, version)

@JvmName("saveVersionOf")
fun LoginModel.VersionBean?.save() = save(this)

/** The pictures of the campaign on screen. */
@JvmName("savePicturesOf")
fun List<Picture>?.save() = write(KEY_PICTURES, this?.let { ArrayList(it) })

/** When the app is to resume the session next (milliseconds). */
fun getNextResume(): Long = read(KEY_NEXT_RESUME) ?: 0L

fun saveNextResume(time: Long) = write(KEY_NEXT_RESUME, time)

/** The server's welcome page count, as last stored. */
@get:JvmName("welcomePageTimeSvValue")
val welcomePageTimeSv: Int?
    get() = read(KEY_WELCOME_PAGE_TIME_SV)

fun Int?.saveWelcomePageTimeSv() = write(KEY_WELCOME_PAGE_TIME_SV, this)

fun Int.saveWelcomePageTimeLocaleCheck() = write(KEY_WELCOME_PAGE_TIME_LOCALE_CHECK, this)
