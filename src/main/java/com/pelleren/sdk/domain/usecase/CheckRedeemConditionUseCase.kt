/*
 * Picks one RedeemCondition for a campaign by running checks in a fixed order and returning at the
 * first that fails, so earlier checks hide later ones. A server-side failure is decided by its
 * alert id alone. Otherwise local checks on expiry, wait times, limits, points, stock and shipping
 * run, ending in SHOW_CONFIRM. Points and token come from CorePreference.
 */
package com.pelleren.sdk.domain.usecase

import com.pelleren.sdk.action.model.market_place.DeliveryJsonModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.domain.model.RedeemCondition
import com.pelleren.sdk.pref.CorePreference
import com.pelleren.sdk.utils.value
import com.google.gson.Gson

import java.util.Date

class CheckRedeemConditionUseCase(
    private val corePreference: CorePreference
) {
    fun execute(campaign: MarketDetailModel,
                redeemMedia: String? = null,
                currentDate:Date):RedeemCondition {

        // A missing points model counts as 0 points, so any positive pointPerUnit later yields
        // POINT_NOT_ENOUGH.
        val points = corePreference.pointsModel()?.points?:0L
        if (!campaign.isConditionPass) {
            // Alert ids 1301 and 1302 both mean too few points, and an unknown id falls to
            // CONDITION_NOT_PASS.
            return when(campaign.conditionAlertId){
                "1" -> RedeemCondition.SOLD_OUT
                "2" -> RedeemCondition.MAX_PER_PERSON
                "3"-> RedeemCondition.NEXT_REDEEM
                "1301"-> RedeemCondition.POINT_NOT_ENOUGH
                "1302"-> RedeemCondition.POINT_NOT_ENOUGH
                else->{
                    RedeemCondition.CONDITION_NOT_PASS
                }
            }
        } else {
            // Example: an expireDate of 500 and a currentDate of 500 give 0, which is below 1, so
            // REMAINING_DATE is returned.
            if ((campaign.expireDate - campaign.currentDate)/1 < 1) {
                return RedeemCondition.REMAINING_DATE
            }
            campaign.nextRedeemDate?.let {
                if(it > 0){
                    //ค้นหาโปรที่เรากดรับก่อนหน้าว่าหมดเวลาการ redeem ไหม
                    // shifted by 25200 s (7 hours), then seconds to milliseconds
                    val date = Date((it - 25200) * 1000)
                    // after is strict, so a current date equal to the computed time still returns
                    // NEXT_REDEEM.
                    if (!currentDate.after(date)) {
                        return RedeemCondition.NEXT_REDEEM
                    }
                }
            }
            // Unlike nextRedeemDate, there is no positive check here: 0 gives a date 25,200,000 ms
            // before the epoch, which any current date is after, so the check passes.
            campaign.nextRedeemDatePerCard?.let {
                val date = Date((it - 25200) * 1000)
                if (!currentDate.after(date)) {
                    return RedeemCondition.NEXT_REDEEM
                }
            }

            if (campaign.redeemMostPerPerson > 0) {
                if (campaign.redeemCount >= campaign.redeemMostPerPerson) {
                    return RedeemCondition.MAX_PER_PERSON
                } else if (campaign.redeemCount >= campaign.redeemMostPerCard && redeemMedia != null) {
                    if(corePreference.token().value().length > 0)
                        return RedeemCondition.MAX_PER_PERSON
                }
            }

            if (value(campaign.pointType, "use") == "use") {
                if (campaign.pointPerUnit > 0) {
                    if (points < campaign.pointPerUnit) {
                        return RedeemCondition.POINT_NOT_ENOUGH
                    }
                }
            }

            // Example: 10 sold against a quantity of 10 returns SOLD_OUT.
            if (campaign.itemCountSold.toDouble() >= campaign.quantity) {
                return RedeemCondition.SOLD_OUT
            }

            //ต้องเช็ค delivery Json ด้วย
            // shipping is shown unless every delivery option has id 4
            var shouldShowShipping  = true

            // Type 3 campaigns skip the shipping step and go straight to SHOW_CONFIRM.
            if(campaign.type != "3"){
                if(campaign.deliveryJson != null){
                    val deliveryJson = Gson().fromJson(campaign.deliveryJson, DeliveryJsonModel::class.java)
                    // An empty option list makes any false and hides shipping, while a null parse
                    // result keeps it true.
                    shouldShowShipping = deliveryJson?.any { model ->
                        model.id != 4
                    }?:true
                }

                if(shouldShowShipping && campaign.isDelivered && (campaign.type == "0" || campaign.type == "1" || campaign.type == "2" || campaign.type == "8")){
                    return RedeemCondition.SHOW_SHIPPING
                }
            }
            return RedeemCondition.SHOW_CONFIRM
        }
    }
}
