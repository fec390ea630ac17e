/*
 * Reports connectivity by asking the ConnectivityManager for the active network's deprecated
 * NetworkInfo. It is true only when that info exists and is connected or connecting.
 */
package ru.galnelio.core_utils.network.ktx

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

fun Context.isOnline(): Boolean {
    val network = getNetworkInfo(this)
    return network != null && getNetworkInfo(this)?.isConnectedOrConnecting == true
}

@Suppress("DEPRECATION")
private fun getNetworkInfo(context: Context): NetworkInfo? =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
