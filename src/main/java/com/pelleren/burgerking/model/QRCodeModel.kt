package com.pelleren.burgerking.model

// Property names match the JSON keys, which Gson reads from the field names
open class QRCodeModel {
    val Key : String = ""

    /**
     * Callers can only read this. Gson sets it reflectively during parsing.
     */
    var ExpireIn : Int = 0
        private set
}
