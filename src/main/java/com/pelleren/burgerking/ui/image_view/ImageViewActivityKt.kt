package com.pelleren.burgerking.ui.image_view

/**
 * These are private to this file, so no other file can read them.
 */
private val SWIPE_MIN_DISTANCE = 120
private val SWIPE_THRESHOLD_VELOCITY = 200
