/*
 * Describes one drawer entry as a DrawerType, defaulting to Item, plus an Int title.
 */
package com.pelleren.burgerking.model

class DrawerModel(val drawerType: DrawerType = DrawerType.Item,val title: Int){}
