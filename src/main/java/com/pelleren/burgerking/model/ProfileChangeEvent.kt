/*
 * Declares a field-less class whose instances carry nothing but their type.
 */
package com.pelleren.burgerking.model

class ProfileChangeEvent
