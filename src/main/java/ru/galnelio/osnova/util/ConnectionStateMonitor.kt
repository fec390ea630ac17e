/*
 * Publishes whether the device has a network, as LiveData. When the first observer becomes active,
 * it posts the current state and registers for default-network changes. When the last observer
 * leaves, it unregisters, so no callback stays registered while nothing is observed.
 */
package ru.galnelio.osnova.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class ConnectionStateMonitor(mContext: Context) :
    LiveData<Boolean>() {

    private val connectivityManager: ConnectivityManager =
        (mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    private val networkCallback: NetworkCallback? = NetworkCallback()

    companion object {
        var instance: ConnectionStateMonitor? = null
    }

    inner class NetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because these callbacks are not run on the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        // Seeds the value at once, since the callback only reports later changes.
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo

        if (activeNetworkInfo?.isConnectedOrConnecting == true) {
            postValue(true)
        } else {
            postValue(false)
        }

        networkCallback?.let {
            connectivityManager?.registerDefaultNetworkCallback(it)
        }
        ("ConnectionStateMonitor").LOG()
    }

    override fun onInactive() {
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        ("ConnectionStateMonitor").LOG()
    }
}
