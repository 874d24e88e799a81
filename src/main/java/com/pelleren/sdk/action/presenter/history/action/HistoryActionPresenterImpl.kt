/*
 * Decides what happens when a purchase in the history list is tapped. It routes by purchase type,
 * flags and expiry to one view action: open the parcel site, confirm use, mark as used, prompt an
 * app install, or verify. It keeps no state beyond the context and an optional view, and with a
 * null view no branch acts.
 */
package com.pelleren.sdk.action.presenter.history.action

import android.content.Context

import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.profile.ProfileModel
import com.pelleren.sdk.action.model.purchase.PurchaseModel

class HistoryActionPresenterImpl(private val mContext: Context, private val view: HistoryActionView? = null) : HistoryActionPresenter {

    override fun click(purchase: PurchaseModel, profile: ProfileModel) {
        // Opening the parcel site does not return, so the when below still runs; for types other
        // than 0, 6 and 8 its isDelivered branch then stops all further handling.
        if (purchase.isDelivered && purchase.parcelNo!=null) {
            view?.openWebsiteParcel(purchase)
        }
        val data = MarketDetailModel()
        data.id = purchase.id.toString()
        data.agencyName = purchase.agencyName.toString()
        data.fullImageUrl = purchase.fullImageUrl ?: ""
        data.name = purchase.name.toString()
        data.expireDate = purchase.voucherExpireDate
        data.condition = purchase.condition.toString()

        fun callConfirmUseRedeem() {
            // Expiry rule used throughout: a null expireIn counts as not expired, so expireIn = -1
            // skips the call while null or 0 allows it. Used, unexpired purchases go straight to
            // the service, and every other case asks the user to confirm first.
            if (purchase.isUsed && (if (purchase.expireIn != null) purchase.expireIn!! >= 0 else true)) {
                view?.callServicePurchaseUsed(purchase)
            }
            else { view?.showDialogConfirmUsed(purchase) }
        }

        when {
            purchase.type == 8 && ((purchase.interfaceDisplay ?: "").contains("survey", true).not() && (purchase.interfaceDisplay != "web" && purchase.pointType != "get")) -> callConfirmUseRedeem()
            // Reached only when the first branch failed because interfaceDisplay is "web", so web
            // purchases with pointType "use" skip the confirm dialog entirely.
            purchase.type==8 && (purchase.interfaceDisplay ?: "").contains("survey", true).not() && purchase.pointType=="use" -> if (if (purchase.expireIn != null) purchase.expireIn!! >= 0 else true) view?.callServicePurchaseUsed(purchase)
            //survey and any other type 8: nothing to do
            purchase.type==8 -> Unit
            //app
            purchase.type == 6 -> {
                //check open app open dialog
                if (!purchase.isInstalledApp) {
                    //if link install in app
                    val openApp: Boolean = if (purchase.installPackageName.notEmptyOrNull()) checkAppInstall(purchase.installPackageName ?: "")
                                            else //if have not link in app
                                                false
                    if (!openApp) view?.openDialogInstall(purchase)
                    else {
                        // Verify types other than "manual" and "auto" do nothing.
                        when (purchase.verifyTypeAndroid) {
                            "manual" -> view?.callServicePurchaseVerify(purchase)
                            "auto" -> view?.callServicePurchaseVerifyAuto(purchase)
                        }
                    }
                }
                else return
            }
            //purchase item
            purchase.type!=0 -> {
                when {
                    purchase.isDelivered -> return
                    purchase.isUsed -> {
                        if (if (purchase.expireIn != null) purchase.expireIn!! >= 0 else true) view?.callServicePurchaseUsed(purchase)
                    }
                    purchase.isIsNotAutoUse -> {
                        if (if (purchase.expireIn != null) purchase.expireIn!! >= 0 else true) view?.callServicePurchaseUsed(purchase)
                    }
                    else -> view?.showDialogConfirmUsed(purchase)
                }
            }
        }
    }

    private fun checkAppInstall(installPackageName: String): Boolean {
        var isInstall = false
        try {
            // getApplicationInfo throws when the package is absent, so reaching the next line
            // means it is installed; any exception leaves the result false.
            mContext.packageManager.getApplicationInfo(installPackageName, 0)
            isInstall = true
        } catch (e: Exception) {}

        return isInstall
    }

}
