/*
 * Holds a single location string, which is empty when none is given.
 */
package com.pelleren.burgerking.model

class ChangeDeliveryAddress(val location: String = "")
