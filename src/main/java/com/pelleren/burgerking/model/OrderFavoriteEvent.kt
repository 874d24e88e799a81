/*
 * Event pairing a favourite flag with an integer position.
 */
package com.pelleren.burgerking.model

class OrderFavoriteEvent (val isFavorite : Boolean, val position : Int)
