/*
 * Immutable holder of one search string, empty when none is given.
 */
package com.pelleren.burgerking.model

class SearchMenuEvent(val search: String = "")
