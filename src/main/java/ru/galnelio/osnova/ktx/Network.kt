/*
 * Context extensions that read the active network from ConnectivityManager and report whether it
 * is connected, or connected over Wi-Fi.
 */
package ru.galnelio.osnova.ktx

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

fun Context.getNetworkInfo(): NetworkInfo? {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo
}

fun Context.isWifiConnected(): Boolean {
    // The network is queried again for each check, so the three reads may see different states.
    return this.getNetworkInfo() != null && this.getNetworkInfo()?.isConnected == true && this.getNetworkInfo()
        ?.type == ConnectivityManager.TYPE_WIFI
}

fun Context.isNetworkConnected(): Boolean {
    // A network that is still connecting counts as connected here.
    return this.getNetworkInfo() != null && this.getNetworkInfo()?.isConnectedOrConnecting == true
}
