/*
 * Declares an empty marker class with no fields or behaviour of its own.
 */
package com.pelleren.burgerking.model

class DeliveryMethodEvent
