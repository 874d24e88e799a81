/*
 * Routes an incoming deep link URI to the login or main screen. It first unwraps an optional
 * nested target_url. It then tests the whole URI string, ignoring case, for keywords in a fixed
 * order: locationId, setuppin, selectbranch, target_page, then id. The first match decides the
 * route, and values are passed on as Bundle extras. In most routes, whether the stored token is
 * empty decides between login and main, and the activity finishes after handing off. When the
 * intent has no data, no route runs and finish is not called.
 */
package com.pelleren.burgerking.ui.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelleren.burgerking.utils.intentLogin
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.burgerking.utils.intentMainWithConfig
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.utils.Logg
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.value

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logg.d("Deep linking: DeepLinkActivity")

        var data: Uri? = intent.data
        if (data != null) {
            var dataStr: String? = data.toString()

            Logg.d("Deep linking: $dataStr")

            // After unwrapping, data and dataStr refer to the inner URI, and every later check
            // runs on it, not on the outer link.
            if (dataStr!!.contains("target_url", true)) {
                data = Uri.parse(data.getQueryParameter("target_url").value())
                dataStr = data.toString()
            }

            // The checks match substrings anywhere in the URI, so order matters. "locationId" also
            // contains "id" and must be tested before the final id branch.
            if (dataStr.contains("locationId", true)) {
                val locationId = data.getQueryParameter("locationId")
                val locationName = data.getQueryParameter("name")
                val locationNameEN = data.getQueryParameter("nameen")
                // Only the id and name are required; a missing nameen is stored as a null extra.
                if (locationId != null && locationName != null) {
                    val bundle = Bundle()
                    bundle.putString("extra_location_id", locationId)
                    bundle.putString("extra_name", locationName)
                    bundle.putString("extra_name_en", locationNameEN)
                    intentMainWithConfig(data = bundle)
                    finish()
                } else {
                    handleNothing()
                }
            } else if (dataStr.contains("setuppin", true)) {
                var userName = data.getQueryParameter("username")
                val refCode = data.getQueryParameter("refcode")
                val email = data.getQueryParameter("email")
                // A link needs a refcode and either a username or an email. For example,
                // email=a@b&refcode=R with no username logs in as "a@b".
                if ((email != null || userName != null) && refCode != null) {
                    if (userName == null) {
                        userName = email
                    }
                    intentLogin(
                        userName = userName,
                        refCode = refCode
                    )
                    finish()
                } else {
                    handleNothing()
                }
            } else if (dataStr.contains("selectbranch", true)) {
                handleOpenTargetPageWithID("selectbranch")
            } else if (dataStr.contains("target_page", true)) {
                val targetPageName: String? = data.getQueryParameter("target_page")
                if (targetPageName != null && targetPageName.contains("/", true)) {
                    // For example, target_page=promo/42 splits into ["promo", "42"] and opens page
                    // promo with id 42. A value with three parts, such as a/b/c, keeps only "a".
                    val targetPageNameArray = targetPageName.split("/")
                    if (targetPageNameArray.size == 2) {
                        handleOpenTargetPageWithID(
                            targetPageNameArray[0],
                            targetPageNameArray[1]
                        )
                    } else if (targetPageNameArray.isNotEmpty()) {
                        handleOpenTargetPageWithID(targetPageNameArray[0])
                    } else {
                        intentMain()
                        finish()
                    }
                } else if (targetPageName != null) {
                    // A value with no slash is used whole as the page name, with no id.
                    handleOpenTargetPageWithID(targetPageName)
                } else {
                    intentMain()
                    finish()
                }
            } else if (dataStr.contains("id", true)) {
                val id: String = data.getQueryParameter("id").value()
                handleCampaignDetail(id)
            } else {
                handleNothing()
            }
        }
    }

    /**
     * Both branches put the page name into a bundle, adding the campaign id only when one is
     * given. With an empty token the bundle goes to login; otherwise it goes to main.
     */
    private fun handleOpenTargetPageWithID(targetPage: String, id: String? = null) {
        if (id != null) {
            val bundle = Bundle()
            bundle.putString("extra_deeplink_page", targetPage)
            bundle.putString("extra_campaign_id", id)
            if (emptyOrNull(token)) {
                intentLogin(data = bundle)
                finish()
            } else {
                intentMainWithConfig(data = bundle)
                finish()
            }
        } else {
            val bundle = Bundle()
            bundle.putString("extra_deeplink_page", targetPage)
            if (emptyOrNull(token)) {
                intentLogin(data = bundle)
                finish()
            } else {
                intentMainWithConfig(data = bundle)
                finish()
            }
        }
    }

    private fun handleCampaignDetail(id: String?) {
        Logg.d("Deep linking: open #$id")
        // Without a token, login is opened with the campaign id even when that id is empty. The
        // empty-id check applies only to logged-in users.
        if (emptyOrNull(token)) {
            val bundle = Bundle()
            bundle.putString("extra_campaign_id", id)
            intentLogin(data = bundle)
            finish()
        } else {
            if (emptyOrNull(id)) {
                intentMain()
                finish()
            } else {
                val bundle = Bundle()
                bundle.putString("extra_campaign_id", id)
                intentMainWithConfig(data = bundle)
                finish()
            }
        }
    }

    /**
     * This is the fallback for links that match no route or lack required parameters.
     */
    private fun handleNothing() {
        Logg.d("Deep linking: open nothing")
        if (notEmptyOrNull(token)) {
            intentMain()
        } else {
            intentLogin()
        }
        finish()
    }

}
