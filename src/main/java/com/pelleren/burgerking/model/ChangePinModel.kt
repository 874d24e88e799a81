/*
 * Parcelable data holding the old, new and confirm PIN strings, each null by default.
 */
package com.pelleren.burgerking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePinModel(
        val oldPin: String? = null,
        val newPin: String? = null,
        val confirmPin: String? = null
) : Parcelable
