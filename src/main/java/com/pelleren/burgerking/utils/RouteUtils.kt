/*
 * Collects the app's navigation helpers. Context and Activity extensions build an Intent for a
 * screen, pack its arguments as extras and start it, and factory functions create fragments with
 * their argument bundles. The string keys written here must match the keys the target screens
 * read. Enum arguments travel as ordinals, so renaming a key or reordering an enum changes what
 * the receiving side gets without any compile error. Some helpers start an activity for a result
 * with a ConstantApp request code, which the calling Activity must handle in onActivityResult. The
 * logout helpers also clear stored session data through the pref functions and clearCache.
 */
package com.pelleren.burgerking.utils

import com.pelleren.burgerking.ConstantApp
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.ChangePinModel
import com.pelleren.burgerking.model.ContactNumberResultModel
import com.pelleren.burgerking.model.Level
import com.pelleren.burgerking.model.LocationModel
import com.pelleren.burgerking.pref.clearSavedBranch
import com.pelleren.burgerking.pref.isSkipLogin
import com.pelleren.burgerking.pref.saveDefaultAddress
import com.pelleren.burgerking.pref.saveFbId
import com.pelleren.burgerking.pref.saveGoogleId
import com.pelleren.burgerking.pref.saveGuestFirstName
import com.pelleren.burgerking.pref.saveGuestMobileNo
import com.pelleren.burgerking.pref.saveShowDialogLogout
import com.pelleren.burgerking.pref.saveSkipLogin
import com.pelleren.burgerking.pref.saveSkipUserId
import com.pelleren.burgerking.pref.saveTaxAddress
import com.pelleren.burgerking.ui.branch.activity.BranchActivity
import com.pelleren.burgerking.ui.branch.fragment.BranchFragment
import com.pelleren.burgerking.ui.catering.CateringActivity
import com.pelleren.burgerking.ui.catering.fragment.CateringFragment
import com.pelleren.burgerking.ui.checkout.activity.CheckoutActivity
import com.pelleren.burgerking.ui.checkout.fragment.DeliveryFragment
import com.pelleren.burgerking.ui.contact_us.ContactUsActivity
import com.pelleren.burgerking.ui.credit_card.activity.CreditCardActivity
import com.pelleren.burgerking.ui.credit_card.fragment.AddCreditCardFragment
import com.pelleren.burgerking.ui.credit_card.fragment.CreditCardFragment
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.dashboard.DashboardFragment
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodActivity
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodViewState
import com.pelleren.burgerking.ui.edit_account.EditAccountActivity
import com.pelleren.burgerking.ui.edit_account.fragment.EditAccountFragment
import com.pelleren.burgerking.ui.favorite.activity.FavoriteActivity
import com.pelleren.burgerking.ui.favorite.activity.OrderDetailActivity
import com.pelleren.burgerking.ui.favorite.fragment.FavoriteFragment
import com.pelleren.burgerking.ui.favorite.fragment.FavoriteListFragment
import com.pelleren.burgerking.ui.favorite.fragment.OrderDetailFragment
import com.pelleren.burgerking.ui.favorite.fragment.OrderHistoryListFragment
import com.pelleren.burgerking.ui.forgot_password.ForgotPasswordActivity
import com.pelleren.burgerking.ui.forgot_password.ForgotPasswordFragment
import com.pelleren.burgerking.ui.history.HistoryActivity
import com.pelleren.burgerking.ui.history.fragment.EarnFragment
import com.pelleren.burgerking.ui.history.fragment.PointExpiryFragment
import com.pelleren.burgerking.ui.history.fragment.RedeemedFragment
import com.pelleren.burgerking.ui.landing.LandingPageActivity
import com.pelleren.burgerking.ui.landing.fragment.LandingPageFragment
import com.pelleren.burgerking.ui.level_detail.LevelDetailActivity
import com.pelleren.burgerking.ui.level_detail.LevelDetailFragment
import com.pelleren.burgerking.ui.level_detail.LevelDetailTabFragment
import com.pelleren.burgerking.ui.login.GuestLoginActivity
import com.pelleren.burgerking.ui.login.LoginActivity
import com.pelleren.burgerking.ui.login_pin.LoginPinActivity
import com.pelleren.burgerking.ui.login_pin.fragment.LoginPinFragment
import com.pelleren.burgerking.ui.logout.LogoutFragment
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.market_detail.activity.MarketDetailActivity
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.market_detail.fragment.MarketDetailFragment
import com.pelleren.burgerking.ui.market_detail.fragment.MenuDetailFragment
import com.pelleren.burgerking.ui.market_list.MarketListFragment
import com.pelleren.burgerking.ui.market_list.fragment.MenuFragment
import com.pelleren.burgerking.ui.market_list.fragment.RewardListFragment
import com.pelleren.burgerking.ui.market_list.fragment.RewardsFragment
import com.pelleren.burgerking.ui.member_card.fragment.MemberCardFragment
import com.pelleren.burgerking.ui.more.MoreFragment
import com.pelleren.burgerking.ui.more_promotion.MorePromotionActivity
import com.pelleren.burgerking.ui.more_promotion.fragment.MorePromotionFragment
import com.pelleren.burgerking.ui.my_coupon.MyCouponActivity
import com.pelleren.burgerking.ui.my_coupon.fragment.MyCouponFragment
import com.pelleren.burgerking.ui.my_order.fragment.MyOrderFragment
import com.pelleren.burgerking.ui.notification.NotificationActivity
import com.pelleren.burgerking.ui.order_history.activity.OrderHistoryActivity
import com.pelleren.burgerking.ui.profile.AddressState
import com.pelleren.burgerking.ui.profile.ProfileActivity
import com.pelleren.burgerking.ui.profile.fragment.FragmentProfileEmptyAddress
import com.pelleren.burgerking.ui.profile.fragment.ProfileEditAddAddressFragment
import com.pelleren.burgerking.ui.profile.fragment.ProfileMapAddressFragment
import com.pelleren.burgerking.ui.profile.fragment.ProfileSelectAddressFragment
import com.pelleren.burgerking.ui.register.RegisterActivity
import com.pelleren.burgerking.ui.register.fragment.RegisterFragment
import com.pelleren.burgerking.ui.reward_delivery.RewardDeliveryActivity
import com.pelleren.burgerking.ui.reward_delivery.RewardDeliverySuccessActivity
import com.pelleren.burgerking.ui.search.SearchActivity
import com.pelleren.burgerking.ui.search.fragment.SearchFragment
import com.pelleren.burgerking.ui.setup_pin.SetupPinActivity
import com.pelleren.burgerking.ui.setup_pin.constants.ViewType
import com.pelleren.burgerking.ui.setup_pin.fragment.ConfirmPinFragment
import com.pelleren.burgerking.ui.setup_pin.fragment.SetupPinFragment
import com.pelleren.burgerking.ui.setup_pin.fragment.ValidateCurrentPinFragment
import com.pelleren.burgerking.ui.shopping_bag.ShoppingBagActivity
import com.pelleren.burgerking.ui.shopping_bag.ShoppingBagFragment
import com.pelleren.burgerking.ui.show_code.ShowCodeActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.burgerking.ui.store.StoreActivity
import com.pelleren.burgerking.ui.store.StoreDetailActivity
import com.pelleren.burgerking.ui.store.fragment.StoreDetailFragment
import com.pelleren.burgerking.ui.store.fragment.StoreListFragment
import com.pelleren.burgerking.ui.tax_invoice.TaxInvoiceActivity
import com.pelleren.burgerking.ui.tax_invoice.fragment.TaxInvoiceAddFragment
import com.pelleren.burgerking.ui.tax_invoice.fragment.TaxInvoiceFragment
import com.pelleren.burgerking.ui.term_and_conditions.TermAndConditionsActivity
import com.pelleren.burgerking.ui.tracking.TrackingActivity
import com.pelleren.burgerking.ui.tracking.fragment.TrackingFragment
import com.pelleren.burgerking.ui.tutorial.TutorialFragment
import com.pelleren.burgerking.ui.tutorial.TutorialItemFragment
import com.pelleren.burgerking.ui.webview.WebViewActivity
import com.pelleren.burgerking.ui.webview.fragment.WebViewFragment
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.action.model.redeem.RedeemModel
import com.pelleren.sdk.action.pref.Action
import com.pelleren.sdk.action.pref.profile
import com.pelleren.sdk.action.pref.saveTokenFCM
import com.pelleren.sdk.action.pref.token
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.model.LogoutParams
import com.pelleren.sdk.service.utils.ServiceUtils
import com.pelleren.sdk.service.utils.json
import com.pelleren.sdk.utils.clearActivity
import com.pelleren.sdk.utils.getMacAddress
import com.pelleren.sdk.utils.value
import com.facebook.login.LoginManager
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File

/**
 * Shared bundle keys for values passed between screens. fragmentMarketDetail, fragmentTutorialItem
 * and fragmentPinConfirm write with them, and the readers must use the same constants.
 */
object RouteUtils {
    val keyId = "id"
    val keyBuzzKey = "buzzKey"
    val keyTutorialItem = "tutorial_item"
    val keyConfirmPinModel = "KeyConfirmPinModel"
    val keyViewType = "KeyViewType"
    val keyUsername = "KeyUsername"
    val keyBiometricLogin = "KeyBiometricLogin"
    val keyConfig = "KeyConfig"
}

fun Context.intentDashboard() =
    startActivity(Intent(this, DashboardActivity::class.java))

fun Context.intentCatering() {
    startActivity(Intent(this, CateringActivity::class.java))
}

/**
 * All three extras are always written, so the register screen receives null for the two objects
 * when they are not passed; isSocialRegister has no default and must be given.
 */
fun Context.intentRegister(socialRegisterModel: String? = null, contactNumberResult : ContactNumberResultModel?=null, isSocialRegister : Boolean) =
    startActivity(
        Intent(this, RegisterActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putString("social_register_model",socialRegisterModel)
                    putParcelable("search_contact_number_result",contactNumberResult)
                    putBoolean("is_social_register", isSocialRegister)
                }
            )
        }
    )

/**
 * A Kotlin extension on Context compiles to a static method that takes the Context first, which
 * would give the same JVM signature as this wrapper. The JvmName gives Java callers a distinct
 * name, and the other JvmName wrappers below follow the same pattern.
 */
@JvmName("intentRegisterOf") fun intentRegister(context: Context, socialRegisterModel: String? = null, contactNumberResult: ContactNumberResultModel? = null, isSocialRegister: Boolean) =
    context.intentRegister(socialRegisterModel, contactNumberResult, isSocialRegister)

/**
 * The caller's bundle, when given, is merged into the extras before the intent passes through
 * clearActivity().
 */
fun Context.intentMain(data: Bundle? = null) =
    startActivity(
        Intent(this, MainActivity::class.java).apply {
            data?.let { putExtras(it) }
        }.clearActivity()
    )

/**
 * extra_cat_id is always written, as an empty string by default. Because data is merged
 * afterwards, a bundle that also holds extra_cat_id replaces catId.
 */
fun Context.intentMainWithConfig(catId: String = "", data: Bundle? = null) =
    startActivity(
        Intent(this, MainActivity::class.java).apply {
            putExtra("extra_cat_id", catId)
            data?.let { putExtras(it) }
        }.clearActivity()
    )

/**
 * When the user skipped login, the current profile user id is saved as the skip user id before the
 * login screen opens. Optional credentials are written only when non-null. data is merged last, so
 * its keys override the flags above; for example, a data bundle with extra_is_set_tier=true wins
 * over isSetTier=false.
 */
fun Context.intentLogin(withFacebook : Boolean = false,
                        userName:String?=null, password:String?=null, refCode:String?=null,
                        isSetTier:Boolean = false,
                        data: Bundle? = null) {

    if(isSkipLogin())
    {
        saveSkipUserId(profile?.userId.value())
    }

    startActivity(
        Intent(this, LoginActivity::class.java).apply {

            putExtras(
                Bundle().apply{
                    putBoolean("extra_with_facebook",withFacebook)
                    putBoolean("extra_is_set_tier",isSetTier)
                    userName?.let {it1->putString("extra_username",it1)}
                    password?.let {it1->putString("extra_password",it1)}
                    refCode?.let {it1->putString("extra_ref_code",it1)}
                }
            )
            data?.let { putExtras(it) }
        }.clearActivity()
    )
}

fun Context.intentGuestLogin(data: Bundle? = null) =
    startActivity(
        Intent(this, GuestLoginActivity::class.java).apply {
            data?.let { putExtras(it) }
        }
    )

/**
 * pagename defaults to an empty string, so the key is present unless null is passed explicitly.
 */
fun Context.intentCreditCard(pagename : String?= "") =
    startActivity(
        Intent(this, CreditCardActivity::class.java).apply {
            putExtras(
                Bundle().apply{
                    pagename?.let{
                            it1->putString("pagename",it1)
                    }

                }
            )
        }
    )

fun Context.intentMyCoupon() =
    startActivity(Intent(this, MyCouponActivity::class.java))

/**
 * Same extras and skip-login handling as intentLogin, except that no referral code is passed and
 * the intent is started as built, without clearActivity().
 */
fun Context.intentLoginNotClearActivity(withFacebook : Boolean = false,
                                        userName:String?=null, password:String?=null,
                                        isSetTier:Boolean = false,
                                        data: Bundle? = null) {

    if(isSkipLogin())
    {
        saveSkipUserId(profile?.userId.value())
    }

    startActivity(
        Intent(this, LoginActivity::class.java).apply {

            putExtras(
                Bundle().apply{
                    putBoolean("extra_with_facebook",withFacebook)
                    putBoolean("extra_is_set_tier",isSetTier)
                    userName?.let {it1->putString("extra_username",it1)}
                    password?.let {it1->putString("extra_password",it1)}
                }
            )
            data?.let { putExtras(it) }
        }
    )
}

/**
 * Full sign-out. It sends the logout call with the device MAC address and the current token, then
 * logs out of the Facebook SDK and clears cached SDK data. It also wipes the guest, social,
 * skip-login, branch, tax and default-address preferences and resets the logout-dialog flag.
 * Finally it restarts at the splash screen through clearActivity().
 */
fun Context.intentLogout() {
    BzbsInstance.logout().params(
        LogoutParams().apply{
            macAddress = getMacAddress()
            bzbsToken = token
        }
    ).callback(this)

    LoginManager.getInstance().logOut()
    clearCache()

    saveGuestFirstName(null)
    saveGuestMobileNo(null)

    saveFbId(null)
    saveGoogleId(null)
    saveSkipLogin(false)

    clearSavedBranch()

    saveTaxAddress(null)
    saveDefaultAddress(null)
    saveShowDialogLogout(false)
    startActivity(
        Intent(this, SplashActivity::class.java).clearActivity()
    )
}

/**
 * Unlike intentLogout, this sends no token with the logout call, keeps the guest name, mobile
 * number and logout-dialog flag, and starts no screen. It ends by saving the Firebase messaging
 * token read from that task's result.
 */
fun Context.logout() {
    BzbsInstance.logout().params(
        LogoutParams().apply{
            macAddress = getMacAddress()
        }
    ).callback(this)

    LoginManager.getInstance().logOut()
    clearCache()
    saveFbId(null)
    saveGoogleId(null)
    saveSkipLogin(false)

    clearSavedBranch()

    saveTaxAddress(null)
    saveDefaultAddress(null)
    saveTokenFCM(FirebaseMessaging.getInstance().token.result.value())
}

fun Context.intentCheckout() =
    startActivity(Intent(this, CheckoutActivity::class.java))

/**
 * Declared on Activity because only an Activity can receive the result; the caller gets
 * REQUEST_SELECT_BRANCH_ADDRESS back in onActivityResult.
 */
fun Activity.intentBranch() =
    startActivityForResult(Intent(this, BranchActivity::class.java),ConstantApp.REQUEST_SELECT_BRANCH_ADDRESS)

@JvmName("intentBranchOf") fun intentBranch(activity: Activity) = activity.intentBranch()

/**
 * Each extra is written only when its argument is non-null; from a market model, only its extra
 * field is passed, under the key extra.
 */
fun Context.intentWebView(title:String?= null, url : String? = null, market : MarketDetailModel? = null) =
    startActivity(
        Intent(this,WebViewActivity::class.java).apply{
            putExtras(
                Bundle().apply {
                    title?.let {it1->putString("title",it1)}
                    url?.let {it1->putString("url",it1)}
                    market?.let{it1-> putString("extra",it1.extra)}
                }
            )
        }
    )

fun Context.intentStore() = startActivity(Intent(this, StoreActivity::class.java))

fun Context.intentTracking() = startActivity(Intent(this, TrackingActivity::class.java))

fun Context.intentFavorite() = startActivity(Intent(this, FavoriteActivity::class.java))

fun Context.intentOrderHistory() = startActivity(Intent(this, OrderHistoryActivity::class.java))

fun Context.intentContactUs() = startActivity(Intent(this, ContactUsActivity::class.java))

fun Context.intentOrderDetail(data: Bundle? = null) =
    startActivity(
        Intent(this, OrderDetailActivity::class.java).apply {
            data?.let { this@apply.putExtras(it) }
        }
    )

/**
 * campaign_key goes through value() before it is stored, while a null id is stored as null;
 * isFavourite is written only when non-null.
 */
fun Context.intentMenuDetail(id: String?, campaign_key: String? = "",isFavourite : Boolean? =false) =
    startActivity(
        Intent(this, MenuDetailActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putString("ID", id)
                    putString("campaign_key", campaign_key.value())
                    isFavourite?.let { putBoolean("isFavourite", it) }

                }
            )
        }
    )

/**
 * The model is serialised with json() and sent as a string under json; a null model stores a null
 * string. One-argument calls such as the Java wrapper below resolve to the defaulted overload
 * above, since this one takes two arguments.
 */
fun Context.intentMenuDetail(id: String?, model : MarketDetailModel?) =
    startActivity(
        Intent(this, MenuDetailActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    val modelJson = model?.json()
                    putString("ID", id)
                    putString("json", modelJson)
                }
            )
        }
    )

/**
 * With a single id argument, Kotlin picks this overload over the next one because a match that
 * needs no default values is more specific, so is_earn_rewards is then absent rather than false.
 */
fun Context.intentMarketDetail(id: String?) =
    startActivity(
        Intent(this, MarketDetailActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putString("ID", id)
                }
            )
        }
    )

fun Context.intentMarketDetail(id: String?, is_earn_rewards : Boolean = false) =
    startActivity(
        Intent(this, MarketDetailActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putString("ID", id)
                    putBoolean("is_earn_rewards", is_earn_rewards)
                }
            )
        }
    )

/**
 * Sends the id under ID and the serialised model under json; the fragment factory
 * fragmentMarketDetail stores its id under RouteUtils.keyId instead.
 */
fun Context.intentMarketDetail(id: String?, model: MarketDetailModel?) =
    startActivity(
        Intent(this, MarketDetailActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    val modelJson = model?.json()
                    putString("ID", id)
                    putString("json", modelJson)
                }
            )
        }
    )

@JvmName("intentMenuDetailOf") fun intentMenuDetail(context: Context, id: String?) = context.intentMenuDetail(id)

@JvmName("intentMenuDetailOfModel") fun intentMenuDetail(context: Context, id: String?, model: MarketDetailModel?) = context.intentMenuDetail(id, model)

@JvmName("intentMarketDetailOf") fun intentMarketDetail(context: Context, id: String?) = context.intentMarketDetail(id)

@JvmName("intentMarketDetailOfEarn") fun intentMarketDetail(context: Context, id: String?, isEarnRewards: Boolean) = context.intentMarketDetail(id, isEarnRewards)

@JvmName("intentMarketDetailOfModel") fun intentMarketDetail(context: Context, id: String?, model: MarketDetailModel?) = context.intentMarketDetail(id, model)

fun Context.intentMorePromotion(data: Bundle? = null) =
    startActivity(
        Intent(this, MorePromotionActivity::class.java).apply {
            data?.let { putExtras(it) }
        }
    )

/**
 * earn is always written, false by default.
 */
fun Context.intentPointHistory(earn: Boolean = false) =
    startActivity(
        Intent(this, HistoryActivity::class.java).apply {
            putExtra("earn", earn)
        }
    )

/**
 * A given bundle is modified in place and also receives isFirstAddress and isAddAddress. Without
 * one, a fresh bundle omits those two keys, so the profile screen does not receive them at all.
 * The state travels as its ordinal and must be mapped back with the same AddressState order.
 * Example: intentProfile(tag = 1) sends tag 1, isFromMain false, isFromMenu false and the ordinal
 * of ADD_EDIT.
 */
fun Context.intentProfile(tag: Int = 3, bundle: Bundle ?= null, isFirstAddress : Boolean = true, isAddAddress : Boolean = false, isFromMain : Boolean = false, isFromMenu : Boolean = false , state : AddressState = AddressState.ADD_EDIT) =
    startActivity(
        Intent(this, ProfileActivity::class.java).apply {

            (bundle?.apply{
                putInt("tag", tag)
                putBoolean("isFirstAddress", isFirstAddress)
                putBoolean("isAddAddress", isAddAddress)
                putBoolean("isFromMain", isFromMain)
                putBoolean("isFromMenu", isFromMenu)
                putInt("extra_state", state.ordinal)
            } ?: Bundle().apply {
                putInt("tag", tag)
                putBoolean("isFromMain", isFromMain)
                putBoolean("isFromMenu", isFromMenu)
                putInt("extra_state", state.ordinal)
            }).also {
                putExtras(it)
            }
        }
    )

/**
 * Same extras as intentProfile, but started for a result; requestCode defaults to 0, which the
 * calling Activity sees in onActivityResult.
 */
fun Activity.intentProfileWithResult(tag: Int = 3, bundle: Bundle ?= null, isFirstAddress : Boolean = true, isAddAddress : Boolean = false, isFromMain : Boolean = false, isFromMenu : Boolean = false , state : AddressState = AddressState.ADD_EDIT, requestCode : Int = 0) =
    startActivityForResult(
        Intent(this, ProfileActivity::class.java).apply {

            (bundle?.apply{
                putInt("tag", tag)
                putBoolean("isFirstAddress", isFirstAddress)
                putBoolean("isAddAddress", isAddAddress)
                putBoolean("isFromMain", isFromMain)
                putBoolean("isFromMenu", isFromMenu)
                putInt("extra_state", state.ordinal)
            } ?: Bundle().apply {
                putInt("tag", tag)
                putBoolean("isFromMain", isFromMain)
                putBoolean("isFromMenu", isFromMenu)
                putInt("extra_state", state.ordinal)
            }).also {
                putExtras(it)
            }
        }, requestCode
    )

/**
 * The bundle is always attached, and it is empty when data is null.
 */
fun Context.intentStoreDetail(data: String? = null) =
    startActivity(
        Intent(this, StoreDetailActivity::class.java).apply {
            putExtras(Bundle().apply {
                data?.let {
                    putString("data", it)
                }
            })
        }
    )

/**
 * extra-market-id is written even when id is null.
 */
fun Context.intentRewardDelivery(id: String? = null) =
    startActivity(
        Intent(this, RewardDeliveryActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("extra-market-id", id)
            })
        }
    )

fun Context.intentLandingPage() =
    startActivity(Intent(this, LandingPageActivity::class.java))

fun Context.intentNotification() =
    startActivity(Intent(this, NotificationActivity::class.java))

/**
 * The result arrives in the calling Activity under REQUEST_NOTIFICATION.
 */
fun Activity.intentNotificationForResult() =
    startActivityForResult(Intent(this, NotificationActivity::class.java),ConstantApp.REQUEST_NOTIFICATION)

/**
 * let returns the same intent after adding the single isChangeDeliveryAddress flag.
 */
fun Context.intentShoppingBag(isChangeDeliveryAddress : Boolean = false) =
    startActivity(
        Intent(this, ShoppingBagActivity::class.java).let {
            it.putExtras(
                Bundle().also {
                    it.putBoolean("isChangeDeliveryAddress",isChangeDeliveryAddress)
                }
            )
            it
        }
    )

/**
 * type defaults to term and is written under the key type.
 */
fun Context.intentTermAndConditions(type : String = "term") =
    startActivity(Intent(this,TermAndConditionsActivity::class.java).apply {
        putExtra("type",type)
    })

/**
 * Any exception from parsing or starting the view intent, such as when no app handles the URI, is
 * caught and printed, so failures are not thrown to the caller.
 */
fun Context.intentBrowser( url : String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }catch (e: Exception){
        println("Invalid url: $url (${e.message})")
    }
}

@JvmName("intentBrowserOf") fun intentBrowser(context: Context, url: String) = context.intentBrowser(url)

fun Context.intentLevelDetail() {
    startActivity(
        Intent(this, LevelDetailActivity::class.java)
    )
}

/**
 * The receiver is cast to Activity, so calling this from a non-Activity Context throws
 * ClassCastException; the result comes back under REQUEST_SET_UP_PIN.
 */
fun Context.startSetupPin(viewType: String, isFromMenu: Boolean? = false) {
    val intent = SetupPinActivity.newIntent(this, viewType,isFromMenu)
    (this as Activity).startActivityForResult(
        intent,
        ConstantApp.REQUEST_SET_UP_PIN
    )
}

fun Context.intentLoginPin(bundle: Bundle? = null) =
    startActivity(
        Intent(this, LoginPinActivity::class.java).apply {

            bundle?.let {
                putExtras(it)
            }
        }
    )

/**
 * type defaults to 1 and is passed as campaign-type.
 */
fun Context.intentRedeemSuccess(type : Int = 1) =
    startActivity(
        Intent(this, RewardDeliverySuccessActivity::class.java).apply {
            putExtra("campaign-type",type)
        }
    )

/**
 * Optional values are added only when non-null. Then data is merged, and then extra_address and
 * extra_state are written. Because later puts overwrite earlier ones, a data bundle holding
 * extra_json replaces json, while extra_address and extra_state always keep the argument values.
 * The method and the state are sent as enum ordinals.
 */
fun Context.intentDeliveryMethod(
    json: String? = null,
    state: DeliveryMethodViewState,
    initialMethod: DeliveryMethod? = null,
    data: Bundle? = null,
    locationId: String? = null,
    locationModel: LocationModel? = null,
    deliveryAddressJson: String? = null
) =
    startActivity(
        Intent(this, DeliveryMethodActivity::class.java).apply {
            json?.let { putExtra("extra_json", it) }
            initialMethod?.let { putExtra("extra_method", it.ordinal) }
            locationId?.let { putExtra("extra_location_id", it) }
            locationModel?.let { putExtra("LOCATION_MODEL", it) }
            data?.let { putExtras(it) }
            deliveryAddressJson?.let { putExtra("extra_address", it) }

            putExtra("extra_state", state.ordinal)
        }
    )

/**
 * Same extras and ordering as intentDeliveryMethod, started with REQUEST_DELIVERY so the calling
 * Activity receives the outcome.
 */
fun Activity.intentDeliveryMethodForResult(
    json: String? = null,
    state: DeliveryMethodViewState,
    initialMethod: DeliveryMethod? = null,
    data: Bundle? = null,
    locationId: String? = null,
    locationModel: LocationModel? = null,
    deliveryAddressJson: String? = null
) =
    startActivityForResult(
        Intent(this, DeliveryMethodActivity::class.java).apply {
            json?.let { putExtra("extra_json", it) }
            initialMethod?.let { putExtra("extra_method", it.ordinal) }
            locationId?.let { putExtra("extra_location_id", it) }
            locationModel?.let { putExtra("LOCATION_MODEL", it) }
            data?.let { putExtras(it) }
            deliveryAddressJson?.let { putExtra("extra_address", it) }
            putExtra("extra_state", state.ordinal)
        }, ConstantApp.REQUEST_DELIVERY
    )

/**
 * Both overloads serialise their model with json() and pass a source tag along with it: src_detail
 * here and src_purchase in the overload below.
 */
fun Context.intentShowCode(marketDetailModel: MarketDetailModel, redeemModel: RedeemModel) {
    val marketDetailJson = marketDetailModel.json()
    startActivity(
        ShowCodeActivity.newIntent(
            this,
            "src_detail",
            marketDetailJson,
            redeemModel
        )
    )
}

fun Context.intentShowCode(purchaseModel : PurchaseModel, redeemModel: RedeemModel) {
    val purchaseJson = purchaseModel.json()
    startActivity(
        ShowCodeActivity.newIntent(
            this,
            "src_purchase",
            purchaseJson,
            redeemModel
        )
    )
}

/**
 * isFromMenu is written only when non-null, so the default false is written, while an explicit
 * null leaves the key out.
 */
fun Context.intentForgotPassword(isFromMenu :Boolean? = false) =
        startActivity(Intent(this, ForgotPasswordActivity::class.java).apply {
            putExtras(Bundle().apply {
                isFromMenu?.let { putBoolean("isFromMenu", it) }
            })
        })

/**
 * Unlike startSetupPin, this starts without a result and passes no isFromMenu.
 */
fun Context.intentSetupPin(viewType: String) {
    startActivity(SetupPinActivity.newIntent(this, viewType))
}

fun Context.intentSearch() =
    startActivity(Intent(this, SearchActivity::class.java))

/**
 * Requires an Activity receiver because of the cast; the result returns under
 * REQUEST_EDIT_ACCOUNT.
 */
fun Context.intentEditAccount() {
    val intent = EditAccountActivity.newIntent(this)
    (this as Activity).startActivityForResult(intent, ConstantApp.REQUEST_EDIT_ACCOUNT)
}

/**
 * extra_tag and extra_tax_item are always written, with the item as null when it is not given.
 */
fun Context.intentTaxInvoice(tag: Int = 0,data : AddressListModel? = null) =
    startActivity(Intent(this, TaxInvoiceActivity::class.java).apply {
        putExtras(Bundle().apply {
            putInt("extra_tag", tag)
            putParcelable("extra_tax_item",data)
        })
    })

/**
 * The config string is stored under the key config.
 */
fun fragmentMyCoupon(config:String) =
    MyCouponFragment().apply {
        arguments = Bundle().apply {
            putString("config", config)
        }
    }

/**
 * The caller's bundle becomes the fragment's arguments as it is.
 */
fun fragmentProfileMapAddress(bundle: Bundle) =
    ProfileMapAddressFragment().apply {
        arguments = bundle
    }

fun fragmentProfileEmptyAddress() =
    FragmentProfileEmptyAddress()

fun fragmentLandingPage() =
    LandingPageFragment()

fun fragmentProfileSelectAddress(bundle: Bundle) =
    ProfileSelectAddressFragment().apply {
        arguments = bundle
    }

fun fragmentProfileEditAddAddress(bundle: Bundle) =
    ProfileEditAddAddressFragment().apply {
        arguments = bundle
    }

fun fragmentStoreList() =
    StoreListFragment()

/**
 * Arguments are assigned only for a non-null bundle; otherwise they stay unset.
 */
fun fragmentStoresDetail(bundle: Bundle? = null) =
    StoreDetailFragment().apply {
        bundle?.let {
            arguments = bundle
        }
    }

fun File.intentCrop(function : ((intent: Intent?, requestCode: Int) -> Unit)? = null) {
}

fun fragmentMyOrder() =
    MyOrderFragment()

/**
 * isFromMain is always set, false by default.
 */
fun fragmentTracking(isFromMain : Boolean = false) =
    TrackingFragment().apply {
        arguments = Bundle().apply {
            putBoolean("isFromMain",isFromMain)
        }
    }

fun fragmentRegister(extras: Bundle) =
    RegisterFragment().apply {
        arguments = extras
    }

/**
 * A null bundle is assigned as null arguments.
 */
fun fragmentOrderDetail(data: Bundle? = null) =
    OrderDetailFragment().apply {
        arguments = data
    }

fun fragmentFavorite() =
    FavoriteFragment()

fun fragmentDashboard() =
    DashboardFragment()

fun fragmentMarketList() =
    MarketListFragment()

/**
 * extra_cat_id is written even when null, unlike in fragmentMenuFragment, which skips null values.
 */
fun fragmentRewardList(type: String, catId: String?=null) =
    RewardListFragment().apply {
        arguments = Bundle().apply {
            putString("type", type)
            putString("extra_cat_id",catId)
        }
    }

/**
 * Shares its name with the no-argument fragmentFavorite; passing a type builds a
 * FavoriteListFragment instead of a FavoriteFragment.
 */
fun fragmentFavorite(type: Int) =
    FavoriteListFragment().apply {
        arguments = Bundle().apply {
            putInt("TYPE", type)
        }
    }

fun fragmentOrderHistoryList(isFavourite: Boolean = false) =
    OrderHistoryListFragment().apply {
        arguments = Bundle().apply {
            putBoolean("isFavourite", isFavourite)
        }
    }

fun fragmentMarketReward() =
    RewardsFragment()

/**
 * Keys are added only for non-null arguments, so an omitted flag is absent rather than false.
 */
fun fragmentMenuFragment(catId: String ?= null, fromOnlineShoppingBag: Boolean? = null) =
    MenuFragment().apply {
        arguments = Bundle().apply {
            catId?.let { putString("extra_cat_id", it) }
            fromOnlineShoppingBag?.let { putBoolean("fromOnlineShoppingBag", it) }
        }
    }

/**
 * The id is stored under RouteUtils.keyId, while the market detail intents above use ID; json may
 * be null.
 */
fun fragmentMarketDetail(id: String, json: String? = null, is_earn_rewards : Boolean = false) =
    MarketDetailFragment().apply {
        arguments = Bundle().apply {
            putString(RouteUtils.keyId, id)
            putString("json", json)
            putBoolean("is_earn_rewards", is_earn_rewards)
        }
    }

fun fragmentMenuDetail(bundle: Bundle ?= null) =
    MenuDetailFragment().apply {
        arguments = bundle
    }

fun fragmentDelivery() =
    DeliveryFragment()

fun fragmentMemberCard() =
    MemberCardFragment()

fun fragmentDrawer() = MoreFragment()

fun fragmentEditAccount() = EditAccountFragment()

fun fragmentTaxInvoice() = TaxInvoiceFragment()


/**
 * extra_tax_item is written even when data is null.
 */
fun fragmentTaxInvoiceAdd(data : AddressListModel? = null ) = TaxInvoiceAddFragment().apply {
    arguments = Bundle().apply {
        putParcelable("extra_tax_item", data)
    }
}

fun fragmentMorePromotion(data: Bundle? = null) = MorePromotionFragment().apply {
    arguments = data
}

fun fragmentTutorial() = TutorialFragment()

/**
 * index is stored under RouteUtils.keyTutorialItem.
 */
fun fragmentTutorialItem(index: Int) = TutorialItemFragment().apply {
    arguments = Bundle().apply {
        putInt(RouteUtils.keyTutorialItem,index)
    }
}

fun fragmentLogout() = LogoutFragment()

fun fragmentRedeemed() = RedeemedFragment()

fun fragmentEarn() = EarnFragment()

fun fragmentShoppingBagFragment() = ShoppingBagFragment()

fun fragmentLevelDetailFragment() = LevelDetailFragment()

fun fragmentSearch() = SearchFragment()

/**
 * Passes the level as a Parcelable under level-model and the earned points under earn-point.
 */
fun fragmentLevelDetailTabFragment(level: Level,earnPoint:Int) = LevelDetailTabFragment().apply {
    arguments = Bundle().apply{
        putParcelable("level-model", level)
        putInt("earn-point", earnPoint)
    }
}

/**
 * isAutoLoad defaults to true, and the url is always written.
 */
fun fragmentWebViewFragment(url: String, isAutoLoad: Boolean = true) = WebViewFragment()
    .apply {
        arguments = Bundle().apply {
            putString("url", url)
            putBoolean("isAutoLoad", isAutoLoad)
        }
    }

fun fragmentPointExpiry(url: String) = PointExpiryFragment().apply {
    arguments = bundleOf("url" to url)
}

fun fragmentBranch() = BranchFragment()

/**
 * Same isFromMenu handling as intentForgotPassword, written as a fragment argument.
 */
fun fragmentForgotPassword(isFromMenu :Boolean? = false) = ForgotPasswordFragment().apply {
    arguments = Bundle().apply {
        isFromMenu?.let { putBoolean("isFromMenu", it) }
    }

}

fun fragmentValidateCurrentPin(data: Bundle?=null) = ValidateCurrentPinFragment().apply {
    arguments = data
}

fun fragmentSetupPin(data: Bundle?=null) = SetupPinFragment().apply {
    arguments = data
}

/**
 * Each value is stored only when non-null. viewType defaults to ViewType.AUTH_SETUP_PIN, so only
 * an explicit null leaves that key out.
 */
fun fragmentPinConfirm(changePinModel: ChangePinModel?, viewType: String? = ViewType.AUTH_SETUP_PIN) = ConfirmPinFragment().apply {
    arguments = Bundle().apply {
        changePinModel?.let { putParcelable(RouteUtils.keyConfirmPinModel, it) }
        viewType?.let { putString(RouteUtils.keyViewType, it) }
    }
}

fun fragmentLoginPin(data: Bundle? = null) = LoginPinFragment().apply {
    arguments = data
}

/**
 * Clears the SDK-side data held by Action and ServiceUtils; both logout helpers call it.
 */
fun clearCache() {
    Action.clearData()
    ServiceUtils.clearData()
}

fun fragmentCreditCard() =
    CreditCardFragment()

fun fragmentAddCreditCard() =
    AddCreditCardFragment()

fun fragmentCatering() =
    CateringFragment()
