package com.pelleren.burgerking.utils

object RouteUtils {
    /**
     * Changing a value changes the key every user of that constant writes and reads.
     */
    val keyId = "id"
    val keyBuzzKey = "buzzKey"
    val keyTutorialItem = "tutorial_item"
    val keyConfirmPinModel = "KeyConfirmPinModel"
    val keyViewType = "KeyViewType"
    val keyUsername = "KeyUsername"
    val keyBiometricLogin = "KeyBiometricLogin"
    val keyConfig = "KeyConfig"
}
