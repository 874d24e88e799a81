/*
 * Callback through which redeem logic sets the button's state and text and asks for point
 * displays.
 */
package com.pelleren.burgerking.interface_

interface RedeemButtonCallback {
    /**
     * Implementations cannot redeclare these default arguments; they inherit them.
     */
    fun buttonType(buttonType: ButtonType = ButtonType.Pass);
    fun buttonText(text: String);
    fun showCalculatePoint()
    fun showPoint(pointType: PointType = PointType.All,campaignType: CampaignType = CampaignType.None)
}
