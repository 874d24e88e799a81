/*
 * Maps a menu category id string to a color resource. Each category has a regular id and a tourist
 * id, and both ids of a pair resolve to the same color.
 */
package com.pelleren.burgerking.model

import com.pelleren.burgerking.R

object MenuCategory {

    val CAT_LIMITED_TIME = "28255"
    val CAT_VALUE_MEALS = "28259"
    val CAT_A_LA_CARTED = "28247"
    val CAT_SIDE = "28257"
    val CAT_DESSERT = "28253"
    val CAT_BEVERAGE = "28249"

    /**
     * These tourist ids parallel the regular ones above, and getColorByCategory treats each one
     * exactly like its regular counterpart.
     */
    val CAT_LIMITED_TIME_TOURIST = "28256"
    val CAT_VALUE_MEALS_TOURIST = "28260"
    val CAT_A_LA_CARTED_TOURIST = "28248"
    val CAT_SIDE_TOURIST = "28258"
    val CAT_DESSERT_TOURIST = "28254"
    val CAT_BEVERAGE_TOURIST = "28250"

    /**
     * Compares the id with string equality against each pair in turn. An id that matches no pair
     * falls through to the limited-time color, so that color also serves as the default.
     */
    fun getColorByCategory(id: String): Int {
        if(id == CAT_LIMITED_TIME || id == CAT_LIMITED_TIME_TOURIST){
            return R.color.color_menu_cat_limited_time
        }else if(id == CAT_A_LA_CARTED || id == CAT_A_LA_CARTED_TOURIST){
            return R.color.color_menu_cat_a_la_carte
        }else if(id == CAT_VALUE_MEALS || id == CAT_VALUE_MEALS_TOURIST){
            return R.color.color_menu_cat_value_meals
        }else if(id == CAT_SIDE || id == CAT_SIDE_TOURIST){
            return R.color.color_menu_cat_side
        }else if(id == CAT_DESSERT || id == CAT_DESSERT_TOURIST){
            return R.color.color_menu_cat_dessert
        }else if(id == CAT_BEVERAGE || id == CAT_BEVERAGE_TOURIST){
            return R.color.color_menu_cat_beverage
        }

        return R.color.color_menu_cat_limited_time
    }

}
