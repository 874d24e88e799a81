// Stand-in for the unserved Omise Android SDK. A payment service is not rebuilt: the token request checks the card
// the way the service would (holder name, Luhn check digit, expiry not past, 3-4 digit security code), then asks the
// service's token endpoint (vault.omise.co/tokens, with the public key) for a single-use token id over HTTP; the app's
// backend setting (system property pelleren.backend, through HttpRequest.backendUrl) sends it to the stand-in server,
// which keeps the token's card for the backend to read.
package co.omise.android.models

import co.omise.android.api.Request
import com.google.gson.JsonParser
import com.pelleren.sdk.service.http.HttpRequest
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import java.util.Calendar

class Token(val id: String) {

    class CreateTokenRequestBuilder(private val card: CardParam) {
        fun build(): Request<Token> = Request { key -> tokenize(card, key) }
    }

    companion object {
        private const val TOKENS = "https://vault.omise.co/tokens"

        private fun tokenize(card: CardParam, publicKey: String): Token {
            val number = card.number.filter { !it.isWhitespace() }
            require(card.name.isNotBlank()) { "name can't be blank" }
            require(number.length in 12..19 && number.all { it.isDigit() } && luhn(number)) { "number is invalid" }
            require(card.expirationMonth in 1..12) { "expiration month is not between 1 and 12" }
            val now = Calendar.getInstance()
            val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
            require(card.expirationYear * 12 + card.expirationMonth - 1 >= current) { "expiration date cannot be in the past" }
            require(card.securityCode.length in 3..4 && card.securityCode.all { it.isDigit() }) { "security code is invalid" }
            val form = listOf(
                "name" to card.name, "number" to number, "expiration_month" to card.expirationMonth.toString(),
                "expiration_year" to card.expirationYear.toString(), "security_code" to card.securityCode
            ).joinToString("&") { (k, v) -> URLEncoder.encode("card[$k]", "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
            val c = URL(HttpRequest.backendUrl(TOKENS)).openConnection() as HttpURLConnection
            try {
                c.requestMethod = "POST"
                c.doOutput = true
                c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("$publicKey:".toByteArray()))
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                c.outputStream.use { it.write(form.toByteArray()) }
                val ok = c.responseCode < 400
                val answer = (if (ok) c.inputStream else c.errorStream).reader().use { JsonParser.parseReader(it).asJsonObject }
                if (!ok) throw IllegalStateException(answer.getAsJsonObject("error")?.get("message")?.asString ?: "HTTP ${c.responseCode}")
                return Token(answer.get("id").asString)
            } finally {
                c.disconnect()
            }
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
