/*
 * Carries a user name and new-pin flag from the UserName and NewPin keys.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("UserName")
	val userName: String? = null,

	@field:SerializedName("NewPin")
	val newPin: Boolean? = null
)
