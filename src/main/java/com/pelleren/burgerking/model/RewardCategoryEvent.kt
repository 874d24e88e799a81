/*
 * Carries one category string, cat, which defaults to empty.
 */
package com.pelleren.burgerking.model

class RewardCategoryEvent(val cat : String = "")
