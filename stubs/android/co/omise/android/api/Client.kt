// Stand-in for the unserved Omise Android SDK. A payment service is not rebuilt: send() runs the request on a
// background thread (see Token, which asks the service's token endpoint over HTTP) and answers on the main thread,
// as the service's reply would. A blank public key fails as the service would.
package co.omise.android.api

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

class Client(private val publicKey: String) {
    private val main = Handler(Looper.getMainLooper())

    fun <T> send(request: Request<T>, listener: RequestListener<T>) {
        background.execute {
            val result = runCatching {
                require(publicKey.isNotBlank()) { "authentication failed" }
                request.perform(publicKey)
            }
            main.post {
                result.fold({ listener.onRequestSucceed(it) }, { listener.onRequestFailed(it) })
            }
        }
    }

    private companion object {
        val background = Executors.newCachedThreadPool { Thread(it, "Omise").apply { isDaemon = true } }
    }
}
