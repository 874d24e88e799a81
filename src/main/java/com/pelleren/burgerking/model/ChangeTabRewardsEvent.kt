/*
 * Carries no data, so an instance is told apart only by its type.
 */
package com.pelleren.burgerking.model

class ChangeTabRewardsEvent
