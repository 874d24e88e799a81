/*
 * Holds the numeric campaign type codes, and getTypeName turns a code into its upper-case name.
 */
package com.pelleren.burgerking.model

object CampaignTypeNumber {
    const val DRAW = 0
    const val FREE = 1
    const val DEAL = 2
    const val BUY = 3
    const val SURVEY = 5
    const val INSTALL = 6
    const val BOOKING = 7
    const val INTERFACE = 8
    const val EVENT = 9
    const val MEDIA = 10
    const val NEWS = 16

    /**
     * Takes a nullable code, and null or an unlisted number such as 4 or 11 returns NONE.
     */
    fun getTypeName(type: Int?): String {
        return when (type) {
            DRAW -> "DRAW"
            FREE -> "FREE"
            DEAL -> "DEAL"
            BUY -> "BUY"
            SURVEY -> "SURVEY"
            INSTALL -> "INSTALL"
            BOOKING -> "BOOKING"
            INTERFACE -> "INTERFACE"
            EVENT -> "EVENT"
            MEDIA -> "MEDIA"
            NEWS -> "NEWS"
            else -> "NONE"
        }
    }
}
