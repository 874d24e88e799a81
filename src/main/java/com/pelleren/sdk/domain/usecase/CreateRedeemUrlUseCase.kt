/*
 * Builds the redeem web address for a campaign from a template URL. Placeholders are filled in,
 * optional color, size and quantity become query parameters, and a shuffled token, return address,
 * theme, locale and optional app id are appended. An empty template yields an empty string.
 */
package com.pelleren.sdk.domain.usecase

import android.os.Build

import com.pelleren.sdk.utils.createTokenShuffle

class CreateRedeemUrlUseCase {
    fun execute(
        url:String,
        campaignId:String,
        appId:String?,
        color:String?,
        size:String?,
        quantity:String?,
        locale:String,
        userId:String,
        tokenBzbs:String?,
        theme:String,
        scheme:String,
        walletCard:String? = null
    ):String {

        // A null tokenBzbs becomes the string "null" before shuffling.
        val token = createTokenShuffle(tokenBzbs.toString())
        if (url != "") {
            // The imei and deviceId placeholders are emptied, while model, locale and userId are
            // filled in both their angle and brace forms.
            var result = "$url&id=$campaignId"
                .replace(Regex("<imei>"), "")
                .replace(Regex("<deviceId>"), "")
                .replace(Regex("<model>"), Build.MODEL)
                .replace("{model}", Build.MODEL)
                .replace(Regex("<device_locale>"), locale)
                .replace("{device_locale}", locale)
                .replace(Regex("<userId>"), userId)
                .replace("{userId}", userId)
                .replace("{CampaignId}", campaignId)
            walletCard?.let {
                result = result.replace("{walletcard}",walletCard)
            }

            // A null or empty color, size or quantity adds nothing.
            var params = ""
            color?.let {
                if (color != "") {
                    params += "&type=$color"
                }
            }
            size?.let {
                if (size != "") {
                    params += "&size=$size"
                }
            }
            quantity?.let {
                if (quantity != "") {
                    params += "&qty=$quantity"
                }
            }
            if (!result.startsWith("https://") &&
                !result.startsWith("http://")
            ) {
                result = "http://$result"
            }
            result = if (result.contains("?"))
                "$result&token=$token$params&return_url=${scheme.replace("//","")}//views/index?id=$campaignId&header=false"
            else
                "$result?token=$token$params&return_url=${scheme.replace("//","")}//views/index?id=$campaignId&header=false"
            result = "$result&theme=$theme"
            result = "$result&locale=$locale"
            // The app id parameter is added only when appId is non-null, whereas theme and locale
            // are always added.
            result = if (appId != null) {
                "$result&YOUR_APP_ID=$appId"
            } else {
                result
            }
            return result
        }

        return ""
    }
}
