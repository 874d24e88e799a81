/*
 * Builds tracking strings from a menu item's selections. Each extension reads the selection flags
 * or quantities of one option list and returns either one formatted name or underscore-joined
 * names, or an empty string when nothing is chosen.
 */
@file:JvmName("MenuModelKt")

package com.pelleren.burgerking.model

import com.pelleren.burgerking.utils.convertToFirebaseFormat
import com.pelleren.burgerking.utils.removeSpaceTextForTrack

/**
 * Only the first selected sub-campaign counts, and later selections are ignored.
 */
fun List<MenuSubCampaignModel>.getTrackStrMeatType(): String {
    return filter { it.isSelected }.let {
        if (it.isNotEmpty()) {
            it.first().nameEn.convertToFirebaseFormat()

        } else ""
    }

}


fun List<AddOnModel>.getTrackStrAddOn(): String {
    var strAddOn = ""
    if (isNotEmpty()) {
        for (add in this) {
            if (add.qty > 0) {
                // An add-on named X with qty 3 appends X's cleaned name, then 3, then "_". With
                // qty 1 the count is omitted, and qty 0 is skipped.
                strAddOn += if (add.qty > 1) add.name.removeSpaceTextForTrack() + add.qty + "_" else add.name.removeSpaceTextForTrack() + "_"
            }
        }
    }
    // Every appended piece ends in "_", so this check only tests that something was appended. It
    // then drops the trailing underscore, turning "A_B2_" into "A_B2".
    if (strAddOn.lastIndexOf("_") > -1) {
        strAddOn = strAddOn.substring(0, strAddOn.length - 1)
    }
    return strAddOn
}


fun List<MenuSideCampaignGroup>.getTrackStrSide(): String {

    // Only the first group with this config and its first selected item are used.
    return filter { it.config == "campaign_burgerking_nationwide_value_meal_side" }

        .let {
            if (it.isNotEmpty()) {
                it.first().items.filter { item -> item.isSelected }.let {
                    if (it.isNotEmpty()) {
                        it.first().name.convertToFirebaseFormat()
                    } else ""
                }
            } else ""
        }
}


fun List<MenuSideCampaignGroup>.getTrackStrBeverage(): String {

    // Works the same way as getTrackStrSide, but for the beverage group config.
    return filter { it.config == "campaign_burgerking_nationwide_value_meal_beverage" }

        .let {
            if (it.isNotEmpty()) {
                it.first().items.filter { item -> item.isSelected }.let {
                    if (it.isNotEmpty()) {
                        it.first().name.convertToFirebaseFormat()
                    } else ""
                }

            } else ""
        }
}


/**
 * Joins the English names of all selected remarks as add-ons are joined, but without counts.
 */
fun List<Remark>.getIngredient(): String {
    var strRemove = ""
    filter { it.selected }.let {
        if (it.isNotEmpty()) {
            it.forEach { remark ->
                strRemove += remark.nameEn.removeSpaceTextForTrack() + "_"
            }


        }
    }

    if (strRemove.lastIndexOf("_") > -1) {
        strRemove = strRemove.substring(0, strRemove.length - 1)
    }
    return strRemove
}
