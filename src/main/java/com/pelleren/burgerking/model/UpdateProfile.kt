/*
 * Marker class with no fields; only its type carries meaning.
 */
package com.pelleren.burgerking.model

class UpdateProfile
