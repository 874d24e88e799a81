/*
 * Gesture callback object that keeps every default handler of SimpleOnGestureListener.
 */
package com.pelleren.burgerking.ui.image_view

import android.view.GestureDetector

internal class GestureListener : GestureDetector.SimpleOnGestureListener()
