// Stand-in for the unserved Omise Android SDK: the answer to Client.send, on the main thread.
package co.omise.android.api

interface RequestListener<T> {
    fun onRequestSucceed(model: T)
    fun onRequestFailed(throwable: Throwable)
}
