/*
 * Has no fields, so an instance is recognised only by its class.
 */
package com.pelleren.burgerking.model

class ClosePage
