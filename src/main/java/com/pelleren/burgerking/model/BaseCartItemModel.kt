/*
 * Open base type with no members, for cart item models to extend.
 */
package com.pelleren.burgerking.model

open class BaseCartItemModel {
}
