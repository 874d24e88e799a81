package com.pelleren.sdk.action.model

import android.os.Parcelable

/**
 * Base of the parcelable response models. Subclasses write their own fields in writeToParcel and
 * give their own CREATOR.
 */
abstract class BaseModel : Parcelable {
    override fun describeContents(): Int = 0
}
