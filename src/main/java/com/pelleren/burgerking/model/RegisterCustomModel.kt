/*
 * Holds one Gson-mapped Code string, empty when the key is absent.
 */
package com.pelleren.burgerking.model

import com.google.gson.annotations.SerializedName

class RegisterCustomModel (
                                @SerializedName("Code") val code : String? = ""
){


}
