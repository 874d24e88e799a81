// Stand-in for the unserved Omise Android SDK: the card details a token is made from.
package co.omise.android.models

class CardParam(
    val name: String,
    val number: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val securityCode: String
)
