/*
 * Campaign kinds passed to RedeemButtonCallback.showPoint, where None is the default.
 */
package com.pelleren.burgerking.interface_

enum class CampaignType {
    Draw,Free,Deal,Buy,Survey,Install,Booking,Interface,Event,Media,None,News
}
