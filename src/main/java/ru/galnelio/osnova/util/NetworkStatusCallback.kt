/*
 * Turns ConnectivityManager callbacks into NetworkStatus values sent into the producing flow.
 * onUnavailable and onLost both send Unavailable.
 */
package ru.galnelio.osnova.util

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkStatusCallback(private val scope: ProducerScope<NetworkStatus>) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // trySend does not suspend. If the channel is full or closed, the value is dropped.
        scope.trySend(NetworkStatus.Available)
    }

    override fun onUnavailable() {
        scope.trySend(NetworkStatus.Unavailable)
    }

    override fun onLost(network: Network) {
        scope.trySend(NetworkStatus.Unavailable)
    }
}
