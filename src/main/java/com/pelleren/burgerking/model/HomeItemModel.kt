/*
 * Sealed root with no subclasses in these files.
 */
package com.pelleren.burgerking.model

sealed class HomeItemModel
