/*
 * Maps a JSON response whose success flag defaults to false.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class AppNotificationModel(@SerializedName("success") val success: Boolean = false)
