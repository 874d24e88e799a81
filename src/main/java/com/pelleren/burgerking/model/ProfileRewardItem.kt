/*
 * Holds a user's reward standing as read-only constructor values with no JSON mapping, and only
 * expirationDate may be null.
 */
package com.pelleren.burgerking.model

/**
 * As a plain class rather than a data class, equality is by identity.
 */
class ProfileRewardItem(val name: String,
                        val points: Long,
                        val level: String,
                        val nextLevel: String,
                        val expirationDate: Long?,
                        val pointToNext: Long,
                        val nextTargetPoint: Long,
                        val color: Int,
                        val currentLevel: String
) : RewardItemModel()
