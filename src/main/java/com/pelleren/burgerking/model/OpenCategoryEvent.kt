/*
 * Event object carrying a category string, empty by default.
 */
package com.pelleren.burgerking.model

class OpenCategoryEvent(val cat: String = "")
