// Stand-in for the unserved Omise Android SDK. A payment service is not rebuilt: the token request checks the card
// the way the service would (holder name, Luhn check digit, expiry not past, 3-4 digit security code) and makes a
// single-use token id locally; no card data leaves the device and no payment is possible with it.
package co.omise.android.models

import co.omise.android.api.Request
import java.security.MessageDigest
import java.util.Calendar

class Token(val id: String) {

    class CreateTokenRequestBuilder(private val card: CardParam) {
        fun build(): Request<Token> = Request { tokenize(card) }
    }

    companion object {
        private fun tokenize(card: CardParam): Token {
            val number = card.number.filter { !it.isWhitespace() }
            require(card.name.isNotBlank()) { "name can't be blank" }
            require(number.length in 12..19 && number.all { it.isDigit() } && luhn(number)) { "number is invalid" }
            require(card.expirationMonth in 1..12) { "expiration month is not between 1 and 12" }
            val now = Calendar.getInstance()
            val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
            require(card.expirationYear * 12 + card.expirationMonth - 1 >= current) { "expiration date cannot be in the past" }
            require(card.securityCode.length in 3..4 && card.securityCode.all { it.isDigit() }) { "security code is invalid" }
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("$number|${card.expirationMonth}|${card.expirationYear}|${System.nanoTime()}".toByteArray())
            return Token("tokn_" + digest.take(10).joinToString("") { "%02x".format(it) })
        }

        private fun luhn(number: String): Boolean {
            var sum = 0
            number.reversed().forEachIndexed { i, c ->
                var d = c - '0'
                if (i % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }
    }
}
