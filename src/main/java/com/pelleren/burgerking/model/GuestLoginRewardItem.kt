/*
 * Subclass of RewardItemModel that adds no members of its own.
 */
package com.pelleren.burgerking.model

class GuestLoginRewardItem: RewardItemModel() {

}
