// Stand-in for the unserved Omise Android SDK. A payment service is not rebuilt: send() runs the request locally
// (see Token) and answers on the main thread, later, as the service's reply would. A blank public key fails as the
// service would.
package co.omise.android.api

import android.os.Handler
import android.os.Looper

class Client(private val publicKey: String) {
    private val main = Handler(Looper.getMainLooper())

    fun <T> send(request: Request<T>, listener: RequestListener<T>) {
        val result = runCatching {
            require(publicKey.isNotBlank()) { "authentication failed" }
            request.perform()
        }
        main.post {
            result.fold({ listener.onRequestSucceed(it) }, { listener.onRequestFailed(it) })
        }
    }
}
