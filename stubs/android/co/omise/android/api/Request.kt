// Stand-in for the unserved Omise Android SDK: a request that Client.send runs with its public key, producing a
// model or failing.
package co.omise.android.api

class Request<T>(internal val perform: (publicKey: String) -> T)
