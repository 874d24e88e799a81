/*
 * Extension functions convert a Facebook profile JSON object or a Google sign-in account into a
 * SocialRegisterModel with a provider type string. The JSON path reads each key separately and
 * replaces it with an empty string when it is missing or unreadable. The Google path routes every
 * account field through value().
 */
@file:JvmName("SocialRegisterModelKt")

package com.pelleren.burgerking.model

import com.pelleren.sdk.utils.value
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.json.JSONException
import org.json.JSONObject

/**
 * Each key gives its string when present, or "" when absent or when getString throws
 * JSONException. For example, {"name":"A"} gives name "A" and email "". id is always null.
 */
fun JSONObject.mapToRegisterFbModel(fbAccessToken: String?): SocialRegisterModel {
    return SocialRegisterModel(
            id = null,
            name = try {
                if (has("name")) {
                    getString("name")
                } else {
                    ""
                }
            } catch (e: JSONException) {
                ""
            },
            gender = try {
                if (has("gender")) {
                    getString("gender")
                } else {
                    ""
                }
            } catch (e: JSONException) {
                ""
            },
            email = try {
                if (has("email")) {
                    getString("email")
                } else {
                    ""
                }
            } catch (e: JSONException) {
                ""
            },
            firstName = try {
                if (has("first_name")) {
                    getString("first_name")
                } else {
                    ""
                }
            } catch (e: JSONException) {
                ""
            },
            lastName = try {
                if (has("last_name")) {
                    getString("last_name")
                } else {
                    ""
                }
            } catch (e: JSONException) {
                ""
            },
            accessToken = fbAccessToken,
            type = "facebook"
    )
}

/**
 * A null receiver is accepted. gender is fixed to "" and the idToken becomes the accessToken.
 */
fun GoogleSignInAccount?.mapToRegisterGoogleModel(): SocialRegisterModel {
    return SocialRegisterModel(
            id = this?.id.value(),
            name = this?.displayName.value(),
            firstName = this?.givenName.value(),
            lastName = this?.familyName.value(),
            email = this?.email.value(),
            gender = "",
            accessToken = this?.idToken.value(),
            type = "google"
    )
}
