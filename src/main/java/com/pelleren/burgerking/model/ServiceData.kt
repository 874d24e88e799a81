/*
 * Data class pairing an ImageView with a string id, compared by both.
 */
package com.pelleren.burgerking.model

import android.widget.ImageView

data class ServiceData(
        val img: ImageView,
        val id: String)
