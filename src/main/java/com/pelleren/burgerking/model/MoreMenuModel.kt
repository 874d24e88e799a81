/*
 * Immutable pair of Int values, title and icon, for one entry.
 */
package com.pelleren.burgerking.model

class MoreMenuModel(val title: Int, val icon: Int)
