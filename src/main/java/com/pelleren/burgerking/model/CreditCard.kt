/*
 * Holds one payment card record as Gson reads it from JSON. Each property is tied to its
 * snake_case key through @field:SerializedName, which puts the annotation on the backing field
 * that Gson reads by reflection.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing or null key leaves it null. The city, first_digits and
 * postal_code properties are typed Any?, so Gson fills them with whatever JSON type arrives, such
 * as a String, a Double or a map. The object key maps to objectX because object is a Kotlin
 * keyword.
 */
data class CreditCard(

	@field:SerializedName("bank")
	val bank: String?,

	@field:SerializedName("brand")
	val brand: String?,

	@field:SerializedName("city")
	val city: Any?,

	@field:SerializedName("country")
	val country: String?,

	@field:SerializedName("created")
	val created: Int?,

	@field:SerializedName("deleted")
	val deleted: Boolean?,

	@field:SerializedName("expiration_month")
	val expirationMonth: Int?,

	@field:SerializedName("expiration_year")
	val expirationYear: Int?,

	@field:SerializedName("financing")
	val financing: String?,

	@field:SerializedName("fingerprint")
	val fingerprint: String?,

	@field:SerializedName("first_digits")
	val firstDigits: Any?,

	@field:SerializedName("id")
	val id: String?,

	@field:SerializedName("isdefault")
	val isdefault: Boolean?,

	@field:SerializedName("last_digits")
	val lastDigits: String?,

	@field:SerializedName("livemode")
	val livemode: Boolean?,

	@field:SerializedName("location")
	val location: String?,

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("object")
	val objectX: String?,

	@field:SerializedName("postal_code")
	val postalCode: Any?,

	@field:SerializedName("security_code_check")
	val securityCodeCheck: Boolean?
)
