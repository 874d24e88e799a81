/*
 * States a redeem button can be put in, reported through RedeemButtonCallback.buttonType.
 */
package com.pelleren.burgerking.interface_

enum class ButtonType {
    Pass,MAX_PER_PERSON,NEXT_REDEEM_DATE,SCAN_CODE,NFC_SCAN_CODE,NFC,SOLD_OUT,NoConditionPass,MEMBER_CARD,RemainingDate,POINT_NOT_ENOUGH
}
