/*
 * Answers each connectivity broadcast by checking the capabilities of the active network and
 * passing true or false to the listener. The intent's contents are never read.
 */
package com.pelleren.sdk.utils.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Registered for CONNECTIVITY_ACTION; tells the listener whether a network with internet is up. */
class NetworkReceiver(private val listener: ConnectivityListener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        // A missing manager, no active network or missing capabilities all count as offline.
        listener.onChanged(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
