/*
 * Gson TypeToken subclass capturing ErrorModel as the type to deserialize into.
 */
package com.pelleren.burgerking.ui.checkout.fragment

import com.pelleren.sdk.action.model.error.ErrorModel
import com.google.gson.reflect.TypeToken

class ResponseCartAddressErrorType : TypeToken<ErrorModel>()
