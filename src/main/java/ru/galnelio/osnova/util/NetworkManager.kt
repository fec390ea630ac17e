/*
 * Reports connectivity in two ways. isOnline is a one-time check of the active network. status is
 * a cold flow: each collector registers its own callback for networks with internet capability,
 * and that callback is unregistered when the collector stops.
 */
package ru.galnelio.osnova.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class NetworkManager @Inject constructor(
    private val connectivityManager: ConnectivityManager
) {
    /**
     * True only when there is an active network and it is connected or connecting.
     */
    fun isOnline(): Boolean {
        return connectivityManager.activeNetworkInfo != null &&
                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
    }

    val status = callbackFlow<NetworkStatus> {
        val callback = NetworkStatusCallback(this)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)
        // awaitClose keeps the producer open and runs the unregister call when collection ends, so
        // no callback is left registered.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
