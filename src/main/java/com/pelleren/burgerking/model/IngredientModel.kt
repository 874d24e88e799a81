/*
 * Ingredient entry whose isSelect starts true and whose item_id starts null.
 */
package com.pelleren.burgerking.model

class IngredientModel {

    var item_id:String? = null
    var isSelect:Boolean = true

    constructor()

}
