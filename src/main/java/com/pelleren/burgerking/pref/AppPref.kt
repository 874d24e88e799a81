/*
 * Persists app settings and cached models in Hawk key-value storage, mostly as a getter and a
 * saver that share one string key. Getters supply their own defaults when nothing is stored, so a
 * reader must agree with its saver on both the key and the stored type. Apart from the address
 * formatter and the language helper, which reads the SDK profile and switches the context locale,
 * every function here is a direct Hawk read, write or delete.
 */
package com.pelleren.burgerking.pref

import android.content.Context
import com.pelleren.burgerking.model.AddressListModel
import com.pelleren.burgerking.model.AppBuzzebeesModel
import com.pelleren.burgerking.model.AppProfileModel
import com.pelleren.burgerking.model.CategoryConfigModel
import com.pelleren.burgerking.model.ConsentVersionConfigModel
import com.pelleren.burgerking.model.LocationModel
import com.pelleren.burgerking.presenter.delivery_method.DeliveryCheckMethodModel
import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel
import com.pelleren.sdk.action.model.place.PlaceModel
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.utils.LocalizeEnum
import com.pelleren.sdk.utils.setLanguageEn
import com.pelleren.sdk.utils.setLanguageThai
import com.pelleren.sdk.utils.value
import com.orhanobut.hawk.Hawk

/**
 * Defaults to true, so a fresh install counts as skipping login until saveSkipLogin stores false.
 */
fun isSkipLogin(): Boolean {
    return Hawk.get("isSkipLogin", true)
}

fun saveSkipLogin(skip: Boolean) {
    Hawk.put("isSkipLogin", skip)
}

val isShowDialogLogout: Boolean
    get() {
        return Hawk.get("isShowDialogLogout", false)
    }

fun saveShowDialogLogout(isShowDialogLogout: Boolean) {
    Hawk.put("isShowDialogLogout", isShowDialogLogout)
}

val skipUserId: String
    get() {
        return Hawk.get("skipUserId", "")
    }

fun saveSkipUserId(id: String) {
    Hawk.put("skipUserId", id)
}



val isFirstTimeGuestLogin: Boolean
    get() {
        return Hawk.get("FirstTimeGuestLogin", false)
    }

fun saveFirstTimeGuestLogin(skip: Boolean) {
    Hawk.put("FirstTimeGuestLogin", skip)
}

/**
 * The saver and the getter share the same default of nationwide, so a call with no argument
 * matches the unsaved state.
 */
fun saveTier(tier: String = "nationwide") {
    Hawk.put("tier", tier)
}

val tier: String? get() {
    return Hawk.get("tier", "nationwide")
}

fun PlaceModel.saveBranch() {
    Hawk.put("branch", this)
}

val savedBranch: PlaceModel? get() {
    return Hawk.get("branch", null)
}

/**
 * Puts null under the key instead of calling Hawk.delete as clearDeliveryMethod does.
 */
fun clearSavedBranch() {
    Hawk.put("branch", null)
}

val checkDeliveryMethod: DeliveryCheckMethodModel?
    get() {
        return Hawk.get("checkDeliveryMethod")
    }

fun DeliveryCheckMethodModel.save() {
    Hawk.put("checkDeliveryMethod", this)
}

val deliveryMethod: DeliveryMethodModel?
    get() {
        // When nothing has been saved, a new model set to Delivery is returned, and
        // clearDeliveryMethod brings this default back.
        return Hawk.get("deliveryMethod", DeliveryMethodModel().apply {
            deliveryMethod = "Delivery"
        })
    }

fun DeliveryMethodModel.saveDeliveryMethod() {
    Hawk.put("deliveryMethod", this)
}

/**
 * A distinct JVM name is needed because the extension above also compiles to a static
 * saveDeliveryMethod taking one DeliveryMethodModel, and the two signatures would clash.
 */
@JvmName("saveDeliveryMethodOf") fun saveDeliveryMethod(model: DeliveryMethodModel) = model.saveDeliveryMethod()

fun clearDeliveryMethod() {
    Hawk.delete("deliveryMethod")
}

fun saveDefaultAddress(address: AddressListModel?) {
    Hawk.put("defaultAddress", address)
}

fun saveTaxAddress(address: AddressListModel?) {
    Hawk.put("taxAddress", address)
}

/**
 * A null receiver gives an empty string; otherwise number, soi, sub-district, district, province
 * and zipcode are joined by single spaces in that order.
 */
fun AddressListModel?.getFullText(): String {
    return this?.run {
        "${number.value()} ${soi.value()} ${subDistrictName.value()} ${districtName.value()} ${provinceName.value()} ${zipcode.value()}"
    } ?: ""
}

val defaultAddress: AddressListModel? get() {
    return Hawk.get("defaultAddress", null)
}

fun getTaxAddress(): AddressListModel? {
    return Hawk.get("taxAddress", null)
}

fun saveFbId(fbId: String?) {
    Hawk.put("fbId", fbId)
}

val fbId: String get() {
    return Hawk.get("fbId", "")
}

fun saveGoogleId(googleId: String?) {
    Hawk.put("googleId", googleId)
}

val googleId: String get() {
    return Hawk.get("googleId", "")
}

fun setLanguageFromProfile(context: Context) {
    val profile = getProfile()
    // Nothing changes when there is no profile or no locale, and any locale other than the EN one
    // switches the context to Thai.
    profile?.locale?.let {
        if (it == LocalizeEnum.EN.locale) {
            context.setLanguageEn()
        } else {
            context.setLanguageThai()
        }
    }

}

fun CategoryConfigModel.saveConfig() {
    Hawk.put("categoryConfig", this)
}

val categoryConfig: CategoryConfigModel? get() {
    return Hawk.get("categoryConfig")
}

// For Guest User

val guestMobileNo: String
    get() {
        return Hawk.get("GuestMobileNo", "")
    }

/**
 * The guest details are saved as nullable strings, while their getters fall back to an empty
 * string when the key is absent.
 */
fun saveGuestMobileNo(mobile_no: String?) {
    Hawk.put("GuestMobileNo", mobile_no)
}

val guestFirstName: String
    get() {
        return Hawk.get("GuestFirstName", "")
    }

fun saveGuestFirstName(first_name: String?) {
    Hawk.put("GuestFirstName", first_name)
}

val guestEmail: String
    get() {
        return Hawk.get("GuestEmail", "")
    }

fun saveGuestEmail(email: String?) {
    Hawk.put("GuestEmail", email)
}

val locationID: String
    get() {
        return Hawk.get("LocationID", "")
    }

fun saveLocationID(locationID: String?) {
    Hawk.put("LocationID", locationID)
}

val storeLocation: LocationModel?
    get() {
        return Hawk.get("StoreLocation")
    }

fun LocationModel.saveStoreLocation() {
    Hawk.put("StoreLocation", this)
}

fun ConsentVersionConfigModel.save() {
    Hawk.put("ConsentVersionConfig", this)
}

fun getConsentVersionConfig(): ConsentVersionConfigModel? {
    return Hawk.get("ConsentVersionConfig")
}

/**
 * A null receiver is ignored, so the previously stored profile stays in place.
 */
fun AppProfileModel?.save() {
    if (this != null) {
        Hawk.put("AppProfileData", this)
    }
}

fun getAppProfile(): AppProfileModel? {
    return Hawk.get("AppProfileData")
}

val registerBadge: AppBuzzebeesModel.Buzzebees.Trace? get() {
    return Hawk.get("RegisterBadge", null)
}

/**
 * Calling with no argument writes null under the badge key, so the getter then returns null.
 */
fun saveRegisterBadge(item: AppBuzzebeesModel.Buzzebees.Trace? = null) {
    Hawk.put("RegisterBadge", item)
}

val firstLoginBadge: AppBuzzebeesModel.Buzzebees.Badge? get() {
    return Hawk.get("FirstLoginBadge", null)
}

/**
 * As with saveRegisterBadge, calling with no argument stores null for this badge.
 */
fun saveFirstLoginBadge(item: AppBuzzebeesModel.Buzzebees.Badge? = null) {
    Hawk.put("FirstLoginBadge", item)
}

val isBiometricLoginEnable: Boolean
    get() = Hawk.get("isBiometricLoginEnable", false)

fun saveBiometricLoginEnable(isBiometricLoginEnable: Boolean) {
    Hawk.put("isBiometricLoginEnable", isBiometricLoginEnable)
}
/**
 * Returns an empty string when no key has been saved; saveBiometricLoginKey writes the value
 * exactly as given.
 */
val biometricLoginKey: String
    get() = Hawk.get("BiometricLoginKey", "")

fun saveBiometricLoginKey(key: String?) {
    Hawk.put("BiometricLoginKey", key)
}

val isAskedBiometric: Boolean
    get() = Hawk.get("isAskedBiometric", false)

fun saveIsAskedBiometric(isAskedBiometric: Boolean) {
    Hawk.put("isAskedBiometric", isAskedBiometric)
}
