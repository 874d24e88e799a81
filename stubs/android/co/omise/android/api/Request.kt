// Stand-in for the unserved Omise Android SDK: a request that Client.send runs, producing a model or failing.
package co.omise.android.api

class Request<T>(internal val perform: () -> T)
