/*
 * Holds a single cat string, which is empty when none is given.
 */
package com.pelleren.burgerking.model

class ChangeMenuTabEvent(val cat: String = "")
