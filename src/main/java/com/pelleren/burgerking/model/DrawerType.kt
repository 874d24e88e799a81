/*
 * Lists the two kinds of drawer entry, Profile and Item, that DrawerModel uses.
 */
package com.pelleren.burgerking.model

enum class DrawerType {
    Profile,
    Item
}
