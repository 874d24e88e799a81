/*
 * Describes a user's loyalty-tier standing read from JSON through Gson field names, and maps each
 * tier's English name to a color and an icon resource. getCurrentLevel finds the current level in
 * the level list and, as a side effect, flags it and every earlier entry as reached, which the
 * icon getter uses to pick active artwork. getNextLevel calls getCurrentLevel first, so it does
 * the same flagging.
 */
package com.pelleren.burgerking.model

import com.pelleren.burgerking.R
import com.google.gson.annotations.SerializedName

data class UserLevelModel(
    @SerializedName("CurrentLevel")
    var currentLevel: String? = "",
    @SerializedName("PointEarn")
    var pointEarn: Int = 0,
    @SerializedName("Point")
    var point: Int = 0,
    @SerializedName("PointToNextLevel")
    var pointToNextLevel: Int? = 0,
    @SerializedName("NextLevel")
    var nextLevel: String? = "",
    @SerializedName("ExpireDate")
    var expireDate: Long? = 0,
    @SerializedName("level")
    var level: ArrayList<Level> = arrayListOf()
)

/**
 * Names outside the four known tiers fall back to the diamond color.
 */
fun Level.getColor(): Int =
    when (this.nameEn) {
        "Silver" -> R.color.colorSilver
        "Gold" -> R.color.colorGold
        "Platinum" -> R.color.colorPlatinum
        "Diamond" -> R.color.colorDiamond
        else -> R.color.colorDiamond
    }

/**
 * Reached tiers get the active drawable, and an unknown name yields 0 rather than a resource id.
 */
val Level.icon: Int
    get() = when (this.nameEn) {
        "Diamond" -> if (this.isReached) R.drawable.ic_level_diamond_active else R.drawable.ic_diamond
        "Platinum" -> if (this.isReached) R.drawable.ic_level_platinum_active else R.drawable.ic_platinum
        "Gold" -> if (this.isReached) R.drawable.ic_level_gold_active else R.drawable.ic_gold
        "Silver" -> if (this.isReached) R.drawable.ic_level_silver_active else R.drawable.ic_silver
        else -> 0
    }

fun UserLevelModel.getCurrentLevel(): Level {
    // With no match the index is -1, so the loop below runs zero times and nothing is flagged.
    val index = level.indexOfLast { it.nameEn == currentLevel }
    // Mark the current level and every level below it as reached
    for (i in index downTo 0) {
        level[i].isReached = true
    }
    val l = level.firstOrNull { it.nameEn == currentLevel }
    return l ?: Level()
}

fun UserLevelModel.getNextLevel(): Level {
    val l = getCurrentLevel()
    val currentLevelIndex = level.indexOf(l)

    // If the current level is not in the list, the first level counts as next, or an empty Level
    // when the list is empty.
    if (currentLevelIndex < 0) {
        return level.firstOrNull() ?: Level()
    }
    // With four levels and the current one at index 1, this returns index 2; at index 3 the next
    // case returns the current level itself.
    if (currentLevelIndex <= level.size - 2) {
        return level[currentLevelIndex + 1]
    }
    if (currentLevelIndex == level.size - 1) {
        return l
    }
    return Level()
}
